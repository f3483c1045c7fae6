/*
 * Binds the layout_pin layout: a LinearLayout root with four CustomEditText digit boxes, several
 * TextViews, a RelativeLayout and a TableLayout referenced as tblButtons. inflate builds the tree
 * and delegates to bind, but bind can also be called on a tree created elsewhere, as long as its
 * root is a LinearLayout. bind resolves ids in a fixed order and reports only the first one
 * missing. Field names drop the underscores of their ids, so PIN_RelativeLayout01 in the layout
 * appears here as PINRelativeLayout01.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;
import com.beltenex.android.activity.views.CustomEditText;

public final class LayoutPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root itself, not a child. bind fills this field and rootView with the same
   * LinearLayout, so it has no separate id lookup.
   */
  @NonNull
  public final LinearLayout PINLinearLayout01;

  @NonNull
  public final RelativeLayout PINRelativeLayout01;

  @NonNull
  public final TextView enterPinTextView;

  @NonNull
  public final TextView forgotPinTextView;

  @NonNull
  public final TextView loginFastTextView;

  /**
   * The four digit boxes are separate fields, not an array. To treat them as a sequence, callers
   * must collect pinDigit1 through pinDigit4 themselves, in that order.
   */
  @NonNull
  public final CustomEditText pinDigit1;

  @NonNull
  public final CustomEditText pinDigit2;

  @NonNull
  public final CustomEditText pinDigit3;

  @NonNull
  public final CustomEditText pinDigit4;

  @NonNull
  public final TextView signInPinTextView;

  @NonNull
  public final TableLayout tblButtons;

  private LayoutPinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PINLinearLayout01, @NonNull RelativeLayout PINRelativeLayout01,
      @NonNull TextView enterPinTextView, @NonNull TextView forgotPinTextView,
      @NonNull TextView loginFastTextView, @NonNull CustomEditText pinDigit1,
      @NonNull CustomEditText pinDigit2, @NonNull CustomEditText pinDigit3,
      @NonNull CustomEditText pinDigit4, @NonNull TextView signInPinTextView,
      @NonNull TableLayout tblButtons) {
    this.rootView = rootView;
    this.PINLinearLayout01 = PINLinearLayout01;
    this.PINRelativeLayout01 = PINRelativeLayout01;
    this.enterPinTextView = enterPinTextView;
    this.forgotPinTextView = forgotPinTextView;
    this.loginFastTextView = loginFastTextView;
    this.pinDigit1 = pinDigit1;
    this.pinDigit2 = pinDigit2;
    this.pinDigit3 = pinDigit3;
    this.pinDigit4 = pinDigit4;
    this.signInPinTextView = signInPinTextView;
    this.tblButtons = tblButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the ten lookups, so after a break it holds the id whose
    // lookup returned null. For example, a layout missing both pinDigit2 and tblButtons reports
    // pinDigit2, the earlier one.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout PIN_LinearLayout01 = (LinearLayout) rootView;

      id = R.id.PIN_RelativeLayout01;
      RelativeLayout PIN_RelativeLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (PIN_RelativeLayout01 == null) {
        break missingId;
      }

      id = R.id.enterPinTextView;
      TextView enterPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterPinTextView == null) {
        break missingId;
      }

      id = R.id.forgot_pin_textView;
      TextView forgotPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgotPinTextView == null) {
        break missingId;
      }

      id = R.id.loginFastTextView;
      TextView loginFastTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginFastTextView == null) {
        break missingId;
      }

      id = R.id.pinDigit1;
      // Assigned to CustomEditText without an explicit cast. If the view with this id has another
      // type, the failure is a ClassCastException at this assignment, not the null check.
      CustomEditText pinDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit1 == null) {
        break missingId;
      }

      id = R.id.pinDigit2;
      CustomEditText pinDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit2 == null) {
        break missingId;
      }

      id = R.id.pinDigit3;
      CustomEditText pinDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit3 == null) {
        break missingId;
      }

      id = R.id.pinDigit4;
      CustomEditText pinDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDigit4 == null) {
        break missingId;
      }

      id = R.id.signInPinTextView;
      TextView signInPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (signInPinTextView == null) {
        break missingId;
      }

      id = R.id.tblButtons;
      TableLayout tblButtons = ViewBindings.findChildViewById(rootView, id);
      if (tblButtons == null) {
        break missingId;
      }

      return new LayoutPinBinding((LinearLayout) rootView, PIN_LinearLayout01,
          PIN_RelativeLayout01, enterPinTextView, forgotPinTextView, loginFastTextView, pinDigit1,
          pinDigit2, pinDigit3, pinDigit4, signInPinTextView, tblButtons);
    }
    // For example, a missing pinDigit3 gives the fixed text followed by its full resource name, of
    // the form package:id/pinDigit3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
