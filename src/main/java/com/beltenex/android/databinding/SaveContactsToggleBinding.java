/*
 * Binds the save_contacts_toggle layout, whose root is a single ToggleButton with no children to
 * look up. bind needs no id lookups: it checks the root for null and uses it for both the root and
 * the toggleContacts field, so both refer to one view.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class SaveContactsToggleBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  @NonNull
  public final ToggleButton toggleContacts;

  private SaveContactsToggleBinding(@NonNull ToggleButton rootView,
      @NonNull ToggleButton toggleContacts) {
    this.rootView = rootView;
    this.toggleContacts = toggleContacts;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveContactsToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveContactsToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.save_contacts_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveContactsToggleBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a ToggleButton; otherwise ClassCastException is
    // thrown.
    ToggleButton toggleContacts = (ToggleButton) rootView;

    return new SaveContactsToggleBinding((ToggleButton) rootView, toggleContacts);
  }
}
