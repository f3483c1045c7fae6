/* Stand-in for the Google Mobile Ads MediaContent (library not served here): the media of a native ad. */
package com.google.android.gms.ads;

public interface MediaContent {

    boolean hasVideoContent();

    VideoController getVideoController();
}
