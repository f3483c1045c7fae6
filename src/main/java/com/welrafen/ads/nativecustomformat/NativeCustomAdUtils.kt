/*
 * Builds rounded-rectangle backgrounds for ad views, and turns an additional-link model into a
 * styled, tappable TextView. Tapping the link builds analytics event data from the link and the
 * support object's ad, then passes the link URL and that data to the support object's listener.
 */
package com.welrafen.ads.nativecustomformat

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAdditionalLink

class NativeCustomAdUtils {

    companion object {

        /**
         * RoundRectShape reads eight values, an x and a y radius for each of the four corners, so
         * every corner gets the same radius; for example, 8f gives 8×8 corners. The null inset
         * leaves the shape solid, so the paint color fills the whole rectangle.
         */
        fun simpleDrawable(radius: Float, backgroundColor: Int): ShapeDrawable {
            return ShapeDrawable(RoundRectShape(floatArrayOf(
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
            ), null, null)).apply {
                paint.color = backgroundColor
            }
        }

        /**
         * This is the same even rounding as simpleDrawable, but on a GradientDrawable, so it can
         * also draw a border stroke of borderWidth pixels in borderColor around the fill.
         */
        fun drawableWithBorder(bgColor: Int, cornerRadius: Float, borderWidth: Int, borderColor: Int): Drawable {
            val radius = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            val gradientBackground = GradientDrawable()
            gradientBackground.cornerRadii = radius
            gradientBackground.setStroke(borderWidth, borderColor)
            gradientBackground.setColor(bgColor)
            return gradientBackground
        }

        fun setClickableSpanForLinks(context: Context, textView: TextView, additionalLink: WBMDAdsAdditionalLink, colorLink: Int, nativeAdFormatSupport: WBMDCustomNativeAdFormatSupport) {
            val ss = SpannableString(additionalLink.linkText)
            val clickableSpan = object : ClickableSpan() {

                // The tap reaches the listener only when linkText is non-empty and the listener is
                // non-null; otherwise it does nothing.
                override fun onClick(textView: View) {
                    if (additionalLink.linkText.isNotEmpty()) {

                        val eventData = WBMDAdsAnalyticsEventData.Builder.build(additionalLink, nativeAdFormatSupport.nativeCustomFormatAd)

                        nativeAdFormatSupport.listener?.onAdditionalLinkTapped(
                            context,
                            nativeAdFormatSupport.nativeCustomFormatAd,
                            additionalLink.linkURL,
                            eventData
                        )
                    }
                }

                // linkColor is set before super, which paints the text in linkColor. The underline
                // is cleared after super because super turns it on.
                override fun updateDrawState(ds: TextPaint) {
                    ds.linkColor = colorLink
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // The span covers the whole link text. Exclusive flags keep text inserted at either
            // end outside the span.
            ss.setSpan(clickableSpan, 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod, the TextView would not pass touches to the
            // ClickableSpan, and onClick would never run.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = ss
        }
    }
}
