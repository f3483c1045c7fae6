/*
 * Binds the appointment disclaimer layout to typed fields: a LinearLayout root holding a continue
 * button and header and sub-header text views. inflate builds the tree from its layout resource
 * and hands the root to bind. bind finds the three required children by id and builds the holder
 * through the private constructor. An instance exists only after all three lookups succeed, so
 * callers can use the fields without null checks.
 */
package com.welrafen.wbmddirectory.databinding;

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

import com.welrafen.wbmddirectory.R;

public final class BookAppointmentDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookAppointmentContinue;

  @NonNull
  public final TextView bookAppointmentHeaderTxt;

  @NonNull
  public final TextView bookAppointmentSubHeaderTxt;

  private BookAppointmentDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button bookAppointmentContinue, @NonNull TextView bookAppointmentHeaderTxt,
      @NonNull TextView bookAppointmentSubHeaderTxt) {
    this.rootView = rootView;
    this.bookAppointmentContinue = bookAppointmentContinue;
    this.bookAppointmentHeaderTxt = bookAppointmentHeaderTxt;
    this.bookAppointmentSubHeaderTxt = bookAppointmentSubHeaderTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAppointmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAppointmentDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.book_appointment_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAppointmentDisclaimerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw, where id still holds the id that was not found; the
    // continue button is checked first.
    missingId: {
      id = R.id.book_appointment_continue;
      Button bookAppointmentContinue = ViewBindings.findChildViewById(rootView, id);
      if (bookAppointmentContinue == null) {
        break missingId;
      }

      id = R.id.book_appointment_header_txt;
      TextView bookAppointmentHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookAppointmentHeaderTxt == null) {
        break missingId;
      }

      id = R.id.book_appointment_sub_header_txt;
      TextView bookAppointmentSubHeaderTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookAppointmentSubHeaderTxt == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // but has all children present fails here with ClassCastException.
      return new BookAppointmentDisclaimerBinding((LinearLayout) rootView, bookAppointmentContinue,
          bookAppointmentHeaderTxt, bookAppointmentSubHeaderTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
