/*
 * Holds typed references to the views of the activity_lh_directory_main layout so callers can skip
 * repeated id lookups. A caller gets an instance in one of two ways: from inflate, which builds
 * the layout and then delegates to bind, or by calling bind directly on an already inflated tree.
 * bind looks up each required id under the root and fails fast on the first one that is absent.
 * The root ConstraintLayout is exposed twice, through getRoot and through activityDirectoryMain2,
 * and both point at the same object.
 */
package com.beltenex.android.databinding;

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
import com.beltenex.android.R;

public final class ActivityLhDirectoryMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root to fill both, so this is the layout's
   * top ConstraintLayout and not a child found by id.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLhDirectoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params from it,
    // while attaching happens through addView only when asked. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_lh_directory_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLhDirectoryMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. A break out of this labelled block
    // therefore leaves id naming exactly the first missing view. The checks run in field order and
    // stop at the first null.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception below.
      ConstraintLayout activityDirectoryMain2 = (ConstraintLayout) rootView;

      id = R.id.lhd_main_activity_toolbar_edit_text;
      // findChildViewById searches under rootView for the id and returns null when nothing
      // matches. The result is assigned without an explicit cast because the method's return type
      // is generic, so a view of the wrong type fails at this assignment.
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

      return new ActivityLhDirectoryMainBinding((ConstraintLayout) rootView,
          activityDirectoryMain2, lhdMainActivityToolbarEditText, lhdMainActivityToolbarImage,
          lhdMainActivityToolbarSearchLayout, lhdMainActivityToolbarText,
          lhdSearchImageViewClearRecent, lhlToolbar, localHealthListingShadowView);
    }
    // getResourceName turns the int id into its full resource name, of the form package:id/entry,
    // so the message names the layout element instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
