/*
 * Binds the home screen layout, whose only required child is a frame container, to a typed holder.
 * inflate creates the layout and calls bind, which looks up the container by ID and throws, naming
 * the ID, if it is missing. The root is cast to LinearLayout for getRoot.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

public final class ActivityPillIdHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pillidHomeFragContainer;

  private ActivityPillIdHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pillidHomeFragContainer) {
    this.rootView = rootView;
    this.pillidHomeFragContainer = pillidHomeFragContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPillIdHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPillIdHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params only. The view is attached, if asked, on
    // the next lines, which then need a non-null parent.
    View root = inflater.inflate(R.layout.activity_pill_id_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPillIdHomeBinding bind(@NonNull View rootView) {
    // On a missing view, leave the block and report its ID.
    int id;
    missingId: {
      id = R.id.pillid_home_frag_container;
      FrameLayout pillidHomeFragContainer = ViewBindings.findChildViewById(rootView, id);
      if (pillidHomeFragContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is any type other than
      // LinearLayout.
      return new ActivityPillIdHomeBinding((LinearLayout) rootView, pillidHomeFragContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
