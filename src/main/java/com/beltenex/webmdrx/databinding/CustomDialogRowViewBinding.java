/*
 * Binds the custom_dialog_row_view layout, whose root is itself the only view, a CheckedTextView,
 * so bind performs no child lookups.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.webmdrx.R;

public final class CustomDialogRowViewBinding implements ViewBinding {
  /**
   * getRoot and cDialogTextView return the same view object.
   */
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cDialogTextView;

  private CustomDialogRowViewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView cDialogTextView) {
    this.rootView = rootView;
    this.cDialogTextView = cDialogTextView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogRowViewBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and the binding would hold null views.
    // A root that is not a CheckedTextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView cDialogTextView = (CheckedTextView) rootView;

    return new CustomDialogRowViewBinding((CheckedTextView) rootView, cDialogTextView);
  }
}
