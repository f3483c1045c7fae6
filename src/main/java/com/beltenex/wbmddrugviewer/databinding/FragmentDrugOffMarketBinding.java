/*
 * Binds the off-market drugs list layout: a FrameLayout root with a placeholder layout, a progress
 * bar, a RecyclerView and a FastScroller from a shared commons library. inflate creates the tree
 * and hands the root to bind, which finds the four children by id in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.FastScroller;
import com.beltenex.wbmddrugviewer.R;

public final class FragmentDrugOffMarketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout drugsPlaceHolder;

  @NonNull
  public final ProgressBar drugsProgress;

  /**
   * The generic lookup result is cast when assigned, so a view of some other class at this id
   * throws ClassCastException in bind instead of being treated as missing.
   */
  @NonNull
  public final FastScroller fastscroller;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDrugOffMarketBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout drugsPlaceHolder, @NonNull ProgressBar drugsProgress,
      @NonNull FastScroller fastscroller, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.drugsPlaceHolder = drugsPlaceHolder;
    this.drugsProgress = drugsProgress;
    this.fastscroller = fastscroller;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugOffMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugOffMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout parameters but unattached; it is added by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drug_off_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugOffMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The placeholder is checked first, so if several views are missing the error names the
      // placeholder's id.
      id = R.id.drugsPlaceHolder;
      RelativeLayout drugsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (drugsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.drugs_progress;
      ProgressBar drugsProgress = ViewBindings.findChildViewById(rootView, id);
      if (drugsProgress == null) {
        break missingId;
      }

      id = R.id.fastscroller;
      FastScroller fastscroller = ViewBindings.findChildViewById(rootView, id);
      if (fastscroller == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All four children were found by this point; the root must still be a FrameLayout for this
      // cast to succeed.
      return new FragmentDrugOffMarketBinding((FrameLayout) rootView, drugsPlaceHolder,
          drugsProgress, fastscroller, recyclerView);
    }
    // id is the last value assigned before the break, so it names the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
