/*
 * Wraps the fragment_drug_atoz_root layout in an object with typed references to its FrameLayout
 * root and its ProgressBar. Callers get an instance in one of two ways: inflate builds the view
 * tree and passes it to bind, or bind is called directly on a tree that already exists. bind fills
 * every field or throws, so no instance ever holds a null reference.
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

public final class FragmentDrugAtozRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameOffMarket;

  @NonNull
  public final ProgressBar rootProgress;

  private FragmentDrugAtozRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameOffMarket, @NonNull ProgressBar rootProgress) {
    this.rootView = rootView;
    // Holds the same object as rootView, because bind passes the root itself here rather than
    // looking up a child.
    this.rootFrameOffMarket = rootFrameOffMarket;
    this.rootProgress = rootProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugAtozRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugAtozRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still gives the root layout params built
    // from the parent; attaching, if wanted, happens separately below.
    View root = inflater.inflate(R.layout.fragment_drug_atoz_root, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugAtozRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any child
      // lookup.
      FrameLayout rootFrameOffMarket = (FrameLayout) rootView;

      id = R.id.root_progress;
      ProgressBar rootProgress = ViewBindings.findChildViewById(rootView, id);
      if (rootProgress == null) {
        break missingId;
      }

      return new FragmentDrugAtozRootBinding((FrameLayout) rootView, rootFrameOffMarket,
          rootProgress);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was missing, here the root_progress id in its full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
