/*
 * Binds a search form inside a CardView root: a Button exposed as buttonSearch, an EditText
 * exposed as editTextZipCode and a LinearLayout exposed as viewUseMyLocationWrapper. bind finds
 * the three children in order and constructs the binding only once all are present, so callers can
 * wire listeners on any field without null checks. The binding attaches no listeners and reads no
 * input itself.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderPhysicainSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final EditText editTextZipCode;

  @NonNull
  public final LinearLayout viewUseMyLocationWrapper;

  private ViewHolderPhysicainSearchBinding(@NonNull CardView rootView,
      @NonNull Button buttonSearch, @NonNull EditText editTextZipCode,
      @NonNull LinearLayout viewUseMyLocationWrapper) {
    this.rootView = rootView;
    this.buttonSearch = buttonSearch;
    this.editTextZipCode = editTextZipCode;
    this.viewUseMyLocationWrapper = viewUseMyLocationWrapper;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPhysicainSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the CardView's layout params from the layout file are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPhysicainSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that root stays the CardView itself, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_physicain_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPhysicainSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The search order is button, then zip-code field, then location wrapper. If only the button
      // exists, the message names edit_text_zip_code and the wrapper is never searched.
      id = R.id.button_search;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.edit_text_zip_code;
      EditText editTextZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextZipCode == null) {
        break missingId;
      }

      id = R.id.view_use_my_location_wrapper;
      LinearLayout viewUseMyLocationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (viewUseMyLocationWrapper == null) {
        break missingId;
      }

      return new ViewHolderPhysicainSearchBinding((CardView) rootView, buttonSearch, editTextZipCode,
          viewUseMyLocationWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
