/*
 * Binds the content_drug_search layout, whose ConstraintLayout root holds one required
 * FrameLayout. inflate creates the view unattached and hands it to bind, which returns the
 * binding, or throws when the frame is absent.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class ContentDrugSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainFramelayout;

  private ContentDrugSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainFramelayout) {
    this.rootView = rootView;
    this.mainFramelayout = mainFramelayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrugSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrugSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens by hand below so that bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.content_drug_search, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrugSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.main_framelayout;
      FrameLayout mainFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ContentDrugSearchBinding((ConstraintLayout) rootView, mainFramelayout);
    }
    // Builds the exception message from the resource name of main_framelayout, the only id
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
