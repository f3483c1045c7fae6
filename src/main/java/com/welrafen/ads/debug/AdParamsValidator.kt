/*
 * Checks that a text input holds either nothing or a JSON object whose keys are all alphanumeric,
 * showing an error on the input and returning false when a check fails.
 */
package com.welrafen.ads.debug

import com.welrafen.ads.view.TextInput

import org.json.JSONObject

import kotlin.text.RegexOption

class AdParamsValidator(TextInput: TextInput) : TextInput.TextInputValidator(TextInput) {
    /**
     * Must match the whole key, so a key such as "pos_id" fails because of its underscore.
     */
    private val parameterName = "[A-Za-z0-9]+".toRegex(setOf(RegexOption.IGNORE_CASE))

    override fun validateInputType(): Boolean {
        val text = textInput.text
        // Empty text counts as valid, and non-empty text must start with a brace and end with one
        // before it is parsed.
        if (text.isNotEmpty()) {
            if (!text.startsWith("{") || !text.endsWith("}")) {
                showError("Invalid Parameters JSON string")
                return false
            }
        } else {
            return true
        }
        try {
            val values = JSONObject(text)
            for (key in values.keys()) {
                if (!parameterName.matches(key)) {
                    showError("Invalid Parameter key: $key")
                    return false
                }
            }
        } catch (e: Exception) {
            showError("Invalid Parameters JSON string")
            return false
        }
        return true
    }
}
