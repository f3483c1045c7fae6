package com.beltenex.wbmddrugviewer.interfaces;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Pass information out to listener when an image is loaded
 *
 *  This listener will provide the ImageView, Bitmap, and
 *  any other items of interest to the caller
 */
public interface IImageLoadedEvent {
    /** Fired when an image has been loaded
     *
     * @param view
     * @param bitmap
     */
    void onImageLoaded(ImageView view, Bitmap bitmap);

    /** Run image load task
     *
     * @param url
     * @param view
     */
    void loadImage(String url, ImageView view);
}
