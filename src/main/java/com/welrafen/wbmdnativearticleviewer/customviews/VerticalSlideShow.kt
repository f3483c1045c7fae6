/*
 * A FrameLayout that shows one slide of a slideshow: bindView takes the slide at a given index and
 * fills the caption views, a "position/total" counter and an optional author line. It then loads
 * the slide image through Picasso into the layout's ImageView. Both constructors inflate the
 * binding before anything else, so bindView can use it at any time after construction.
 */
package com.welrafen.wbmdnativearticleviewer.customviews

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.utils.Device
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalSlideshowBinding
import com.welrafen.wbmdnativearticleviewer.model.Slide
import com.welrafen.wbmdnativearticleviewer.model.SlideShow

class VerticalSlideShow : FrameLayout {

  private lateinit var binding: VerticalSlideshowBinding
  companion object {
    private const val TAG = "VerticalSlideShow"
    private const val TYPE_TITLE = "title"
    private const val TYPE_CHANNEL = "channel"
    private const val TYPE_BY = "by"
  }

  constructor(context: Context) : super(context){
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    initViews()
  }

  private fun initViews() {
    val inflater = LayoutInflater.from(context)
    // Inflated without a parent and then attached with addView, so the layout's root becomes this
    // FrameLayout's child.
    binding = VerticalSlideshowBinding.inflate(inflater, null, false)
    addView(binding.root)
  }

  fun bindView(slideShow: SlideShow?, index: Int){
    val slides = slideShow?.slides
    if (slideShow != null && slides != null) {
      val currentSlidesCount = slides.size
      // An index outside the list, such as 5 for 5 slides, changes nothing, so the views keep
      // whatever they showed before.
      if (index in 0 until currentSlidesCount) {
        val currentSlide = slides[index]
        binding.captionTitleTextView.text = currentSlide?.captionTitle
        binding.captionTextTextView.setText(currentSlide?.captionText)

        // Index 2 of 5 slides gives "3/5", because the counter is one-based.
        val slideCount = (index + 1).toString() + "/" + currentSlidesCount
        binding.slideCounterTextView.text = slideCount.getBoldString()

        currentSlide?.loadThumbnail(context, binding.imageView)

        // set author if available
        slideShow.additionalContent?.forEach {
          // When several entries have type "by", the last one wins; nothing here hides the
          // paragraph view again once it is shown.
          if (it.type == TYPE_BY) {
            binding.paragraphTextView.text = it.`object`.toString()
            binding.paragraphTextView.visibility = View.VISIBLE
          }
        }
      }
    }
  }

  private fun String.getBoldString() : SpannableString {
    val string = SpannableString(this)
    val span = RelativeSizeSpan(1.1f) // 10% bigger
    // The span covers only the text before "/", so in "3/5" just "3" is enlarged and bolded.
    string.setSpan(span, 0, string.indexOf("/"), 0)
    val boldSpan = StyleSpan(Typeface.BOLD)
    string.setSpan(boldSpan, 0, string.indexOf("/"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
  }

  private fun Slide.loadThumbnail(context: Context, thumbnailImage: ImageView) {
    var dpHeight = 0
    // Uses the device height in landscape and the width in portrait; any other orientation leaves
    // dpHeight at 0.
    if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
      dpHeight = Device.getDeviceHeightInDp(context, 1.2f)
    } else {
      if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
        dpHeight = Device.getDeviceWidthInDp(context,
          1.2f)
      }
    }
    var imagePath = "?interpolation=lanczos-none&downsize=*:%spx"
    // A dpHeight of 400 gives "?interpolation=lanczos-none&downsize=*:400px".
    imagePath = String.format(imagePath, dpHeight)
    imagePath = this.imageUrl + imagePath
    // Newlines are stripped only when imageUrl is non-empty.
    if (!StringExtensions.isNullOrEmpty(this.imageUrl)){
      imagePath = imagePath.replace("\n", "")
    }

    Trace.d("akamai", "SlideShowPagerAdapter" + " imagePath - $imagePath")

    // The query path is appended to a fixed host prefix; if loading fails, news_default is shown
    // instead.
    Picasso.get()
      .load(String.format("https://img.media.example/dtmcms/live%s", imagePath)) // Image URL
      .error(R.drawable.news_default)
      .into(thumbnailImage)
  }
}
