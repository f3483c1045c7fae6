/*
 * Shows one HTML paragraph and routes its link taps through CustomLinkMovementMethod, which gets
 * the referenced objects together with the links parsed from the same HTML. A tapped
 * click-tracking url is unpacked to its url parameter, switched to https and sent to the optional
 * callback with an empty title. setReferencedObjects must be called before bind, since each bind
 * captures the list held at that time.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.CustomLinkMovementMethod;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.parsers.HtmlArticleParser;

import java.util.List;

public class ParagraphViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ParagraphViewHolder.class.getSimpleName();
    private TextView mParagraphTextView;
    /**
     * Null until setReferencedObjects is called, and read only when bind builds the movement
     * method.
     */
    private List<ReferencedObject> mReferencedObjects;

    public ParagraphViewHolder(View itemView) {
        super(itemView);
        mParagraphTextView = itemView.findViewById(R.id.paragraph_text_view);
    }

    public void setReferencedObjects(List<ReferencedObject> referencedObjects) {
        this.mReferencedObjects = referencedObjects;
    }

    public void bind(String coloredHtml) {
        // With no callback, links still take taps but nothing is reported.
        bind(coloredHtml, null);
    }

    public void bind(String coloredHtml, final IOnLinkClicked onLinkClicked) {
        HtmlArticleParser htmlArticleParser = new HtmlArticleParser();
        // Parsing the same string that is displayed keeps the link list in step with the rendered
        // text.
        List linkList = htmlArticleParser.parseHtmlLinksFromParagraph(coloredHtml);

        mParagraphTextView.setText(Html.fromHtml(coloredHtml, Html.FROM_HTML_MODE_LEGACY));
        mParagraphTextView.setMovementMethod(new CustomLinkMovementMethod(mReferencedObjects, linkList) {

            @Override
            public void onLinkClick(String url) {
                // If parsing throws, the error is logged and the original url goes on unchanged.
                try {
                    //Unpack click back url
                    if (url.contains("click?url")) {
                        // The url parameter is decoded when it is read from the parsed string.
                        // For example ".../click?url=a.com%2Fb" gives "a.com/b". If the
                        // parameter is absent, url becomes null.
                        Uri uri = Uri.parse(url);
                        url = uri.getQueryParameter("url");
                    }
                } catch (Exception exception) {
                    Trace.e(TAG, exception.getMessage());
                }
                // Without a callback the tap is dropped after unpacking.
                if (onLinkClicked != null) {
                    onLinkClicked.onLinkClicked(
                            secureLinkUrl(url),
                            ""
                    );
                }
            }
        });
    }

    private String secureLinkUrl(String url) {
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
