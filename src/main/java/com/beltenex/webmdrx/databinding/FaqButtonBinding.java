/*
 * Binds the faq_button layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the root. getRoot therefore returns the parent, not the inflated view,
 * and buttonFaq is looked up among the parent's children.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class FaqButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonFaq;

  private FaqButtonBinding(@NonNull View rootView, @NonNull Button buttonFaq) {
    this.rootView = rootView;
    this.buttonFaq = buttonFaq;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the two-argument inflate attaches the layout to it and bind
    // searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.faq_button, parent);
    // bind gets parent, so the lookup covers every child of parent, including any that were there
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static FaqButtonBinding bind(@NonNull View rootView) {
    int id = R.id.button_faq;
    Button buttonFaq = ViewBindings.findChildViewById(rootView, id);
    if (buttonFaq == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FaqButtonBinding(rootView, buttonFaq);
  }
}
