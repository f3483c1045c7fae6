/*
 * Binds the fragment_profile_edit_birthday layout, whose root is a ConstraintLayout, to typed
 * fields for five text views and one nested ConstraintLayout. Callers use an inflate overload or
 * pass an existing root to bind. Either way bind searches for each required child by ID in a fixed
 * order and builds the object only when all six are found; otherwise it throws, naming the first
 * missing ID.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentProfileEditBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentEditBirthdayAgeWarning;

  @NonNull
  public final TextView fragmentEditBirthdayCancelButton;

  @NonNull
  public final TextView fragmentEditBirthdaySaveButton;

  @NonNull
  public final TextView fragmentEditBirthdayTitle;

  @NonNull
  public final TextView fragmentEditBirthdayValue;

  /**
   * A descendant looked up by its own ID, not the root: unlike some sibling bindings, this
   * layout's inner ConstraintLayout is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentEditProfileCelllLayout;

  private FragmentProfileEditBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentEditBirthdayAgeWarning,
      @NonNull TextView fragmentEditBirthdayCancelButton,
      @NonNull TextView fragmentEditBirthdaySaveButton,
      @NonNull TextView fragmentEditBirthdayTitle, @NonNull TextView fragmentEditBirthdayValue,
      @NonNull ConstraintLayout fragmentEditProfileCelllLayout) {
    this.rootView = rootView;
    this.fragmentEditBirthdayAgeWarning = fragmentEditBirthdayAgeWarning;
    this.fragmentEditBirthdayCancelButton = fragmentEditBirthdayCancelButton;
    this.fragmentEditBirthdaySaveButton = fragmentEditBirthdaySaveButton;
    this.fragmentEditBirthdayTitle = fragmentEditBirthdayTitle;
    this.fragmentEditBirthdayValue = fragmentEditBirthdayValue;
    this.fragmentEditProfileCelllLayout = fragmentEditProfileCelllLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no parent layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not the parent; the
    // addView below does the attaching. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_edit_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out at once, so id
    // names exactly the first absent view. For example, if the age-warning and cancel views exist
    // but fragmentEditBirthdaySaveButton does not, the block exits on the third check with id set
    // to that ID.
    missingId: {
      id = R.id.fragmentEditBirthdayAgeWarning;
      TextView fragmentEditBirthdayAgeWarning = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBirthdayAgeWarning == null) {
        break missingId;
      }

      id = R.id.fragmentEditBirthdayCancelButton;
      TextView fragmentEditBirthdayCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBirthdayCancelButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditBirthdaySaveButton;
      TextView fragmentEditBirthdaySaveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBirthdaySaveButton == null) {
        break missingId;
      }

      id = R.id.fragmentEditBirthdayTitle;
      TextView fragmentEditBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.fragmentEditBirthdayValue;
      TextView fragmentEditBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditBirthdayValue == null) {
        break missingId;
      }

      id = R.id.fragmentEditProfileCelllLayout;
      // The inner layout is searched like any other child; if it is absent, the break happens here
      // even though all five text views were found.
      ConstraintLayout fragmentEditProfileCelllLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfileCelllLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentProfileEditBirthdayBinding((ConstraintLayout) rootView,
          fragmentEditBirthdayAgeWarning, fragmentEditBirthdayCancelButton,
          fragmentEditBirthdaySaveButton, fragmentEditBirthdayTitle, fragmentEditBirthdayValue,
          fragmentEditProfileCelllLayout);
    }
    // Only a break reaches this line; getResourceName converts the numeric ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
