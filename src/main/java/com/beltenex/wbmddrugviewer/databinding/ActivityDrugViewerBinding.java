/*
 * Wraps the activity_drug_viewer layout so its nine child views are reachable as typed fields next
 * to the RelativeLayout root. Both inflate overloads end in bind, and bind can also be given an
 * existing view. bind resolves every child by id and only then calls the private constructor. A
 * built instance therefore never holds a missing view, and a layout lacking any id fails with a
 * NullPointerException naming the first absent one.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.beltenex.wbmddrugviewer.R;

public final class ActivityDrugViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addRemindersButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout drugBottomLayout;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton searchDrugPrices;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topFragmentContainer;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityDrugViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addRemindersButton, @NonNull FrameLayout container,
      @NonNull ConstraintLayout drugBottomLayout, @NonNull TextView itemName,
      @NonNull ProgressBar progress, @NonNull MaterialButton searchDrugPrices,
      @NonNull LinearLayout spinnerContainer, @NonNull Toolbar toolbar,
      @NonNull FrameLayout topFragmentContainer) {
    this.rootView = rootView;
    this.addRemindersButton = addRemindersButton;
    this.container = container;
    this.drugBottomLayout = drugBottomLayout;
    this.itemName = itemName;
    this.progress = progress;
    this.searchDrugPrices = searchDrugPrices;
    this.spinnerContainer = spinnerContainer;
    this.toolbar = toolbar;
    this.topFragmentContainer = topFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and no attachment, which leaves the returned root detached.
   */
  @NonNull
  public static ActivityDrugViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's own root, which bind needs;
    // the parent, if any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_drug_viewer, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugViewerBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break leaves this block with id still holding the failed lookup, skipping the return and
    // reaching the throw.
    missingId: {
      id = R.id.add_reminders_button;
      MaterialButton addRemindersButton = ViewBindings.findChildViewById(rootView, id);
      if (addRemindersButton == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if container and toolbar are both absent, the
      // checks stop here at container and only its name appears.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drug_bottom_layout;
      ConstraintLayout drugBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugBottomLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_drug_prices;
      MaterialButton searchDrugPrices = ViewBindings.findChildViewById(rootView, id);
      if (searchDrugPrices == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      LinearLayout spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_fragment_container;
      FrameLayout topFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (topFragmentContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityDrugViewerBinding((RelativeLayout) rootView, addRemindersButton, container,
          drugBottomLayout, itemName, progress, searchDrugPrices, spinnerContainer, toolbar,
          topFragmentContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
