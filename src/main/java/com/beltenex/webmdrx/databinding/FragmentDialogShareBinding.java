/*
 * Holds typed references to the share-dialog fragment layout: ten views found by id, the
 * LinearLayout root, and a nested FragmentSavingsCardBinding for an included savings-card section.
 * Both inflate overloads end in bind, which walks the ids in a fixed order. It stops at the first
 * id whose view is null and throws a NullPointerException naming it; otherwise it passes every
 * reference to the private constructor. The savings card is bound as soon as its container is
 * found, so its binding runs before the later lookups here.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class FragmentDialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fDialogFacebookIconLayout;

  /**
   * A binding, not a view: it wraps the included savings-card subtree, whose views are reached
   * through its own fields.
   */
  @NonNull
  public final FragmentSavingsCardBinding fDialogLayoutSavingsCard;

  @NonNull
  public final LinearLayout fDialogLayoutTwitterLayout;

  @NonNull
  public final ImageView fDialogShareImageViewClose;

  @NonNull
  public final ImageView fDialogShareImageViewCopy;

  @NonNull
  public final ImageView fDialogShareImageViewEmail;

  @NonNull
  public final ImageView fDialogShareImageViewFacebook;

  @NonNull
  public final ImageView fDialogShareImageViewMessage;

  @NonNull
  public final ImageView fDialogShareImageViewSave;

  @NonNull
  public final ImageView fDialogShareImageViewTwitter;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout fDialogShareLayoutRoot;

  @NonNull
  public final TextView fDialogShareTextViewTwitter;

  private FragmentDialogShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fDialogFacebookIconLayout,
      @NonNull FragmentSavingsCardBinding fDialogLayoutSavingsCard,
      @NonNull LinearLayout fDialogLayoutTwitterLayout, @NonNull ImageView fDialogShareImageViewClose,
      @NonNull ImageView fDialogShareImageViewCopy, @NonNull ImageView fDialogShareImageViewEmail,
      @NonNull ImageView fDialogShareImageViewFacebook,
      @NonNull ImageView fDialogShareImageViewMessage,
      @NonNull ImageView fDialogShareImageViewSave, @NonNull ImageView fDialogShareImageViewTwitter,
      @NonNull LinearLayout fDialogShareLayoutRoot,
      @NonNull TextView fDialogShareTextViewTwitter) {
    this.rootView = rootView;
    this.fDialogFacebookIconLayout = fDialogFacebookIconLayout;
    this.fDialogLayoutSavingsCard = fDialogLayoutSavingsCard;
    this.fDialogLayoutTwitterLayout = fDialogLayoutTwitterLayout;
    this.fDialogShareImageViewClose = fDialogShareImageViewClose;
    this.fDialogShareImageViewCopy = fDialogShareImageViewCopy;
    this.fDialogShareImageViewEmail = fDialogShareImageViewEmail;
    this.fDialogShareImageViewFacebook = fDialogShareImageViewFacebook;
    this.fDialogShareImageViewMessage = fDialogShareImageViewMessage;
    this.fDialogShareImageViewSave = fDialogShareImageViewSave;
    this.fDialogShareImageViewTwitter = fDialogShareImageViewTwitter;
    this.fDialogShareLayoutRoot = fDialogShareLayoutRoot;
    this.fDialogShareTextViewTwitter = fDialogShareTextViewTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it when asked, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups search below the root, not the root itself, in the order written here; the value
      // left in id when a check breaks is the one reported.
      id = R.id.f_dialog_facebook_icon_layout;
      LinearLayout fDialogFacebookIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogFacebookIconLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_layout_savings_card;
      // Typed as a plain View because only its subtree matters; it is passed to
      // FragmentSavingsCardBinding.bind below.
      View fDialogLayoutSavingsCard = ViewBindings.findChildViewById(rootView, id);
      if (fDialogLayoutSavingsCard == null) {
        break missingId;
      }
      // Runs only after the null check above and before the twitter layout lookup, so any failure
      // inside the nested bind surfaces before a later missing view here would be reported.
      FragmentSavingsCardBinding binding_fDialogLayoutSavingsCard = FragmentSavingsCardBinding.bind(fDialogLayoutSavingsCard);

      id = R.id.f_dialog_layout_twitter_layout;
      LinearLayout fDialogLayoutTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogLayoutTwitterLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_close;
      ImageView fDialogShareImageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewClose == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_copy;
      ImageView fDialogShareImageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewCopy == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_email;
      ImageView fDialogShareImageViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewEmail == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_facebook;
      ImageView fDialogShareImageViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewFacebook == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_message;
      ImageView fDialogShareImageViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewMessage == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_save;
      ImageView fDialogShareImageViewSave = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewSave == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_twitter;
      ImageView fDialogShareImageViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewTwitter == null) {
        break missingId;
      }

      // The root cast sits late in the sequence: a root that is not a LinearLayout is caught only
      // here, after ten lookups, as a ClassCastException; if one of those views is missing, the
      // missing-id error is thrown first.
      LinearLayout fDialogShareLayoutRoot = (LinearLayout) rootView;

      id = R.id.f_dialog_share_text_view_twitter;
      TextView fDialogShareTextViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewTwitter == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and fDialogShareLayoutRoot are the
      // same object.
      return new FragmentDialogShareBinding((LinearLayout) rootView, fDialogFacebookIconLayout,
          binding_fDialogLayoutSavingsCard, fDialogLayoutTwitterLayout, fDialogShareImageViewClose,
          fDialogShareImageViewCopy, fDialogShareImageViewEmail, fDialogShareImageViewFacebook,
          fDialogShareImageViewMessage, fDialogShareImageViewSave, fDialogShareImageViewTwitter,
          fDialogShareLayoutRoot, fDialogShareTextViewTwitter);
    }
    // If only f_dialog_share_text_view_twitter is missing, all earlier checks pass, id holds that
    // id at the break, and the message ends with its resource name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
