package com.beltenex.wbmddrugviewer.view.image;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welrafen.wbmddrugscommons.model.Slide;
import com.beltenex.wbmddrugviewer.R;
import com.beltenex.wbmddrugviewer.interfaces.IImageLoadedEvent;
import com.beltenex.wbmddrugviewer.interfaces.IViewPagerClickListener;
import com.beltenex.wbmddrugviewer.util.ExtensionsAspectRatio;
import com.beltenex.wbmddrugviewer.util.StringUtil;
import com.beltenex.wbmddrugviewer.util.Util;

/**
 * ScreenSlidePageFragment is used for drawing view that shows
 * a single image of a slideshow.
 */
public class ScreenSlidePageFragment extends Fragment {

    // slide shown by this Fragment
    private Slide mSlide;

    private ViewGroup mRootView;
    private static Context mContext;

    // index of mSlide relative to all the rest of the mSlides
    // this is useful for displaying things like "1 of 5" etc
    private int mSlideNumber = 0;
    /**
     * Static, so it is shared by every page, and the value of the page created last is what every
     * page's counter shows.
     */
    private static int mSlideCount = 0;

    // how many milliseconds slide counter should
    // wait before starting "fade-out" animation
    private final int COUNTER_ANIMATION_DELAY = 250;  // 250 ms

    private final int COUNTER_FIRST_SLIDE_ANIMATION_DELAY = 1000; //1 second

    // how many milliseconds slide instructions message for first slide
    // should wait before starting "fade-out" animation
    private final int SLIDE_INSTRUCTIONS_ANIMATION_DELAY = 2000; // 2 seconds

    private TextView mSlideInstructionsTextView;

    // layout view where counter is shown
    private TextView mSlideCounterTextView;

    // layout view for image
    private ZoomableImageView mSlideImageView;

    // layout where image caption is shown
    private TextView mSlideCaptionsTextView;

    // layout expand/collapse button icon (toggle)
    private ImageView mExpandCollapseTextToggleButton;

    // container layout for slide description (container holds caption text and expand/collapse toggle)
    private View mCaptionContainer;

    // this listener is called when user touches one of the screens.
    private IViewPagerClickListener mViewPagerClickListener;

    private boolean mIsFullScreen;

    // callback for image loaded events
    private IImageLoadedEvent mImageLoadedCallback;

    // image height padding (pixels) - this number gets subtracted from total
    // screen height when calculating the 4:3 image height
    private int slideImageHeightPadding = 100;

    public ScreenSlidePageFragment() {
    }

    /**
     * Static factory method that creates a page
     * for showing a single slide.
     *
     * @param slide Slide that will be shown.
     * @param slideNumber Index of this slide in slideshow.
     * @param slideCount Total number of all slides in slideshow.
     * @param context Context object.
     * @param viewPagerClickListener Listener for when user clicks on (view pager) view of single slide.
     */
    public static ScreenSlidePageFragment newInstance(Slide slide, int slideNumber, int slideCount, Context context,
                                                      boolean isFullScreen, IViewPagerClickListener viewPagerClickListener,
                                                      IImageLoadedEvent imageLoadedCallback) {
        // The slide, its number, the count and the full-screen flag go into the arguments, which
        // onCreate reads, so a page the system recreates shows the same slide. The listeners are
        // set only here.
        ScreenSlidePageFragment f = new ScreenSlidePageFragment();

        Bundle args = new Bundle();
        args.putParcelable("slide", slide);
        args.putInt("slide_number", slideNumber);
        args.putInt("slide_count", slideCount);
        args.putBoolean("full_screen", isFullScreen);
        f.setArguments(args);
        mContext = context;
        f.mViewPagerClickListener = viewPagerClickListener;
        f.mImageLoadedCallback = imageLoadedCallback;

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlide = getArguments().getParcelable("slide");
        mSlideNumber = getArguments().getInt("slide_number");
        mSlideCount = getArguments().getInt("slide_count");
        mIsFullScreen = getArguments().getBoolean("full_screen");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout containing a title and body text.
        mRootView = (ViewGroup) inflater
                .inflate(R.layout.fragment_screen_slide_page, container, false);

        mRootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mViewPagerClickListener != null) {
                    mViewPagerClickListener.onSlideClicked(mSlideNumber);
                }
            }
        });

        mSlideCounterTextView = mRootView.findViewById(R.id.slide_counter);
        mSlideImageView = mRootView.findViewById(R.id.slide_image_view);
        mSlideCaptionsTextView = mRootView.findViewById(R.id.caption);
        mCaptionContainer = mRootView.findViewById(R.id.captionContainer);
        mExpandCollapseTextToggleButton = mRootView.findViewById(R.id.expandCollapseTextToggle);
        mExpandCollapseTextToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View checkbox) {
                onExpandCollapseTextToggle(checkbox);
            }
        });

        // Must run after the findViewById calls above, because it reads mRootView and
        // mSlideImageView.
        setImageAspectRatio();

        mSlideImageView.setTag(mSlide.graphicUrl);

        // Only the first page shows the swipe message, fading after a 2000 ms offset; later pages
        // leave mSlideInstructionsTextView null.
        if (mSlideNumber == 0) { // first slide
            mSlideCounterTextView.setText("1 of " + mSlideCount);

            // show swipe instructions and animate them out.
            mSlideInstructionsTextView = mRootView.findViewById(R.id.swipe_message);
            mSlideInstructionsTextView.setVisibility(View.VISIBLE);
            animateSlideCounter(mSlideInstructionsTextView, SLIDE_INSTRUCTIONS_ANIMATION_DELAY);
        } else {
            // The addition happens before the concatenation because of left-to-right evaluation,
            // so index 2 of 5 reads "3 of 5".
            mSlideCounterTextView.setText(mSlideNumber + 1 + " of " + mSlideCount);
        }

        if (StringUtil.isNotEmpty(mSlide.caption)) {
            mSlideCaptionsTextView.setText(mSlide.caption);
            mSlideCaptionsTextView.setMovementMethod(new ScrollingMovementMethod());
            mCaptionContainer.setVisibility(View.VISIBLE);
        } else {
            mCaptionContainer.setVisibility(View.GONE);
        }

        return mRootView;
    }


    public void setImageAspectRatio() {

        // calculate image aspect ratio
        // if device is phone or in portrait mode: 4:3
        // if device is tablet in landscape mode: 16:9, or 3:4 when full screen
        RelativeLayout contentLayout = mRootView.findViewById(R.id.content);

        ViewGroup.LayoutParams params = mSlideImageView.getLayoutParams();
        // This cast requires R.id.content's layout params to be ViewPager.LayoutParams; any other
        // type throws ClassCastException.
        ViewPager.LayoutParams contentLayoutparams =(ViewPager.LayoutParams) contentLayout.getLayoutParams();



        // Phones always use 4:3, whatever the orientation. Only a tablet in landscape reaches the
        // other branch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ||
                Util.isPhone()) {
            // portrait mode or phone

            // calculate image height
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // The padding is taken off the height first, so a 1920 px tall screen passes 1820.
            int imgHeight = ExtensionsAspectRatio.getAdjustedHeight(4, 3, metrics.heightPixels - slideImageHeightPadding);

            mSlideImageView.setMinimumWidth(metrics.widthPixels);
            mSlideImageView.setMinimumHeight(imgHeight);

            // set actual image sizes
            params.width = metrics.widthPixels;
            params.height = imgHeight;

            // Params are changed in place without setLayoutParams. This takes effect because it
            // runs in onCreateView, before the first layout pass.
            contentLayoutparams.width = metrics.widthPixels;
            contentLayoutparams.height = imgHeight;

        } else { // tablet in landscape mode

            // not full screen
            if (!mIsFullScreen){
                // calculate image height
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                int imgHeight = ExtensionsAspectRatio.getAdjustedHeight(16, 9, metrics.widthPixels);

                mSlideImageView.setMinimumWidth(metrics.widthPixels);
                mSlideImageView.setMinimumHeight(imgHeight);

                // set actual width/height of image
                params.width = metrics.widthPixels;
                params.height = imgHeight;

                contentLayoutparams.width = metrics.widthPixels;
                contentLayoutparams.height = imgHeight;

            }
            else// full screen
            {

                // calculate image width
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

                // The result is used as the width, derived from the full screen height with a 3:4
                // ratio.
                int imgWidth = ExtensionsAspectRatio.getAdjustedHeight(3, 4, metrics.heightPixels);

                mSlideImageView.setMinimumWidth(imgWidth);
                mSlideImageView.setMinimumHeight(metrics.heightPixels);

                // set actual width/height of image
                params.width = imgWidth;
                params.height = metrics.heightPixels;

                contentLayoutparams.width = imgWidth;
                contentLayoutparams.height = metrics.heightPixels;
            }


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The null check also covers calls that come before onCreateView. Only page 0 replays the
        // fade, with the shorter 250 ms offset.
        if (isVisibleToUser && mSlideInstructionsTextView != null) {

            // hide slide instructions TextView using animation
            animateSlideCounter(mSlideInstructionsTextView, COUNTER_ANIMATION_DELAY);
        }
    }

    private void animateSlideCounter(final View view, int startOffset) {

        // Making the view visible first means a replay starts from fully opaque.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        // The fade length reuses the 1000 ms constant. On the first slide the message disappears
        // about 3000 ms after the start (2000 offset + 1000 fade).
        alphaAnim.setDuration(COUNTER_FIRST_SLIDE_ANIMATION_DELAY);
        alphaAnim.setStartOffset(startOffset);

        view.startAnimation(alphaAnim);

        // The listener is attached after startAnimation. The animation only advances on later
        // frames, so onAnimationEnd is still delivered.
        alphaAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // An AlphaAnimation without fillAfter snaps back to full alpha when it ends, so
                // the view is hidden explicitly to keep it gone.
                view.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void onExpandCollapseTextToggle(View v) {
        ImageView toggleButton = (ImageView) v;

        // The tag must be non-null before the first tap. Any value other than "expanded" counts as
        // collapsed, so the first tap expands.
        if ("expanded".equalsIgnoreCase(toggleButton.getTag().toString())) {
            mSlideCaptionsTextView.setMaxLines(1);
            toggleButton.setImageResource(R.drawable.ic_expand_less_white_24dp);
            toggleButton.setTag("collapsed");

        } else {
            // Integer.MAX_VALUE lifts the line limit, letting the whole caption show, with the
            // scrolling movement method handling overflow.
            mSlideCaptionsTextView.setMaxLines(Integer.MAX_VALUE);
            toggleButton.setImageResource(R.drawable.ic_expand_more_white_24dp);
            toggleButton.setTag("expanded");
        }
    }
}
