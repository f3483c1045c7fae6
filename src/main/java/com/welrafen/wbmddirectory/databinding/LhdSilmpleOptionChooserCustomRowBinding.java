/*
 * Wraps the lhd_silmple_option_chooser_custom_row layout, whose root is itself a CheckedTextView.
 * This means getRoot and cDialogTextView refer to the same view. inflate always builds the layout
 * detached, adds it to the parent only when asked, and then hands the result to bind.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmddirectory.R;

public final class LhdSilmpleOptionChooserCustomRowBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView cDialogTextView;

  /**
   * Both arguments are the same CheckedTextView instance when the object is built through bind.
   */
  private LhdSilmpleOptionChooserCustomRowBinding(@NonNull CheckedTextView rootView,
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
  public static LhdSilmpleOptionChooserCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LhdSilmpleOptionChooserCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent's layout parameters, and the
    // inflated view, not the parent, is returned. An attachToParent value of true therefore needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.lhd_silmple_option_chooser_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhdSilmpleOptionChooserCustomRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so no child lookup is done. A root that is not a CheckedTextView
    // fails here with ClassCastException.
    CheckedTextView cDialogTextView = (CheckedTextView) rootView;

    return new LhdSilmpleOptionChooserCustomRowBinding((CheckedTextView) rootView,
        cDialogTextView);
  }
}
