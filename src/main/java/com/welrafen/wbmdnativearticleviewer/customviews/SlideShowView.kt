/*
 * A FrameLayout that builds a swipeable slideshow from a SlideShow model, with a slide counter,
 * left and right arrows, captions and, in portrait, channel, byline and title header views.
 * Construction inflates the layout and caches its child views, so bindView can then wire the
 * ViewPager to an adapter, page listener, arrow clicks and the first counter and caption text.
 * Each page selection writes mPosition and redraws the counter, arrows and captions from it. A
 * single tap flips mIsStateFadedIn and fades the overlay views. setNavigationButtonState and
 * setImageCaption both read that flag before making anything visible.
 */
package com.welrafen.wbmdnativearticleviewer.customviews

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.adapters.SlideShowPagerAdapter
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback
import com.welrafen.wbmdnativearticleviewer.model.SlideShow

class SlideShowView : FrameLayout {

    /**
     * Both constructors call initView, so every cached child view exists before bindView
     * dereferences it with !!.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }



    /**
     * Zero-based index of the shown slide, written by bindView and onPageSelected and read by the
     * arrow clicks, setImageCaption and setNavigationButtonState.
     */
    private var mPosition: Int = 0
    /**
     * Stays 0 until bindView gets a non-empty slideshow. With 0, the right-arrow test mPosition <
     * -1 is false, so that arrow is drawn disabled.
     */
    private var mTotalNumberOfSlides: Int = 0

    /**
     * Filled by initView from the inflated layout and later read with !!, so the layout must
     * contain every id that initView looks up.
     */
    private var mSlidesViewPager: ViewPager? = null
    private var mSlideCounterTextView: TextView? = null
    private var mLeftArrowView: ImageView? = null
    private var mRightArrowView: ImageView? = null
    private var mTitleTextView: TextView? = null
    private var mByLineTextView: TextView? = null
    private var mChannelTextView: TextView? = null
    private var mCaptionTitleTextView: TextView? = null
    private var mCaptionTextTextView: TextView? = null
    private var mImageCaptionTextView: TextView? = null
    /**
     * Starts true and is flipped by each single tap. While it is false, page changes update text
     * and drawables but make no overlay view visible.
     */
    private var mIsStateFadedIn = true

    companion object {
        private val TAG: String = "SlideShowViewHolder"
        /**
         * Compared by exact string equality against additionalContent.type in bindView. Any other
         * type is ignored.
         */
        private val TYPE_CHANNEL = "channel"
        private val TYPE_TITLE = "title"
        private val TYPE_BY = "by"
    }

    /**
     * index is the starting slide and isPortrait picks separate caption views or one combined
     * caption. The adapter, page listener and arrow clicks are set only while the pager has no
     * adapter, so a later call on the same view keeps the slideShow, isPortrait and callback
     * captured by the first call.
     */
    fun bindView(slideShow: SlideShow?, index: Int, isPortrait: Boolean, pageChangedCallback: IPageChangedCallback?) {
        // Set before anything else, so a landscape setImageCaption below reads the starting slide.
        mPosition = index
        if (mSlidesViewPager!!.adapter == null) {
            mSlidesViewPager!!.adapter = SlideShowPagerAdapter(context, slideShow)
            mSlidesViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                // Swiping from slide 0 to 1 of 5 sets mPosition to 1, passes 1 to the callback and
                // makes the posted block show "2/5".
                override fun onPageSelected(position: Int) {
                    mPosition = position
                    pageChangedCallback?.onPageSet(mPosition)

                    // Runs on the counter view's message queue, so the arrows and counter update
                    // after onPageSelected returns.
                    mSlideCounterTextView!!.post {
                        setNavigationButtonState()
                        mSlideCounterTextView!!.text = String.format("%s/%s",
                                (mPosition + 1), slideShow!!.slides.size)
                    }
                    if (isPortrait) {
                        mCaptionTitleTextView!!.text = slideShow!!.slides[mPosition].captionTitle
                        mCaptionTextTextView!!.text = slideShow.slides[mPosition].captionText
                    } else {
                        setImageCaption(slideShow)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Jumps to index without animation on the next message. The counter and captions below
            // use index directly instead of waiting for this jump.
            mSlidesViewPager!!.postDelayed({ mSlidesViewPager!!.setCurrentItem(index, false) }, 1)

            // A null or empty slideshow skips all of this, leaving mTotalNumberOfSlides at 0 and
            // the arrows without click handlers.
            if (slideShow != null && slideShow.slides != null && slideShow.slides.size > 0) {
                mTotalNumberOfSlides = slideShow.slides.size
                setNavigationButtonState()
                mLeftArrowView!!.setOnClickListener {
                    // At slide 0 the tap does nothing. Otherwise moving the pager fires
                    // onPageSelected, which updates mPosition and the overlay.
                    if (mPosition > 0) {
                        mSlidesViewPager!!.currentItem = mPosition - 1
                    }
                }
                mRightArrowView!!.setOnClickListener {
                    if (mPosition < slideShow.slides.size) {
                        mSlidesViewPager!!.currentItem = mPosition + 1
                    }
                }
                // The counter is one-based: index 2 of 5 slides shows "3/5".
                mSlideCounterTextView!!.text = String.format("%s/%s",
                        (index + 1), slideShow.slides.size)

                if (isPortrait) {
                    mCaptionTitleTextView!!.text = slideShow.slides[index].captionTitle
                    mCaptionTextTextView!!.text = slideShow.slides[index].captionText
                    mSlideCounterTextView!!.visibility = View.VISIBLE
                } else {
                    // Landscape hides the separate caption views, because setImageCaption shows
                    // the combined caption there. The counter is shown only while faded in.
                    mCaptionTitleTextView!!.visibility = View.GONE
                    mCaptionTextTextView!!.visibility = View.GONE

                    if (mIsStateFadedIn) {
                        mSlideCounterTextView!!.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Unlike the block above, this runs on every call. Each matching entry fills and shows one
        // header view, and a later entry of the same type overwrites an earlier one.
        if (isPortrait) {
            for (additionalContent in slideShow!!.additionalContent) {
                if (additionalContent.type == TYPE_CHANNEL) {
                    mChannelTextView!!.text = additionalContent.`object`.toString()
                    mChannelTextView!!.visibility = View.VISIBLE
                } else if (additionalContent.type == TYPE_BY) {
                    mByLineTextView!!.text = additionalContent.`object`.toString()
                    mByLineTextView!!.visibility = View.VISIBLE
                } else if (additionalContent.type == TYPE_TITLE) {
                    mTitleTextView!!.text = additionalContent.`object`.toString()
                    mTitleTextView!!.visibility = View.VISIBLE
                }
            }
        } else {
            setImageCaption(slideShow)
        }

        // Each call builds a new detector and replaces the pager's touch listener.
        val gestureDetector = GestureDetector(context, TapGestureDetector())

        mSlidesViewPager!!.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the ViewPager still handles swipes
            // while the detector only watches for single taps.
            false
        }
    }

    private fun initView() {
        // Inflated without a root and then added as this FrameLayout's only child.
        val view: View = FrameLayout.inflate(context, R.layout.view_slideshow, null)

        // Each cast throws if the id is absent or belongs to a view of another type.
        mSlidesViewPager = view.findViewById<View>(R.id.slides_view_pager) as ViewPager
        mSlideCounterTextView = view.findViewById<View>(R.id.slide_counter_text_view) as TextView
        mLeftArrowView = view.findViewById<View>(R.id.left_arrow) as ImageView
        mRightArrowView = view.findViewById<View>(R.id.right_arrow) as ImageView
        mChannelTextView = view.findViewById<View>(R.id.text_channel) as TextView
        mTitleTextView = view.findViewById<View>(R.id.title_text_view) as TextView
        mByLineTextView = view.findViewById<View>(R.id.paragraph_text_view) as TextView
        mCaptionTitleTextView = view.findViewById<View>(R.id.caption_title_text_view) as TextView
        mCaptionTextTextView = view.findViewById<View>(R.id.caption_text_text_view) as TextView
        mImageCaptionTextView = view.findViewById<View>(R.id.image_caption_text_view) as TextView

        addView(view)
    }

    /**
     * Builds "title - text" for the slide at mPosition and bolds only the title. Title "Sleep"
     * with text "Rest well" gives "Sleep - Rest well", with bold over characters 0 to 5.
     */
    private fun setImageCaption(slideShow: SlideShow?) {
        if (mImageCaptionTextView != null) {
            val imageCaption = SpannableStringBuilder()
            imageCaption.append(slideShow!!.slides[mPosition].captionTitle)
            imageCaption.append(" - ")
            imageCaption.append(slideShow.slides[mPosition].captionText)
            imageCaption.setSpan(StyleSpan(Typeface.BOLD),
                    0,
                    slideShow.slides[mPosition].captionTitle.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            mImageCaptionTextView!!.text = imageCaption

            // While faded out, the text still changes but the view stays hidden until a tap fades
            // it in.
            if (mIsStateFadedIn && mImageCaptionTextView!!.visibility != View.VISIBLE) {
                mImageCaptionTextView!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While faded in, both arrows are forced visible; they are then drawn as enabled or disabled. The disabled look at
     * either end is always applied. The enabled look is applied only while faded in. With 5
     * slides, right is enabled for positions 0..3 and disabled at 4.
     */
    private fun setNavigationButtonState() {
        if (mIsStateFadedIn && mLeftArrowView!!.visibility != View.VISIBLE) {
            mLeftArrowView!!.visibility = View.VISIBLE
        }
        if (mIsStateFadedIn && mRightArrowView!!.visibility != View.VISIBLE) {
            mRightArrowView!!.visibility = View.VISIBLE
        }

        // The disabled drawables at slide 0 are applied even while faded out. Visibility is left
        // alone then, so a view hidden by a fade-out stays hidden.
        if (mPosition > 0) {
            if (mIsStateFadedIn) {
                mLeftArrowView!!.setImageDrawable(resources.getDrawable(R.drawable.ic_keyboard_arrow_left_white_24dp))
                mLeftArrowView!!.setBackgroundDrawable(resources.getDrawable(R.drawable.slide_counter_background_box))
            }
        } else {
            mLeftArrowView!!.setImageDrawable(resources.getDrawable(R.drawable.ic_keyboard_arrow_left_disabled_24dp))
            mLeftArrowView!!.setBackgroundDrawable(resources.getDrawable(R.drawable.slide_counter_background_box_disabled))
        }

        if (mPosition < mTotalNumberOfSlides - 1) {
            if (mIsStateFadedIn) {
                mRightArrowView!!.setImageDrawable(resources.getDrawable(R.drawable.ic_keyboard_arrow_right_white_24dp))
                mRightArrowView!!.setBackgroundDrawable(resources.getDrawable(R.drawable.slide_counter_background_box))
            }
        } else {
            mRightArrowView!!.setImageDrawable(resources.getDrawable(R.drawable.ic_keyboard_arrow_right_disabled_24dp))
            mRightArrowView!!.setBackgroundDrawable(resources.getDrawable(R.drawable.slide_counter_background_box_disabled))
        }
    }

    // Toggles the caption, arrows and counter overlay on a single tap
    inner class TapGestureDetector : GestureDetector.SimpleOnGestureListener() {
        /**
         * The flag flips at once, but each fade is posted and runs later, so quick taps still
         * alternate the target state. The portrait caption and header views are never faded.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {

            mIsStateFadedIn = if (mIsStateFadedIn) {
                fadeOutView(mImageCaptionTextView)
                fadeOutView(mLeftArrowView)
                fadeOutView(mRightArrowView)
                fadeOutView(mSlideCounterTextView)
                false
            } else {
                fadeInView(mImageCaptionTextView)
                fadeInView(mLeftArrowView)
                fadeInView(mRightArrowView)
                fadeInView(mSlideCounterTextView)
                true
            }
            // Returns the base result, so the tap is not marked as consumed.
            return super.onSingleTapUp(e)
        }
    }

    /**
     * A null view is skipped. Alpha animates to 0 over 300 ms, then the view becomes GONE, so it
     * no longer takes taps or layout space.
     */
    private fun fadeOutView(view: View?) {
        view?.post {
            view.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
        }
    }

    /**
     * Alpha is reset to 0 and the view made VISIBLE before animating, so a GONE view fades in from
     * transparent instead of popping in.
     */
    private fun fadeInView(view: View?) {
        view?.post {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .setListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.VISIBLE
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }
                    })
        }
    }

}
