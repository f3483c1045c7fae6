package beltenex.com.papixinteractionmodule.reminder.responses

/**
 * Reply to an add or update in a reminder bucket: data holds the store ids of the records, in the
 * order they were sent.
 */
data class MRPapiResponse(
    val code: Int,
    val data: List<Any>,
    val status: String
)
