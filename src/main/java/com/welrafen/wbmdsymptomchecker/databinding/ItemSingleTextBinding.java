/*
 * Binds the item_single_text layout, whose root is a single CustomFontTextView, so textSingleItem
 * and getRoot() are the same object. The inflate overloads build the view and hand it to bind,
 * which rejects null and casts the root.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class ItemSingleTextBinding implements ViewBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView textSingleItem;

  private ItemSingleTextBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView textSingleItem) {
    this.rootView = rootView;
    this.textSingleItem = textSingleItem;
  }

  @Override
  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this returns the inflated CustomFontTextView rather than the parent,
    // which still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException, so the layout's root must stay a
    // CustomFontTextView.
    CustomFontTextView textSingleItem = (CustomFontTextView) rootView;
    return new ItemSingleTextBinding((CustomFontTextView) rootView, textSingleItem);
  }
}
