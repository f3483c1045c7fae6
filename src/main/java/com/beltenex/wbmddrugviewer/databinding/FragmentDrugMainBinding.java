/*
 * Binds the main drug screen layout: a RelativeLayout root with a monograph scroll view, header
 * and manufacturers layouts, a sections RecyclerView, an image, a divider, a bottom layout and
 * text views for generic name, brand names, classes, disclaimer and manufacturer title and
 * subtitle. inflate builds the tree and passes its root to bind, which resolves thirteen child
 * views by id in a fixed order. The first lookup that returns null ends the search, and bind
 * throws NullPointerException with that view's resource name, so a returned binding has every
 * field set.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class FragmentDrugMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView drugBrandNames;

  @NonNull
  public final TextView drugClasses;

  @NonNull
  public final TextView drugDisclaimer;

  @NonNull
  public final TextView drugGenericName;

  @NonNull
  public final ImageView drugImage;

  @NonNull
  public final LinearLayout drugMonographHeaderLayout;

  @NonNull
  public final LinearLayout drugMonographManufacturersLayout;

  @NonNull
  public final TextView drugMonographManufacturersSubTitle;

  @NonNull
  public final TextView drugMonographManufacturersTitle;

  @NonNull
  public final ScrollView drugMonographScrollView;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView drugMonographSections;

  /**
   * Private, so instances come only from bind after every view has been found; the arguments are
   * stored as given.
   */
  private FragmentDrugMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View dividerView,
      @NonNull TextView drugBrandNames, @NonNull TextView drugClasses,
      @NonNull TextView drugDisclaimer, @NonNull TextView drugGenericName,
      @NonNull ImageView drugImage, @NonNull LinearLayout drugMonographHeaderLayout,
      @NonNull LinearLayout drugMonographManufacturersLayout,
      @NonNull TextView drugMonographManufacturersSubTitle,
      @NonNull TextView drugMonographManufacturersTitle,
      @NonNull ScrollView drugMonographScrollView, @NonNull RecyclerView drugMonographSections) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dividerView = dividerView;
    this.drugBrandNames = drugBrandNames;
    this.drugClasses = drugClasses;
    this.drugDisclaimer = drugDisclaimer;
    this.drugGenericName = drugGenericName;
    this.drugImage = drugImage;
    this.drugMonographHeaderLayout = drugMonographHeaderLayout;
    this.drugMonographManufacturersLayout = drugMonographManufacturersLayout;
    this.drugMonographManufacturersSubTitle = drugMonographManufacturersSubTitle;
    this.drugMonographManufacturersTitle = drugMonographManufacturersTitle;
    this.drugMonographScrollView = drugMonographScrollView;
    this.drugMonographSections = drugMonographSections;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used by the inflater only for layout parameters; attaching is done by hand
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drug_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id set before each search, so a layout lacking both the
    // divider and the disclaimer reports the divider, since it is checked first.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.drugBrandNames;
      TextView drugBrandNames = ViewBindings.findChildViewById(rootView, id);
      if (drugBrandNames == null) {
        break missingId;
      }

      id = R.id.drugClasses;
      TextView drugClasses = ViewBindings.findChildViewById(rootView, id);
      if (drugClasses == null) {
        break missingId;
      }

      id = R.id.drug_disclaimer;
      TextView drugDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (drugDisclaimer == null) {
        break missingId;
      }

      id = R.id.drugGenericName;
      TextView drugGenericName = ViewBindings.findChildViewById(rootView, id);
      if (drugGenericName == null) {
        break missingId;
      }

      id = R.id.drug_image;
      ImageView drugImage = ViewBindings.findChildViewById(rootView, id);
      if (drugImage == null) {
        break missingId;
      }

      id = R.id.drugMonographHeaderLayout;
      LinearLayout drugMonographHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographHeaderLayout == null) {
        break missingId;
      }

      id = R.id.drugMonographManufacturersLayout;
      LinearLayout drugMonographManufacturersLayout = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographManufacturersLayout == null) {
        break missingId;
      }

      id = R.id.drugMonographManufacturersSubTitle;
      TextView drugMonographManufacturersSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographManufacturersSubTitle == null) {
        break missingId;
      }

      id = R.id.drugMonographManufacturersTitle;
      TextView drugMonographManufacturersTitle = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographManufacturersTitle == null) {
        break missingId;
      }

      id = R.id.drug_monograph_scroll_view;
      ScrollView drugMonographScrollView = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographScrollView == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only if this one passes too.
      id = R.id.drugMonographSections;
      RecyclerView drugMonographSections = ViewBindings.findChildViewById(rootView, id);
      if (drugMonographSections == null) {
        break missingId;
      }

      // The root is cast rather than searched for; it must be a RelativeLayout or this line throws
      // ClassCastException.
      return new FragmentDrugMainBinding((RelativeLayout) rootView, bottomLayout, dividerView,
          drugBrandNames, drugClasses, drugDisclaimer, drugGenericName, drugImage,
          drugMonographHeaderLayout, drugMonographManufacturersLayout,
          drugMonographManufacturersSubTitle, drugMonographManufacturersTitle,
          drugMonographScrollView, drugMonographSections);
    }
    // Reached only through a break, with id still holding the lookup that failed, for example the
    // drug_image id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
