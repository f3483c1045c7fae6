/*
 * Wraps a VideoPlayerView in a list row and forwards each bind to it. There are no title or
 * caption views here.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;
import com.welrafen.wbmdnativearticleviewer.model.Video;
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings;

public class VideoPlayerViewHolder extends RecyclerView.ViewHolder {

    private VideoPlayerView mVideoView;

    public VideoPlayerViewHolder(View itemView) {
        super(itemView);
        mVideoView = itemView.findViewById(R.id.video_player);
    }

    public void bind(Video video, VideoPlayBackSettings settings, IVideoControlCallback videoControlCallback){

     // The first argument is false, unlike VideoEmbeddedViewHolder, which passes true. Everything
     // else is forwarded unchanged.
     mVideoView.bind(false, video, settings, videoControlCallback);
    }
}
