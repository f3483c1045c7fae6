/*
 * Delete call result: a code, a Boolean data flag and a status.
 */
package beltenex.com.papixinteractionmodule.reminder.responses

data class MRPapiDeleteResponse(
    val code: Int,
    val data: Boolean,
    val status: String
)
