/*
 * Binds the pill identification screen. inflate builds R.layout.activity_pill_id, and bind checks
 * six child views by id while taking the root LinearLayout itself as activityPillId. Callers use
 * the toolbar views and the fragment container through the public fields and show the tree via
 * getRoot(). A binding exists only if every lookup succeeded; otherwise bind throws a
 * NullPointerException with the resource name of the missing id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class ActivityPillIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so this field
   * needs no id check.
   */
  @NonNull
  public final LinearLayout activityPillId;

  @NonNull
  public final EditText activityToolbarEditText;

  @NonNull
  public final CustomFontTextView activityToolbarText;

  @NonNull
  public final LinearLayout drugsMainActivityToolbarSearchLayout;

  @NonNull
  public final ImageView imageViewClearRecent;

  @NonNull
  public final FrameLayout pillIdFragmentContainer;

  @NonNull
  public final Toolbar pillIdToolbar;

  @NonNull
  public final View shadowView;

  /**
   * rootView and activityPillId arrive as the same view, and both are stored so that getRoot() and
   * the named field each return it.
   */
  private ActivityPillIdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityPillId,
      @NonNull EditText activityToolbarEditText, @NonNull CustomFontTextView activityToolbarText,
      @NonNull LinearLayout drugsMainActivityToolbarSearchLayout,
      @NonNull ImageView imageViewClearRecent, @NonNull FrameLayout pillIdFragmentContainer,
      @NonNull Toolbar pillIdToolbar, @NonNull View shadowView) {
    this.rootView = rootView;
    this.activityPillId = activityPillId;
    this.activityToolbarEditText = activityToolbarEditText;
    this.activityToolbarText = activityToolbarText;
    this.drugsMainActivityToolbarSearchLayout = drugsMainActivityToolbarSearchLayout;
    this.imageViewClearRecent = imageViewClearRecent;
    this.pillIdFragmentContainer = pillIdFragmentContainer;
    this.pillIdToolbar = pillIdToolbar;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPillIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_pill_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillIdBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run top to bottom and stop at the first missing view, so only that one is named in
    // the error; if the edit text and the toolbar were both absent, the message would name
    // activity_toolbar_edit_text.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error. id is still unassigned here, which
      // is fine because this step cannot break out.
      LinearLayout activityPillId = (LinearLayout) rootView;

      id = R.id.activity_toolbar_edit_text;
      EditText activityToolbarEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityToolbarEditText == null) {
        break missingId;
      }

      id = R.id.activity_toolbar_text;
      CustomFontTextView activityToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (activityToolbarText == null) {
        break missingId;
      }

      id = R.id.drugs_main_activity_toolbar_search_layout;
      LinearLayout drugsMainActivityToolbarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugsMainActivityToolbarSearchLayout == null) {
        break missingId;
      }

      id = R.id.image_view_clear_recent;
      ImageView imageViewClearRecent = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearRecent == null) {
        break missingId;
      }

      id = R.id.pill_id_fragment_container;
      FrameLayout pillIdFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillIdFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pill_id_toolbar;
      Toolbar pillIdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pillIdToolbar == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      return new ActivityPillIdBinding((LinearLayout) rootView, activityPillId, activityToolbarEditText,
          activityToolbarText, drugsMainActivityToolbarSearchLayout, imageViewClearRecent,
          pillIdFragmentContainer, pillIdToolbar, shadowView);
    }
    // Every break follows its own assignment to id, so this resolves the name of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
