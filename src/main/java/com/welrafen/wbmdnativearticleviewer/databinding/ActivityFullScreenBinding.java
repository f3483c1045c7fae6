/*
 * Ties the activity_full_screen layout to typed references. inflate builds the view tree and hands
 * it to bind, which looks up the slide show and the video player by id and stores them with the
 * RelativeLayout root. Once bind succeeds, both fields are non-null for the life of the object, so
 * callers can use them without checks.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.SlideShowView;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SlideShowView slideShow;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ActivityFullScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull SlideShowView slideShow, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.slideShow = slideShow;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so parent only supplies layout
    // params. The explicit addView below does the attaching, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found, and the message reports that view's resource name.
    missingId: {
      id = R.id.slide_show;
      SlideShowView slideShow = ViewBindings.findChildViewById(rootView, id);
      if (slideShow == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ActivityFullScreenBinding((RelativeLayout) rootView, slideShow, videoPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
