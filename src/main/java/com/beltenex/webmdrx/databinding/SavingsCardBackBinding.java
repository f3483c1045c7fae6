/*
 * Holds typed references to the views of the savings card back layout, whose root is a
 * RelativeLayout. inflate builds the layout from its resource and passes the root to bind. bind
 * finds the three text views by id, treats the root itself as the layout-root field, and either
 * builds the instance or throws an exception naming the first missing id.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class SavingsCardBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Rx savings card back heading.
   */
  @NonNull
  public final TextView fSavingCardBackHeader;

  /**
   * The Rx saving card back disclaimer.
   */
  @NonNull
  public final TextView fSavingsCardBackDisclaimer;

  /**
   * The rx savings layout root.
   */
  @NonNull
  public final RelativeLayout fSavingsLayoutRoot;

  /**
   * The Rx Card Back details.
   */
  @NonNull
  public final TextView savingsCardBackTextViewBack;

  private SavingsCardBackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fSavingCardBackHeader, @NonNull TextView fSavingsCardBackDisclaimer,
      @NonNull RelativeLayout fSavingsLayoutRoot, @NonNull TextView savingsCardBackTextViewBack) {
    this.rootView = rootView;
    this.fSavingCardBackHeader = fSavingCardBackHeader;
    this.fSavingsCardBackDisclaimer = fSavingsCardBackDisclaimer;
    this.fSavingsLayoutRoot = fSavingsLayoutRoot;
    this.savingsCardBackTextViewBack = savingsCardBackTextViewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object as fSavingsLayoutRoot, since bind uses the root view for both.
    return rootView;
  }

  @NonNull
  public static SavingsCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavingsCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.savings_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavingsCardBackBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.f_saving_card_back_header;
      TextView fSavingCardBackHeader = ViewBindings.findChildViewById(rootView, id);
      if (fSavingCardBackHeader == null) {
        break missingId;
      }

      id = R.id.f_savings_card_back_disclaimer;
      TextView fSavingsCardBackDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (fSavingsCardBackDisclaimer == null) {
        break missingId;
      }

      // The layout root is the view passed in, not a child, so it has no null check. The cast
      // throws a ClassCastException for any other view type.
      RelativeLayout fSavingsLayoutRoot = (RelativeLayout) rootView;

      id = R.id.savings_card_back_text_view_back;
      TextView savingsCardBackTextViewBack = ViewBindings.findChildViewById(rootView, id);
      if (savingsCardBackTextViewBack == null) {
        break missingId;
      }

      // Reached only when the header, disclaimer and details views were all found.
      return new SavingsCardBackBinding((RelativeLayout) rootView, fSavingCardBackHeader,
          fSavingsCardBackDisclaimer, fSavingsLayoutRoot, savingsCardBackTextViewBack);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
