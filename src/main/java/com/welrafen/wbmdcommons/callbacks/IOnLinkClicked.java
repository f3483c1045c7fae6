/*
 * Callback for a tapped link, handed its url and its text.
 */
package com.welrafen.wbmdcommons.callbacks;

/**
 * Receives a tap on a link inside content: the link's url and its text (or name).
 */
public interface IOnLinkClicked {
    void onLinkClicked(String url, String text);
}
