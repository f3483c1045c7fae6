/*
 * Renders one list entry as a prefix column, either a bullet or "n.", beside an HTML body whose
 * link taps go through CustomLinkMovementMethod to an optional callback. setReferencedObjects must
 * be called before bind, because bind hands the list held at that moment to the movement method it
 * builds. The two shorter bind overloads both end in the main one: a plain string becomes a bullet
 * item, and a ListItem without a callback makes link taps report nothing.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.CustomLinkMovementMethod;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.parsers.HtmlArticleParser;

import java.util.List;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
    private static final String BULLET_SYMBOL_ENCODING = "&#8226;";
    private TextView mListItemPrefixTextView;
    private TextView mListItemValueTextView;
    /**
     * Null until setReferencedObjects is called; each later bind passes it to a new movement
     * method.
     */
    private List<ReferencedObject> mReferencedObjects;

    public ListItemViewHolder(View itemView) {
        super(itemView);
        mListItemPrefixTextView = itemView.findViewById(R.id.list_item_prefix_text_view);
        mListItemValueTextView = itemView.findViewById(R.id.list_item_value_text_view);
    }

    public void setReferencedObjects(List<ReferencedObject> referencedObjects) {
        this.mReferencedObjects = referencedObjects;
    }

    public void bind(final String listItem, final IOnLinkClicked onLinkClicked) {
        // Wraps the string as an unordered item with order 0 and depth 1, so it gets a bullet and
        // no indent.
        ListItem mListItem = new ListItem(listItem, "ul", 0, 1);
        bind(mListItem, onLinkClicked);
    }

    public void bind(final ListItem listItem) {
        bind(listItem, null);
    }

    public void bind(final ListItem listItem, final IOnLinkClicked onLinkClicked) {
        StringBuilder listPrefix = new StringBuilder();
        // Only the type "ol" gets a number prefix, and any other type gets a bullet. Example:
        // order 3 gives "3.". getType() must not return null here.
        if (listItem.getType().equals("ol")) {
            listPrefix.append(listItem.getOrder());
            listPrefix.append(".");
        } else {
            // The bullet is kept as an HTML entity, so the prefix goes through Html.fromHtml below
            // to show the bullet character.
            listPrefix.append(BULLET_SYMBOL_ENCODING);
        }

        HtmlArticleParser htmlArticleParser = new HtmlArticleParser();
        // Links are parsed from the same raw HTML that is displayed, so the movement method's link
        // list matches the rendered text.
        List linkList = htmlArticleParser.parseHtmlLinksFromParagraph(listItem.getText());
        mListItemPrefixTextView.setText(Html.fromHtml(listPrefix.toString(), Html.FROM_HTML_MODE_LEGACY));
        mListItemValueTextView.setText(HtmlArticleParser.removeTrailingLineBreaks(Html.fromHtml(listItem.getText(), Html.FROM_HTML_MODE_LEGACY)));

        // Depth 2 gives 100 px of left padding and depth 3 gives 150 px, while depth 1 or less
        // resets it to zero. The reset matters because a recycled holder keeps the padding of its
        // previous item.
        if (listItem.getDepth() > 1) {
            mListItemPrefixTextView.setPadding(listItem.getDepth() * 50,0, 0, 0);
        } else {
            mListItemPrefixTextView.setPadding(0,0, 0, 0);
        }

        // A new movement method is installed on every bind, carrying the current referenced
        // objects and link list.
        mListItemValueTextView.setMovementMethod(new CustomLinkMovementMethod(mReferencedObjects, linkList) {

            @Override
            public void onLinkClick(String url) {
                // With no callback, as with bind(ListItem), taps are consumed silently; when there
                // is one, the title passed on is empty.
                if(onLinkClicked != null){
                    onLinkClicked.onLinkClicked(
                            secureUrlLink(url),
                            "");
                }
            }
        });

    }

    private String secureUrlLink(String url) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (!url.contains("http")) {
            return String.format("https://%s", url);
        } else if (url.startsWith("http://")) {
            return url.replace("http://", "https://");
        }
        return url;
    }
}
