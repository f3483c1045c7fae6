/*
 * Immutable value holder for a user id, topic id and messageDef, all nullable.
 */
package beltenex.com.papixinteractionmodule.models

data class EMSMedReminderObject (val userId: String?, val topicId: String?, val messageDef: String?)
