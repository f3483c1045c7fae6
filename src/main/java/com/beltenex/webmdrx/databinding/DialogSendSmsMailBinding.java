/*
 * Holds the ten views of the dialog_send_sms_mail layout under a RelativeLayout root. inflate
 * creates the tree and bind resolves each child by ID in field order, throwing on the first one
 * not found. The fields and lookup order match DialogSendSmsRxBinding and only the inflated layout
 * differs, so this layout must define every one of the ten IDs for bind to succeed.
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

public final class DialogSendSmsMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * close and signInEmailCancelIcon are separate required ImageViews; bind fails if the layout
   * lacks either one.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final CheckBox dialogSmsCheckboxSendUpdates;

  /**
   * errorLayout is a LinearLayout container distinct from errorText, and both must exist in the
   * layout.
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

  private DialogSendSmsMailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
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
  public static DialogSendSmsMailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, since there is no container
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendSmsMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return the parent,
    // which bind would then fail to cast as the RelativeLayout root.
    View root = inflater.inflate(R.layout.dialog_send_sms_mail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendSmsMailBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment happens before its lookup, so on a break id names the view that was not
    // found. If share_send is missing, the checks for share_terms, share_title and
    // sign_in_email_cancel_icon never run.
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

      // The root element of the layout must be a RelativeLayout or this cast throws
      // ClassCastException.
      return new DialogSendSmsMailBinding((RelativeLayout) rootView, close,
          dialogSmsCheckboxSendUpdates, errorLayout, errorText, shareMailSms, shareProgressBar,
          shareSend, shareTerms, shareTitle, signInEmailCancelIcon);
    }
    // The int ID is converted to its resource name, such as one ending in id/share_mail_sms,
    // before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
