/*
 * Subclasses FileProvider and adds no behaviour of its own.
 */
package com.beltenex.wbmdrxreminders.util

import androidx.core.content.FileProvider

class MedRemindersFileProvider : FileProvider() {
}
