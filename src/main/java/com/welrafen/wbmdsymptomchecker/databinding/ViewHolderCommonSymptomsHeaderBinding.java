/*
 * Binds the view_holder_common_symptoms_header layout, a LinearLayout root holding a required
 * FrameLayout container. Inflation passes the root to bind, which finds the container by ID,
 * throws naming it if absent, and otherwise builds the binding. The root itself also fills
 * commonSymptomsHeaderWrapper, so that field and getRoot() return the same LinearLayout.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdsymptomchecker.R;

public final class ViewHolderCommonSymptomsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout commonSymptomsContainer;

  @NonNull
  public final LinearLayout commonSymptomsHeaderWrapper;

  private ViewHolderCommonSymptomsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout commonSymptomsContainer,
      @NonNull LinearLayout commonSymptomsHeaderWrapper) {
    this.rootView = rootView;
    this.commonSymptomsContainer = commonSymptomsContainer;
    this.commonSymptomsHeaderWrapper = commonSymptomsHeaderWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCommonSymptomsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCommonSymptomsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. The parent supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_holder_common_symptoms_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCommonSymptomsHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.common_symptoms_container;
      FrameLayout commonSymptomsContainer = ViewBindings.findChildViewById(rootView, id);
      if (commonSymptomsContainer == null) {
        break missingId;
      }

      // No lookup is done for the wrapper: it is the root cast to LinearLayout, and any other root
      // type throws ClassCastException.
      LinearLayout commonSymptomsHeaderWrapper = (LinearLayout) rootView;

      return new ViewHolderCommonSymptomsHeaderBinding((LinearLayout) rootView,
          commonSymptomsContainer, commonSymptomsHeaderWrapper);
    }
    // Reached only when the container lookup fails; the container's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
