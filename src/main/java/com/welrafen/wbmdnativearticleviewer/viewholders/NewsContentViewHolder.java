/*
 * Renders an article's content pairs as a vertical stack of views inside a container. Paragraphs
 * become HTML-formatted text views. List entries become HtmlListItem rows marked with a running
 * number or a bullet. Views are built only while the container is empty, so rebinding a holder
 * that already has children keeps its earlier content and ignores the new pairs.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.HtmlListItem;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;

import java.util.ArrayList;

public class NewsContentViewHolder extends RecyclerView.ViewHolder{

    /**
     * Each pair's type is compared against these strings; pairs of any other type add no view.
     */
    private static final String TYPE_ORDERED_LIST = "ol_li";
    private static final String TYPE_UNORDERED_LIST = "ul_li";
    private static final String TYPE_PARAGRAPH = "p";
    private static final String BULLET_SYMBOL_ENCODING = "&#8226;";
    private Context mContext;
    private LinearLayout mViewContainer;

    public NewsContentViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mViewContainer = itemView.findViewById(R.id.text_container);
    }

    public void bind(ArrayList<ContentValueTypePair> contentValueTypePairs) {
        // addingOrderedList marks an open numbered run and num is the next number in it; for
        // example, ol, ol, p, ol is numbered 1, 2, then 1 again.
        boolean addingOrderedList = false;
        int num = 1;
        if (mViewContainer != null && mViewContainer.getChildCount() == 0) {
            for (ContentValueTypePair pair: contentValueTypePairs) {
                // A paragraph closes any numbered run, but an unmatched type does not, so ol,
                // unknown, ol is numbered 1 then 2.
                if (pair.getType().equals(TYPE_PARAGRAPH)) {
                    addingOrderedList = false;
                    String text = String.valueOf(pair.getValue());
                    TextView textView = new TextView(mContext);
                    textView.setText(Html.fromHtml(""+text));
                    mViewContainer.addView(textView);
                    // Adds 35 pixels of space below each paragraph and stretches line spacing by
                    // 1.2 plus 1 pixel.
                    textView.setPadding(0, 0, 0, 35);
                    textView.setLineSpacing(1f, 1.2f);
                }
                else if (pair.getType().equals(TYPE_ORDERED_LIST)) {
                    // The first item of a run is always numbered 1, and num moves to 2 for the
                    // next item.
                    if (!addingOrderedList) {
                        addingOrderedList = true;
                        HtmlListItem listItem = new HtmlListItem(mContext);
                        listItem.bind("" + 1, pair.getValue().toString());
                        mViewContainer.addView(listItem);
                        num = 2;
                    } else {
                        HtmlListItem listItem = new HtmlListItem(mContext);
                        listItem.bind("" + num, pair.getValue().toString());
                        mViewContainer.addView(listItem);
                        num++;
                    }
                } else if (pair.getType().equals(TYPE_UNORDERED_LIST)) {
                    // A bulleted item also closes a numbered run, so the next ordered item starts
                    // at 1.
                    addingOrderedList = false;
                    HtmlListItem listItem = new HtmlListItem(mContext);
                    listItem.bind(BULLET_SYMBOL_ENCODING, pair.getValue().toString());
                    mViewContainer.addView(listItem);
                }
            }

        }
    }
}
