/*
 * Holds typed references to the symptom checker settings form. The root is a ScrollView whose
 * descendants include age and zip EditTexts, male and female RadioButtons, submit and cancel
 * Buttons, two TextViews, a gender label and four LinearLayouts. Both inflate overloads create the
 * tree from R.layout.layout_symptom_checker_settings and then call bind, which callers can also
 * use on a root they already have. bind resolves every view before the private constructor runs,
 * so a returned instance never holds a null field.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutSymptomCheckerSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final LinearLayout LinearLayout02;

  @NonNull
  public final LinearLayout LinearLayout03;

  @NonNull
  public final LinearLayout LinearLayout04;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final EditText ageEditText;

  @NonNull
  public final Button cancelButton;

  /**
   * The same object as rootView, not a separate child; bind takes it by casting the root.
   */
  @NonNull
  public final ScrollView scScollview;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView symptomCheckerGenderText;

  @NonNull
  public final RadioButton symptomCheckerSettingsFemaleRadioButton;

  @NonNull
  public final RadioButton symptomCheckerSettingsMaleRadioButton;

  @NonNull
  public final EditText zipEditText;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores them.
   */
  private LayoutSymptomCheckerSettingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull LinearLayout LinearLayout02,
      @NonNull LinearLayout LinearLayout03, @NonNull LinearLayout LinearLayout04,
      @NonNull TextView TextView01, @NonNull TextView TextView02, @NonNull EditText ageEditText,
      @NonNull Button cancelButton, @NonNull ScrollView scScollview, @NonNull Button submitButton,
      @NonNull TextView symptomCheckerGenderText,
      @NonNull RadioButton symptomCheckerSettingsFemaleRadioButton,
      @NonNull RadioButton symptomCheckerSettingsMaleRadioButton, @NonNull EditText zipEditText) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.LinearLayout02 = LinearLayout02;
    this.LinearLayout03 = LinearLayout03;
    this.LinearLayout04 = LinearLayout04;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.ageEditText = ageEditText;
    this.cancelButton = cancelButton;
    this.scScollview = scScollview;
    this.submitButton = submitButton;
    this.symptomCheckerGenderText = symptomCheckerGenderText;
    this.symptomCheckerSettingsFemaleRadioButton = symptomCheckerSettingsFemaleRadioButton;
    this.symptomCheckerSettingsMaleRadioButton = symptomCheckerSettingsMaleRadioButton;
    this.zipEditText = zipEditText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSymptomCheckerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSymptomCheckerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_symptom_checker_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSymptomCheckerSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, which is read after the block when a lookup fails.
    int id;
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.LinearLayout02;
      LinearLayout LinearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout02 == null) {
        break missingId;
      }

      id = R.id.LinearLayout03;
      LinearLayout LinearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout03 == null) {
        break missingId;
      }

      id = R.id.LinearLayout04;
      LinearLayout LinearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout04 == null) {
        break missingId;
      }

      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.ageEditText;
      EditText ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only the root's descendants and
      // would not find the root itself. The view is taken by casting instead, so it cannot be
      // null.
      ScrollView scScollview = (ScrollView) rootView;

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.symptom_checker_gender_text;
      TextView symptomCheckerGenderText = ViewBindings.findChildViewById(rootView, id);
      if (symptomCheckerGenderText == null) {
        break missingId;
      }

      id = R.id.symptom_checker_settings_female_radio_button;
      RadioButton symptomCheckerSettingsFemaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (symptomCheckerSettingsFemaleRadioButton == null) {
        break missingId;
      }

      id = R.id.symptom_checker_settings_male_radio_button;
      RadioButton symptomCheckerSettingsMaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (symptomCheckerSettingsMaleRadioButton == null) {
        break missingId;
      }

      id = R.id.zipEditText;
      EditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      return new LayoutSymptomCheckerSettingsBinding((ScrollView) rootView, LinearLayout01,
          LinearLayout02, LinearLayout03, LinearLayout04, TextView01, TextView02, ageEditText,
          cancelButton, scScollview, submitButton, symptomCheckerGenderText,
          symptomCheckerSettingsFemaleRadioButton, symptomCheckerSettingsMaleRadioButton,
          zipEditText);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
