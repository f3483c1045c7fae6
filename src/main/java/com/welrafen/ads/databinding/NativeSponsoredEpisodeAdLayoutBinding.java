/*
 * Declares the view references for the sponsored podcast episode ad layout, which has three
 * TextViews for label, title and job code. It also provides the static entry points that build or
 * wrap its binding. inflate always goes through ViewDataBinding.inflateInternal with
 * R.layout.native_sponsored_episode_ad_layout. bind works on a view that was already inflated. The
 * subclass supplies the views via the protected constructor.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welrafen.ads.R;

/**
 * Binding for R.layout.native_sponsored_episode_ad_layout, the sponsored podcast episode ad.
 */
public abstract class NativeSponsoredEpisodeAdLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and is assigned once by the constructor.
   */
  @NonNull
  public final TextView episodeAdLabel;

  @NonNull
  public final TextView episodeTitle;

  @NonNull
  public final TextView episodeJobCode;

  /**
   * _localFieldCount, the count of observable fields to watch, is handed unchanged to
   * ViewDataBinding.
   */
  protected NativeSponsoredEpisodeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView episodeAdLabel, TextView episodeTitle, TextView episodeJobCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.episodeAdLabel = episodeAdLabel;
    this.episodeTitle = episodeTitle;
    this.episodeJobCode = episodeJobCode;
  }

  @NonNull
  public static NativeSponsoredEpisodeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which stays null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeSponsoredEpisodeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot mean what they do for LayoutInflater.inflate: with attachToRoot false,
    // root contributes layout params only and the returned root is left detached.
    return ViewDataBinding.<NativeSponsoredEpisodeAdLayoutBinding>inflateInternal(inflater, R.layout.native_sponsored_episode_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NativeSponsoredEpisodeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeSponsoredEpisodeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view receives no parent layout params until the caller places it
    // in a container.
    return ViewDataBinding.<NativeSponsoredEpisodeAdLayoutBinding>inflateInternal(inflater, R.layout.native_sponsored_episode_ad_layout, null, false, component);
  }

  public static NativeSponsoredEpisodeAdLayoutBinding bind(@NonNull View view) {
    // Delegates with the default component, so the caller needs none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeSponsoredEpisodeAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a native_sponsored_episode_ad_layout
    // hierarchy.
    return (NativeSponsoredEpisodeAdLayoutBinding)bind(component, view, R.layout.native_sponsored_episode_ad_layout);
  }
}
