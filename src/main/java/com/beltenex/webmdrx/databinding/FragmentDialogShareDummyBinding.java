/*
 * Wraps the share dialog's view tree so callers reach its icon layouts, image views and text views
 * through typed final fields instead of repeated lookups. Callers get an instance from inflate,
 * which inflates R.layout.fragment_dialog_share_dummy and hands the root to bind, or they call
 * bind directly on a root that is already inflated. bind resolves every required child by ID in a
 * fixed order. It constructs the object only when all of them are present; otherwise it throws,
 * naming the first absent ID. Instances are immutable after construction and hold nothing beyond
 * the view references.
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

/**
 * Implements ViewBinding so generic code can treat it like any other binding through getRoot. Each
 * public field holds a view found under the root, and none is reassigned after the private
 * constructor runs.
 */
public final class FragmentDialogShareDummyBinding implements ViewBinding {
  /**
   * The root of the inflated layout, typed as LinearLayout because bind casts the root view to
   * that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fDialogCopyIconLayout;

  @NonNull
  public final LinearLayout fDialogFacebookIconLayout;

  @NonNull
  public final LinearLayout fDialogGmailIconLayout;

  @NonNull
  public final LinearLayout fDialogLayoutTwitterLayout;

  @NonNull
  public final LinearLayout fDialogMessageIconLayout;

  @NonNull
  public final LinearLayout fDialogSaveIconLayout;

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
   * Not looked up by ID: bind fills it with the same root view object that is stored in rootView,
   * so both refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout fDialogShareLayoutRoot;

  @NonNull
  public final TextView fDialogShareTextViewCopy;

  @NonNull
  public final TextView fDialogShareTextViewEmail;

  @NonNull
  public final TextView fDialogShareTextViewFacebook;

  @NonNull
  public final TextView fDialogShareTextViewMessage;

  @NonNull
  public final TextView fDialogShareTextViewSave;

  @NonNull
  public final TextView fDialogShareTextViewTitle;

  @NonNull
  public final TextView fDialogShareTextViewTwitter;

  @NonNull
  public final View fDialogShareViewPlaceholder;

  /**
   * Private so every instance comes through bind, which checks that none of the arguments is null
   * before they are stored. The parameter order must match the argument order of the constructor
   * call in bind; many parameters share a type, so a swap would still compile.
   */
  private FragmentDialogShareDummyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fDialogCopyIconLayout, @NonNull LinearLayout fDialogFacebookIconLayout,
      @NonNull LinearLayout fDialogGmailIconLayout,
      @NonNull LinearLayout fDialogLayoutTwitterLayout,
      @NonNull LinearLayout fDialogMessageIconLayout, @NonNull LinearLayout fDialogSaveIconLayout,
      @NonNull ImageView fDialogShareImageViewClose, @NonNull ImageView fDialogShareImageViewCopy,
      @NonNull ImageView fDialogShareImageViewEmail,
      @NonNull ImageView fDialogShareImageViewFacebook,
      @NonNull ImageView fDialogShareImageViewMessage,
      @NonNull ImageView fDialogShareImageViewSave,
      @NonNull ImageView fDialogShareImageViewTwitter, @NonNull LinearLayout fDialogShareLayoutRoot,
      @NonNull TextView fDialogShareTextViewCopy, @NonNull TextView fDialogShareTextViewEmail,
      @NonNull TextView fDialogShareTextViewFacebook,
      @NonNull TextView fDialogShareTextViewMessage, @NonNull TextView fDialogShareTextViewSave,
      @NonNull TextView fDialogShareTextViewTitle, @NonNull TextView fDialogShareTextViewTwitter,
      @NonNull View fDialogShareViewPlaceholder) {
    this.rootView = rootView;
    this.fDialogCopyIconLayout = fDialogCopyIconLayout;
    this.fDialogFacebookIconLayout = fDialogFacebookIconLayout;
    this.fDialogGmailIconLayout = fDialogGmailIconLayout;
    this.fDialogLayoutTwitterLayout = fDialogLayoutTwitterLayout;
    this.fDialogMessageIconLayout = fDialogMessageIconLayout;
    this.fDialogSaveIconLayout = fDialogSaveIconLayout;
    this.fDialogShareImageViewClose = fDialogShareImageViewClose;
    this.fDialogShareImageViewCopy = fDialogShareImageViewCopy;
    this.fDialogShareImageViewEmail = fDialogShareImageViewEmail;
    this.fDialogShareImageViewFacebook = fDialogShareImageViewFacebook;
    this.fDialogShareImageViewMessage = fDialogShareImageViewMessage;
    this.fDialogShareImageViewSave = fDialogShareImageViewSave;
    this.fDialogShareImageViewTwitter = fDialogShareImageViewTwitter;
    this.fDialogShareLayoutRoot = fDialogShareLayoutRoot;
    this.fDialogShareTextViewCopy = fDialogShareTextViewCopy;
    this.fDialogShareTextViewEmail = fDialogShareTextViewEmail;
    this.fDialogShareTextViewFacebook = fDialogShareTextViewFacebook;
    this.fDialogShareTextViewMessage = fDialogShareTextViewMessage;
    this.fDialogShareTextViewSave = fDialogShareTextViewSave;
    this.fDialogShareTextViewTitle = fDialogShareTextViewTitle;
    this.fDialogShareTextViewTwitter = fDialogShareTextViewTwitter;
    this.fDialogShareViewPlaceholder = fDialogShareViewPlaceholder;
  }

  /**
   * Returns the root passed to the constructor; for this layout that is the same object as
   * fDialogShareLayoutRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root gets no layout parameters from a container and is not
   * attached anywhere, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentDialogShareDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, because parent.addView is then called
   * on it. With a parent given and attachToParent false, the root receives layout parameters from
   * the parent but stays detached.
   */
  @NonNull
  public static FragmentDialogShareDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested, so the call returns
    // the layout root itself rather than the parent, and bind always receives the view it must
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_share_dummy, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required child views under rootView one by one and returns a binding only when
   * all of them exist. A ClassCastException results if rootView is not a LinearLayout or if a
   * found view is not of its field's type.
   */
  @NonNull
  public static FragmentDialogShareDummyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails id still holds the ID that was not
    // found; the error path after the block relies on this.
    int id;
    // Labeled block used as a single exit for any failed lookup: a break skips all later lookups
    // and the constructor call and lands on the code that builds the error message.
    missingId: {
      id = R.id.f_dialog_copy_icon_layout;
      LinearLayout fDialogCopyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogCopyIconLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_facebook_icon_layout;
      LinearLayout fDialogFacebookIconLayout = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks the Facebook icon layout, the copy icon layout is found, this
      // lookup returns null, and the break fires with id equal to
      // R.id.f_dialog_facebook_icon_layout. The exception names that resource, and no later IDs
      // are checked.
      if (fDialogFacebookIconLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_gmail_icon_layout;
      LinearLayout fDialogGmailIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogGmailIconLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_layout_twitter_layout;
      LinearLayout fDialogLayoutTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogLayoutTwitterLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_message_icon_layout;
      LinearLayout fDialogMessageIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogMessageIconLayout == null) {
        break missingId;
      }

      id = R.id.f_dialog_save_icon_layout;
      LinearLayout fDialogSaveIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDialogSaveIconLayout == null) {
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

      // The share root is the bound view itself, not a child, so it needs no lookup and cannot be
      // missing; this cast throws ClassCastException if the root is some other view type.
      LinearLayout fDialogShareLayoutRoot = (LinearLayout) rootView;

      id = R.id.f_dialog_share_text_view_copy;
      TextView fDialogShareTextViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewCopy == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_email;
      TextView fDialogShareTextViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewEmail == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_facebook;
      TextView fDialogShareTextViewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewFacebook == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_message;
      TextView fDialogShareTextViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewMessage == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_save;
      TextView fDialogShareTextViewSave = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewSave == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_title;
      TextView fDialogShareTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewTitle == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_text_view_twitter;
      TextView fDialogShareTextViewTwitter = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareTextViewTwitter == null) {
        break missingId;
      }

      // The placeholder is typed as plain View, so any view class with this ID satisfies the
      // lookup.
      id = R.id.f_dialog_share_view_placeholder;
      View fDialogShareViewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareViewPlaceholder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all constructor arguments meet
      // their NonNull annotations.
      return new FragmentDialogShareDummyBinding((LinearLayout) rootView, fDialogCopyIconLayout,
          fDialogFacebookIconLayout, fDialogGmailIconLayout, fDialogLayoutTwitterLayout,
          fDialogMessageIconLayout, fDialogSaveIconLayout, fDialogShareImageViewClose,
          fDialogShareImageViewCopy, fDialogShareImageViewEmail, fDialogShareImageViewFacebook,
          fDialogShareImageViewMessage, fDialogShareImageViewSave, fDialogShareImageViewTwitter,
          fDialogShareLayoutRoot, fDialogShareTextViewCopy, fDialogShareTextViewEmail,
          fDialogShareTextViewFacebook, fDialogShareTextViewMessage, fDialogShareTextViewSave,
          fDialogShareTextViewTitle, fDialogShareTextViewTwitter, fDialogShareViewPlaceholder);
    }
    // Turns the numeric ID left in id into its full resource name for the message; a missing close
    // image, for example, yields a name ending in f_dialog_share_image_view_close, appended after
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
