/*
 * Gives typed access to the item_new_drug_name layout, a ConstraintLayout with an author image and
 * text plus nine text views for the drug's name, pronunciation, classes, generics, brand names,
 * availability, usage and overview. Both inflate overloads end in bind, which looks up all ten
 * children in a fixed order. bind returns a binding with every field set only when all ten are
 * found; otherwise it throws naming the first id that is missing. Field names are camelCase even
 * where the layout ids are snake_case, so a field name does not always spell its id.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemNewDrugNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView authorDetail;

  /**
   * The only image field; every other child here is an AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView authorImage;

  @NonNull
  public final AppCompatTextView drugAvailability;

  @NonNull
  public final AppCompatTextView drugBrandNames;

  @NonNull
  public final AppCompatTextView drugClasses;

  /**
   * Comes from the snake_case id drug_fullname, unlike its camelCase neighbours such as
   * drugGenerics.
   */
  @NonNull
  public final AppCompatTextView drugFullname;

  @NonNull
  public final AppCompatTextView drugGenerics;

  @NonNull
  public final AppCompatTextView drugOverview;

  @NonNull
  public final AppCompatTextView drugPronunciation;

  @NonNull
  public final AppCompatTextView drugUsage;

  private ItemNewDrugNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView authorDetail, @NonNull AppCompatImageView authorImage,
      @NonNull AppCompatTextView drugAvailability, @NonNull AppCompatTextView drugBrandNames,
      @NonNull AppCompatTextView drugClasses, @NonNull AppCompatTextView drugFullname,
      @NonNull AppCompatTextView drugGenerics, @NonNull AppCompatTextView drugOverview,
      @NonNull AppCompatTextView drugPronunciation, @NonNull AppCompatTextView drugUsage) {
    this.rootView = rootView;
    this.authorDetail = authorDetail;
    this.authorImage = authorImage;
    this.drugAvailability = drugAvailability;
    this.drugBrandNames = drugBrandNames;
    this.drugClasses = drugClasses;
    this.drugFullname = drugFullname;
    this.drugGenerics = drugGenerics;
    this.drugOverview = drugOverview;
    this.drugPronunciation = drugPronunciation;
    this.drugUsage = drugUsage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewDrugNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewDrugNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching happens next only
    // on request and then needs parent non-null.
    View root = inflater.inflate(R.layout.item_new_drug_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewDrugNameBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The lookups run in field order, so this sequence decides the reported id: with
      // author_image and drugUsage both absent, the message names author_image.
      id = R.id.author_detail;
      AppCompatTextView authorDetail = ViewBindings.findChildViewById(rootView, id);
      if (authorDetail == null) {
        break missingId;
      }

      id = R.id.author_image;
      AppCompatImageView authorImage = ViewBindings.findChildViewById(rootView, id);
      if (authorImage == null) {
        break missingId;
      }

      // The ids in this layout mix styles, such as author_detail and drugAvailability, so each
      // R.id constant must match the layout's spelling exactly even though the fields are all
      // camelCase.
      id = R.id.drugAvailability;
      AppCompatTextView drugAvailability = ViewBindings.findChildViewById(rootView, id);
      if (drugAvailability == null) {
        break missingId;
      }

      id = R.id.drugBrandNames;
      AppCompatTextView drugBrandNames = ViewBindings.findChildViewById(rootView, id);
      if (drugBrandNames == null) {
        break missingId;
      }

      id = R.id.drugClasses;
      AppCompatTextView drugClasses = ViewBindings.findChildViewById(rootView, id);
      if (drugClasses == null) {
        break missingId;
      }

      // One of only three snake_case ids in this method, alongside author_detail and author_image.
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

      id = R.id.drugOverview;
      AppCompatTextView drugOverview = ViewBindings.findChildViewById(rootView, id);
      if (drugOverview == null) {
        break missingId;
      }

      id = R.id.drugPronunciation;
      AppCompatTextView drugPronunciation = ViewBindings.findChildViewById(rootView, id);
      if (drugPronunciation == null) {
        break missingId;
      }

      id = R.id.drugUsage;
      AppCompatTextView drugUsage = ViewBindings.findChildViewById(rootView, id);
      if (drugUsage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails on this cast with
      // ClassCastException.
      return new ItemNewDrugNameBinding((ConstraintLayout) rootView, authorDetail, authorImage,
          drugAvailability, drugBrandNames, drugClasses, drugFullname, drugGenerics, drugOverview,
          drugPronunciation, drugUsage);
    }
    // Reached only through a break, with id holding the lookup that returned null, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
