/*
 * Binds an edit-time field laid out in a CardView root, with two TextViews and a Material
 * TextInputLayout. bind finds builder_time_text, dateInputLayout and enter_time in that order. It
 * stops at the first one that is absent and reports that id's resource name in a
 * NullPointerException, so a binding is produced only when all three are found. The inflate
 * overloads create the card detached and route it through bind.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.wbmdrxreminders.R;

public final class LayoutAddMrEditTimeFieldBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView builderTimeText;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextView enterTime;

  /**
   * Reached only from bind, after all three lookups have succeeded.
   */
  private LayoutAddMrEditTimeFieldBinding(@NonNull CardView rootView,
      @NonNull TextView builderTimeText, @NonNull TextInputLayout dateInputLayout,
      @NonNull TextView enterTime) {
    this.rootView = rootView;
    this.builderTimeText = builderTimeText;
    this.dateInputLayout = dateInputLayout;
    this.enterTime = enterTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddMrEditTimeFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddMrEditTimeFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is kept unattached, so the inflater returns the CardView root for bind.
    View root = inflater.inflate(R.layout.layout_add_mr_edit_time_field, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddMrEditTimeFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // A break skips the return below; id then names the lookup that came back null, for example
    // R.id.enter_time when only that view is missing.
    missingId: {
      id = R.id.builder_time_text;
      TextView builderTimeText = ViewBindings.findChildViewById(rootView, id);
      if (builderTimeText == null) {
        break missingId;
      }

      id = R.id.dateInputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.enter_time;
      TextView enterTime = ViewBindings.findChildViewById(rootView, id);
      if (enterTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a CardView throws
      // ClassCastException here, after all three lookups have passed.
      return new LayoutAddMrEditTimeFieldBinding((CardView) rootView, builderTimeText,
          dateInputLayout, enterTime);
    }
    // getResourceName expands the id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
