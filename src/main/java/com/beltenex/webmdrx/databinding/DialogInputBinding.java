/*
 * Exposes the views of the dialog_input layout: a title, a subtitle, two edit texts, a
 * TextInputLayout and negative and positive buttons under a LinearLayout root. inflate builds the
 * tree and bind resolves all seven children in a fixed order. bind throws on the first one
 * missing, so a returned instance never carries a null view. The public fields are the caller's
 * only handles to the widgets after binding.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.beltenex.webmdrx.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is non-null on any instance, because the private constructor is
   * reached only after bind has found all seven views.
   */
  @NonNull
  public final EditText dInputEditTextInput;

  @NonNull
  public final TextView dInputTextViewSubTitle;

  @NonNull
  public final TextView dInputTextViewTitle;

  @NonNull
  public final TextInputLayout edittextLayout;

  @NonNull
  public final Button inputDialogButtonNegative;

  @NonNull
  public final Button inputDialogButtonPositive;

  @NonNull
  public final EditText zipcodeEdittext;

  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dInputEditTextInput, @NonNull TextView dInputTextViewSubTitle,
      @NonNull TextView dInputTextViewTitle, @NonNull TextInputLayout edittextLayout,
      @NonNull Button inputDialogButtonNegative, @NonNull Button inputDialogButtonPositive,
      @NonNull EditText zipcodeEdittext) {
    this.rootView = rootView;
    this.dInputEditTextInput = dInputEditTextInput;
    this.dInputTextViewSubTitle = dInputTextViewSubTitle;
    this.dInputTextViewTitle = dInputTextViewTitle;
    this.edittextLayout = edittextLayout;
    this.inputDialogButtonNegative = inputDialogButtonNegative;
    this.inputDialogButtonPositive = inputDialogButtonPositive;
    this.zipcodeEdittext = zipcodeEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored until the view is added to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // A true attachToParent needs a non-null parent; with null, parent.addView throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are listed, and only the first missing ID is reported.
    // If both edittext_layout and zipcode_edittext are absent, the message names edittext_layout
    // alone.
    missingId: {
      id = R.id.d_input_edit_text_input;
      EditText dInputEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dInputEditTextInput == null) {
        break missingId;
      }

      id = R.id.d_input_text_view_sub_title;
      TextView dInputTextViewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dInputTextViewSubTitle == null) {
        break missingId;
      }

      id = R.id.d_input_text_view_title;
      TextView dInputTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (dInputTextViewTitle == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      TextInputLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.input_dialog_button_negative;
      Button inputDialogButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogButtonNegative == null) {
        break missingId;
      }

      id = R.id.input_dialog_button_positive;
      Button inputDialogButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (inputDialogButtonPositive == null) {
        break missingId;
      }

      id = R.id.zipcode_edittext;
      EditText zipcodeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeEdittext == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than a missing-view error.
      return new DialogInputBinding((LinearLayout) rootView, dInputEditTextInput,
          dInputTextViewSubTitle, dInputTextViewTitle, edittextLayout, inputDialogButtonNegative,
          inputDialogButtonPositive, zipcodeEdittext);
    }
    // getResourceName turns the int ID into text of the form package:id/entry, for example ending
    // in id/zipcode_edittext. It throws Resources.NotFoundException if the ID is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
