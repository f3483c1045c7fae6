/*
 * Wraps the view_holder_med_team_tutorial_step_three layout, whose LinearLayout root is the only
 * view this binding exposes. inflate inflates the layout without attaching it, adds it to the
 * parent if asked, and passes it to bind, which only checks for null and casts.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmddirectory.R;

public final class ViewHolderMedTeamTutorialStepThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewHolderMedTeamTutorialStepThreeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepThreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepThreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the inflated root. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_med_team_tutorial_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMedTeamTutorialStepThreeBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure bind can report, and it
    // reports it before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderMedTeamTutorialStepThreeBinding((LinearLayout) rootView);
  }
}
