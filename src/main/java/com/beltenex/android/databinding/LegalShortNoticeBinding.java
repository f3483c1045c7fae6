/*
 * Binds the legal_short_notice layout, exposing its continue Button and privacy policy TextView
 * under a LinearLayout root. inflate creates the views and passes them to bind. bind requires both
 * ids and throws NullPointerException naming the first one that is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LegalShortNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button legalShortNoticeContinueButton;

  @NonNull
  public final TextView legalShortNoticePrivacyPolicyText;

  private LegalShortNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull Button legalShortNoticeContinueButton,
      @NonNull TextView legalShortNoticePrivacyPolicyText) {
    this.rootView = rootView;
    this.legalShortNoticeContinueButton = legalShortNoticeContinueButton;
    this.legalShortNoticePrivacyPolicyText = legalShortNoticePrivacyPolicyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalShortNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller must add getRoot to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalShortNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.legal_short_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalShortNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The button is checked first, so when both views are missing the error names
    // legal_short_notice_continue_button. After a break, id holds the id of the lookup that
    // failed.
    missingId: {
      id = R.id.legal_short_notice_continue_button;
      Button legalShortNoticeContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (legalShortNoticeContinueButton == null) {
        break missingId;
      }

      id = R.id.legal_short_notice_privacy_policy_text;
      TextView legalShortNoticePrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (legalShortNoticePrivacyPolicyText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed. A root that is not a LinearLayout
      // but has both children therefore fails with ClassCastException instead of the missing-view
      // message.
      return new LegalShortNoticeBinding((LinearLayout) rootView, legalShortNoticeContinueButton,
          legalShortNoticePrivacyPolicyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
