/*
 * Gives typed access to the saved-conditions screen: a LinearLayout root holding an empty-state
 * layout with an image, and a RecyclerView for the saved items. inflate creates the view tree and
 * passes it to bind. bind finds each of the three children by id in order and only then calls the
 * private constructor, so a returned instance always has all fields set.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentSavedConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoSavedItems;

  @NonNull
  public final ImageView noSaveImage;

  @NonNull
  public final RecyclerView savedItemsRecyclerView;

  private FragmentSavedConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoSavedItems, @NonNull ImageView noSaveImage,
      @NonNull RecyclerView savedItemsRecyclerView) {
    this.rootView = rootView;
    this.layoutNoSavedItems = layoutNoSavedItems;
    this.noSaveImage = noSaveImage;
    this.savedItemsRecyclerView = savedItemsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the layout params match it. Attaching is done by hand below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_saved_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedConditionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_no_saved_items;
      LinearLayout layoutNoSavedItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSavedItems == null) {
        break missingId;
      }

      id = R.id.no_save_image;
      ImageView noSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (noSaveImage == null) {
        break missingId;
      }

      id = R.id.saved_items_recycler_view;
      RecyclerView savedItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (savedItemsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new FragmentSavedConditionsBinding((LinearLayout) rootView, layoutNoSavedItems,
          noSaveImage, savedItemsRecyclerView);
    }
    // If the image is missing but the empty-state layout exists, id still holds
    // R.id.no_save_image, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
