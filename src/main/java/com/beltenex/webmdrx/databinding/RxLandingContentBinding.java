/*
 * Holds typed references to the views of the landing content layout, whose root is a
 * NestedScrollView. inflate builds the layout from its resource and hands the root to bind. bind
 * looks up each required child by id and wraps the shimmer include in its own binding. It then
 * returns a filled instance, or throws an exception naming the first id it could not find. All
 * fields are final and are set once in the private constructor.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class RxLandingContentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The find lowest prices button.
   */
  @NonNull
  public final AppCompatImageView buttonFindLowestPrices;

  /**
   * The Rx rv list savings carousal.
   */
  @NonNull
  public final RecyclerView listSavingsCarousal;

  /**
   * The Rx art image view.
   */
  @NonNull
  public final ImageView rxArtImageView;

  /**
   * The Rx landing hint nested scroll view.
   */
  @NonNull
  public final NestedScrollView rxLandingHintNestedScrollView;

  /**
   * The Savings shimmer layout.
   */
  @NonNull
  public final ShimmerTopDrugSavingsBinding savingsShimmerLayout;

  /**
   * The Rx disclaimer text.
   */
  @NonNull
  public final AppCompatTextView txtDisclaimer;

  /**
   * The Rx top drug savings text.
   */
  @NonNull
  public final AppCompatTextView txtSavingsTopDrugs;

  private RxLandingContentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView buttonFindLowestPrices,
      @NonNull RecyclerView listSavingsCarousal, @NonNull ImageView rxArtImageView,
      @NonNull NestedScrollView rxLandingHintNestedScrollView,
      @NonNull ShimmerTopDrugSavingsBinding savingsShimmerLayout,
      @NonNull AppCompatTextView txtDisclaimer, @NonNull AppCompatTextView txtSavingsTopDrugs) {
    this.rootView = rootView;
    this.buttonFindLowestPrices = buttonFindLowestPrices;
    this.listSavingsCarousal = listSavingsCarousal;
    this.rxArtImageView = rxArtImageView;
    this.rxLandingHintNestedScrollView = rxLandingHintNestedScrollView;
    this.savingsShimmerLayout = savingsShimmerLayout;
    this.txtDisclaimer = txtDisclaimer;
    this.txtSavingsTopDrugs = txtSavingsTopDrugs;
  }

  /**
   * This is the same object as rxLandingHintNestedScrollView, because bind uses the root for both.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static RxLandingContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach false and then added by hand, so bind receives the
   * layout's own root rather than the parent. When attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException. With a parent and false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static RxLandingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rx_landing_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RxLandingContentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labelled break leaves with
    // id still set to that view, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.button_find_lowest_prices;
      AppCompatImageView buttonFindLowestPrices = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindLowestPrices == null) {
        break missingId;
      }

      id = R.id.list_savings_carousal;
      RecyclerView listSavingsCarousal = ViewBindings.findChildViewById(rootView, id);
      if (listSavingsCarousal == null) {
        break missingId;
      }

      id = R.id.rx_art_image_view;
      ImageView rxArtImageView = ViewBindings.findChildViewById(rootView, id);
      if (rxArtImageView == null) {
        break missingId;
      }

      // The hint scroll view is the root itself, so it needs no lookup or null check. The cast
      // throws a ClassCastException if rootView is not a NestedScrollView.
      NestedScrollView rxLandingHintNestedScrollView = (NestedScrollView) rootView;

      id = R.id.savings_shimmer_layout;
      View savingsShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsShimmerLayout == null) {
        break missingId;
      }
      // The include's root is found by its id, and the nested binding class then checks the
      // included views itself.
      ShimmerTopDrugSavingsBinding binding_savingsShimmerLayout = ShimmerTopDrugSavingsBinding.bind(savingsShimmerLayout);

      id = R.id.txt_disclaimer;
      AppCompatTextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_savings_top_drugs;
      AppCompatTextView txtSavingsTopDrugs = ViewBindings.findChildViewById(rootView, id);
      if (txtSavingsTopDrugs == null) {
        break missingId;
      }

      return new RxLandingContentBinding((NestedScrollView) rootView, buttonFindLowestPrices,
          listSavingsCarousal, rxArtImageView, rxLandingHintNestedScrollView,
          binding_savingsShimmerLayout, txtDisclaimer, txtSavingsTopDrugs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
