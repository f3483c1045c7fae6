/*
 * Binds a Google Mobile Ads custom-format native ad into data-binding state. bindNativeAd reads
 * text assets by name, turns their HTML into spanned text, and sets the visibility flags and text
 * fields that the layout reads. The chosen NativeStyleAd and the position string decide which
 * layout branch runs, and only TEXT_AD builds the combined title, body and call-to-action content.
 * The bind also wires click listeners and link spans on views looked up by id, so the view passed
 * in must contain those ids. Each bind with a usable title records an impression.
 */
package com.welrafen.ads.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.R
import com.welrafen.ads.model.NativeAD
import com.welrafen.ads.model.NativeStyleAd
import com.welrafen.ads.utils.AdHtmlCustomParser

/**
 * Data-binding adapter for the setClickableText attribute. LinkMovementMethod is installed even
 * when the value is null, and in that case the TextView keeps its current text.
 */
@BindingAdapter("setClickableText")
fun setClickableText(view: TextView, string: Spanned?) {
    view.movementMethod = LinkMovementMethod.getInstance()
    string?.let { view.text = it }
}

/**
 * State for one native ad slot. bindNativeAd fills it and must run before the bound layout reads
 * it, because the fields start out hidden and empty.
 */
class NativeStyleADViewModel : BaseNativeADViewModel() {

    /**
     * Visibility flags all start false. A bind only updates the flags of the branch it takes, so
     * values from an earlier bind can remain.
     */
    var rootViewVisibility = false
    var textAdVisibility = false
    var graphicAdBannerVisibility = false
    var graphicAdInlineVisibility = false
    var nextArrowVisibility = false
    var referenceVisibility = false
    var linkDividerVisibility = false
    var additionalLink1TextVisibility = false
    var additionalLink2TextVisibility = false
    var jobCodeVisibility = false

    var adLabel: String? = ""
    var body: String? = ""
    var ctaText: String? = ""
    var references: String? = ""
    /**
     * referencesText is never replaced, only cleared and refilled, so it stays the same object
     * across binds.
     */
    var referencesText = SpannableStringBuilder()
    var content = SpannableStringBuilder()
    var jobCode: String? = ""
    var titleText = SpannableStringBuilder()
    var bodyText = SpannableStringBuilder()
    var ctaHtmlText = SpannableStringBuilder()
    var additionalLink1 = ""
    /**
     * Holds the raw URL right after the asset is read, then is replaced by an anchor Spanned built
     * from the link text and URL when that link is shown.
     */
    var additionalLink1Url: Spanned = SpannableString("")
    var additionalLink2 = ""
    var additionalLink2Url: Spanned = SpannableString("")

    fun bindNativeAd(nativeLayout: View, nativeDFPAD: NativeAD?) {
        // A null ad only hides the root; every other field keeps what the previous bind set.
        if (nativeDFPAD == null) {
            rootViewVisibility = false
        } else {
            rootViewVisibility = true
            adLabel = nativeLayout.context.getString(R.string.ad_label)
            nativeAD = nativeDFPAD.adData
            // Kotlin's toString on a null receiver yields the text "null", so a missing asset or a
            // missing ad turns into "null" here. That is why later checks compare against "null"
            // as well as testing for emptiness.
            title = nativeAD?.getText("Title").toString()
            titleVisibility =
                (title?.isNotEmpty() == true) && !title.equals("null", true)
            label = nativeAD?.getText("Label").toString()
            body = nativeAD?.getText("Body").toString()
            ctaText = nativeAD?.getText("CTAText").toString()
            references = nativeAD?.getText("References").toString()

            nativeAD?.let { nativeAd ->
                val styleConfig =
                    nativeAd.getText("StyleConfig")?.toString()?.lowercase()
            }
            // Parsed copies of the raw title, body and CTA strings, each run through setupHtmlTags
            // once.
            titleText = setupHtmlTags(title)
            bodyText = setupHtmlTags(body)
            ctaHtmlText = setupHtmlTags(ctaText)
            // The label starts as the R.string.ad_label text and is overridden by a non-blank
            // AdLabel asset. The value "ifi", in any letter case, becomes the fixed industry
            // label.
            nativeAD?.let {
                val adLabel = it.getText("AdLabel")?.toString()
                if (adLabel?.isNotBlank() == true) {
                    this.adLabel = adLabel
                }
                if (adLabel.equals("ifi", true)) this.adLabel =
                    "INFORMATION FROM INDUSTRY"
            }

            // Everything below needs a title that is neither empty nor the literal "null". This
            // check is case-sensitive, unlike titleVisibility.
            if ((title?.isNotEmpty() == true) && title != "null") {
                // With a style, the when picks the layout. With no style, the ad renders as a
                // plain title line using the AdditionalLinks* assets.
                if (nativeDFPAD.nativeStyle != null) {
                    when (nativeDFPAD.nativeStyle) {
                        NativeStyleAd.TEXT_AD -> {
                            textAdVisibility = true
                            graphicAdBannerVisibility = false
                            graphicAdInlineVisibility = false
                            labelVisibility =
                                (label?.isNotEmpty() == true) && label != "null"

                            // The title gets a ": " suffix so body text can follow it directly.
                            // Branches that show no body swap those last two characters for one
                            // space, so a header of "Foo: " becomes "Foo ".
                            val sTitle = Html.fromHtml("${title?.trim()}: ")
                            val parsedHeader = SpannableStringBuilder(sTitle)
                            AdHtmlCustomParser.parseMarkTag(title, sTitle, parsedHeader)

                            // Bold covers only the header length. With EXCLUSIVE_EXCLUSIVE, text
                            // appended later (body, CTA) is not pulled into the bold span.
                            parsedHeader.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                sTitle.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // A posValue equal to the sharethrough_ad_pos resource gives a
                            // header-only line with the next arrow shown and no references, body
                            // or CTA.
                            if (nativeDFPAD.posValue.equals(nativeLayout.context.resources.getString(R.string.sharethrough_ad_pos))) {
                                nextArrowVisibility = true
                                referenceVisibility = false
                                // replace returns the same builder, so content and parsedHeader
                                // are one object from here on.
                                content = parsedHeader.replace(
                                    parsedHeader.length - 2,
                                    parsedHeader.length,
                                    " "
                                )
                            } else {
                                // The banner position also drops the body and hides references. It
                                // still gets the CTA appended and referencesText filled below. Any
                                // other position shows the body.
                                if (nativeDFPAD.posValue.equals(nativeLayout.context.resources.getString(R.string.banner_ad_pos))) {
                                    referenceVisibility = false
                                    content = parsedHeader.replace(
                                        parsedHeader.length - 2,
                                        parsedHeader.length,
                                        " "
                                    )
                                } else {
                                    referenceVisibility = true
                                    body?.let {
                                        it.trim()
                                    }
                                    // The body is appended right after the ": " suffix. Without a
                                    // body, the suffix becomes a single space, as for the other
                                    // positions.
                                    content = if ((body?.isNotEmpty() == true) && !body.equals("null", true)) {
                                        parsedHeader.append(setupHtmlTags(body))
                                    } else {
                                        parsedHeader.replace(
                                            parsedHeader.length - 2,
                                            parsedHeader.length,
                                            " "
                                        )
                                    }
                                }
                                // The CTA is appended with a leading space and styled italic and
                                // link blue. For example, ctaText "<b>Go</b>" (9 chars) renders as
                                // "Go", so ctaSpanned is " Go" (3 chars) and the italic span ends
                                // at min(9, 3) = 3.
                                if ((ctaText?.isNotEmpty() == true) && ctaText != "null") {
                                    val htmlText = Html.fromHtml(ctaText)
                                    var ctaSpanned = SpannableStringBuilder(" $htmlText")
                                    AdHtmlCustomParser.parseMarkTag(ctaText, htmlText, ctaSpanned)
                                    // Span ends are kept within the rendered text, which is shorter than raw HTML
                                    ctaText?.length?.let {
                                        ctaSpanned.setSpan(
                                            StyleSpan(Typeface.ITALIC),
                                            0,
                                            minOf(it, ctaSpanned.length),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    // The +1 counts the leading space added to ctaSpanned. In the
                                    // example above the span ends at min(10, 3) = 3.
                                    ctaSpanned.setSpan(
                                        ForegroundColorSpan(nativeLayout.context.resources.getColor(R.color.link_blue)),
                                        0,
                                        minOf(ctaText!!.length + 1, ctaSpanned.length),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // content is the header builder here, so the CTA lands after
                                    // the body, or after the space that replaced the suffix.
                                    content.append(ctaSpanned)
                                }
                                // Cleared first because referencesText is reused across binds and
                                // would otherwise accumulate earlier references.
                                referencesText.clear()
                                if (!references.equals("null", true)) {
                                    referencesText.append(setupHtmlTags(references))
                                }
                                nextArrowVisibility = false
                            }
                            // The TEXT_AD style reads the Additionallink*text and
                            // AdditionalLink*ClickURL assets. The no-style branch reads
                            // differently named AdditionalLinks* assets.
                            additionalLink1 =
                                nativeAD?.getText("Additionallink1text").toString()
                            additionalLink1Url =
                                SpannableString(nativeAD?.getText("AdditionalLink1ClickURL")
                                    .toString())
                            additionalLink2 =
                                nativeAD?.getText("Additionallink2text").toString()
                            additionalLink2Url =
                                SpannableString(nativeAD?.getText("AdditionalLink2ClickURL")
                                    .toString())
                        }
                        // Graphic styles only pick the banner or inline container. They set no
                        // text or link fields, so the link handling below works on whatever those
                        // fields already hold.
                        NativeStyleAd.GRAPHIC_DRIVER_SMALL_AD -> {
                            textAdVisibility = false
                            graphicAdBannerVisibility = true
                            graphicAdInlineVisibility = false
                        }
                        NativeStyleAd.GRAPHIC_DRIVER_LARGE_AD -> {
                            textAdVisibility = false
                            graphicAdBannerVisibility = false
                            graphicAdInlineVisibility = true
                        }
                        else -> {

                        }
                    }
                } else {
                    // Without a style, the text ad follows titleVisibility, and content is the raw
                    // title string rather than HTML-parsed text.
                    textAdVisibility = titleVisibility
                    graphicAdBannerVisibility = false
                    graphicAdInlineVisibility = false
                    labelVisibility =
                        (label?.isNotEmpty() == true) && label != "null"
                    content = SpannableStringBuilder(title)

                    additionalLink1 = nativeAD?.getText("AdditionalLinksText1").toString()
                    additionalLink1Url = SpannableString(nativeAD?.getText("AdditionalLinksURL1").toString())
                    additionalLink2 = nativeAD?.getText("AdditionalLinksText2").toString()
                    additionalLink2Url = SpannableString(nativeAD?.getText("AdditionalLinksURL2").toString())
                }
                // A link is shown only when its text is non-empty and not "null". The target
                // TextView gets its text from setClickableSpanForLinks, while additionalLink1Url
                // becomes an anchor Spanned for any binding that reads it.
                if (additionalLink1.isNotEmpty() && !additionalLink1.equals("null", true)) {
                    additionalLink1TextVisibility = true
                    // Without LinkMovementMethod, the ClickableSpan set later never receives taps.
                    nativeLayout.findViewById<TextView>(R.id.additional_link1_text).movementMethod =
                        LinkMovementMethod.getInstance()
                    // The raw URL is saved before the next line overwrites the field with anchor
                    // markup, since the click span needs the plain URL.
                    val link1Url = additionalLink1Url.toString()
                    additionalLink1Url = Html.fromHtml("<a href='$additionalLink1Url'>$additionalLink1</a>")
                    setClickableSpanForLinks(additionalLink1, link1Url,
                        nativeLayout.context, nativeLayout.findViewById(R.id.additional_link1_text))
                } else {
                    additionalLink1TextVisibility = false
                }
                if (additionalLink2.isNotEmpty() && !additionalLink2.equals("null", true)) {
                    linkDividerVisibility = true
                    additionalLink2TextVisibility = true
                    nativeLayout.findViewById<TextView>(R.id.additional_link2_text).movementMethod =
                        LinkMovementMethod.getInstance()
                    val link2Url = additionalLink2Url.toString()
                    additionalLink2Url = Html.fromHtml("<a href='$additionalLink2Url'>$additionalLink2</a>")
                    setClickableSpanForLinks(additionalLink2, link2Url,
                        nativeLayout.context, nativeLayout.findViewById(R.id.additional_link2_text))
                } else {
                    additionalLink2TextVisibility = false
                }
                // Recomputed after both links are handled, so the divider shows only when both
                // links are visible.
                linkDividerVisibility = additionalLink1TextVisibility && additionalLink2TextVisibility

                jobCode = nativeAD?.getText("JobCode").toString()
                jobCodeVisibility =
                    ((jobCode?.isNotEmpty() == true) && !jobCode.equals("null", true))
                // recordImpression is called on every bind with a usable title, including repeat
                // binds of the same ad.
                nativeAD?.recordImpression()
                // A tap anywhere on the ad container reports a click on the "Title" asset. The
                // listener reads nativeAD at click time, so it follows the latest bound ad.
                nativeLayout.findViewById<LinearLayout>(R.id.native_style_ad_layout)
                    .setOnClickListener {
                        nativeAD?.performClick("Title")
                    }
            } else {
                // Without a usable title, the container view is hidden directly, and no impression
                // or click listener is set.
                nativeLayout.findViewById<LinearLayout>(R.id.native_style_ad_layout).visibility =
                    View.GONE
            }
        }
    }

    /**
     * Null input gives an empty builder. Otherwise the HTML is rendered with Html.fromHtml, and
     * the raw string, the rendered text and the returned builder are handed to
     * AdHtmlCustomParser.parseMarkTag.
     */
    private fun setupHtmlTags(htmlText: String?): SpannableStringBuilder {
        var parsedText = SpannableStringBuilder()
        htmlText?.let {
            val spanned = Html.fromHtml(htmlText)
            parsedText = SpannableStringBuilder(spanned)
            AdHtmlCustomParser.parseMarkTag(it, spanned, parsedText)
        }
        return parsedText
    }

    /**
     * Reports a click on the "Title" asset of the bound ad, and does nothing when no ad is bound.
     */
    override fun performClick() {
        nativeAD?.performClick("Title")
    }

    /**
     * Fills textView with the link text as a single ClickableSpan that opens spanUrl through
     * ACTION_VIEW. Hides the view when the text is null or empty.
     */
    private fun setClickableSpanForLinks(
        content: String?,
        spanUrl: String,
        context: Context,
        textView: TextView
    ) {
        if (content?.isNotEmpty() == true) {
            val spannableString = SpannableString(content)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // When no app handles the URL, the ActivityNotFoundException is caught and the
                    // tap does nothing.
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(spanUrl)))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            spannableString.setSpan(
                clickableSpan,
                0, spannableString.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }
}
