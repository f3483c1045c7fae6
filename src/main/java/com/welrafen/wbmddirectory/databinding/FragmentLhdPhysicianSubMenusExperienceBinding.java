/*
 * Holds typed references to the views of the physician experience layout, so callers can reach
 * them without repeated id lookups. Both inflate overloads build the layout and hand its root to
 * bind. bind finds each required child by id and either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout, and the private constructor sets
 * all seven references once; they never change afterwards.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentLhdPhysicianSubMenusExperienceBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and reached only through getRoot, which the
   * ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final TextView educationAndTraining;

  @NonNull
  public final TextView educationAndTrainingItems;

  @NonNull
  public final TextView experienceDetailsDoctorsName;

  @NonNull
  public final TextView experienceDetailsSpecialties;

  @NonNull
  public final TextView experienceDetailsSpecialtiesItems;

  @NonNull
  public final TextView experienceDetailsYears;

  /**
   * Private, so instances come only from bind, which has already checked that none of the seven
   * views is null.
   */
  private FragmentLhdPhysicianSubMenusExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull TextView educationAndTraining,
      @NonNull TextView educationAndTrainingItems, @NonNull TextView experienceDetailsDoctorsName,
      @NonNull TextView experienceDetailsSpecialties,
      @NonNull TextView experienceDetailsSpecialtiesItems,
      @NonNull TextView experienceDetailsYears) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.educationAndTraining = educationAndTraining;
    this.educationAndTrainingItems = educationAndTrainingItems;
    this.experienceDetailsDoctorsName = experienceDetailsDoctorsName;
    this.experienceDetailsSpecialties = experienceDetailsSpecialties;
    this.experienceDetailsSpecialtiesItems = experienceDetailsSpecialtiesItems;
    this.experienceDetailsYears = experienceDetailsYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusExperienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the view is inflated without a container's layout parameters
    // and left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusExperienceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so any parent only supplies layout parameters for the
    // root. Attachment, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_lhd_physician_sub_menus_experience, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any null check skips the return and lands on the throw below, with id still
    // holding the failed id. For example, if ad_content_frame is found but education_and_training
    // is not, the message names education_and_training.
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.education_and_training;
      TextView educationAndTraining = ViewBindings.findChildViewById(rootView, id);
      if (educationAndTraining == null) {
        break missingId;
      }

      id = R.id.education_and_training_items;
      TextView educationAndTrainingItems = ViewBindings.findChildViewById(rootView, id);
      if (educationAndTrainingItems == null) {
        break missingId;
      }

      id = R.id.experience_details_doctors_name;
      TextView experienceDetailsDoctorsName = ViewBindings.findChildViewById(rootView, id);
      if (experienceDetailsDoctorsName == null) {
        break missingId;
      }

      id = R.id.experience_details_specialties;
      TextView experienceDetailsSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (experienceDetailsSpecialties == null) {
        break missingId;
      }

      id = R.id.experience_details_specialties_items;
      TextView experienceDetailsSpecialtiesItems = ViewBindings.findChildViewById(rootView, id);
      if (experienceDetailsSpecialtiesItems == null) {
        break missingId;
      }

      id = R.id.experience_details_years;
      TextView experienceDetailsYears = ViewBindings.findChildViewById(rootView, id);
      if (experienceDetailsYears == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new FragmentLhdPhysicianSubMenusExperienceBinding((LinearLayout) rootView, adContentFrame,
          educationAndTraining, educationAndTrainingItems, experienceDetailsDoctorsName,
          experienceDetailsSpecialties, experienceDetailsSpecialtiesItems, experienceDetailsYears);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. This
    // local shares the label's name without conflict, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, keeps the @NonNull
    // annotations on the public fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
