/*
 * Binds one filter facet row to typed fields: a LinearLayout with a checkmark image and a text
 * label. inflate builds the row and passes its root to bind. bind looks up the checkmark and the
 * text by id and uses the root itself as filterItemLayout. Both lookups must succeed before the
 * private constructor runs, so a returned holder has every field set.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FilterFacetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterItemCheckmark;

  /**
   * The same object as the root returned by getRoot; bind fills it by casting rather than by id
   * lookup.
   */
  @NonNull
  public final LinearLayout filterItemLayout;

  @NonNull
  public final TextView itemText;

  private FilterFacetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterItemCheckmark, @NonNull LinearLayout filterItemLayout,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.filterItemCheckmark = filterItemCheckmark;
    this.filterItemLayout = filterItemLayout;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFacetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFacetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the row's own top view for bind. parent supplies only
    // layout params here, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_facet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFacetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_item_checkmark;
      ImageView filterItemCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (filterItemCheckmark == null) {
        break missingId;
      }

      // The root needs no lookup, since findChildViewById searches only below it. This cast runs
      // after the checkmark lookup, so a missing checkmark is reported before a wrong root type.
      LinearLayout filterItemLayout = (LinearLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new FilterFacetItemBinding((LinearLayout) rootView, filterItemCheckmark,
          filterItemLayout, itemText);
    }
    // Resolves the failed id to its resource name; for example, a missing label gives a name
    // ending in id/item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
