/*
 * Video player events: play, pause, loading finished with the player view, and seek-time updates.
 */
package com.welrafen.wbmdnativearticleviewer.callbacks;

import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;

public interface IVideoControlCallback {
    void onPlay();
    void onPause();
    void onVideoLoaded(VideoPlayerView videoPlayerView);
    void onSeekTimeUpdated(int seekTime);
}
