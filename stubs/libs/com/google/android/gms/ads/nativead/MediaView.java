/* Stand-in for the Google Mobile Ads MediaView (library not served here): an empty frame holding its media content. */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {

    private MediaContent mMediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaContent getMediaContent() {
        return mMediaContent;
    }

    public void setMediaContent(MediaContent mediaContent) {
        // The content is only stored here, whereas the SDK's MediaView shows its image or video.
        mMediaContent = mediaContent;
    }
}
