/*
 * Exposes the fragment_drugs_my layout through typed fields: a LinearLayout root, a LinearLayout
 * shown for the empty state, the RecyclerView for the list, and an ImageView. inflate builds the
 * tree and passes it to bind. bind resolves the three children in a fixed order (empty-state
 * layout, recycler view, image) and stops at the first that is missing. Only a fully resolved set
 * produces an instance.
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

public final class FragmentDrugsMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNoSavedDrugs;

  @NonNull
  public final RecyclerView myDrugsRecyclerView;

  @NonNull
  public final ImageView noSaveImage;

  private FragmentDrugsMyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNoSavedDrugs, @NonNull RecyclerView myDrugsRecyclerView,
      @NonNull ImageView noSaveImage) {
    this.rootView = rootView;
    this.layoutNoSavedDrugs = layoutNoSavedDrugs;
    this.myDrugsRecyclerView = myDrugsRecyclerView;
    this.noSaveImage = noSaveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugsMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_drugs_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugsMyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First of three required lookups; the order here decides which id is reported when several
      // are absent.
      id = R.id.layout_no_saved_drugs;
      LinearLayout layoutNoSavedDrugs = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSavedDrugs == null) {
        break missingId;
      }

      // Example: if this view is missing, id holds my_drugs_recycler_view, the image is never
      // searched, and the exception names this id.
      id = R.id.my_drugs_recycler_view;
      RecyclerView myDrugsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myDrugsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_save_image;
      // Resolved last, so its absence is reported only when the two earlier views were found.
      ImageView noSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (noSaveImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentDrugsMyBinding((LinearLayout) rootView, layoutNoSavedDrugs,
          myDrugsRecyclerView, noSaveImage);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
