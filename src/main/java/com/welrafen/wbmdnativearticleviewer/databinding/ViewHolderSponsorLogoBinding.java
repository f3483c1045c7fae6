/*
 * Binds the sponsor-logo layout, holding its root RelativeLayout, an image view and a custom-font
 * text view. The inflate overloads build the layout and pass the root to bind. bind looks up the
 * two children in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderSponsorLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sponorLogo;

  @NonNull
  public final CustomFontTextView type;

  private ViewHolderSponsorLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sponorLogo, @NonNull CustomFontTextView type) {
    this.rootView = rootView;
    this.sponorLogo = sponorLogo;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSponsorLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSponsorLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by the explicit
    // addView below, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_sponsor_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSponsorLogoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      id = R.id.sponor_logo;
      ImageView sponorLogo = ViewBindings.findChildViewById(rootView, id);
      if (sponorLogo == null) {
        break missingId;
      }

      // Reached only once the logo lookup succeeded, so if both views are absent, id still holds
      // R.id.sponor_logo and the message names only that view.
      id = R.id.type;
      CustomFontTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // A root of any other type than RelativeLayout makes this cast throw ClassCastException.
      return new ViewHolderSponsorLogoBinding((RelativeLayout) rootView, sponorLogo, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
