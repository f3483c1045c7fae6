/*
 * Groups the three MRPapiResponse results from adding a reminder, a schedule and an adherence
 * entry.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

data class MrPapiAddCombinedResponse(
    val addReminderResponse: MRPapiResponse,
    val addScheduleResponse: MRPapiResponse,
    val addAdherenceResponse: MRPapiResponse
)
