/*
 * Binds the pill identifier layout, whose only named child is a fragment container inside a
 * LinearLayout root. inflate builds R.layout.activity_pill_identifier, and bind finds the
 * container by id or throws a NullPointerException that names it.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ActivityPillIdentifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pillidFragmentContainer;

  private ActivityPillIdentifierBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pillidFragmentContainer) {
    this.rootView = rootView;
    this.pillidFragmentContainer = pillidFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPillIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params here, and it must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_pill_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillIdentifierBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is a single lookup, so a failure here always reports pillid_fragment_container.
    missingId: {
      id = R.id.pillid_fragment_container;
      FrameLayout pillidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillidFragmentContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after the container was found.
      return new ActivityPillIdentifierBinding((LinearLayout) rootView, pillidFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
