/*
 * Gives typed access to the disclaimer screen's app bar, toolbar and text view inside a
 * LinearLayout root. inflate inflates R.layout.fragment_disclaimer without attaching it to parent,
 * adds it afterwards if asked, and passes the root to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.beltenex.webmdrx.R;

public final class FragmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout disclaimerAppbar;

  @NonNull
  public final Toolbar disclaimerToolbar;

  @NonNull
  public final TextView fDisclaimerTextView;

  private FragmentDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout disclaimerAppbar, @NonNull Toolbar disclaimerToolbar,
      @NonNull TextView fDisclaimerTextView) {
    this.rootView = rootView;
    this.disclaimerAppbar = disclaimerAppbar;
    this.disclaimerToolbar = disclaimerToolbar;
    this.fDisclaimerTextView = fDisclaimerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Use when the caller will place the root itself; with no parent, the inflater applies no layout
   * parameters.
   */
  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_disclaimer, parent, false);
    // Requires a non-null parent. Attaching here rather than in the inflater keeps root equal to
    // the layout's own root view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisclaimerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the message after the block names whichever child
    // was absent. A layout without the toolbar, for instance, stops at disclaimer_toolbar and
    // never checks the text view.
    int id;
    missingId: {
      id = R.id.disclaimer_appbar;
      AppBarLayout disclaimerAppbar = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerAppbar == null) {
        break missingId;
      }

      id = R.id.disclaimer_toolbar;
      Toolbar disclaimerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerToolbar == null) {
        break missingId;
      }

      id = R.id.f_disclaimer_text_view;
      TextView fDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (fDisclaimerTextView == null) {
        break missingId;
      }

      return new FragmentDisclaimerBinding((LinearLayout) rootView, disclaimerAppbar,
          disclaimerToolbar, fDisclaimerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
