/*
 * Gives typed access to the video_player_view layout: a LinearLayout root holding a play arrow, a
 * ProgressBar, a thumbnail image and the project's CustomVideoView. Both inflate overloads inflate
 * detached, optionally attach the view, and call bind. bind resolves the four IDs in order and
 * returns a fully filled binding, or throws an exception naming the first ID that is missing.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.CustomVideoView;

public final class VideoPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * playArrowView is a plain View, so any view class with play_arrow_view satisfies the lookup.
   */
  @NonNull
  public final View playArrowView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final CustomVideoView videoView;

  private VideoPlayerViewBinding(@NonNull LinearLayout rootView, @NonNull View playArrowView,
      @NonNull ProgressBar progressBar, @NonNull ImageView thumbnailView,
      @NonNull CustomVideoView videoView) {
    this.rootView = rootView;
    this.playArrowView = playArrowView;
    this.progressBar = progressBar;
    this.thumbnailView = thumbnailView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the call returns the inflated root, which bind requires to be a
    // LinearLayout. A true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.video_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as play arrow, progress bar, thumbnail, video view. If the progress bar and the
    // video view are both missing, only progress_bar is reported.
    missingId: {
      id = R.id.play_arrow_view;
      View playArrowView = ViewBindings.findChildViewById(rootView, id);
      if (playArrowView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail_view;
      ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.video_view;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is reached only when all four views were found. A root that is not a LinearLayout
      // makes the cast throw.
      return new VideoPlayerViewBinding((LinearLayout) rootView, playArrowView, progressBar,
          thumbnailView, videoView);
    }
    // getResourceName turns the stored ID into its readable name, so the error identifies the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
