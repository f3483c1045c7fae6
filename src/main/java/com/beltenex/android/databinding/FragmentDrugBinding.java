/*
 * Gives typed access to the fragment_drug layout: a LinearLayout root holding two TextViews,
 * rowStatus and rowTitle. inflate creates the tree and hands it to bind. bind resolves the status
 * view first and the title view second, and builds an instance only when both exist.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentDrugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowStatus;

  @NonNull
  public final TextView rowTitle;

  private FragmentDrugBinding(@NonNull LinearLayout rootView, @NonNull TextView rowStatus,
      @NonNull TextView rowTitle) {
    this.rootView = rootView;
    this.rowStatus = rowStatus;
    this.rowTitle = rowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params for it; the
    // optional addView afterwards does the real attaching.
    View root = inflater.inflate(R.layout.fragment_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first so that, when it returns null, the code after the labeled block
      // reports exactly that id.
      id = R.id.rowStatus;
      TextView rowStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowStatus == null) {
        break missingId;
      }

      // Reached only if rowStatus was found; if both views are missing, only the rowStatus id is
      // reported.
      id = R.id.rowTitle;
      TextView rowTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentDrugBinding((LinearLayout) rootView, rowStatus, rowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
