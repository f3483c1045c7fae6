/*
 * Binds a settings_rx_fragment layout: a LinearLayout root and two required buttons. inflate
 * creates the tree unattached, adds it to parent if asked, and passes the root to bind, which
 * finds both buttons or throws NullPointerException naming the first one missing.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SettingsRxFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingsButtonAboutRx;

  @NonNull
  public final Button settingsButtonFaqRx;

  private SettingsRxFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button settingsButtonAboutRx, @NonNull Button settingsButtonFaqRx) {
    this.rootView = rootView;
    this.settingsButtonAboutRx = settingsButtonAboutRx;
    this.settingsButtonFaqRx = settingsButtonFaqRx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRxFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; attachToParent true then relies on a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_rx_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRxFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // The about button is checked before the FAQ button, so with both absent the message names
    // only settings_button_about_rx; with just the FAQ button absent it names
    // settings_button_faq_rx.
    missingId: {
      id = R.id.settings_button_about_rx;
      Button settingsButtonAboutRx = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonAboutRx == null) {
        break missingId;
      }

      id = R.id.settings_button_faq_rx;
      Button settingsButtonFaqRx = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonFaqRx == null) {
        break missingId;
      }

      // Casting the root to LinearLayout comes last, so a wrong root type throws
      // ClassCastException only after both buttons are found.
      return new SettingsRxFragmentBinding((LinearLayout) rootView, settingsButtonAboutRx,
          settingsButtonFaqRx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
