/*
 * Binds the layout_save_conversion layout: a LinearLayout root holding a FrameLayout and two
 * Buttons. Both inflate overloads build the tree and end in bind. bind finds the three children in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The binding
 * holds final references, so the views it returns stay the ones found at bind time.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutSaveConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final Button layoutSaveEmptySignIn;

  @NonNull
  public final Button layoutSaveEmptySignUp;

  private LayoutSaveConversionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull Button layoutSaveEmptySignIn,
      @NonNull Button layoutSaveEmptySignUp) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.layoutSaveEmptySignIn = layoutSaveEmptySignIn;
    this.layoutSaveEmptySignUp = layoutSaveEmptySignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. When attachToParent is true, the parent must be non-null, because the
    // addView call below does the attaching.
    View root = inflater.inflate(R.layout.layout_save_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveConversionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // The two buttons are found by separate IDs after the frame. If the frame is missing, the
      // block exits at the first break, and neither button is looked up.
      id = R.id.layout_save_empty_sign_in;
      Button layoutSaveEmptySignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveEmptySignIn == null) {
        break missingId;
      }

      id = R.id.layout_save_empty_sign_up;
      Button layoutSaveEmptySignUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveEmptySignUp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. Otherwise every
      // argument is non-null here, because each null case broke out earlier.
      return new LayoutSaveConversionBinding((LinearLayout) rootView, adContentFrame,
          layoutSaveEmptySignIn, layoutSaveEmptySignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
