/*
 * Binds activity_edit_profile, whose ConstraintLayout root contains a second ConstraintLayout with
 * the ID edit_profile_fragment_container. bind requires that inner layout to exist below the root
 * and otherwise throws with its resource name. The inflate overloads only build the tree and
 * delegate to bind.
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

public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child of the root, not the root itself: it is found by findChildViewById, which
   * skips the view the search starts from.
   */
  @NonNull
  public final ConstraintLayout editProfileFragmentContainer;

  private ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editProfileFragmentContainer) {
    this.rootView = rootView;
    this.editProfileFragmentContainer = editProfileFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the root comes back; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.edit_profile_fragment_container;
      ConstraintLayout editProfileFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFragmentContainer == null) {
        break missingId;
      }

      // Both arguments are ConstraintLayouts but distinct objects: the root is cast here, and the
      // child was found above.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView,
          editProfileFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
