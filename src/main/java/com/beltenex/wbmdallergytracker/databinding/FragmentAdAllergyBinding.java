/*
 * Binds the fragment_ad_allergy layout: a ConstraintLayout root with a FrameLayout, a TextView and
 * an included layout that gets its own ShimmerContainerAdsLayoutBinding. inflate inflates and
 * optionally attaches, then bind looks up the three children in order and throws
 * NullPointerException naming the first one missing.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrafen.ads.databinding.ShimmerContainerAdsLayoutBinding;
import com.beltenex.wbmdallergytracker.R;

public final class FragmentAdAllergyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final TextView adLabel;

  /**
   * A nested binding rather than a view; the included layout's views are reached through this
   * object's fields.
   */
  @NonNull
  public final ShimmerContainerAdsLayoutBinding shimmerLayoutAdFragment;

  private FragmentAdAllergyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull TextView adLabel,
      @NonNull ShimmerContainerAdsLayoutBinding shimmerLayoutAdFragment) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.adLabel = adLabel;
    this.shimmerLayoutAdFragment = shimmerLayoutAdFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdAllergyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdAllergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and is done by addView below, so bind gets the layout root rather
    // than parent; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ad_allergy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdAllergyBinding bind(@NonNull View rootView) {
    // Each lookup records its binding field name so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ad_content_frame;
      missingId = "adContentFrame";
      FrameLayout adContentFrame = rootView.findViewById(id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.ad_label;
      missingId = "adLabel";
      TextView adLabel = rootView.findViewById(id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.shimmerLayoutAdFragment;
      missingId = "shimmerLayoutAdFragment";
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested bind call.
      View shimmerLayoutAdFragment = rootView.findViewById(id);
      if (shimmerLayoutAdFragment == null) {
        break missingId;
      }
      // Any check the nested bind performs runs before this binding is constructed, so a failure
      // there propagates out of this bind.
      ShimmerContainerAdsLayoutBinding binding_shimmerLayoutAdFragment = ShimmerContainerAdsLayoutBinding.bind(shimmerLayoutAdFragment);

      return new FragmentAdAllergyBinding((ConstraintLayout) rootView, adContentFrame, adLabel,
          binding_shimmerLayoutAdFragment);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
