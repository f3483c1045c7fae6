/*
 * Shared root address for web requests, kept without a trailing slash.
 */
package com.beltenex.webmdrx.utils

const val BASE_URL = "https://jsonplaceholder.typicode.com"
