/*
 * Binds the line-of-entitlement layout: a LinearLayout root with one CustomFontTextView exposed as
 * textViewLineOfEntitlement. inflate creates the tree and hands it to bind, which resolves the
 * text view by id and throws a NullPointerException naming text_view_line_of_entitlement when it
 * is absent.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderLineOfEntitlementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textViewLineOfEntitlement;

  private ViewHolderLineOfEntitlementBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textViewLineOfEntitlement) {
    this.rootView = rootView;
    this.textViewLineOfEntitlement = textViewLineOfEntitlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderLineOfEntitlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach. The caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderLineOfEntitlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that root is the inflated layout. Passing attachToParent true while
    // parent is null throws at addView.
    View root = inflater.inflate(R.layout.view_holder_line_of_entitlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderLineOfEntitlementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.text_view_line_of_entitlement;
      CustomFontTextView textViewLineOfEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewLineOfEntitlement == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException after the lookup has succeeded.
      return new ViewHolderLineOfEntitlementBinding((LinearLayout) rootView, textViewLineOfEntitlement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
