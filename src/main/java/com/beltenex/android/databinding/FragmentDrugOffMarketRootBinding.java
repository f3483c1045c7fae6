/*
 * Binds the fragment_drug_off_market_root layout, whose FrameLayout root contains a ProgressBar,
 * to a holder with typed fields. inflate builds the views and defers to bind. bind treats the root
 * as the frame field and looks up only the progress bar by id. A missing progress bar ends in a
 * NullPointerException naming its resource.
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

public final class FragmentDrugOffMarketRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrameOffMarket;

  @NonNull
  public final ProgressBar rootProgress;

  private FragmentDrugOffMarketRootBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrameOffMarket, @NonNull ProgressBar rootProgress) {
    this.rootView = rootView;
    // Assigned from the same object as rootView, so changes through either field affect one view.
    this.rootFrameOffMarket = rootFrameOffMarket;
    this.rootProgress = rootProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugOffMarketRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugOffMarketRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the branch below, so that bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_drug_off_market_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugOffMarketRootBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookup; the labeled block is left only through the break below.
      FrameLayout rootFrameOffMarket = (FrameLayout) rootView;

      id = R.id.root_progress;
      ProgressBar rootProgress = ViewBindings.findChildViewById(rootView, id);
      if (rootProgress == null) {
        break missingId;
      }

      return new FragmentDrugOffMarketRootBinding((FrameLayout) rootView, rootFrameOffMarket,
          rootProgress);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
