/*
 * Binds the savings card layout: a FrameLayout root with front and back LinearLayout panels.
 * inflate inflates R.layout.fragment_savings_card detached, adds it to parent when attachToParent
 * is true, and passes the root to bind. bind requires both panels, checking the back first, and
 * otherwise throws a NullPointerException with the missing resource name.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class FragmentSavingsCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fSavingsCardBack;

  @NonNull
  public final LinearLayout fSavingsCardFront;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final FrameLayout fSavingsLayoutRoot;

  private FragmentSavingsCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fSavingsCardBack, @NonNull LinearLayout fSavingsCardFront,
      @NonNull FrameLayout fSavingsLayoutRoot) {
    this.rootView = rootView;
    this.fSavingsCardBack = fSavingsCardBack;
    this.fSavingsCardFront = fSavingsCardFront;
    this.fSavingsLayoutRoot = fSavingsLayoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_savings_card, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavingsCardBinding bind(@NonNull View rootView) {
    int id;
    // If both panels are missing, the message names f_savings_card_back, because the break happens
    // at the first failed lookup and id is never advanced.
    missingId: {
      id = R.id.f_savings_card_back;
      LinearLayout fSavingsCardBack = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsCardBack == null) {
        break missingId;
      }

      id = R.id.f_savings_card_front;
      LinearLayout fSavingsCardFront = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsCardFront == null) {
        break missingId;
      }

      // Not a lookup: the root view doubles as the layout's root field and cannot be missing.
      FrameLayout fSavingsLayoutRoot = (FrameLayout) rootView;

      return new FragmentSavingsCardBinding((FrameLayout) rootView, fSavingsCardBack,
          fSavingsCardFront, fSavingsLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
