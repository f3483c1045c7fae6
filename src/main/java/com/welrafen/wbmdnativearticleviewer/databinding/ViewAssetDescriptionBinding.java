/*
 * Wraps an inflated asset-description layout whose root is a LinearLayout and keeps direct
 * references to its two CustomFontTextView children, assetTitleTextView and
 * assetDescriptionTextView, so callers need no repeated id lookups. Both inflate overloads end in
 * bind, which resolves the children and throws at once if either is absent.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewAssetDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView assetDescriptionTextView;

  @NonNull
  public final CustomFontTextView assetTitleTextView;

  private ViewAssetDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView assetDescriptionTextView,
      @NonNull CustomFontTextView assetTitleTextView) {
    this.rootView = rootView;
    this.assetDescriptionTextView = assetDescriptionTextView;
    this.assetTitleTextView = assetTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAssetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout params from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAssetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root rather than parent.
    // Attaching is done separately below, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_asset_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAssetDescriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in order, description first and then title. If the description is missing the
    // title is never searched, so the error names only the first absent view.
    missingId: {
      id = R.id.asset_description_text_view;
      CustomFontTextView assetDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (assetDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.asset_title_text_view;
      CustomFontTextView assetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (assetTitleTextView == null) {
        break missingId;
      }

      return new ViewAssetDescriptionBinding((LinearLayout) rootView, assetDescriptionTextView,
          assetTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
