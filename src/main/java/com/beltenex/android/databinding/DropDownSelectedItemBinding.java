/*
 * Binds the drop_down_selected_item layout, whose RelativeLayout root holds an image plus title
 * and subtitle text views. It reuses the drop_down_image and drop_down_subtitle IDs of the
 * list-item binding, but adds a title and has a different root type. bind looks up the three
 * children in turn and throws a NullPointerException naming the first missing ID.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class DropDownSelectedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dropDownImage;

  @NonNull
  public final TextView dropDownSubtitle;

  @NonNull
  public final TextView dropDownTitle;

  private DropDownSelectedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dropDownImage, @NonNull TextView dropDownSubtitle,
      @NonNull TextView dropDownTitle) {
    this.rootView = rootView;
    this.dropDownImage = dropDownImage;
    this.dropDownSubtitle = dropDownSubtitle;
    this.dropDownTitle = dropDownTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropDownSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.drop_down_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropDownSelectedItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups go image, subtitle, title. For example, a layout lacking only the title passes the
    // first two checks, then breaks out with id set to drop_down_title.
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

      id = R.id.drop_down_title;
      TextView dropDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTitle == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new DropDownSelectedItemBinding((RelativeLayout) rootView, dropDownImage,
          dropDownSubtitle, dropDownTitle);
    }
    // getResourceName turns the numeric ID back into its resource name so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
