/*
 * Binds a settings_debug_activity layout whose ConstraintLayout root holds a Toolbar, a
 * CustomFontTextView and a FrameLayout container. inflate builds the tree without attaching it,
 * adds it to parent on request, and hands the root to bind; bind resolves the three children in
 * order and throws NullPointerException with the resource name of the first one missing.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class SettingsDebugActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView lhdMainActivityToolbarText;

  @NonNull
  public final FrameLayout settingsFragmentContainer;

  @NonNull
  public final Toolbar settingsToolbar;

  private SettingsDebugActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView lhdMainActivityToolbarText,
      @NonNull FrameLayout settingsFragmentContainer, @NonNull Toolbar settingsToolbar) {
    this.rootView = rootView;
    this.lhdMainActivityToolbarText = lhdMainActivityToolbarText;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.settingsToolbar = settingsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root rather than parent; a true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_debug_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDebugActivityBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Order matters for the message: if lhd_main_activity_toolbar_text is present but
    // settings_fragment_container and settings_toolbar are both absent, id is left at
    // settings_fragment_container and only that name is reported.
    missingId: {
      id = R.id.lhd_main_activity_toolbar_text;
      // The lookup's result type comes from the declared variable, so a view with this ID that is
      // not a CustomFontTextView fails with ClassCastException rather than the missing-view
      // exception.
      CustomFontTextView lhdMainActivityToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (lhdMainActivityToolbarText == null) {
        break missingId;
      }

      id = R.id.settings_fragment_container;
      FrameLayout settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.settings_toolbar;
      Toolbar settingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingsToolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type surfaces only after all
      // three children are found.
      return new SettingsDebugActivityBinding((ConstraintLayout) rootView,
          lhdMainActivityToolbarText, settingsFragmentContainer, settingsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
