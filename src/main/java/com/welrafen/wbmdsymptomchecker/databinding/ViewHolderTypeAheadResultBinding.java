/*
 * Binds one type-ahead result row: a text view for the item and an add button, both inside a
 * LinearLayout root that is also exposed as contentWrapper. inflate creates the row and bind
 * resolves the two children. bind either returns a complete binding or throws with the first
 * missing id.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_type_ahead_result.xml layout
 */
public final class ViewHolderTypeAheadResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  /**
   * bind assigns this field from the root, so it is not a distinct child view.
   */
  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final TextView textViewItem;

  private ViewHolderTypeAheadResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout contentWrapper,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.contentWrapper = contentWrapper;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTypeAheadResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTypeAheadResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the row itself. attachToParent true relies on a
    // non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.view_holder_type_ahead_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTypeAheadResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // There is no lookup here, so the only failure points are the add_button and text_view_item
      // checks. Because of the lookup order, a row missing both reports add_button.
      LinearLayout contentWrapper = (LinearLayout) rootView;

      id = R.id.text_view_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new ViewHolderTypeAheadResultBinding((LinearLayout) rootView, addButton,
          contentWrapper, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
