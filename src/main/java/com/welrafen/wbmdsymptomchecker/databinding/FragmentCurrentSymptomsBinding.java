/*
 * Declares the data-binding type for the fragment_current_symptoms layout: a findings-strength
 * prefix and value, a shadow view, a strength container with four bar views numbered 0 to 3, and a
 * progress bar. FragmentCurrentSymptomsBindingImpl below is the concrete subclass. Its constructor
 * pulls each of these views from a slot of the array that mapBindings fills and hands them to this
 * constructor in declaration order. The static inflate and bind methods reach the library the same
 * way as the other data-binding types: inflateInternal or bind with this layout id, and the
 * default component when none is given.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public abstract class FragmentCurrentSymptomsBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView findingsStrengthPrefix;

  @NonNull
  public final CustomFontTextView findingsStrengthValue;

  @NonNull
  public final View resultStrengthShadow;

  @NonNull
  public final LinearLayout strength;

  @NonNull
  public final View strengthBar0;

  @NonNull
  public final View strengthBar1;

  @NonNull
  public final View strengthBar2;

  @NonNull
  public final View strengthBar3;

  @NonNull
  public final ProgressBar symptomsUpdateProgressBar;

  protected FragmentCurrentSymptomsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomFontTextView findingsStrengthPrefix,
      CustomFontTextView findingsStrengthValue, View resultStrengthShadow, LinearLayout strength,
      View strengthBar0, View strengthBar1, View strengthBar2, View strengthBar3,
      ProgressBar symptomsUpdateProgressBar) {
    // The Impl subclass passes 0 here, since this layout tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.findingsStrengthPrefix = findingsStrengthPrefix;
    this.findingsStrengthValue = findingsStrengthValue;
    this.resultStrengthShadow = resultStrengthShadow;
    this.strength = strength;
    // strengthBar0 to strengthBar3 come from slots 6 to 9 of the mapped array, in that order.
    this.strengthBar0 = strengthBar0;
    this.strengthBar1 = strengthBar1;
    this.strengthBar2 = strengthBar2;
    this.strengthBar3 = strengthBar3;
    this.symptomsUpdateProgressBar = symptomsUpdateProgressBar;
  }

  @NonNull
  public static FragmentCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; the resulting object is the Impl subclass, whose constructor
    // fills these fields.
    return ViewDataBinding.<FragmentCurrentSymptomsBinding>inflateInternal(inflater, R.layout.fragment_current_symptoms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCurrentSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCurrentSymptomsBinding>inflateInternal(inflater, R.layout.fragment_current_symptoms, null, false, component);
  }

  @NonNull
  public static FragmentCurrentSymptomsBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentCurrentSymptomsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves the binding for this view and layout id; the cast narrows it to this
    // type.
    return (FragmentCurrentSymptomsBinding)bind(component, view, R.layout.fragment_current_symptoms);
  }
}
