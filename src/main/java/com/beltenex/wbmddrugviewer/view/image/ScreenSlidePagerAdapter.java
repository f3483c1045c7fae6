/*
 * Supplies a ViewPager with one ScreenSlidePageFragment per Slide. Each page is built with its
 * slide, its index, the slide count, and the shared full-screen flag and callbacks. Being a
 * FragmentStatePagerAdapter, it destroys pages far from the current one and later rebuilds them
 * through getItem. setPrimaryItem records which page is current, so callers can show a slide
 * counter.
 */
package com.beltenex.wbmddrugviewer.view.image;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.welrafen.wbmddrugscommons.model.Slide;
import com.beltenex.wbmddrugviewer.interfaces.IImageLoadedEvent;
import com.beltenex.wbmddrugviewer.interfaces.IViewPagerClickListener;

import java.util.ArrayList;

/**
 * One ScreenSlidePageFragment for each slide of a slideshow.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<Slide> mSlides;
    private final Context mContext;
    private final boolean mIsFullScreen;
    private final IViewPagerClickListener mViewPagerClickListener;
    private final IImageLoadedEvent mImageLoadedCallback;
    private int mCurrentPosition;

    public ScreenSlidePagerAdapter(FragmentManager fm, ArrayList<Slide> slides, Context context, boolean isFullScreen,
                                   IViewPagerClickListener viewPagerClickListener, IImageLoadedEvent imageLoadedCallback) {
        // With this behaviour the page fragments learn about their visibility through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mSlides = slides;
        mContext = context;
        mIsFullScreen = isFullScreen;
        mViewPagerClickListener = viewPagerClickListener;
        mImageLoadedCallback = imageLoadedCallback;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a new fragment for that position.
        return ScreenSlidePageFragment.newInstance(mSlides.get(position), position, mSlides.size(), mContext,
                mIsFullScreen, mViewPagerClickListener, mImageLoadedCallback);
    }

    @Override
    public int getCount() {
        // A null slide list counts as zero pages.
        return mSlides == null ? 0 : mSlides.size();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Stored counting from 1, so the first slide reads as 1; the value stays 0 until the pager
        // first sets a primary item.
        mCurrentPosition = position + 1;
    }

    /**
     * The number of the slide showing, counted from 1.
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }
}
