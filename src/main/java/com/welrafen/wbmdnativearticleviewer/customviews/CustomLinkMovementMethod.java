/*
 * Turns a finger lifted on a link in a TextView into a call to the subclass's onLinkClick with a
 * full URL. onTouchEvent maps the touch point to a character offset and finds the URLSpan there.
 * Web URLs go straight through, while any other span URL is resolved as a reference through the
 * two lists given to the constructor.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;

import java.util.List;

public abstract class CustomLinkMovementMethod extends LinkMovementMethod {
    private List<ReferencedObject> mReferencedObjects;
    private List<Link> mLinks;

    public CustomLinkMovementMethod(List<ReferencedObject> referencedObjects, List<Link> links) {
        mReferencedObjects = referencedObjects;
        mLinks = links;
    }

    public abstract void onLinkClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll added so x and y are in the layout's coordinates; a
            // touch at x=120 with 16px total left padding and scrollX 40 becomes 144.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                // Only the first span at the offset is used, and any URL starting with "http",
                // including "https", counts as a full URL.
                String url = link[0].getURL();
                if (url.startsWith("http")) {
                    Trace.d("Link", url);
                    onLinkClick(url);
                } else {
                    String articleUrl = getUrlFromReferencedObjects(url);
                    if (articleUrl != null) {
                        onLinkClick(articleUrl);
                    }
                }
                // The event is consumed even when a reference resolves to null and no click is
                // reported; touches that hit no link fall through to LinkMovementMethod.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private String getUrlFromReferencedObjects(String referenceId) {
        if (mReferencedObjects != null && mLinks != null) {
            String chronicId = null;

            // Every link is checked, so when several share the URL the last one's chronic id wins.
            for (Link link : mLinks) {
                if (link.getUrl().equals(referenceId)) {
                    chronicId = link.getChronicId();
                }
            }

            if (!StringExtensions.isNullOrEmpty(chronicId)) {
                for (ReferencedObject ro : mReferencedObjects) {
                    String roId = ro.getChronicId();
                    // Matching is by substring: the first referenced object whose chronic id
                    // occurs inside the link's chronic id supplies the desktop path, which is
                    // appended to a fixed base URL.
                    if (chronicId.contains(roId)) {
                        String path = ro.getDesktopUrl();
                        String baseUrl = "https://www.articles.example";
                        return baseUrl + path;
                    }
                }
            }
        }
        return null;
    }
}
