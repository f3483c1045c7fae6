/*
 * Binds the item_drug_name layout, exposing three text views for the full name, the brand names
 * and the generics. inflate builds the tree and passes it to bind, which resolves the views in a
 * fixed order. bind either returns the binding or throws a NullPointerException naming the first
 * missing ID. Instances come only from bind, so no field is left unset.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView drugBrandNames;

  @NonNull
  public final AppCompatTextView drugFullname;

  @NonNull
  public final AppCompatTextView drugGenerics;

  private ItemDrugNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView drugBrandNames, @NonNull AppCompatTextView drugFullname,
      @NonNull AppCompatTextView drugGenerics) {
    this.rootView = rootView;
    this.drugBrandNames = drugBrandNames;
    this.drugFullname = drugFullname;
    this.drugGenerics = drugGenerics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent contributes layout parameters only; when attachToParent is true,
    // addView attaches the view and parent must not be null.
    View root = inflater.inflate(R.layout.item_drug_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed; with both
    // drugBrandNames and drugGenerics missing, only drugBrandNames is reported.
    missingId: {
      // This ID is written in camelCase while drug_fullname uses underscores; each lookup must
      // match the layout's ID exactly, so renaming an ID in the layout means updating it here.
      id = R.id.drugBrandNames;
      AppCompatTextView drugBrandNames = ViewBindings.findChildViewById(rootView, id);
      if (drugBrandNames == null) {
        break missingId;
      }

      id = R.id.drug_fullname;
      AppCompatTextView drugFullname = ViewBindings.findChildViewById(rootView, id);
      if (drugFullname == null) {
        break missingId;
      }

      id = R.id.drugGenerics;
      AppCompatTextView drugGenerics = ViewBindings.findChildViewById(rootView, id);
      if (drugGenerics == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a non-ConstraintLayout root fails with
      // ClassCastException only once every child was found.
      return new ItemDrugNameBinding((ConstraintLayout) rootView, drugBrandNames, drugFullname,
          drugGenerics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
