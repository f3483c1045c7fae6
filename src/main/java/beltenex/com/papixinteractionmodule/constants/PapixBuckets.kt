/*
 * Five shared string constants; the last two values are lowercase, unlike the first three.
 */
package beltenex.com.papixinteractionmodule.constants

const val ADHERENCE = "Adherence"
const val REMINDER = "Reminder"
const val SCHEDULE = "Schedule"
const val SAVED_CONTENT = "savedcontent"
const val RX_COUPON = "rxcoupon"
