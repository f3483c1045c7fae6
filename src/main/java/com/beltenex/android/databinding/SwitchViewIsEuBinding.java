/*
 * Holds a typed reference to the one Switch in a LinearLayout-rooted layout, exposed as
 * switchForceEu. inflate builds the view from its layout resource and passes the root to bind.
 * bind throws a NullPointerException naming switchForceEu when the Switch is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SwitchViewIsEuBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchForceEu;

  private SwitchViewIsEuBinding(@NonNull LinearLayout rootView, @NonNull Switch switchForceEu) {
    this.rootView = rootView;
    this.switchForceEu = switchForceEu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewIsEuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewIsEuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; attach is false so bind gets the root view rather than the
    // parent.
    View root = inflater.inflate(R.layout.switch_view_is_eu, parent, false);
    // Requires a non-null parent when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewIsEuBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.switchForceEu;
      Switch switchForceEu = ViewBindings.findChildViewById(rootView, id);
      if (switchForceEu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new SwitchViewIsEuBinding((LinearLayout) rootView, switchForceEu);
    }
    // With one lookup, the message can only name switchForceEu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
