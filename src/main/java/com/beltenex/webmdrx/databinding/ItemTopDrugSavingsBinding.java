/*
 * Binds the item_top_drug_savings views: a FrameLayout root holding a discount container and six
 * AppCompatTextView fields for drug name, dosage, prices and discount text. Each inflate path ends
 * in bind, which resolves the seven children by id in declaration order. It constructs the binding
 * only once all of them are present; the first absent id aborts with a NullPointerException
 * carrying its resource name. The fields are final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class ItemTopDrugSavingsBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts it to FrameLayout, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout discountContainer;

  @NonNull
  public final AppCompatTextView txtDiscount;

  @NonNull
  public final AppCompatTextView txtDrugDosage;

  @NonNull
  public final AppCompatTextView txtDrugName;

  @NonNull
  public final AppCompatTextView txtOff;

  @NonNull
  public final AppCompatTextView txtOfferPrice;

  @NonNull
  public final AppCompatTextView txtOriginalPrice;

  /**
   * This is private so that instances come only from bind, after every child was found non-null.
   */
  private ItemTopDrugSavingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout discountContainer, @NonNull AppCompatTextView txtDiscount,
      @NonNull AppCompatTextView txtDrugDosage, @NonNull AppCompatTextView txtDrugName,
      @NonNull AppCompatTextView txtOff, @NonNull AppCompatTextView txtOfferPrice,
      @NonNull AppCompatTextView txtOriginalPrice) {
    this.rootView = rootView;
    this.discountContainer = discountContainer;
    this.txtDiscount = txtDiscount;
    this.txtDrugDosage = txtDrugDosage;
    this.txtDrugName = txtDrugName;
    this.txtOff = txtOff;
    this.txtOfferPrice = txtOfferPrice;
    this.txtOriginalPrice = txtOriginalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopDrugSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row without a parent and unattached; the caller adds it to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopDrugSavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the returned view as the layout root for
    // bind. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_top_drug_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopDrugSavingsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the error names the
      // earliest, e.g. discount_container before txt_discount.
      id = R.id.discount_container;
      // findChildViewById searches the views under rootView, so an id carried only by the root
      // itself is not found here.
      LinearLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      AppCompatTextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_drug_dosage;
      AppCompatTextView txtDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (txtDrugDosage == null) {
        break missingId;
      }

      id = R.id.txt_drug_name;
      AppCompatTextView txtDrugName = ViewBindings.findChildViewById(rootView, id);
      if (txtDrugName == null) {
        break missingId;
      }

      id = R.id.txt_off;
      AppCompatTextView txtOff = ViewBindings.findChildViewById(rootView, id);
      if (txtOff == null) {
        break missingId;
      }

      id = R.id.txt_offer_price;
      AppCompatTextView txtOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferPrice == null) {
        break missingId;
      }

      id = R.id.txt_original_price;
      AppCompatTextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOriginalPrice == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a wrong root type surfaces after
      // the missing-id checks, not before.
      return new ItemTopDrugSavingsBinding((FrameLayout) rootView, discountContainer, txtDiscount,
          txtDrugDosage, txtDrugName, txtOff, txtOfferPrice, txtOriginalPrice);
    }
    // The id variable still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
