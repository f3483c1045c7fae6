/*
 * Gives typed access to the item_sort_option layout, whose root is a single CheckedTextView and
 * which has no children to look up. bind takes the root itself as dosageItemText, so the binding
 * can fail only on a null or wrongly typed root.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmddrugviewer.R;

public final class ItemSortOptionBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as the root, since the layout is this one view; checked state and text are set
   * directly on it.
   */
  @NonNull
  public final CheckedTextView dosageItemText;

  private ItemSortOptionBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView dosageItemText) {
    this.rootView = rootView;
    this.dosageItemText = dosageItemText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CheckedTextView itself is returned; attaching happens next only
    // on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortOptionBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named exception
    // before the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is made, so this cast is the only check that the root has the expected type.
    CheckedTextView dosageItemText = (CheckedTextView) rootView;

    return new ItemSortOptionBinding((CheckedTextView) rootView, dosageItemText);
  }
}
