/*
 * Shows a slide show inside an article as a ViewPager with a title, a caption, a position counter
 * and left and right arrows. bindView attaches the pager adapter and a page listener. Arrow clicks
 * and swipes both change the page through the pager, and the listener then updates the captions,
 * the counter and the arrows. The arrow handlers and the listener share mCurrentPage and
 * mIsTapping. An arrow click sets mIsTapping before moving the pager, so the listener can report
 * the change as a tap rather than a swipe.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.adapters.SlideShowPagerAdapter;
import com.welrafen.wbmdnativearticleviewer.callbacks.IEmbeddedSlideShowListener;
import com.welrafen.wbmdnativearticleviewer.model.SlideShow;

public class SlideShowEmbeddedView extends FrameLayout {
    private ViewPager mSlidesViewPager;
    private TextView mSlideCounterTextView;
    private ImageView mLeftArrowView;
    private ImageView mRightArrowView;
    private TextView mTitleTextView;
    private TextView mCaptionTitleTextView;
    private TextView mCaptionTextTextView;
    /**
     * Index of the shown slide; the arrow handlers and arrow visibility read it, and only bindView
     * or the page listener change it.
     */
    private int mCurrentPage = 0;
    private boolean mIsTapping = false;

    public SlideShowEmbeddedView(Context context) {
        super(context);
        initView();
    }

    public SlideShowEmbeddedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.slide_show_embedded, null);

        mSlidesViewPager = rootView.findViewById(R.id.slides_view_pager);
        mSlideCounterTextView = rootView.findViewById(R.id.slide_counter_text_view);
        mLeftArrowView = rootView.findViewById(R.id.left_arrow);
        mRightArrowView = rootView.findViewById(R.id.right_arrow);
        mTitleTextView = rootView.findViewById(R.id.title_text_view);
        mCaptionTitleTextView = rootView.findViewById(R.id.caption_title_text_view);
        mCaptionTextTextView = rootView.findViewById(R.id.caption_text_text_view);

        this.addView(rootView);
    }

    public void bindView(final SlideShow slideShow, int slideStartPosition, final IEmbeddedSlideShowListener embeddedSlideShowListener) {
        // Set before the null check, so it changes even when no slide show is given.
        mCurrentPage = slideStartPosition;

        if (slideShow != null) {
            mTitleTextView.setText(slideShow.getTitle());
            final SlideShowPagerAdapter slideShowPagerAdapter = new SlideShowPagerAdapter(getContext(), slideShow);
            mSlidesViewPager.setAdapter(slideShowPagerAdapter);

            setNavigationArrows(slideShow);
            setTextViewsAndCounter(mCurrentPage, slideShow);

            // The new listener is attached after this jump, so it does not report moving to the
            // start slide as a swipe or tap.
            mSlidesViewPager.setCurrentItem(mCurrentPage);
            mSlidesViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A change is reported once per new position: as a tap if an arrow click set
                    // mIsTapping, otherwise as a swipe, and the flag is cleared after a tap.
                    // Re-selecting the same page reports nothing but still refreshes the views.
                    if (position != mCurrentPage) {
                        if (!mIsTapping) {
                            embeddedSlideShowListener.onSwipe();
                        } else {
                            embeddedSlideShowListener.onTap();
                            mIsTapping = false;
                        }
                        mCurrentPage = position;
                    }

                    setTextViewsAndCounter(position, slideShow);
                    setNavigationArrows(slideShow);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void setTextViewsAndCounter(int position, SlideShow slideShow) {
        if (slideShow.getSlides() != null && slideShow.getSlides().size() > 0) {
            // An empty caption title or text leaves whatever the view showed before, and position
            // must be a valid index into the slides.
            if (!StringExtensions.isNullOrEmpty(slideShow.getSlides().get(position).getCaptionTitle())) {
                mCaptionTitleTextView.setText(slideShow.getSlides().get(position).getCaptionTitle());
            }

            if (!StringExtensions.isNullOrEmpty(slideShow.getSlides().get(position).getCaptionText())) {
                mCaptionTextTextView.setText(slideShow.getSlides().get(position).getCaptionText());
            }

            // The counter is one-based, so position 2 of 10 slides shows "3/10".
            mSlideCounterTextView.setText(String.format("%s/%s", position + 1, slideShow.getSlides().size()));
            mSlideCounterTextView.setVisibility(View.VISIBLE);
        }
    }

    private void setNavigationArrows(final SlideShow slideShow) {
        if (slideShow != null && slideShow.getSlides() != null) {
            setNavigationArrowsVisibility(slideShow);

            // This also runs on every page change, so these listeners are replaced each time with
            // ones holding the same slide show.
            mLeftArrowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentPage > 0) {
                        // The flag must be set before setCurrentItem, which is what triggers
                        // onPageSelected.
                        mIsTapping = true;
                        mSlidesViewPager.setCurrentItem(mCurrentPage - 1);
                        setNavigationArrowsVisibility(slideShow);
                    }
                }
            });
            mRightArrowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentPage < slideShow.getSlides().size()) {
                        mIsTapping = true;
                        mSlidesViewPager.setCurrentItem(mCurrentPage + 1);
                        setNavigationArrowsVisibility(slideShow);
                    }
                }
            });
        }
    }

    private void setNavigationArrowsVisibility(SlideShow slideShow) {
        if (mCurrentPage > 0) {
            mLeftArrowView.setVisibility(View.VISIBLE);
        } else {
            mLeftArrowView.setVisibility(View.GONE);
        }
        // Left hides on the first slide and right on the last; with 5 slides, page 0 hides only
        // left and page 4 hides only right, while a single slide hides both.
        if (mCurrentPage == slideShow.getSlides().size() - 1) {
            mRightArrowView.setVisibility(View.GONE);
        } else {
            mRightArrowView.setVisibility(View.VISIBLE);
        }
    }
}
