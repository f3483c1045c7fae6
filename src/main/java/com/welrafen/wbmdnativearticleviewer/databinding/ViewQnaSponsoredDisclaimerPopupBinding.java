/*
 * Gives typed access to the five children of the view_qna_sponsored_disclaimer_popup layout: a
 * plain divider view, two image views and two custom-font text views, all under a RelativeLayout
 * root. inflate creates the tree and passes its root to bind, which checks the children in a fixed
 * order and builds the holder only when all five are present. Unlike the LinearLayout-rooted
 * bindings alongside it, getRoot returns a RelativeLayout, and bind casts to that type.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewQnaSponsoredDisclaimerPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so nothing beyond base View methods is available on it without a cast.
   */
  @NonNull
  public final View bottomHorizontalRule;

  @NonNull
  public final ImageView imageAppLogo;

  @NonNull
  public final ImageView popupClose;

  @NonNull
  public final CustomFontTextView textFromSponsor;

  @NonNull
  public final CustomFontTextView textQnaDisclaimer;

  private ViewQnaSponsoredDisclaimerPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomHorizontalRule, @NonNull ImageView imageAppLogo,
      @NonNull ImageView popupClose, @NonNull CustomFontTextView textFromSponsor,
      @NonNull CustomFontTextView textQnaDisclaimer) {
    this.rootView = rootView;
    this.bottomHorizontalRule = bottomHorizontalRule;
    this.imageAppLogo = imageAppLogo;
    this.popupClose = popupClose;
    this.textFromSponsor = textFromSponsor;
    this.textQnaDisclaimer = textQnaDisclaimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQnaSponsoredDisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQnaSponsoredDisclaimerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qna_sponsored_disclaimer_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQnaSponsoredDisclaimerPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Lookups go divider, app logo, close button, sponsor text, disclaimer text; with popup_close
    // and text_qna_disclaimer both missing, the error names popup_close because the block exits
    // there.
    missingId: {
      id = R.id.bottom_horizontal_rule;
      View bottomHorizontalRule = ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalRule == null) {
        break missingId;
      }

      id = R.id.image_app_logo;
      ImageView imageAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageAppLogo == null) {
        break missingId;
      }

      id = R.id.popup_close;
      ImageView popupClose = ViewBindings.findChildViewById(rootView, id);
      if (popupClose == null) {
        break missingId;
      }

      id = R.id.text_from_sponsor;
      CustomFontTextView textFromSponsor = ViewBindings.findChildViewById(rootView, id);
      if (textFromSponsor == null) {
        break missingId;
      }

      id = R.id.text_qna_disclaimer;
      CustomFontTextView textQnaDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textQnaDisclaimer == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with ClassCastException, even
      // after all five lookups succeed.
      return new ViewQnaSponsoredDisclaimerPopupBinding((RelativeLayout) rootView,
          bottomHorizontalRule, imageAppLogo, popupClose, textFromSponsor, textQnaDisclaimer);
    }
    // The message joins the fixed prefix with the full resource name, which shows which child the
    // inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
