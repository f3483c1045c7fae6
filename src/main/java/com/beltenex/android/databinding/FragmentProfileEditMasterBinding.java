/*
 * Wraps the inflated profile-edit layout in a typed object, so callers reach its four segment rows
 * and its root without repeated id lookups. Either inflate method inflates the layout and hands
 * the result to bind. bind looks up each required child by id in a fixed order, wraps each segment
 * row in its own LayoutProfileEditMasterSegmentBinding, and builds the instance through the
 * private constructor. Every field is set once and never changes, so the object can be held for
 * the life of the view it wraps. A missing child makes bind throw instead of returning a partly
 * filled object.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentProfileEditMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutProfileEditMasterSegmentBinding profileEditDateBirthLayout;

  @NonNull
  public final LayoutProfileEditMasterSegmentBinding profileEditEmailLayout;

  @NonNull
  public final LayoutProfileEditMasterSegmentBinding profileEditGenderLayout;

  /**
   * Points to the same ConstraintLayout as rootView, because bind assigns the root itself rather
   * than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout profileEditMasterRootView;

  @NonNull
  public final LayoutProfileEditMasterSegmentBinding profileEditPasswordLayout;

  private FragmentProfileEditMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutProfileEditMasterSegmentBinding profileEditDateBirthLayout,
      @NonNull LayoutProfileEditMasterSegmentBinding profileEditEmailLayout,
      @NonNull LayoutProfileEditMasterSegmentBinding profileEditGenderLayout,
      @NonNull ConstraintLayout profileEditMasterRootView,
      @NonNull LayoutProfileEditMasterSegmentBinding profileEditPasswordLayout) {
    this.rootView = rootView;
    this.profileEditDateBirthLayout = profileEditDateBirthLayout;
    this.profileEditEmailLayout = profileEditEmailLayout;
    this.profileEditGenderLayout = profileEditGenderLayout;
    this.profileEditMasterRootView = profileEditMasterRootView;
    this.profileEditPasswordLayout = profileEditPasswordLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view. The add happens by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditMasterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profileEditDateBirthLayout;
      View profileEditDateBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditDateBirthLayout == null) {
        break missingId;
      }
      LayoutProfileEditMasterSegmentBinding binding_profileEditDateBirthLayout = LayoutProfileEditMasterSegmentBinding.bind(profileEditDateBirthLayout);

      id = R.id.profileEditEmailLayout;
      View profileEditEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEmailLayout == null) {
        break missingId;
      }
      LayoutProfileEditMasterSegmentBinding binding_profileEditEmailLayout = LayoutProfileEditMasterSegmentBinding.bind(profileEditEmailLayout);

      id = R.id.profileEditGenderLayout;
      View profileEditGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditGenderLayout == null) {
        break missingId;
      }
      LayoutProfileEditMasterSegmentBinding binding_profileEditGenderLayout = LayoutProfileEditMasterSegmentBinding.bind(profileEditGenderLayout);

      // The root is cast, not looked up, so no missing-id check applies to it. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout profileEditMasterRootView = (ConstraintLayout) rootView;

      id = R.id.profileEditPasswordLayout;
      View profileEditPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordLayout == null) {
        break missingId;
      }
      LayoutProfileEditMasterSegmentBinding binding_profileEditPasswordLayout = LayoutProfileEditMasterSegmentBinding.bind(profileEditPasswordLayout);

      return new FragmentProfileEditMasterBinding((ConstraintLayout) rootView,
          binding_profileEditDateBirthLayout, binding_profileEditEmailLayout,
          binding_profileEditGenderLayout, profileEditMasterRootView,
          binding_profileEditPasswordLayout);
    }
    // Turns the int id of the first missing view into its full resource name. For example, when
    // the date and email rows exist but the gender row does not, the name is
    // com.beltenex.android:id/profileEditGenderLayout, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
