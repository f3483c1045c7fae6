/*
 * Binds the R.layout.fragment_simple_search_result layout, whose root is a LinearLayout, to typed
 * fields for its shadow view and toolbar. inflate builds the tree and hands it to bind, which
 * looks each required child up by id and creates the instance only when both are found. Unlike the
 * data-binding classes it holds no model and never rebinds.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class FragmentSimpleSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View aPharmacyDetailShadowView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSimpleSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull View aPharmacyDetailShadowView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aPharmacyDetailShadowView = aPharmacyDetailShadowView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root afterwards, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_simple_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still naming the missing view,
    // which the code after the block turns into a NullPointerException carrying that resource
    // name.
    missingId: {
      id = R.id.a_pharmacy_detail_shadow_view;
      View aPharmacyDetailShadowView = ViewBindings.findChildViewById(rootView, id);
      if (aPharmacyDetailShadowView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so a tree whose root is not a LinearLayout fails here.
      return new FragmentSimpleSearchResultBinding((LinearLayout) rootView,
          aPharmacyDetailShadowView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
