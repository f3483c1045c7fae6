/*
 * Stand-in for the Google Mobile Ads VideoController (library not served here): plays no video
 * itself; it reports each play, pause and mute request to its lifecycle callbacks.
 */
package com.google.android.gms.ads;

public final class VideoController {

    private VideoLifecycleCallbacks mCallbacks;

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return mCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void play() {
        if (mCallbacks != null) {
            mCallbacks.onVideoPlay();
        }
    }

    public void pause() {
        if (mCallbacks != null) {
            mCallbacks.onVideoPause();
        }
    }

    public void mute(boolean mute) {
        if (mCallbacks != null) {
            mCallbacks.onVideoMute(mute);
        }
    }

    public abstract static class VideoLifecycleCallbacks {

        public void onVideoPlay() {
        }

        public void onVideoPause() {
        }

        public void onVideoEnd() {
        }

        public void onVideoMute(boolean isMuted) {
        }
    }
}
