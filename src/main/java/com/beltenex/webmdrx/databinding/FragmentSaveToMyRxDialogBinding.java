/*
 * Binds the save-to-My-Rx dialog layout, whose only required view is the LinearLayout root; no
 * children are looked up. inflate inflates R.layout.fragment_save_to_my_rx_dialog, attaches it to
 * parent only when asked, and hands it to bind.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.webmdrx.R;

public final class FragmentSaveToMyRxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSaveToMyRxDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveToMyRxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveToMyRxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_save_to_my_rx_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveToMyRxDialogBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root would otherwise pass the cast and be
    // stored, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSaveToMyRxDialogBinding((LinearLayout) rootView);
  }
}
