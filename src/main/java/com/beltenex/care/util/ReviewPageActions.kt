/*
 * Review page events: opening a web page, submitting an email, overall score and feedback,
 * changing location, and a final submission that carries no payload.
 */
package com.beltenex.care.util

sealed class ReviewPageActions : ActionEvents() {
    data class LoadWebView(val url: String) : ReviewPageActions()
    data class SubmitButtonClicked(
        val emailID : String,
        val overall: Int,
        val feedback: String,
    ) : ReviewPageActions()

    data object OnLocationChangeClicked : ReviewPageActions()
    data object FinalSubmission : ReviewPageActions()
}
