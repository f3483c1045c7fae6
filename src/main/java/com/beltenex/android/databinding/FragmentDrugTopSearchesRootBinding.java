/*
 * Wraps the fragment_drug_top_searches_root layout: a FrameLayout root with a ProgressBar inside.
 * bind uses the root as the rootFrameTopSearch field and searches by id only for the progress bar.
 * inflate creates the tree, optionally attaches it, and then calls bind.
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

public final class FragmentDrugTopSearchesRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameTopSearch;

  @NonNull
  public final ProgressBar rootProgress;

  private FragmentDrugTopSearchesRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameTopSearch, @NonNull ProgressBar rootProgress) {
    this.rootView = rootView;
    // Aliases rootView: bind passes the same root object for both parameters.
    this.rootFrameTopSearch = rootFrameTopSearch;
    this.rootProgress = rootProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugTopSearchesRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root keeps no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugTopSearchesRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_drug_top_searches_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugTopSearchesRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The frame is the root itself, so no lookup or null check is needed for it.
      FrameLayout rootFrameTopSearch = (FrameLayout) rootView;

      id = R.id.root_progress;
      ProgressBar rootProgress = ViewBindings.findChildViewById(rootView, id);
      if (rootProgress == null) {
        break missingId;
      }

      return new FragmentDrugTopSearchesRootBinding((FrameLayout) rootView, rootFrameTopSearch,
          rootProgress);
    }
    // If root_progress is missing, the message carries that id's full resource name, such as a
    // package-qualified id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
