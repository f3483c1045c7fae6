/*
 * Data holder carrying one mutable Boolean, isEnabled, with value-based equality.
 */
package com.welrafen.wbmdcommons.callbacks

data class AllergyNotificationEvent(var isEnabled:Boolean)
