/*
 * Builds the emergency-text section by adding one child view per content pair into a LinearLayout.
 * Paragraphs become HTML-rendered TextViews, and list items become HtmlListItem rows with a bullet
 * or number marker. All children share one text size and one color, both read from resources in
 * bind.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.HtmlListItem;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;

import java.util.ArrayList;

public class EmergencyViewHolder extends RecyclerView.ViewHolder {

    private static final String BULLET_SYMBOL_ENCODING = "&#8226;";
    private static final String TYPE_PARAGRAPH = "p";
    private static final String TYPE_BULLET_LIST = "li";
    private static final String TYPE_UNORDERED_BULLET_LIST = "ul";
    private static final String TYPE_ORDERED_NUMBER_LIST = "ol";

    /**
     * Children are added only on the first bind; the empty-container check in bind relies on
     * nothing else adding views here.
     */
    private final LinearLayout mViewContainer;

    public EmergencyViewHolder(@NonNull View itemView) {
        super(itemView);
        mViewContainer = itemView.findViewById(R.id.text_container);
    }

    /**
     * Runs only while the container has no children, so a recycled holder keeps the views from its
     * first bind and ignores later pairs. A missing container skips everything. Pair types other
     * than "p" and "li", and list types other than "ul" and "ol", add nothing.
     */
    public void bind(ArrayList<ContentValueTypePair> contentValueTypePairs) {
        Context context = itemView.getContext();
        if (mViewContainer != null && mViewContainer.getChildCount() == 0) {
            // This is a pixel size, later applied with COMPLEX_UNIT_PX in getTextView so it is not
            // scaled a second time.
            float emergencyTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_14);
            int textColor = ContextCompat.getColor(context, R.color.emergency_text_color);
            for (ContentValueTypePair pair : contentValueTypePairs) {
                switch (pair.getType()) {
                    case TYPE_PARAGRAPH:
                        mViewContainer.addView(getTextView(pair.getValue(), emergencyTextSize, textColor));
                        break;
                    case TYPE_BULLET_LIST:
                        // For "li" pairs the value must be a ListItem; anything else throws a
                        // ClassCastException out of bind.
                        ListItem listItem = (ListItem) pair.getValue();
                        final HtmlListItem htmlListItem = getListItem(emergencyTextSize, textColor);
                        switch (listItem.getType()) {
                            case TYPE_UNORDERED_BULLET_LIST:
                                htmlListItem.bind(BULLET_SYMBOL_ENCODING, listItem.getText());
                                mViewContainer.addView(htmlListItem);
                                break;
                            case TYPE_ORDERED_NUMBER_LIST:
                                // Ordered items use their order number as the marker, so order 3
                                // is shown as "3".
                                htmlListItem.bind(String.valueOf(listItem.getOrder()), listItem.getText());
                                mViewContainer.addView(htmlListItem);
                                break;
                        }
                        break;
                }
            }
        }
    }

    private HtmlListItem getListItem(float textSize, int textColor) {
        HtmlListItem htmlListItem = new HtmlListItem(itemView.getContext());
        htmlListItem.setTextSize(textSize);
        htmlListItem.setTextColor(textColor);
        return htmlListItem;
    }

    private TextView getTextView(Object text, float textSize, int textColor) {
        TextView textView = new TextView(itemView.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);

        // String.valueOf turns a null value into the text "null" rather than failing.
        Spanned value = Html.fromHtml(String.valueOf(text), Html.FROM_HTML_MODE_LEGACY);
        textView.setText(value);
        return textView;
    }
}
