/*
 * Binds a settings_menu_divider layout that is inflated straight into a required parent, with the
 * parent itself serving as the binding's root and no child views exposed.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class SettingsMenuDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SettingsMenuDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, which is why bind
    // receives parent rather than the divider view.
    inflater.inflate(R.layout.settings_menu_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsMenuDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsMenuDividerBinding(rootView);
  }
}
