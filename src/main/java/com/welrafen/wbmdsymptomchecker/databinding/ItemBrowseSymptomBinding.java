/*
 * Binds the item_browse_symptom layout, a LinearLayout root with one required TextView child. Both
 * inflate overloads build the tree and hand its root to bind, which finds the child by ID and
 * wraps root and child in a new binding. bind also works on a view of this layout inflated
 * elsewhere.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdsymptomchecker.R;

public final class ItemBrowseSymptomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  private ItemBrowseSymptomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root, not the parent,
    // while the parent still supplies layout params. When attachToParent is true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_browse_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseSymptomBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.text_view_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new ItemBrowseSymptomBinding((LinearLayout) rootView, textViewItem);
    }
    // After the break, id still holds the ID of the failed lookup, so the message gives that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
