/*
 * Declares the abstract binding for the home_icons_all layout, which has a RelativeLayout root and
 * three row layouts. The rows hold six entries, and each entry is a LinearLayout with an icon
 * ImageView and a TextView. The public final fields reach each of these views directly. The layout
 * has no bound variable. The inflate overloads end in inflateInternal with
 * R.layout.home_icons_all, and the bind overloads end in ViewDataBinding.bind with the same id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class HomeIconsAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drugIcon;

  @NonNull
  public final LinearLayout drugSavingsLl;

  @NonNull
  public final TextView drugText;

  /**
   * The root of the layout: the concrete subclass fills it from slot 0 of its bindings array, so
   * no separate root field is kept.
   */
  @NonNull
  public final RelativeLayout fullLayout;

  @NonNull
  public final LinearLayout interactionCheckerLl;

  @NonNull
  public final ImageView interactionIcon;

  @NonNull
  public final TextView interactionText;

  /**
   * layout1, layout2 and layout3 are the three rows. Per the slot table in the subclass, layout1
   * holds the sc and rxreminder entries, layout2 holds drug savings and interaction checker, and
   * layout3 holds pill id and track symptom.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final ImageView medRemIcon;

  @NonNull
  public final TextView medRemText;

  @NonNull
  public final ImageView pillIcon;

  @NonNull
  public final LinearLayout pillIdLl;

  @NonNull
  public final TextView pillIdText;

  @NonNull
  public final LinearLayout rxreminderLl;

  @NonNull
  public final ImageView scIcon;

  @NonNull
  public final LinearLayout scLl;

  @NonNull
  public final TextView scText;

  @NonNull
  public final LinearLayout trackSymptomLl;

  @NonNull
  public final TextView trackSymptomsText;

  @NonNull
  public final ImageView tsIcon;

  /**
   * Takes all 22 views in alphabetical parameter order, which differs from the slot order the
   * subclass uses, so each argument is matched by position to its field.
   */
  protected HomeIconsAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drugIcon, LinearLayout drugSavingsLl, TextView drugText, RelativeLayout fullLayout,
      LinearLayout interactionCheckerLl, ImageView interactionIcon, TextView interactionText,
      LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, ImageView medRemIcon,
      TextView medRemText, ImageView pillIcon, LinearLayout pillIdLl, TextView pillIdText,
      LinearLayout rxreminderLl, ImageView scIcon, LinearLayout scLl, TextView scText,
      LinearLayout trackSymptomLl, TextView trackSymptomsText, ImageView tsIcon) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.drugIcon = drugIcon;
    this.drugSavingsLl = drugSavingsLl;
    this.drugText = drugText;
    this.fullLayout = fullLayout;
    this.interactionCheckerLl = interactionCheckerLl;
    this.interactionIcon = interactionIcon;
    this.interactionText = interactionText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.medRemIcon = medRemIcon;
    this.medRemText = medRemText;
    this.pillIcon = pillIcon;
    this.pillIdLl = pillIdLl;
    this.pillIdText = pillIdText;
    this.rxreminderLl = rxreminderLl;
    this.scIcon = scIcon;
    this.scLl = scLl;
    this.scText = scText;
    this.trackSymptomLl = trackSymptomLl;
    this.trackSymptomsText = trackSymptomsText;
    this.tsIcon = tsIcon;
  }

  @NonNull
  public static HomeIconsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeIconsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout becomes a child of root. Otherwise root only
    // shapes its layout parameters.
    return ViewDataBinding.<HomeIconsAllBinding>inflateInternal(inflater, R.layout.home_icons_all, root, attachToRoot, component);
  }

  @NonNull
  public static HomeIconsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent, so the root element's declared layout
    // parameters are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeIconsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields an unattached view whose root layout parameters are
    // dropped by LayoutInflater.
    return ViewDataBinding.<HomeIconsAllBinding>inflateInternal(inflater, R.layout.home_icons_all, null, false, component);
  }

  @NonNull
  public static HomeIconsAllBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding type from the layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeIconsAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from home_icons_all.
    return (HomeIconsAllBinding)bind(component, view, R.layout.home_icons_all);
  }
}
