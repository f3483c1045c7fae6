/*
 * Forwards each link string unchanged to the wrapped callback.
 */
package com.beltenex.care.review

internal class LinkClickHandler(private val onLinkClicked: (String) -> Unit) :
    (String) -> Unit {
    override fun invoke(link: String) {
        onLinkClicked(link)
    }
}
