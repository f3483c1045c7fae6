package com.beltenex.wbmddrugviewer.interfaces;

/**
 * Receives the index of the image selected in a view.
 */
public interface IImageSelectedListener {
    /** Fired when an image is selected in a view
     *
     * @param position i - the position index of the slide
     */
    void onImageSelected(int i);
}
