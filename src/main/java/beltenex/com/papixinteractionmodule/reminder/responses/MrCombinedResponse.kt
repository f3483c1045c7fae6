/*
 * Groups one reminder, one schedule and one adherence query result into a single value.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

data class MrCombinedResponse(
    val reminderResponse: ReminderResponse,
    val scheduleResponse: ScheduleResponse,
    val adherenceResponse: AdherenceResponse
)
