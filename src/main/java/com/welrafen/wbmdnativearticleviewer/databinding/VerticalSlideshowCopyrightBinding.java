package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class VerticalSlideshowCopyrightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView copyWriteTextView;

  /**
   * This refers to the same object as rootView, because bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout copyrightLayout;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final CustomFontTextView privacyPolicyText;

  private VerticalSlideshowCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView copyWriteTextView, @NonNull ConstraintLayout copyrightLayout,
      @NonNull ConstraintLayout privacyPolicyLayout,
      @NonNull CustomFontTextView privacyPolicyText) {
    this.rootView = rootView;
    this.copyWriteTextView = copyWriteTextView;
    this.copyrightLayout = copyrightLayout;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyText = privacyPolicyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalSlideshowCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalSlideshowCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the inflated ConstraintLayout. When attachToParent
    // is true, the code after it needs a non-null parent.
    View root = inflater.inflate(R.layout.vertical_slideshow_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalSlideshowCopyrightBinding bind(@NonNull View rootView) {
    int id;
    // The ID is written before each lookup. The order is copy_write_text_view,
    // privacy_policy_layout, privacy_policy_text, so if the first and last are both absent, the
    // error names copy_write_text_view.
    missingId: {
      id = R.id.copy_write_text_view;
      CustomFontTextView copyWriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyWriteTextView == null) {
        break missingId;
      }

      // The root view itself is the copyright layout
      ConstraintLayout copyrightLayout = (ConstraintLayout) rootView;

      // This one must be a real descendant, because findChildViewById never returns rootView
      // itself, even if the root carries the same ID.
      id = R.id.privacy_policy_layout;
      ConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      CustomFontTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      return new VerticalSlideshowCopyrightBinding((ConstraintLayout) rootView, copyWriteTextView,
          copyrightLayout, privacyPolicyLayout, privacyPolicyText);
    }
    // The failure path turns the stored numeric ID into its resource name and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
