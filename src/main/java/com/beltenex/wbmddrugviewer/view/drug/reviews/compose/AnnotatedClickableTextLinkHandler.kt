/*
 * Forwards each link string passed to invoke, unchanged, to the wrapped callback.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews.compose

class AnnotatedClickableTextLinkHandler(private val onLickClicked: (link: String) -> Unit) : (String) -> Unit {

    override fun invoke(link: String) {
        onLickClicked(link)
    }
}
