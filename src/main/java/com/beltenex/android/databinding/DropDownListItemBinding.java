/*
 * Binds the drop_down_list_item layout: a LinearLayout root holding an image and a subtitle text
 * view. inflate builds the view tree and passes it to bind. bind resolves both children by ID and
 * throws a NullPointerException naming whichever is absent, so callers never get a partly filled
 * binding.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class DropDownListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final TextView dropDownSubtitle;

  private DropDownListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropDownImage,
      @NonNull TextView dropDownSubtitle) {
    this.rootView = rootView;
    this.dropDownImage = dropDownImage;
    this.dropDownSubtitle = dropDownSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching while the parent still shapes the layout params.
    // With a null parent the root gets none, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.drop_down_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // If the image is missing, the subtitle is never looked up and the error names the image's ID.
    missingId: {
      id = R.id.drop_down_image;
      ImageView dropDownImage = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImage == null) {
        break missingId;
      }

      id = R.id.drop_down_subtitle;
      TextView dropDownSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dropDownSubtitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DropDownListItemBinding((LinearLayout) rootView, dropDownImage, dropDownSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
