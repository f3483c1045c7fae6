/*
 * Wraps the dialog_send_sms_rx layout: a RelativeLayout root with close and cancel images, a
 * send-updates checkbox, an error container and its text, an input field, a progress bar, a send
 * button, terms text and a title. inflate hands the new tree to bind. bind requires all ten
 * children and throws naming the first one absent. It keeps the same fields and check order as
 * DialogSendSmsMailBinding, and only the layout resource differs.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class DialogSendSmsRxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All ten public fields are guaranteed non-null, because the constructor is called only after
   * every lookup in bind succeeds.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckBox dialogSmsCheckboxSendUpdates;

  /**
   * Both the errorLayout container and errorText inside or beside it are looked up independently,
   * and each is required.
   */
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText shareMailSms;

  @NonNull
  public final ProgressBar shareProgressBar;

  @NonNull
  public final Button shareSend;

  @NonNull
  public final TextView shareTerms;

  @NonNull
  public final CustomFontTextView shareTitle;

  @NonNull
  public final ImageView signInEmailCancelIcon;

  private DialogSendSmsRxBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
      @NonNull CheckBox dialogSmsCheckboxSendUpdates, @NonNull LinearLayout errorLayout,
      @NonNull TextView errorText, @NonNull EditText shareMailSms,
      @NonNull ProgressBar shareProgressBar, @NonNull Button shareSend,
      @NonNull TextView shareTerms, @NonNull CustomFontTextView shareTitle,
      @NonNull ImageView signInEmailCancelIcon) {
    this.rootView = rootView;
    this.close = close;
    this.dialogSmsCheckboxSendUpdates = dialogSmsCheckboxSendUpdates;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.shareMailSms = shareMailSms;
    this.shareProgressBar = shareProgressBar;
    this.shareSend = shareSend;
    this.shareTerms = shareTerms;
    this.shareTitle = shareTitle;
    this.signInEmailCancelIcon = signInEmailCancelIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendSmsRxBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no container, so the root's layout_ attributes are
    // dropped until it is placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSmsRxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout's root; with attachToRoot
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_send_sms_rx, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSmsRxBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's ID. For example, a missing
    // share_progress_bar is reported after the first five lookups succeed, and the last four are
    // skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_sms_checkbox_send_updates;
      CheckBox dialogSmsCheckboxSendUpdates = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmsCheckboxSendUpdates == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.share_mail_sms;
      EditText shareMailSms = ViewBindings.findChildViewById(rootView, id);
      if (shareMailSms == null) {
        break missingId;
      }

      id = R.id.share_progress_bar;
      ProgressBar shareProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shareProgressBar == null) {
        break missingId;
      }

      id = R.id.share_send;
      Button shareSend = ViewBindings.findChildViewById(rootView, id);
      if (shareSend == null) {
        break missingId;
      }

      id = R.id.share_terms;
      TextView shareTerms = ViewBindings.findChildViewById(rootView, id);
      if (shareTerms == null) {
        break missingId;
      }

      id = R.id.share_title;
      CustomFontTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.sign_in_email_cancel_icon;
      ImageView signInEmailCancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (signInEmailCancelIcon == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new DialogSendSmsRxBinding((RelativeLayout) rootView, close,
          dialogSmsCheckboxSendUpdates, errorLayout, errorText, shareMailSms, shareProgressBar,
          shareSend, shareTerms, shareTitle, signInEmailCancelIcon);
    }
    // The reported name comes from the resources, such as text ending in
    // id/dialog_sms_checkbox_send_updates. getResourceName itself throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
