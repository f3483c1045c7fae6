/*
 * Extends androidx FileProvider without adding or overriding any behavior.
 */
package com.welrafen.wbmdcommons.utils

import androidx.core.content.FileProvider

class CommonsFileProvider: FileProvider() {

}
