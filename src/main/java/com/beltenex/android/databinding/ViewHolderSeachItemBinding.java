/*
 * Binds the view_holder_seach_item layout, whose root is itself the AppCompatTextView exposed as
 * txtTitle. bind does no child lookups: it rejects a null root and casts the root into both
 * fields.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class ViewHolderSeachItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ViewHolderSeachItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSeachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSeachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the text view itself and not the parent.
    View root = inflater.inflate(R.layout.view_holder_seach_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSeachItemBinding bind(@NonNull View rootView) {
    // Throws with the message rootView instead of reaching the cast with a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // txtTitle and rootView are the same view, so text set through either shows in the same
    // widget.
    AppCompatTextView txtTitle = (AppCompatTextView) rootView;

    return new ViewHolderSeachItemBinding((AppCompatTextView) rootView, txtTitle);
  }
}
