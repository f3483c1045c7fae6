/*
 * Binds the dialog_saved_to_my_profile layout, which exposes no child views. bind only checks the
 * root for null and casts it to LinearLayout, so getRoot() is the single way to reach the tree.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.webmdrx.R;

public final class DialogSavedToMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSavedToMyProfileBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavedToMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavedToMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_saved_to_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavedToMyProfileBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what rejects a null root. The
    // exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSavedToMyProfileBinding((LinearLayout) rootView);
  }
}
