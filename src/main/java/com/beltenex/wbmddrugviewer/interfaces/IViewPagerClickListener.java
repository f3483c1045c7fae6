package com.beltenex.wbmddrugviewer.interfaces;

/** For the images we have a slide show
 *  We want to be able to select an image
 *  and track which position the click was in
 */
public interface IViewPagerClickListener {
    /** Fired when an image is selected in the view pager
     *
     * @param position i - the position index of the slide
     */
    void onSlideClicked(int i);
}
