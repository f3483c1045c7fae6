/*
 * Parsed reply to the med-reminder POST, with code, boolean data and status.
 */
package beltenex.com.papixinteractionmodule.ems

data class EMSMedReminderResponse(
    val code: Int,
    val data: Boolean,
    val status: String
)
