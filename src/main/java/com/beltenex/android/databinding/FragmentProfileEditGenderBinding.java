/*
 * Binds the fragment_profile_edit_gender layout, rooted in a ConstraintLayout, to typed fields for
 * two radio buttons, their radio group, two text views and a nested ConstraintLayout. Callers use
 * an inflate overload or hand a root to bind. bind finds all six children by ID in a fixed order
 * and constructs the object only when every lookup succeeds; the first missing ID is reported in a
 * NullPointerException.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentProfileEditGenderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each radio button and radioGroupGender is found by its own ID from the root, so the binding
   * does not depend on the buttons being direct children of the group.
   */
  @NonNull
  public final RadioButton fragmentEditFemaleValue;

  @NonNull
  public final TextView fragmentEditGenderCancelButton;

  @NonNull
  public final RadioButton fragmentEditGenderMaleTitle;

  @NonNull
  public final TextView fragmentEditGenderSaveButton;

  /**
   * A child found by ID, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout fragmentEditProfileCelllLayout;

  @NonNull
  public final RadioGroup radioGroupGender;

  private FragmentProfileEditGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton fragmentEditFemaleValue,
      @NonNull TextView fragmentEditGenderCancelButton,
      @NonNull RadioButton fragmentEditGenderMaleTitle,
      @NonNull TextView fragmentEditGenderSaveButton,
      @NonNull ConstraintLayout fragmentEditProfileCelllLayout, @NonNull RadioGroup radioGroupGender) {
    this.rootView = rootView;
    this.fragmentEditFemaleValue = fragmentEditFemaleValue;
    this.fragmentEditGenderCancelButton = fragmentEditGenderCancelButton;
    this.fragmentEditGenderMaleTitle = fragmentEditGenderMaleTitle;
    this.fragmentEditGenderSaveButton = fragmentEditGenderSaveButton;
    this.fragmentEditProfileCelllLayout = fragmentEditProfileCelllLayout;
    this.radioGroupGender = radioGroupGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned tree is detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; because attachToRoot is false, inflate returns
    // the new root, and attachToParent set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_profile_edit_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break always leaves the ID of the first missing child in
    // it. If fragmentEditFemaleValue and the cancel button are found but
    // fragmentEditGenderMaleTitle is not, the block exits on the third check with id set to that
    // ID and the remaining three lookups never run.
    missingId: {
      id = R.id.fragmentEditFemaleValue;
      RadioButton fragmentEditFemaleValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditFemaleValue == null) {
        break missingId;
      }

      id = R.id.fragmentEditGenderCancelButton;
      TextView fragmentEditGenderCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditGenderCancelButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditGenderMaleTitle;
      RadioButton fragmentEditGenderMaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditGenderMaleTitle == null) {
        break missingId;
      }

      id = R.id.fragmentEditGenderSaveButton;
      TextView fragmentEditGenderSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditGenderSaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileCelllLayout;
      ConstraintLayout fragmentEditProfileCelllLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileCelllLayout == null) {
        break missingId;
      }

      id = R.id.radioGroupGender;
      // The group is looked up last, so a layout missing both a radio button and the group reports
      // the radio button.
      RadioGroup radioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGender == null) {
        break missingId;
      }

      // Built only after all six lookups succeed, and the root cast happens only at this point.
      return new FragmentProfileEditGenderBinding((ConstraintLayout) rootView,
          fragmentEditFemaleValue, fragmentEditGenderCancelButton, fragmentEditGenderMaleTitle,
          fragmentEditGenderSaveButton, fragmentEditProfileCelllLayout, radioGroupGender);
    }
    // Only a break reaches this line; the stored ID is resolved to its package:type/entry resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
