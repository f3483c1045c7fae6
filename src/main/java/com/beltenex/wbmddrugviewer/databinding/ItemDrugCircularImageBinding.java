/*
 * Binds the item_drug_circular_image layout, whose ConstraintLayout root holds a single required
 * image view. inflate builds the tree and calls bind, which either returns the binding or throws a
 * NullPointerException naming the missing ID. The root is exposed both through getRoot and as
 * imageLayout.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugCircularImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView drugImage;

  @NonNull
  public final ConstraintLayout imageLayout;

  private ItemDrugCircularImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView drugImage, @NonNull ConstraintLayout imageLayout) {
    this.rootView = rootView;
    this.drugImage = drugImage;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugCircularImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugCircularImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent only provides layout parameters; the optional addView attaches the
    // view and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drug_circular_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugCircularImageBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so the error below names that exact view.
    missingId: {
      id = R.id.drug_image;
      AppCompatImageView drugImage = ViewBindings.findChildViewById(rootView, id);
      if (drugImage == null) {
        break missingId;
      }

      // The root is cast only after drug_image has been found, so a missing image is reported
      // before a wrong root type would raise ClassCastException; imageLayout and rootView are one
      // object.
      ConstraintLayout imageLayout = (ConstraintLayout) rootView;

      return new ItemDrugCircularImageBinding((ConstraintLayout) rootView, drugImage, imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
