/*
 * Holds the item_location layout, rooted in a LinearLayout, together with references to its two
 * icons, two RelativeLayouts and title text. The two inflate overloads inflate item_location and
 * always finish through bind. bind resolves every child by ID and builds the instance only when
 * all of them exist. getRoot gives back the root row for placing in a list or parent view.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmdallergytracker.R;

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkmarkIcon;

  @NonNull
  public final RelativeLayout clickableLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView titleText;

  private ItemLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmarkIcon,
      @NonNull RelativeLayout clickableLayout, @NonNull ImageView deleteIcon,
      @NonNull RelativeLayout layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkmarkIcon = checkmarkIcon;
    this.clickableLayout = clickableLayout;
    this.deleteIcon = deleteIcon;
    this.layout = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView below does that, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    // Each lookup first records the name of its view, so a missing one can be reported.
    String missingId;
    // Lookups run in the order checkmark, clickable layout, delete icon, layout, title, and the
    // block exits at the first null; if both delete_icon and title_text were absent, the exception
    // would read "Missing required view with ID: deleteIcon".
    missingId: {
      missingId = "checkmarkIcon";
      ImageView checkmarkIcon = rootView.findViewById(R.id.checkmark_icon);
      if (checkmarkIcon == null) {
        break missingId;
      }

      missingId = "clickableLayout";
      RelativeLayout clickableLayout = rootView.findViewById(R.id.clickable_layout);
      if (clickableLayout == null) {
        break missingId;
      }

      missingId = "deleteIcon";
      ImageView deleteIcon = rootView.findViewById(R.id.delete_icon);
      if (deleteIcon == null) {
        break missingId;
      }

      missingId = "layout";
      // The child whose ID is layout is a different view from the LinearLayout root, even though
      // both are layouts; findViewById returns whichever view in the tree carries that ID.
      RelativeLayout layout = rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "titleText";
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails with a ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ItemLocationBinding((LinearLayout) rootView, checkmarkIcon, clickableLayout,
          deleteIcon, layout, titleText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
