/*
 * Top-level helpers, compiled into a class named Extensions for Java callers. They cover readers
 * for native ad text assets, AdSettings shortcuts into the app's support objects, and small view
 * and string utilities. findAndReplaceWordsFromBrackets turns "Hi [user]" with user=7 into "Hi 7",
 * and leaves "[a-b]" alone because a hyphen is outside the key pattern.
 */
@file:JvmName("Extensions")

package com.welrafen.ads.extensions

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.webkit.CookieManager
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.welrafen.ads.manager.AdSettings
import com.welrafen.ads.nativecustomformat.model.WBMDAdsAnalyticsEventData

/** The text of a native ad's asset, "" when it has none. */
fun NativeCustomFormatAd.string(key: String): String = getText(key)?.toString() ?: ""

/** An asset read as a flag: "true", "yes" or "1" (any case). */
fun NativeCustomFormatAd.boolean_(key: String): Boolean =
    string(key).trim().lowercase() in setOf("true", "yes", "1")

/** An asset read as a whole number, or the default when it is missing or not a number. */
fun NativeCustomFormatAd.int_(key: String, default: Int): Int = string(key).trim().toIntOrNull() ?: default

/** The extra data the app gives native ads (a JSON object string), or null. */
val AdSettings.extraObject: String?
    get() = adAppSupport.nativeAdAppSupport.extraObject

/** Reports an ad action to the app's analytics. */
fun AdSettings.sendAction(analyticsEventData: WBMDAdsAnalyticsEventData?) {
    // Null event data sends nothing.
    analyticsEventData?.let { adAppSupport.adAppAnalyticsSupport.sendAction(it) }
}

/** Puts the app's cookies for the ad pages (URL to cookie) into the WebView cookie store. */
fun AdSettings.setCookiesInCookieManager() {
    val cookieManager = CookieManager.getInstance()
    // Each pair is set as given, so a cookie of the same name already stored for that URL is
    // replaced.
    adAppSupport.webViewCookieSupport.cookiesMap.forEach { (url, cookie) -> cookieManager.setCookie(url, cookie) }
    // flush writes the cookies to persistent storage now instead of waiting.
    cookieManager.flush()
}

/** The app's package name. */
fun appPackageName(context: Context): String = context.packageName

/** "300x250". */
fun AdSize.toSizeString(): String = "${width}x$height"

/** Sets the typeface, colour and size (sp) of a text. */
fun TextView.applyStyle(font: Typeface, color: Int, textSize: Float) {
    typeface = font
    setTextColor(color)
    // The size is read as scaled pixels, so a value such as 14f follows the user's font scale.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
}

/**
 * Replaces each [key] with its value from the map; keys the map lacks are left as written.
 */
fun String.findAndReplaceWordsFromBrackets(values: Map<String, Any>): String =
    Regex("\\[([A-Za-z0-9_]+)]").replace(this) { match ->
        values[match.groupValues[1]]?.toString() ?: match.value
    }
