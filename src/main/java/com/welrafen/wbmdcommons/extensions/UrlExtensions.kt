package com.welrafen.wbmdcommons.extensions

/**
 * Extends a String object to add custom query param key value pair to a url.
 *
 * @param paramName param name key. Will be added as such to url
 * @param paramValue param value to add to url
 */
fun String.addQueryParam(paramName: String, paramValue:String):String {
    // Needs a ? followed by at least one character, so "a?" with ("x", "1") gives "a??x=1". Name
    // and value are inserted without URL encoding.
    val isThereAlreadyAParameterRegex = Regex("\\?.+")
    return if(isThereAlreadyAParameterRegex.containsMatchIn(this)){
        "$this&$paramName=$paramValue"
    } else {
        "$this?$paramName=$paramValue"
    }
}

/**
 * Extends a String object to add an already prepared query string to the String url.
 * If there are no existing query parameters the query is appended after a ?,
 * otherwise it is appended with a &
 *
 * @param query url encoded query string ("param_name=param_value")
 */
fun String.addQueryParam(query:String):String {
    // Same rule: "u?a=1" with "b=2" gives "u?a=1&b=2", and "u" gives "u?b=2".
    val isThereAlreadyAParameterRegex = Regex("\\?.+")
    return if(isThereAlreadyAParameterRegex.containsMatchIn(this)){
        "$this&$query"
    } else {
        "$this?$query"
    }
}
