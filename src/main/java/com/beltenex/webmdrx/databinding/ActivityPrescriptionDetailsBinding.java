/*
 * Wraps the prescription-details screen layout so callers get typed references to its child views
 * without repeated lookups. Both inflate methods build the view tree from
 * R.layout.activity_prescription_details and pass its root to bind. bind resolves every required
 * child by ID and hands them all to the private constructor. A binding therefore exists only when
 * all of those children were found. Otherwise bind throws, naming the first ID it could not find.
 * The root view must be a LinearLayout, because bind casts it to that type before constructing the
 * binding.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class ActivityPrescriptionDetailsBinding implements ViewBinding {
  /**
   * The top of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontButton aPDetailsButtonFind;

  @NonNull
  public final LinearLayout aPDetailsLayoutDrugDosage;

  @NonNull
  public final LinearLayout aPDetailsLayoutDrugForm;

  @NonNull
  public final LinearLayout aPDetailsLayoutDrugName;

  @NonNull
  public final LinearLayout aPDetailsLayoutDrugPackageSize;

  @NonNull
  public final LinearLayout aPDetailsLayoutDrugQuantity;

  @NonNull
  public final LinearLayout aPDetailsLayoutLocation;

  @NonNull
  public final LinearLayout aPDetailsLayoutRadius;

  @NonNull
  public final ScrollView aPDetailsScrollViewContent;

  /**
   * Declared as plain View rather than a subclass, so the layout may use any view type under this
   * ID without breaking the lookup in bind.
   */
  @NonNull
  public final View aPDetailsShadowView;

  @NonNull
  public final CustomFontTextView aPDetailsTextRadius;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDosageText;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugDosage;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugForm;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugName;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugNameBrand;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugPackageSize;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewDrugQuantity;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewFormText;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewLocation;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewLocationText;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewPackageSizeText;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewQuantityText;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewRadius;

  @NonNull
  public final CustomFontTextView aPDetailsTextViewTitle;

  /**
   * This is the androidx appcompat Toolbar, so the layout element under this ID must be that class
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar aPDetailsToolbar;

  /**
   * Unlike the other fields, this one has no a_p_details prefix; bind looks it up under
   * R.id.iv_more within the same root.
   */
  @NonNull
  public final ImageView ivMore;

  private ActivityPrescriptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontButton aPDetailsButtonFind, @NonNull LinearLayout aPDetailsLayoutDrugDosage,
      @NonNull LinearLayout aPDetailsLayoutDrugForm, @NonNull LinearLayout aPDetailsLayoutDrugName,
      @NonNull LinearLayout aPDetailsLayoutDrugPackageSize,
      @NonNull LinearLayout aPDetailsLayoutDrugQuantity, @NonNull LinearLayout aPDetailsLayoutLocation,
      @NonNull LinearLayout aPDetailsLayoutRadius, @NonNull ScrollView aPDetailsScrollViewContent,
      @NonNull View aPDetailsShadowView, @NonNull CustomFontTextView aPDetailsTextRadius,
      @NonNull CustomFontTextView aPDetailsTextViewDosageText,
      @NonNull CustomFontTextView aPDetailsTextViewDrugDosage,
      @NonNull CustomFontTextView aPDetailsTextViewDrugForm,
      @NonNull CustomFontTextView aPDetailsTextViewDrugName,
      @NonNull CustomFontTextView aPDetailsTextViewDrugNameBrand,
      @NonNull CustomFontTextView aPDetailsTextViewDrugPackageSize,
      @NonNull CustomFontTextView aPDetailsTextViewDrugQuantity,
      @NonNull CustomFontTextView aPDetailsTextViewFormText,
      @NonNull CustomFontTextView aPDetailsTextViewLocation,
      @NonNull CustomFontTextView aPDetailsTextViewLocationText,
      @NonNull CustomFontTextView aPDetailsTextViewPackageSizeText,
      @NonNull CustomFontTextView aPDetailsTextViewQuantityText,
      @NonNull CustomFontTextView aPDetailsTextViewRadius,
      @NonNull CustomFontTextView aPDetailsTextViewTitle, @NonNull Toolbar aPDetailsToolbar,
      @NonNull ImageView ivMore) {
    // References are stored as given, so the binding and the activity's view hierarchy share the
    // same view objects; changes made through a field show on screen.
    this.rootView = rootView;
    this.aPDetailsButtonFind = aPDetailsButtonFind;
    this.aPDetailsLayoutDrugDosage = aPDetailsLayoutDrugDosage;
    this.aPDetailsLayoutDrugForm = aPDetailsLayoutDrugForm;
    this.aPDetailsLayoutDrugName = aPDetailsLayoutDrugName;
    this.aPDetailsLayoutDrugPackageSize = aPDetailsLayoutDrugPackageSize;
    this.aPDetailsLayoutDrugQuantity = aPDetailsLayoutDrugQuantity;
    this.aPDetailsLayoutLocation = aPDetailsLayoutLocation;
    this.aPDetailsLayoutRadius = aPDetailsLayoutRadius;
    this.aPDetailsScrollViewContent = aPDetailsScrollViewContent;
    this.aPDetailsShadowView = aPDetailsShadowView;
    this.aPDetailsTextRadius = aPDetailsTextRadius;
    this.aPDetailsTextViewDosageText = aPDetailsTextViewDosageText;
    this.aPDetailsTextViewDrugDosage = aPDetailsTextViewDrugDosage;
    this.aPDetailsTextViewDrugForm = aPDetailsTextViewDrugForm;
    this.aPDetailsTextViewDrugName = aPDetailsTextViewDrugName;
    this.aPDetailsTextViewDrugNameBrand = aPDetailsTextViewDrugNameBrand;
    this.aPDetailsTextViewDrugPackageSize = aPDetailsTextViewDrugPackageSize;
    this.aPDetailsTextViewDrugQuantity = aPDetailsTextViewDrugQuantity;
    this.aPDetailsTextViewFormText = aPDetailsTextViewFormText;
    this.aPDetailsTextViewLocation = aPDetailsTextViewLocation;
    this.aPDetailsTextViewLocationText = aPDetailsTextViewLocationText;
    this.aPDetailsTextViewPackageSizeText = aPDetailsTextViewPackageSizeText;
    this.aPDetailsTextViewQuantityText = aPDetailsTextViewQuantityText;
    this.aPDetailsTextViewRadius = aPDetailsTextViewRadius;
    this.aPDetailsTextViewTitle = aPDetailsTextViewTitle;
    this.aPDetailsToolbar = aPDetailsToolbar;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the root to, which is the view a caller would pass
    // to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters that depend on a parent are
    // not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate would otherwise
    // return the parent instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_prescription_details, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached (if requested) before lookup, but bind only searches beneath
    // root, so attachment does not affect which children are found.
    return bind(root);
  }

  /**
   * Binds an existing view tree, for example one inflated elsewhere, without inflating again; it
   * throws if any required child is absent.
   */
  @NonNull
  public static ActivityPrescriptionDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the lookup.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return, so control reaches
    // the throw with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so that, on failure, the error message reports exactly
      // the view that was not found.
      id = R.id.a_p_details_button_find;
      CustomFontButton aPDetailsButtonFind = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null, so only the first missing view is
      // reported even if several are absent.
      if (aPDetailsButtonFind == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_drug_dosage;
      LinearLayout aPDetailsLayoutDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutDrugDosage == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_drug_form;
      LinearLayout aPDetailsLayoutDrugForm = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutDrugForm == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_drug_name;
      LinearLayout aPDetailsLayoutDrugName = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutDrugName == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_drug_package_size;
      LinearLayout aPDetailsLayoutDrugPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutDrugPackageSize == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_drug_quantity;
      LinearLayout aPDetailsLayoutDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutDrugQuantity == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_location;
      LinearLayout aPDetailsLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutLocation == null) {
        break missingId;
      }

      id = R.id.a_p_details_layout_radius;
      LinearLayout aPDetailsLayoutRadius = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsLayoutRadius == null) {
        break missingId;
      }

      // The scroll view is located under the root like the rest; the lookup searches the whole
      // subtree below root.
      id = R.id.a_p_details_scroll_view_content;
      ScrollView aPDetailsScrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsScrollViewContent == null) {
        break missingId;
      }

      // The shadow view gets the same required check as the rest, so a layout variant without it
      // cannot be bound.
      id = R.id.a_p_details_shadow_view;
      View aPDetailsShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsShadowView == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_radius;
      CustomFontTextView aPDetailsTextRadius = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextRadius == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_dosage_text;
      CustomFontTextView aPDetailsTextViewDosageText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDosageText == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_drug_dosage;
      CustomFontTextView aPDetailsTextViewDrugDosage = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugDosage == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_drug_form;
      CustomFontTextView aPDetailsTextViewDrugForm = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugForm == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_drug_name;
      CustomFontTextView aPDetailsTextViewDrugName = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugName == null) {
        break missingId;
      }

      // The brand-name text is a separate required view from the plain drug-name text above it;
      // both must exist.
      id = R.id.a_p_details_text_view_drug_name_brand;
      CustomFontTextView aPDetailsTextViewDrugNameBrand = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugNameBrand == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_drug_package_size;
      CustomFontTextView aPDetailsTextViewDrugPackageSize = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugPackageSize == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_drug_quantity;
      CustomFontTextView aPDetailsTextViewDrugQuantity = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewDrugQuantity == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_form_text;
      CustomFontTextView aPDetailsTextViewFormText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewFormText == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_location;
      CustomFontTextView aPDetailsTextViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewLocation == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_location_text;
      CustomFontTextView aPDetailsTextViewLocationText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewLocationText == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_package_size_text;
      CustomFontTextView aPDetailsTextViewPackageSizeText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewPackageSizeText == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_quantity_text;
      CustomFontTextView aPDetailsTextViewQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewQuantityText == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_radius;
      CustomFontTextView aPDetailsTextViewRadius = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewRadius == null) {
        break missingId;
      }

      id = R.id.a_p_details_text_view_title;
      CustomFontTextView aPDetailsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsTextViewTitle == null) {
        break missingId;
      }

      // If the layout contains a view with this ID of another class, the typed assignment fails
      // with a ClassCastException rather than the missing-view error.
      id = R.id.a_p_details_toolbar;
      Toolbar aPDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aPDetailsToolbar == null) {
        break missingId;
      }

      // The last check; only when this succeeds are all required children known to be present.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; passing a root of another type throws ClassCastException
      // here even when every child was found.
      return new ActivityPrescriptionDetailsBinding((LinearLayout) rootView, aPDetailsButtonFind,
          aPDetailsLayoutDrugDosage, aPDetailsLayoutDrugForm, aPDetailsLayoutDrugName,
          aPDetailsLayoutDrugPackageSize, aPDetailsLayoutDrugQuantity, aPDetailsLayoutLocation,
          aPDetailsLayoutRadius, aPDetailsScrollViewContent, aPDetailsShadowView,
          aPDetailsTextRadius, aPDetailsTextViewDosageText, aPDetailsTextViewDrugDosage,
          aPDetailsTextViewDrugForm, aPDetailsTextViewDrugName, aPDetailsTextViewDrugNameBrand,
          aPDetailsTextViewDrugPackageSize, aPDetailsTextViewDrugQuantity, aPDetailsTextViewFormText,
          aPDetailsTextViewLocation, aPDetailsTextViewLocationText,
          aPDetailsTextViewPackageSizeText, aPDetailsTextViewQuantityText,
          aPDetailsTextViewRadius, aPDetailsTextViewTitle, aPDetailsToolbar, ivMore);
    }
    // getResourceName turns the numeric ID into its full resource name, e.g. when the toolbar
    // lookup fails it ends in id/a_p_details_toolbar, which is more useful in a crash log than the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException that callers can catch like any other runtime exception; no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
