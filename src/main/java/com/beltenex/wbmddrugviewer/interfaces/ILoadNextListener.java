package com.beltenex.wbmddrugviewer.interfaces;

/**
 * Defer info back up to the
 * activity when dataViewHolder needs a scroll
 * to the next section
 */
public interface ILoadNextListener {
    /**
     * Asks the listener to move on to the following section.
     */
    void loadNext();
    /**
     * Asks the listener to move back to the preceding section.
     */
    void loadPrevious();
}
