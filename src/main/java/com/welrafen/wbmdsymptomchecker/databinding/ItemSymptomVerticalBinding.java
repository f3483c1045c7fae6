/*
 * Binds the item_symptom_vertical layout, whose root TextView is also exposed as
 * textViewItemVertical. Each inflate overload creates the view and passes it to bind, which throws
 * NullPointerException on null and otherwise casts the view to TextView.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdsymptomchecker.R;

public final class ItemSymptomVerticalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewItemVertical;

  private ItemSymptomVerticalBinding(@NonNull TextView rootView,
      @NonNull TextView textViewItemVertical) {
    this.rootView = rootView;
    this.textViewItemVertical = textViewItemVertical;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSymptomVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSymptomVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. When attachToParent is
    // true, the root is added to the parent afterwards, and that parent must be non-null.
    View root = inflater.inflate(R.layout.item_symptom_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSymptomVerticalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same TextView fills both fields; any other root type throws ClassCastException.
    TextView textViewItemVertical = (TextView) rootView;
    return new ItemSymptomVerticalBinding((TextView) rootView, textViewItemVertical);
  }
}
