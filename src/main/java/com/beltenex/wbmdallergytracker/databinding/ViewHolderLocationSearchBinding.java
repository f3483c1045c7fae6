/*
 * Holds the view_holder_location_search layout, rooted in a ConstraintLayout, with an inner
 * ConstraintLayout, checkmark and delete icons and a title text. Both inflate overloads inflate
 * the layout and hand it to bind. bind finds each child by ID, names the first one missing and
 * otherwise builds the binding. Callers reach the children through the public fields and reach the
 * root through getRoot.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ViewHolderLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vhAllergyLocListItem;

  @NonNull
  public final ImageView vhCheckmarkIcon;

  @NonNull
  public final ImageView vhDeleteIcon;

  @NonNull
  public final TextView vhTitleText;

  private ViewHolderLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vhAllergyLocListItem, @NonNull ImageView vhCheckmarkIcon,
      @NonNull ImageView vhDeleteIcon, @NonNull TextView vhTitleText) {
    this.rootView = rootView;
    this.vhAllergyLocListItem = vhAllergyLocListItem;
    this.vhCheckmarkIcon = vhCheckmarkIcon;
    this.vhDeleteIcon = vhDeleteIcon;
    this.vhTitleText = vhTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes the parent only for layout parameters; the explicit addView below attaches
    // the root, which fails on a null parent.
    View root = inflater.inflate(R.layout.view_holder_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLocationSearchBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    // Each null lookup leaves the block at once, so the error names the earliest missing view in
    // this order; for example, a layout without vh_checkmark_icon reports "Missing required view
    // with ID: vhCheckmarkIcon" before the delete icon or title is checked.
    missingId: {
      missingId = "vhAllergyLocListItem";
      // The inner ConstraintLayout found here is a separate view from the root, even though both
      // have the same type.
      ConstraintLayout vhAllergyLocListItem = rootView.findViewById(R.id.vh_allergy_loc_list_item);
      if (vhAllergyLocListItem == null) {
        break missingId;
      }

      missingId = "vhCheckmarkIcon";
      ImageView vhCheckmarkIcon = rootView.findViewById(R.id.vh_checkmark_icon);
      if (vhCheckmarkIcon == null) {
        break missingId;
      }

      missingId = "vhDeleteIcon";
      ImageView vhDeleteIcon = rootView.findViewById(R.id.vh_delete_icon);
      if (vhDeleteIcon == null) {
        break missingId;
      }

      missingId = "vhTitleText";
      TextView vhTitleText = rootView.findViewById(R.id.vh_title_text);
      if (vhTitleText == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout and throws a ClassCastException otherwise.
      return new ViewHolderLocationSearchBinding((ConstraintLayout) rootView, vhAllergyLocListItem,
          vhCheckmarkIcon, vhDeleteIcon, vhTitleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
