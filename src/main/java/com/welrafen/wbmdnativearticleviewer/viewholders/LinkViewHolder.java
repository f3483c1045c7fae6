/*
 * Renders one link row as underlined text and, on tap, works out the https address to hand to the
 * caller's IOnLinkClicked callback along with the link text. The click path picks one of three
 * sources: a referenced object's desktop or mobile path, the url parameter unpacked from a
 * click-tracking url, or the raw url made absolute. If unpacking throws, the error is logged and
 * the raw url is used instead.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;

public class LinkViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = LinkViewHolder.class.getSimpleName();
    private TextView mLinkTextView;

    public LinkViewHolder(View itemView) {
        super(itemView);
        mLinkTextView = itemView.findViewById(R.id.link_text_view);
    }

    public void bind(final Link link, final IOnLinkClicked onLinkClicked) {
        // OR-ing the underline flag into the current paint flags keeps any flags already set, and
        // repeating it on a recycled view changes nothing.
        mLinkTextView.setPaintFlags(mLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mLinkTextView.setText(Html.fromHtml(link.getText(), Html.FROM_HTML_MODE_COMPACT));
        // The listener captures this bind's link and callback and replaces whatever listener an
        // earlier bind on a recycled view had set.
        mLinkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A referenced object takes precedence over the url field, and in this branch
                // neither the url nor the text is checked for emptiness.
                if (link.getReferencedObject() != null) {
                    //Internal beltenex.com url
                    onLinkClicked.onLinkClicked(
                            getFormattedUrl(link.getReferencedObject()),
                            link.getText()
                    );
                } else {
                    // Without both a url and a text the tap is ignored and the callback is not
                    // called.
                    if (StringExtensions.isNullOrEmpty(link.getUrl()) || StringExtensions.isNullOrEmpty(link.getText())) {
                        return;
                    }
                    try {
                        if (link.getUrl().contains("click?url")) {
                            Uri uri = Uri.parse(link.getUrl());
                            String url = uri.getQueryParameter("url");
                            onLinkClicked.onLinkClicked(
                                    secureUrlLink(url),
                                    link.getText()
                            );
                        } else {
                            onLinkClicked.onLinkClicked(
                                    absoluteUrl(link.getUrl()),
                                    link.getText()
                            );

                        }
                    } catch (Exception exception) {
                        // The fallback still delivers the tap, using the raw url made absolute.
                        Trace.e(TAG, exception.getMessage());
                        onLinkClicked.onLinkClicked(
                                absoluteUrl(link.getUrl()),
                                link.getText()
                        );
                    }
                }
            }
        });
    }

    // A relative url gets the beltenex.com host; an absolute one is passed on as it is.
    private String absoluteUrl(String url) {
        return url.startsWith("http") ? url : String.format("https://www.beltenex.com%s", url);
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

    /**
     * The desktop path is preferred over the mobile path, and either is appended to the fixed
     * host, so "/a/b" becomes the host followed by "/a/b". With neither path set, a fixed 404 page
     * address is returned instead of null.
     */
    private String getFormattedUrl(ReferencedObject referencedObject) {
        if (!StringExtensions.isNullOrEmpty(referencedObject.getDesktopUrl())) {
            return String.format("https://www.beltenex.com%s", referencedObject.getDesktopUrl());
        } else if (!StringExtensions.isNullOrEmpty(referencedObject.getMobileUrl())) {
            return String.format("https://www.beltenex.com%s", referencedObject.getMobileUrl());
        }
        return "https://www.m.beltenex.com/404";
    }
}
