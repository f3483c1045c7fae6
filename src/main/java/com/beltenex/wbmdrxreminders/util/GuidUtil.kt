/*
 * Returns a random UUID string in the standard hyphenated form.
 */
package com.beltenex.wbmdrxreminders.util

import java.util.UUID

@Throws(Exception::class)
fun generateGUID(): String = UUID.randomUUID().toString()
