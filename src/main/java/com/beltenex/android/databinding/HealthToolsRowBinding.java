/*
 * Holds typed references to one health tool row: a RelativeLayout root with a tool icon, a title,
 * two subtitle lines and a logo image. inflate builds one row and passes it to bind. bind looks up
 * the five children by id in declaration order and constructs the binding only if every one is
 * found. Because bind accepts any existing view, a row that is already inflated can be bound again
 * without inflating it.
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

public final class HealthToolsRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView healthToolIcon;

  @NonNull
  public final TextView healthToolRowSubTitle;

  @NonNull
  public final TextView healthToolRowSubTitle2;

  @NonNull
  public final TextView healthToolRowTitle;

  @NonNull
  public final ImageView imageLogo;

  private HealthToolsRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView healthToolIcon,
      @NonNull TextView healthToolRowSubTitle, @NonNull TextView healthToolRowSubTitle2,
      @NonNull TextView healthToolRowTitle, @NonNull ImageView imageLogo) {
    this.rootView = rootView;
    this.healthToolIcon = healthToolIcon;
    this.healthToolRowSubTitle = healthToolRowSubTitle;
    this.healthToolRowSubTitle2 = healthToolRowSubTitle2;
    this.healthToolRowTitle = healthToolRowTitle;
    this.imageLogo = imageLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the row gets default layout params. Passing the list as parent through the
   * other overload gives it params matching that container.
   */
  @NonNull
  public static HealthToolsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthToolsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_tools_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthToolsRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.healthToolIcon;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type. A view with this id but another type throws ClassCastException.
      ImageView healthToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (healthToolIcon == null) {
        break missingId;
      }

      id = R.id.healthToolRowSubTitle;
      TextView healthToolRowSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthToolRowSubTitle == null) {
        break missingId;
      }

      // This id is separate from healthToolRowSubTitle, and both must exist; the row cannot be
      // bound if either subtitle view is missing.
      id = R.id.healthToolRowSubTitle2;
      TextView healthToolRowSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (healthToolRowSubTitle2 == null) {
        break missingId;
      }

      id = R.id.healthToolRowTitle;
      TextView healthToolRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthToolRowTitle == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      return new HealthToolsRowBinding((RelativeLayout) rootView, healthToolIcon,
          healthToolRowSubTitle, healthToolRowSubTitle2, healthToolRowTitle, imageLogo);
    }
    // With the first four views found and image_logo missing, id still equals R.id.image_logo, so
    // the message names the logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
