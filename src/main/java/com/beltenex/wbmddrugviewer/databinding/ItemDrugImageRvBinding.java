/*
 * Binds the item_drug_image_rv layout, a LinearLayout root holding one ImageView. inflate creates
 * the tree and hands it to bind, which looks up the image. If the image is absent, bind throws a
 * NullPointerException carrying its resource name.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugImageRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageRv;

  private ItemDrugImageRvBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageRv) {
    this.rootView = rootView;
    this.imageRv = imageRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugImageRvBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugImageRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attaching happens in the addView below, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_drug_image_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugImageRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block still knows which view
      // was missing.
      id = R.id.image_rv;
      ImageView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the image lookup
      // has already succeeded.
      return new ItemDrugImageRvBinding((LinearLayout) rootView, imageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
