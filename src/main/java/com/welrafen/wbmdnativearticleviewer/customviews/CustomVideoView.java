/*
 * Reports play and pause to an optional IVideoControlCallback while keeping VideoView's own
 * playback.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback;

public class CustomVideoView extends VideoView {
    private IVideoControlCallback mVideoControlCallback;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoControlCallback(IVideoControlCallback callback) {
        mVideoControlCallback = callback;
    }

    @Override
    public void start() {
        // The callback runs after the base call, so it sees the player already started or paused;
        // with no callback set, only playback changes.
        super.start();
        if (mVideoControlCallback != null) {
            mVideoControlCallback.onPlay();
        }
    }

    @Override
    public void pause() {
        super.pause();
        if (mVideoControlCallback != null) {
            mVideoControlCallback.onPause();
        }
    }
}
