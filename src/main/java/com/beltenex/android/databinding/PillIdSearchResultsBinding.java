/*
 * Binds the R.layout.pill_id_search_results layout in the same way as the pill ID fragment
 * binding, but with three lookups and the root reused as a field. Either inflate method builds the
 * tree and calls bind, which finds the ad frame, the progress bar and the result list by id and
 * throws a NullPointerException naming the first id that is missing.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class PillIdSearchResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final RelativeLayout pillIdSearchResultParentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView resultList;

  private PillIdSearchResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame,
      @NonNull RelativeLayout pillIdSearchResultParentView, @NonNull ProgressBar progressBar,
      @NonNull ListView resultList) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.pillIdSearchResultParentView = pillIdSearchResultParentView;
    this.progressBar = progressBar;
    this.resultList = resultList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PillIdSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PillIdSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back instead of parent, and any attaching
    // is done by the addView call below.
    View root = inflater.inflate(R.layout.pill_id_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PillIdSearchResultsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // The root itself serves as this field, so pillIdSearchResultParentView and getRoot return
      // the same object. It needs no lookup and cannot be missing, but the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout pillIdSearchResultParentView = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.result_list;
      ListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      return new PillIdSearchResultsBinding((RelativeLayout) rootView, adContentFrame,
          pillIdSearchResultParentView, progressBar, resultList);
    }
    // id holds the last lookup attempted, so if both progressBar and result_list were missing,
    // only progressBar would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
