/*
 * Binds the screenings layout, a CoordinatorLayout root holding one FrameLayout container. inflate
 * builds R.layout.activity_screenings_procedures, and bind finds the container by id and stores it
 * with the root, or throws a NullPointerException naming the id when it is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ActivityScreeningsProceduresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout screeningsContainer;

  private ActivityScreeningsProceduresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout screeningsContainer) {
    this.rootView = rootView;
    this.screeningsContainer = screeningsContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreeningsProceduresBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreeningsProceduresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView and only when asked; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_screenings_procedures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreeningsProceduresBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.screenings_container;
      FrameLayout screeningsContainer = ViewBindings.findChildViewById(rootView, id);
      if (screeningsContainer == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityScreeningsProceduresBinding((CoordinatorLayout) rootView,
          screeningsContainer);
    }
    // There is only one lookup, so this message always names screenings_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
