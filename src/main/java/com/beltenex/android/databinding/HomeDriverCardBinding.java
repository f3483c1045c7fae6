/*
 * Binds the home_driver_card layout: a button, a close icon, three text views and a logo, under a
 * root CardView. inflate inflates the layout unattached and delegates to bind. bind looks up the
 * six children in a fixed order and stops at the first one missing. It throws with that id's
 * resource name, or else returns a binding whose homeRxCard and rootView are the same CardView.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class HomeDriverCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDriver;

  /**
   * The same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final CardView homeRxCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final ImageView beltenexLogo;

  private HomeDriverCardBinding(@NonNull CardView rootView, @NonNull Button buttonDriver,
      @NonNull CardView homeRxCard, @NonNull ImageView ivClose, @NonNull TextView tvDesc,
      @NonNull TextView tvHeader, @NonNull TextView tvTitleText, @NonNull ImageView beltenexLogo) {
    this.rootView = rootView;
    this.buttonDriver = buttonDriver;
    this.homeRxCard = homeRxCard;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvTitleText = tvTitleText;
    this.beltenexLogo = beltenexLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDriverCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDriverCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes this return the card rather than the parent, which is then added
    // explicitly. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.home_driver_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDriverCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button_driver, iv_close, tv_desc, tv_header, tv_title_text,
    // beltenex_logo. If two are missing, the error names the earlier one.
    missingId: {
      id = R.id.button_driver;
      Button buttonDriver = ViewBindings.findChildViewById(rootView, id);
      if (buttonDriver == null) {
        break missingId;
      }

      // No lookup is made, so this step cannot fail, and id still holds button_driver if a later
      // break happens before it is reassigned.
      CardView homeRxCard = (CardView) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.beltenex_logo;
      ImageView beltenexLogo = ViewBindings.findChildViewById(rootView, id);
      if (beltenexLogo == null) {
        break missingId;
      }

      // Casting the root twice gives the same object for both the rootView and homeRxCard
      // parameters.
      return new HomeDriverCardBinding((CardView) rootView, buttonDriver, homeRxCard, ivClose,
          tvDesc, tvHeader, tvTitleText, beltenexLogo);
    }
    // Reached only through a break, and id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
