/*
 * Declares the data-binding holder for the pricing screen, exposing its views plus the nested
 * bindings for the manufacturer-coupon card, the yellow banner and the no-result layout. Every
 * inflate and bind overload routes through ViewDataBinding with R.layout.activity_pricing and a
 * binding component. When no component is passed, the default from DataBindingUtil is used. The
 * ViewDataBinding calls create and return the instance, and this type declares the shared view
 * fields and entry points.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.databinding.YelloTextBannerBinding;
import com.beltenex.webmdrx.R;

/**
 * Abstract and extending ViewDataBinding, so instances also carry the data-binding machinery of
 * that class.
 */
public abstract class ActivityPricingBinding extends ViewDataBinding {
  @NonNull
  public final CardView aPricingLayoutHeader;

  @NonNull
  public final CustomFontTextView aPricingTextViewDrugDetails;

  @NonNull
  public final CustomFontTextView aPricingTextViewDrugName;

  @NonNull
  public final Toolbar aPricingToolbar;

  @NonNull
  public final MaterialButton brandButton;

  /**
   * Typed as a nested binding, not a View, so callers reach the coupon card's views through this
   * object's own fields.
   */
  @NonNull
  public final PricingManufacturerCouponCardBinding cardManufacturerCoupon;

  @NonNull
  public final YelloTextBannerBinding cardYellowBanner;

  @NonNull
  public final MaterialButton dosageButton;

  @NonNull
  public final MaterialButton formButton;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final RecyclerView pricingRecyclerView;

  @NonNull
  public final MaterialButton quantityButton;

  /**
   * A LinearLayout named rootView; getRoot returns the _root passed to the constructor, which is a
   * separate argument and need not be this view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentRxNoResultBinding rxNoResultLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final CustomFontTextView tvControlledSubstance;

  /**
   * Protected, so only subclasses construct it; the first three arguments go straight to
   * ViewDataBinding before the view fields are set.
   */
  protected ActivityPricingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView aPricingLayoutHeader, CustomFontTextView aPricingTextViewDrugDetails,
      CustomFontTextView aPricingTextViewDrugName, Toolbar aPricingToolbar,
      MaterialButton brandButton, PricingManufacturerCouponCardBinding cardManufacturerCoupon,
      YelloTextBannerBinding cardYellowBanner, MaterialButton dosageButton,
      MaterialButton formButton, LinearLayout listContainer, RelativeLayout listLayout,
      RecyclerView pricingRecyclerView, MaterialButton quantityButton, LinearLayout rootView,
      FragmentRxNoResultBinding rxNoResultLayout, NestedScrollView scrollContainer,
      ShimmerFrameLayout shimmerViewContainer, CustomFontTextView tvControlledSubstance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aPricingLayoutHeader = aPricingLayoutHeader;
    this.aPricingTextViewDrugDetails = aPricingTextViewDrugDetails;
    this.aPricingTextViewDrugName = aPricingTextViewDrugName;
    this.aPricingToolbar = aPricingToolbar;
    this.brandButton = brandButton;
    this.cardManufacturerCoupon = cardManufacturerCoupon;
    this.cardYellowBanner = cardYellowBanner;
    this.dosageButton = dosageButton;
    this.formButton = formButton;
    this.listContainer = listContainer;
    this.listLayout = listLayout;
    this.pricingRecyclerView = pricingRecyclerView;
    this.quantityButton = quantityButton;
    this.rootView = rootView;
    this.rxNoResultLayout = rxNoResultLayout;
    this.scrollContainer = scrollContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvControlledSubstance = tvControlledSubstance;
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this three-argument form behaves like the
    // deprecated four-argument one given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles both inflation and attachment to root according to attachToRoot.
    return ViewDataBinding.<ActivityPricingBinding>inflateInternal(inflater, R.layout.activity_pricing, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the tree is inflated detached and parent-dependent layout
    // parameters are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPricingBinding>inflateInternal(inflater, R.layout.activity_pricing, null, false, component);
  }

  /**
   * Binds an already inflated view; the view is expected to come from R.layout.activity_pricing.
   */
  public static ActivityPricingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPricingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the layout ID and casts the result to this type.
    return (ActivityPricingBinding)bind(component, view, R.layout.activity_pricing);
  }
}
