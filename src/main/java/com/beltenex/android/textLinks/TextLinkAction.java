/*
 * Fetches text links for a URL on a background task, keeps the result and reports it to a
 * registered listener, then turns taps on the view into link clicks. onTouch records each touch
 * position, and onClick later uses that last position to pick one link. It then pings the link's
 * target URL and opens it with an intent. The download must finish and store the list before
 * clicks do anything, and the listener should be set before it completes.
 */
package com.beltenex.android.textLinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.beltenex.android.ads.AdServerPingTask;
import com.beltenex.android.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextLinkAction implements View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "TextLinkAction";
    private int adDivison;
    private Context context;
    private boolean isDivided = false;
    private boolean isExpanded = false;
    private OnTextLinkListener onTextLinkListener;
    List<BelteNexTextLink> textLinkList;
    private ImageView tlImage;
    private float x;
    private float y;

    public TextLinkAction(Context ctx) {
        this.context = ctx;
    }

    public void setOnUpdateListener(OnTextLinkListener onTextLinkListener) {
        this.onTextLinkListener = onTextLinkListener;
    }

    public OnTextLinkListener getOnTextLinkListener() {
        return this.onTextLinkListener;
    }

    /**
     * The URL gets Util.getExtraPara appended, and results arrive later through the callback, not
     * as a return value.
     */
    public void getAllTextLinksAvaialbleForUrl(String url) {
        GetTextLinkContentTask get = new GetTextLinkContentTask();
        get.setTextLinkContentListener(new GetTextLinkContentListener() {
            public void onContentsDownloaded(List<BelteNexTextLink> response) {
                try {
                    if (response == null) {
                        // A null response and an empty one are handled the same way, and
                        // textLinkList is left unchanged.
                        TextLinkAction.this.onTextLinkListener.onTextLinkNotAvilable();
                    } else if (response.size() == 0) {
                        TextLinkAction.this.onTextLinkListener.onTextLinkNotAvilable();
                    } else {
                        TextLinkAction.this.textLinkList = response;
                        TextLinkAction.this.onTextLinkListener.onTextLinkAvailable(response);
                    }
                } catch (Exception e) {
                    // Any exception here is only logged, including one thrown by the listener
                    // itself or a null listener.
                    Log.e(TextLinkAction.TAG, e.getMessage(), e);
                }
            }
        });
        get.execute(new String[]{url + Util.getExtraPara(this.context)});
    }

    public void onClick(View v) {
        if (this.textLinkList != null && this.textLinkList.size() > 0) {
            // one touch area per link, in the list's order; a single link takes the whole view
            Map<String, BelteNexTextLink.Click> areas = new HashMap<String, BelteNexTextLink.Click>();
            for (BelteNexTextLink tl : this.textLinkList) {
                // Because the map grows by one entry on each pass, keys run click1, click2 and so
                // on in list order, so duplicate links still get separate keys.
                areas.put("click" + (areas.size() + 1), tl.getClickObj());
            }
            // If the computed key has no entry, such as click3 when there are only two links,
            // click is null and the tap is ignored.
            BelteNexTextLink.Click click = areas.get(areas.size() > 1 ? getDividedImageKey(areas) : "click1");
            if (click != null) {
                sendRespond(click.getTargetUrl().trim());
                performAction(click);
            }
        }
    }

    private void sendRespond(String clickUrl) {
        // HTML-escaped ampersands are turned back into plain ones before the URL is pinged.
        String url = clickUrl.replaceAll("&amp;", "&");
        Log.d(TAG, "Click Url =  " + url);
        new AdServerPingTask().execute(new String[]{url});
    }

    public void sendAnnounce(String announceUrl) {
        String url = announceUrl.replaceAll("&amp;", "&");
        Log.d(TAG, "Impression Url =  " + url);
        new AdServerPingTask().execute(new String[]{url});
    }

    private void performAction(BelteNexTextLink.Click click) {
        String targetUrl = click.getTargetUrl().trim();
        // The nav bar and toolbar settings from the click object travel to the receiving activity
        // as extras.
        Intent intent = new Intent("android.beltenex.intent.action.VIEW");
        intent.setData(Uri.parse(targetUrl));
        intent.putExtra("navBar", click.isIsnavbar());
        intent.putExtra("toolBar", click.isIstoolbar());
        intent.putExtra("headerText", click.getNavBarTitle());
        intent.putExtra("headerColor", click.getNavBarColor());
        intent.putExtra("buttonText", click.getNavBarButtonTitle());
        this.context.startActivity(intent);
    }

    // Maps the last touch position to a "clickN" key: three columns, split into two rows when there are more than three areas
    private String getDividedImageKey(Map<String, BelteNexTextLink.Click> map) {
        this.adDivison = map.size();
        int deviceWidth = Util.getDisplayWidth(this.context);
        // For example, on a 1080-pixel-wide display each column is 360 wide and the row split
        // falls at y = 540, which is half the width rather than half the height.
        int hLength = deviceWidth / 3;
        int vLength = deviceWidth / 2;
        int key = -1;
        if (this.adDivison <= 3) {
            for (int i = 1; i <= 3; i++) {
                if (this.x <= hLength * i) {
                    key = i;
                    break;
                }
            }
        } else {
            for (int i = 1; i <= 3; i++) {
                // With four or more areas, a touch at x=100 and y=600 lands in column 1 and the
                // lower row, giving click4. A touch at x=400 and y=100 gives click2.
                if (this.x <= hLength * i) {
                    if (this.y <= vLength) {
                        key = i;
                        break;
                    }
                    key = i + 3;
                    break;
                }
            }
        }
        // If x lies beyond every column boundary, key stays -1 and the result is "click-1", which
        // matches no entry.
        return "click" + key;
    }

    public boolean onTouch(View view, MotionEvent rawEvent) {
        this.x = rawEvent.getX();
        this.y = rawEvent.getY();
        // Returning false leaves the event unconsumed, so the view still delivers the click that
        // reads these coordinates.
        return false;
    }
}
