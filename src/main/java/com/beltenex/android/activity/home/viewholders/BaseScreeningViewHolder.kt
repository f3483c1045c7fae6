/*
 * Shared behavior for screening cards: openLearnMore opens a screening's URL in
 * NewsViewerActivity, and learnMoreClickable colors the trailing suffix of a description.
 * Subclasses call learnMoreClickable after composing the description, and call openLearnMore from
 * their card click listeners.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.activity.news.activities.NewsViewerActivity
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.wbmdsimullytics.constants.NotificationConstants

abstract class BaseScreeningViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun openLearnMore(screeningItem: ScreeningDataItem) {
        // The screening flag and the URL travel as extras, and the URL uses the push deep-link
        // key.
        val intent = Intent(itemView.context, NewsViewerActivity::class.java)
        intent.putExtra("is_from_screenings", true)
        intent.putExtra(NotificationConstants.PUSH_DEEP_LINK_URI, screeningItem.url)
        itemView.context.startActivity(intent)
    }

    fun learnMoreClickable(descriptionText: String, descriptionTextView: TextView) {
        val ss = SpannableString(descriptionText)
        // length of the trailing "learn more" suffix that gets highlighted
        val learnMore = 11

        // Colors the last 11 characters, so a 40-character text is tinted from index 29 to 40;
        // exclusive bounds at both ends keep inserted text from inheriting the color.
        ss.setSpan(
            ForegroundColorSpan(itemView.context.resources.getColor(R.color.webmdblue)),
            descriptionText.length - learnMore,
            descriptionText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        descriptionTextView.text = ss
    }
}
