/*
 * Wraps the view tree of the fragment_privacy_and_legal layout and gives typed access to its root
 * and to four child controls looked up by ID. Both inflate overloads end in bind, which is also
 * the entry point for a root that was inflated elsewhere. bind resolves every required child first
 * and builds the object only once all of them are found, so a returned instance never holds a
 * missing view.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentPrivacyAndLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteMyAccountButton;

  @NonNull
  public final LinearLayout manageCookiesButton;

  /**
   * Holds the same object as the root: bind assigns the root view itself here rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout privacyAndLegalLayout;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final Button termsOfUseButton;

  private FragmentPrivacyAndLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteMyAccountButton, @NonNull LinearLayout manageCookiesButton,
      @NonNull ConstraintLayout privacyAndLegalLayout, @NonNull Button privacyPolicyButton,
      @NonNull Button termsOfUseButton) {
    this.rootView = rootView;
    this.deleteMyAccountButton = deleteMyAccountButton;
    this.manageCookiesButton = manageCookiesButton;
    this.privacyAndLegalLayout = privacyAndLegalLayout;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsOfUseButton = termsOfUseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyAndLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyAndLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it, while
    // attachToRoot stays false so inflate returns the new root rather than the parent. A true
    // attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_privacy_and_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyAndLegalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID currently being searched, so the first null lookup breaks out of this
    // labelled block with id naming the view that was missing. If delete_my_account_button is
    // found but manage_cookies_button is not, id is R.id.manage_cookies_button at the break and
    // the later checks never run.
    missingId: {
      id = R.id.delete_my_account_button;
      Button deleteMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMyAccountButton == null) {
        break missingId;
      }

      id = R.id.manage_cookies_button;
      LinearLayout manageCookiesButton = ViewBindings.findChildViewById(rootView, id);
      if (manageCookiesButton == null) {
        break missingId;
      }

      // No lookup is made for this field, so it cannot trigger the missing-ID path; the cast fails
      // only if the root is not a ConstraintLayout.
      ConstraintLayout privacyAndLegalLayout = (ConstraintLayout) rootView;

      id = R.id.privacy_policy_button;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.terms_of_use_button;
      Button termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseButton == null) {
        break missingId;
      }

      return new FragmentPrivacyAndLegalBinding((ConstraintLayout) rootView, deleteMyAccountButton,
          manageCookiesButton, privacyAndLegalLayout, privacyPolicyButton, termsOfUseButton);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name in
    // package:type/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
