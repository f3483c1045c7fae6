/*
 * Shows a video player in a list row, together with the video's title and description. The player
 * setup is delegated to VideoPlayerView along with the playback settings and control callback.
 * This holder is called through onBind rather than bind.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;
import com.welrafen.wbmdnativearticleviewer.model.Video;
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings;

public class VideoEmbeddedViewHolder extends RecyclerView.ViewHolder {

    private VideoPlayerView mVideoPlayerView;
    private TextView mTitleText;
    private TextView mDescriptionText;

    public VideoEmbeddedViewHolder(View itemView) {
        super(itemView);
        mVideoPlayerView = itemView.findViewById(R.id.video_player_view);
        mTitleText = itemView.findViewById(R.id.title_text_view);;
        mDescriptionText = itemView.findViewById(R.id.caption_text_text_view);
    }

    public void onBind(Video video, VideoPlayBackSettings settings, IVideoControlCallback videoControlCallback) {
      // Passes true as the first argument of VideoPlayerView.bind, where VideoPlayerViewHolder
      // passes false. The video is dereferenced below without a check, so it must be non-null.
      mVideoPlayerView.bind(true, video, settings, videoControlCallback);
      mTitleText.setText(video.getTitle());
      mDescriptionText.setText(video.getDescription());
    }
}
