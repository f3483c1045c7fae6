package com.beltenex.android.util;

/**
 * Interface for detecting changes in focus to the search text box
 */
public interface ISearchFocusEvent {
    /**
     * Called when the search text box gains focus.
     */
    void isFocused();
    void isNotFocused();
}
