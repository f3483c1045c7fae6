/*
 * Binds a search_result_list_item layout: the LinearLayout root, also kept in the root field, and
 * the text_label child. Inflating feeds the unattached root to bind, which looks up text_label and
 * throws with its resource name if it is absent, so a returned binding always holds a non-null
 * label.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView textLabel;

  private SearchResultListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.root = root;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the layout root instead of parent; parent is used only for layout params
    // and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultListItemBinding bind(@NonNull View rootView) {
    // The root layout is also exposed as the root field.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when text_label exists.
    missingId: {
      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new SearchResultListItemBinding((LinearLayout) rootView, root, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
