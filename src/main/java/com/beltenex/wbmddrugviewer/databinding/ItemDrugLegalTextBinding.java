/*
 * Binds the item_drug_legal_text layout, a ConstraintLayout root with one required TextView.
 * inflate builds the tree and calls bind. bind returns the binding, or throws a
 * NullPointerException naming the ID when that text view is not found under the root.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugLegalTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drugLegalText;

  private ItemDrugLegalTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView drugLegalText) {
    this.rootView = rootView;
    this.drugLegalText = drugLegalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugLegalTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the inflated root unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugLegalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only shapes layout parameters, and the
    // addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_legal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugLegalTextBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the construction and id still holds drug_legal_text for
    // the message below.
    missingId: {
      id = R.id.drug_legal_text;
      TextView drugLegalText = ViewBindings.findChildViewById(rootView, id);
      if (drugLegalText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // though the text view was found.
      return new ItemDrugLegalTextBinding((ConstraintLayout) rootView, drugLegalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
