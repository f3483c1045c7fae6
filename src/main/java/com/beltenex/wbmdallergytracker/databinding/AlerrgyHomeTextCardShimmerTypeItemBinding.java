/*
 * Declares the data-binding holder for the text card shimmer layout, exposing its title and
 * subtitle shimmer views as final fields set by a subclass constructor. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout's resource, adding the default
 * component where none is given. bind ends in ViewDataBinding.bind, whose mapper builds the text
 * card Impl class.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.beltenex.wbmdallergytracker.R;

public abstract class AlerrgyHomeTextCardShimmerTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout subtitleShimmer;

  @NonNull
  public final ShimmerFrameLayout titleShimmer;

  protected AlerrgyHomeTextCardShimmerTypeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShimmerFrameLayout subtitleShimmer, ShimmerFrameLayout titleShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleShimmer = subtitleShimmer;
    this.titleShimmer = titleShimmer;
  }

  @NonNull
  public static AlerrgyHomeTextCardShimmerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlerrgyHomeTextCardShimmerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning, while the layout resource stays
    // fixed.
    return ViewDataBinding.<AlerrgyHomeTextCardShimmerTypeItemBinding>inflateInternal(inflater, R.layout.alerrgy_home_text_card_shimmer_type_item, root, attachToRoot, component);
  }

  @NonNull
  public static AlerrgyHomeTextCardShimmerTypeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlerrgyHomeTextCardShimmerTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned tree is detached.
    return ViewDataBinding.<AlerrgyHomeTextCardShimmerTypeItemBinding>inflateInternal(inflater, R.layout.alerrgy_home_text_card_shimmer_type_item, null, false, component);
  }

  public static AlerrgyHomeTextCardShimmerTypeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlerrgyHomeTextCardShimmerTypeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type. A root whose tag is null or not
    // "layout/alerrgy_home_text_card_shimmer_type_item_0" makes the mapper throw instead.
    return (AlerrgyHomeTextCardShimmerTypeItemBinding)bind(component, view, R.layout.alerrgy_home_text_card_shimmer_type_item);
  }
}
