/*
 * Shows one list entry as prefix text beside an HTML-rendered value. Both constructors inflate the
 * layout and keep its two text views. bind, setTextColor and setTextSize then act on both views,
 * and they do nothing if either view was not found.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.parsers.HtmlArticleParser;

public class HtmlListItem extends LinearLayout {
    private TextView mPrefixTextView;
    private TextView mValueTextVew;

    public HtmlListItem(Context context) {
        super(context);
        initView();
    }

    public HtmlListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void bind(String prefix, String htmlText) {
        if (mPrefixTextView == null || mValueTextVew == null) {
            return;
        }

        mPrefixTextView.setText(Html.fromHtml(prefix));

        // Html.fromHtml ends block elements such as paragraphs with newlines, and these are
        // stripped so the item has no blank space below its text.
        CharSequence value = HtmlArticleParser.removeTrailingLineBreaks(Html.fromHtml(htmlText));
        mValueTextVew.setText(value);
    }

    public void setTextColor(int textColor) {
        if (mPrefixTextView == null || mValueTextVew == null) {
            return;
        }

        mPrefixTextView.setTextColor(textColor);
        mValueTextVew.setTextColor(textColor);
    }

    public void setTextSize(float size) {
        if (mPrefixTextView == null || mValueTextVew == null) {
            return;
        }

        // Sizes are in raw pixels, not scaled units, and the value view's line spacing is reset to
        // no extra space.
        mPrefixTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mValueTextVew.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mValueTextVew.setLineSpacing(0f, 1.0f);
    }

    private void initView() {
        View rootView = inflate(getContext(), R.layout.view_list_item, null);

        mPrefixTextView = rootView.findViewById(R.id.list_item_prefix_text_view);
        mValueTextVew = rootView.findViewById(R.id.list_item_value_text_view);
        addView(rootView);
    }
}
