/*
 * A null or empty value leaves any entry already under the key untouched.
 */
package unnamed

/**
 * Puts the value under the key only when it is neither null nor empty.
 */
fun MutableMap<String, Any>.addIfValueIsNotNullOrEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) this[key] = value
}
