/*
 * Gives typed access to the video_embedded layout: a LinearLayout root with caption text, a title
 * and the project's VideoPlayerView. The inflate overloads create the tree and delegate to bind.
 * bind finds the three children in order and returns a binding only when every one exists;
 * otherwise it throws and names the first ID that is missing.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;

public final class VideoEmbeddedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView captionTextTextView;

  @NonNull
  public final CustomFontTextView titleTextView;

  /**
   * This is the project's VideoPlayerView. bind guarantees it is present in every instance it
   * builds.
   */
  @NonNull
  public final VideoPlayerView videoPlayerView;

  private VideoEmbeddedBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView captionTextTextView, @NonNull CustomFontTextView titleTextView,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.captionTextTextView = captionTextTextView;
    this.titleTextView = titleTextView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEmbeddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEmbeddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the LinearLayout root itself, which bind then casts. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.video_embedded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEmbeddedBinding bind(@NonNull View rootView) {
    int id;
    // The order is caption text, title, video player. If the title and the player are both
    // missing, the error names title_text_view.
    missingId: {
      id = R.id.caption_text_text_view;
      CustomFontTextView captionTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (captionTextTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      CustomFontTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // This runs only after all three lookups succeed. The cast throws ClassCastException if the
      // view passed in is not a LinearLayout.
      return new VideoEmbeddedBinding((LinearLayout) rootView, captionTextTextView, titleTextView,
          videoPlayerView);
    }
    // The numeric ID left in id is turned into its resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
