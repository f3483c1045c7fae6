/*
 * Carries one text string in a final public field, set at construction.
 */
package com.welrafen.wbmddirectory.util;

public class CurrentTextEvent {
    public final String currentText;
    public CurrentTextEvent(String currentText) {
        this.currentText = currentText;
    }
}
