/*
 * Binds the dialog_zipcode layout, whose RelativeLayout root holds two Buttons, a TextInputLayout,
 * an EditText and two TextViews for title and subtitle. inflate creates the view tree and passes
 * it to bind. bind looks up the six ids in order and either returns an immutable binding whose
 * public fields reach each view, or throws, naming the first view not found.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.wbmdallergytracker.R;

public final class DialogZipcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputLayout edittextLayout;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText zipcodeEdittext;

  /**
   * Only bind calls this; the two Buttons and the two TextViews share types, so their order must
   * match the call in bind.
   */
  private DialogZipcodeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull TextInputLayout edittextLayout, @NonNull Button enterButton,
      @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull EditText zipcodeEdittext) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.edittextLayout = edittextLayout;
    this.enterButton = enterButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zipcodeEdittext = zipcodeEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than parent, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.dialog_zipcode, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZipcodeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // For example, if enter_button is absent, missingId holds enterButton when the break happens,
    // the later ids are skipped, and the message ends in enterButton.
    missingId: {
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "edittextLayout";
      // The TextInputLayout and the EditText are found by separate ids and neither is derived from
      // the other, so both must exist in the layout.
      TextInputLayout edittextLayout = rootView.findViewById(R.id.edittext_layout);
      if (edittextLayout == null) {
        break missingId;
      }

      missingId = "enterButton";
      Button enterButton = rootView.findViewById(R.id.enter_button);
      if (enterButton == null) {
        break missingId;
      }

      missingId = "subtitleText";
      TextView subtitleText = rootView.findViewById(R.id.subtitle_text);
      if (subtitleText == null) {
        break missingId;
      }

      missingId = "titleText";
      // title_text is also an id in dialog_local_details; each binding searches only under its own
      // root, so the shared name does not mix the two.
      TextView titleText = rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      missingId = "zipcodeEdittext";
      EditText zipcodeEdittext = rootView.findViewById(R.id.zipcode_edittext);
      if (zipcodeEdittext == null) {
        break missingId;
      }

      // Built only after all six views are found; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogZipcodeBinding((RelativeLayout) rootView, cancelButton, edittextLayout,
          enterButton, subtitleText, titleText, zipcodeEdittext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
