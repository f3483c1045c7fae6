/*
 * Wraps the view tree of the dialog_share layout so callers reach its icons and rows through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which casts the
 * root to LinearLayout, looks up seven children by id in a fixed order, and only then builds the
 * object through the private constructor. A lookup that returns null stops the sequence and
 * becomes a NullPointerException naming that id, so a built instance has no null fields.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.webmdrx.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Kept apart from coord for getRoot, though bind passes the same object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout coord;

  @NonNull
  public final ImageView dialogShareImageViewGmail;

  @NonNull
  public final ImageView dialogShareImageViewMaps;

  @NonNull
  public final LinearLayout dialogShareLayoutCopy;

  @NonNull
  public final LinearLayout dialogShareLayoutGmail;

  @NonNull
  public final LinearLayout dialogShareLayoutMaps;

  @NonNull
  public final ImageView fDialogShareImageViewCopy;

  @NonNull
  public final LinearLayout linear;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout coord,
      @NonNull ImageView dialogShareImageViewGmail, @NonNull ImageView dialogShareImageViewMaps,
      @NonNull LinearLayout dialogShareLayoutCopy, @NonNull LinearLayout dialogShareLayoutGmail,
      @NonNull LinearLayout dialogShareLayoutMaps, @NonNull ImageView fDialogShareImageViewCopy,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.coord = coord;
    this.dialogShareImageViewGmail = dialogShareImageViewGmail;
    this.dialogShareImageViewMaps = dialogShareImageViewMaps;
    this.dialogShareLayoutCopy = dialogShareLayoutCopy;
    this.dialogShareLayoutGmail = dialogShareLayoutGmail;
    this.dialogShareLayoutMaps = dialogShareLayoutMaps;
    this.fDialogShareImageViewCopy = fDialogShareImageViewCopy;
    this.linear = linear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it when asked, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-id error.
      LinearLayout coord = (LinearLayout) rootView;

      // Checks run in this order and the first absent view is the one reported: with both the maps
      // icon and linear missing, id still holds dialog_share_image_view_maps at the break.
      id = R.id.dialog_share_image_view_gmail;
      ImageView dialogShareImageViewGmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareImageViewGmail == null) {
        break missingId;
      }

      id = R.id.dialog_share_image_view_maps;
      ImageView dialogShareImageViewMaps = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareImageViewMaps == null) {
        break missingId;
      }

      id = R.id.dialog_share_layout_copy;
      LinearLayout dialogShareLayoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareLayoutCopy == null) {
        break missingId;
      }

      id = R.id.dialog_share_layout_gmail;
      LinearLayout dialogShareLayoutGmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareLayoutGmail == null) {
        break missingId;
      }

      id = R.id.dialog_share_layout_maps;
      LinearLayout dialogShareLayoutMaps = ViewBindings.findChildViewById(rootView, id);
      if (dialogShareLayoutMaps == null) {
        break missingId;
      }

      id = R.id.f_dialog_share_image_view_copy;
      ImageView fDialogShareImageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (fDialogShareImageViewCopy == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, coord, dialogShareImageViewGmail,
          dialogShareImageViewMaps, dialogShareLayoutCopy, dialogShareLayoutGmail,
          dialogShareLayoutMaps, fDialogShareImageViewCopy, linear);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
