/*
 * Declares ActionEvents as a sealed class with an empty body; Kotlin confines its direct
 * subclasses to this package and module.
 */
package com.beltenex.care.util

sealed class ActionEvents {
}
