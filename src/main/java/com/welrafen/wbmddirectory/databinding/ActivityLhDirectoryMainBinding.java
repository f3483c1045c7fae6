/*
 * Binds the local-health directory main screen layout to typed fields. inflate creates the view
 * tree from its layout resource and delegates to bind. bind casts the root to ConstraintLayout and
 * looks up seven required descendants by id before calling the private constructor. The root is
 * stored twice, as the private rootView returned by getRoot and as the public
 * activityDirectoryMain2, so both refer to one object. An instance exists only after every lookup
 * succeeds, so no field is null; a layout missing any looked-up id fails in bind with an exception
 * naming that id.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmddirectory.R;

public final class ActivityLhDirectoryMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as activityDirectoryMain2.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout's top ConstraintLayout itself, not a child found by id; bind fills it from the cast
   * of the root.
   */
  @NonNull
  public final ConstraintLayout activityDirectoryMain2;

  @NonNull
  public final EditText lhdMainActivityToolbarEditText;

  @NonNull
  public final ImageView lhdMainActivityToolbarImage;

  @NonNull
  public final LinearLayout lhdMainActivityToolbarSearchLayout;

  @NonNull
  public final CustomFontTextView lhdMainActivityToolbarText;

  @NonNull
  public final ImageView lhdSearchImageViewClearRecent;

  @NonNull
  public final Toolbar lhlToolbar;

  /**
   * Typed as plain View, so the layout may use any view class under this id without the binding
   * failing.
   */
  @NonNull
  public final View localHealthListingShadowView;

  private ActivityLhDirectoryMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityDirectoryMain2,
      @NonNull EditText lhdMainActivityToolbarEditText,
      @NonNull ImageView lhdMainActivityToolbarImage,
      @NonNull LinearLayout lhdMainActivityToolbarSearchLayout,
      @NonNull CustomFontTextView lhdMainActivityToolbarText,
      @NonNull ImageView lhdSearchImageViewClearRecent, @NonNull Toolbar lhlToolbar,
      @NonNull View localHealthListingShadowView) {
    this.rootView = rootView;
    this.activityDirectoryMain2 = activityDirectoryMain2;
    this.lhdMainActivityToolbarEditText = lhdMainActivityToolbarEditText;
    this.lhdMainActivityToolbarImage = lhdMainActivityToolbarImage;
    this.lhdMainActivityToolbarSearchLayout = lhdMainActivityToolbarSearchLayout;
    this.lhdMainActivityToolbarText = lhdMainActivityToolbarText;
    this.lhdSearchImageViewClearRecent = lhdSearchImageViewClearRecent;
    this.lhlToolbar = lhlToolbar;
    this.localHealthListingShadowView = localHealthListingShadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLhDirectoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLhDirectoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, which bind needs;
    // attaching happens separately below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lh_directory_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLhDirectoryMainBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the throw below can name whichever view was not
    // found.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception. The root needs no lookup
      // because findChildViewById searches only below rootView.
      ConstraintLayout activityDirectoryMain = (ConstraintLayout) rootView;

      // Lookups run in a fixed order; if several ids are absent, the first missing one in this
      // sequence is the one reported.
      id = R.id.lhd_main_activity_toolbar_edit_text;
      EditText lhdMainActivityToolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (lhdMainActivityToolbarEditText == null) {
        break missingId;
      }

      id = R.id.lhd_main_activity_toolbar_image;
      ImageView lhdMainActivityToolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (lhdMainActivityToolbarImage == null) {
        break missingId;
      }

      id = R.id.lhd_main_activity_toolbar_search_layout;
      LinearLayout lhdMainActivityToolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (lhdMainActivityToolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.lhd_main_activity_toolbar_text;
      CustomFontTextView lhdMainActivityToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (lhdMainActivityToolbarText == null) {
        break missingId;
      }

      id = R.id.lhd_search_image_view_clear_recent;
      ImageView lhdSearchImageViewClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (lhdSearchImageViewClearRecent == null) {
        break missingId;
      }

      id = R.id.lhl_toolbar;
      Toolbar lhlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lhlToolbar == null) {
        break missingId;
      }

      id = R.id.local_health_listing_shadow_view;
      View localHealthListingShadowView = ViewBindings.findChildViewById(rootView, id);
      if (localHealthListingShadowView == null) {
        break missingId;
      }

      // rootView and activityDirectoryMain are the same object, passed once for getRoot and once
      // for the public field.
      return new ActivityLhDirectoryMainBinding((ConstraintLayout) rootView, activityDirectoryMain,
          lhdMainActivityToolbarEditText, lhdMainActivityToolbarImage,
          lhdMainActivityToolbarSearchLayout, lhdMainActivityToolbarText,
          lhdSearchImageViewClearRecent, lhlToolbar, localHealthListingShadowView);
    }
    // Resolves the numeric id to its full resource name for the error message. For example, a
    // missing toolbar gives a name ending in id/lhl_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
