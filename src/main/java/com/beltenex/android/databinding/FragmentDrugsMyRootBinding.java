/*
 * Wraps the fragment_drugs_my_root layout, a FrameLayout root with a ProgressBar child, in a
 * holder with typed fields. inflate builds the tree and defers to bind. bind uses the root itself
 * as the rootFrameMyDrugs frame and requires only the progress bar to be found by id. If the
 * progress bar is missing, bind throws a NullPointerException carrying that id's resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentDrugsMyRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameMyDrugs;

  @NonNull
  public final ProgressBar rootProgress;

  private FragmentDrugsMyRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameMyDrugs, @NonNull ProgressBar rootProgress) {
    this.rootView = rootView;
    // Refers to the same view as rootView, because bind supplies the root object for both
    // arguments.
    this.rootFrameMyDrugs = rootFrameMyDrugs;
    this.rootProgress = rootProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugsMyRootBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugsMyRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the returned view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_drugs_my_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugsMyRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any other view type fails this cast with ClassCastException.
      FrameLayout rootFrameMyDrugs = (FrameLayout) rootView;

      id = R.id.root_progress;
      ProgressBar rootProgress = ViewBindings.findChildViewById(rootView, id);
      if (rootProgress == null) {
        break missingId;
      }

      return new FragmentDrugsMyRootBinding((FrameLayout) rootView, rootFrameMyDrugs, rootProgress);
    }
    // Only root_progress can reach this point, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
