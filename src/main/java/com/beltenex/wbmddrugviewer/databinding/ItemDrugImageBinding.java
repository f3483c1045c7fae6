/*
 * Binds the item_drug_image layout, holding references to its name and label text views, its photo
 * and its card container. inflate builds the tree and passes it to bind, which looks up the four
 * children in a fixed order. bind either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find. Instances come only from bind, so
 * every public field is set.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class ItemDrugImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView drugName;

  @NonNull
  public final AppCompatImageView drugPhoto;

  @NonNull
  public final CardView imageCardLayout;

  @NonNull
  public final TextView label;

  /**
   * The constructor is private and is reached only after every lookup in bind has returned a view.
   */
  private ItemDrugImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView drugName,
      @NonNull AppCompatImageView drugPhoto, @NonNull CardView imageCardLayout,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.drugName = drugName;
    this.drugPhoto = drugPhoto;
    this.imageCardLayout = imageCardLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_drug_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order drug_name, drug_photo, image_card_layout, label, and only the first
    // missing one is reported; for example, a layout lacking both drug_photo and label yields an
    // error naming drug_photo.
    missingId: {
      id = R.id.drug_name;
      TextView drugName = ViewBindings.findChildViewById(rootView, id);
      if (drugName == null) {
        break missingId;
      }

      id = R.id.drug_photo;
      AppCompatImageView drugPhoto = ViewBindings.findChildViewById(rootView, id);
      if (drugPhoto == null) {
        break missingId;
      }

      id = R.id.image_card_layout;
      CardView imageCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageCardLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after all four children were found.
      return new ItemDrugImageBinding((ConstraintLayout) rootView, drugName, drugPhoto,
          imageCardLayout, label);
    }
    // The resource name built from the failing id makes the message identify the view by name
    // instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
