/*
 * Builds an Android view tree from a JSON UI description once, on the first toView call, and
 * returns the same view on every later call. build walks the tree recursively, turning containers
 * into LinearLayouts and leaves into TextViews, Buttons or plain Views, and style applies the text
 * settings. Nodes that are hidden or of an unknown type give null and are left out. Any exception
 * while parsing or building, including a colour string that Color.parseColor rejects, replaces the
 * whole ad with an empty FrameLayout.
 */
package com.welrafen.ads.nativecustomformat.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeJsonUIAdViewModel
import com.welrafen.ads.serverdrivenui.JsonUIHelper
import org.json.JSONObject

/**
 * A native ad drawn from its JSON UI description (the ad's, else the shipped fallback). Each node
 * has a "type": "column" and "row" hold "children"; "text" and "button" show "text" (HTML);
 * "spacer" takes "height". Any node may set "visible", "textSize", "textColor", "bold",
 * "maxLines", "lineHeight", "background" and "padding" (dp); a node with "action": "tap" opens the
 * ad. A description that can't be read draws nothing.
 */
class WBMDNativeJsonUIAdView(private val context: Context, private val viewModel: WBMDNativeJsonUIAdViewModel) {

    private val view: View by lazy {
        // When the ad sends no JSON and the asset can't be read, the empty string makes the
        // JSONObject constructor throw, and the result is the empty FrameLayout.
        val json = viewModel.jsonUI.ifEmpty { JsonUIHelper.loadFromAssets(viewModel.fallbackAssetFilename) }
        try {
            build(JSONObject(json))
        } catch (e: Exception) {
            null
        } ?: FrameLayout(context)
    }

    fun toView(): View = view

    /**
     * Converts dp to pixels and truncates the result: 5 dp at density 2.625 is 13.125 px, which
     * gives 13.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()

    private fun build(node: JSONObject): View? {
        // Any value other than "true", in any letter case, hides the node. A missing key counts as
        // visible, and a JSON false reads as "false".
        if (!node.optString("visible", "true").equals("true", true)) return null
        val view: View = when (node.optString("type")) {
            "column", "row" -> LinearLayout(context).apply {
                orientation = if (node.optString("type") == "row") LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                val children = node.optJSONArray("children")
                for (i in 0 until (children?.length() ?: 0)) {
                    // Array entries that aren't objects, and children that build to null, are
                    // skipped without leaving a gap.
                    children?.optJSONObject(i)?.let { build(it) }?.let { addView(it) }
                }
            }
            "text" -> style(TextView(context), node)
            "button" -> style(Button(context), node)
            "spacer" -> View(context).apply { minimumHeight = dp(node.optInt("height", 8)) }
            else -> return null
        }
        node.optString("background").takeIf { it.isNotEmpty() }?.let { view.setBackgroundColor(Color.parseColor(it)) }
        val padding = dp(node.optInt("padding", 0))
        view.setPadding(padding, padding, padding, padding)
        if (node.optString("action") == "tap") view.setOnClickListener { viewModel.onNativeAdViewTapped() }
        return view
    }

    private fun style(text: TextView, node: JSONObject): TextView {
        @Suppress("DEPRECATION")
        text.text = Html.fromHtml(node.optString("text"))
        if (node.has("textSize")) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, node.optDouble("textSize").toFloat())
        node.optString("textColor").takeIf { it.isNotEmpty() }?.let { text.setTextColor(Color.parseColor(it)) }
        if (node.optBoolean("bold")) text.setTypeface(text.typeface, Typeface.BOLD)
        if (node.has("maxLines")) text.maxLines = node.optInt("maxLines")
        if (node.has("lineHeight")) TextViewCompat.setLineHeight(text, dp(node.optInt("lineHeight")))
        return text
    }
}
