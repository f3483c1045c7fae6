/*
 * Gives typed access to the item_drug_warning layout, a ConstraintLayout holding an arrow image, a
 * show-more text, the warning text and its label. Both inflate overloads end in bind, which checks
 * the four children in a fixed order. bind returns a binding only when all four are found;
 * otherwise it throws with the resource name of the first id that is missing.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, unlike the three TextView fields, so text setters do not apply to it.
   */
  @NonNull
  public final ImageView blueArrow;

  @NonNull
  public final TextView showMore;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTextLabel;

  private ItemDrugWarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blueArrow,
      @NonNull TextView showMore, @NonNull TextView warningText,
      @NonNull TextView warningTextLabel) {
    this.rootView = rootView;
    this.blueArrow = blueArrow;
    this.showMore = showMore;
    this.warningText = warningText;
    this.warningTextLabel = warningTextLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root and not parent;
    // attaching, when asked for, happens next and needs parent non-null.
    View root = inflater.inflate(R.layout.item_drug_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugWarningBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The check order is blue_arrow, show_more, warning_text, warning_text_label, and it decides
      // which id the error names: when show_more and warning_text are both absent, only show_more
      // is reported.
      id = R.id.blue_arrow;
      ImageView blueArrow = ViewBindings.findChildViewById(rootView, id);
      if (blueArrow == null) {
        break missingId;
      }

      id = R.id.show_more;
      TextView showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.warning_text;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warning_text_label;
      TextView warningTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (warningTextLabel == null) {
        break missingId;
      }

      // Root type is fixed by the cast: a view that is not a ConstraintLayout gives
      // ClassCastException here instead of the missing-view error.
      return new ItemDrugWarningBinding((ConstraintLayout) rootView, blueArrow, showMore,
          warningText, warningTextLabel);
    }
    // id still holds the failed lookup, so the message names exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
