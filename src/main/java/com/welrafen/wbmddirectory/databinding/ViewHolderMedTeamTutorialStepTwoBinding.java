/*
 * Wraps the view_holder_med_team_tutorial_step_two layout, which has a LinearLayout root, and
 * exposes a FrameLayout, an ImageView and a TextViewWithImages as typed fields. inflate inflates
 * the layout without attaching it, adds it to the parent if asked, and then calls bind. bind finds
 * each child by id in a fixed order and throws NullPointerException naming the first one that is
 * absent, so a returned instance never has a null field.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.views.TextViewWithImages;
import com.welrafen.wbmddirectory.R;

public final class ViewHolderMedTeamTutorialStepTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout savedView;

  @NonNull
  public final ImageView sharedIcon;

  @NonNull
  public final TextViewWithImages textViewWithHearIcon;

  private ViewHolderMedTeamTutorialStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout savedView, @NonNull ImageView sharedIcon,
      @NonNull TextViewWithImages textViewWithHearIcon) {
    this.rootView = rootView;
    this.savedView = savedView;
    this.sharedIcon = sharedIcon;
    this.textViewWithHearIcon = textViewWithHearIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_med_team_tutorial_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepTwoBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the message after the block names the failing view. The
    // lookup order, saved_view, then shared_icon, then textViewWithHearIcon, decides which one is
    // reported when several are missing.
    int id;
    missingId: {
      id = R.id.saved_view;
      FrameLayout savedView = ViewBindings.findChildViewById(rootView, id);
      if (savedView == null) {
        break missingId;
      }

      id = R.id.shared_icon;
      ImageView sharedIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharedIcon == null) {
        break missingId;
      }

      id = R.id.textViewWithHearIcon;
      TextViewWithImages textViewWithHearIcon = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithHearIcon == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a layout with any other root type throws
      // ClassCastException.
      return new ViewHolderMedTeamTutorialStepTwoBinding((LinearLayout) rootView, savedView,
          sharedIcon, textViewWithHearIcon);
    }
    // Only a break reaches this line, with id still holding the lookup that returned null; the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
