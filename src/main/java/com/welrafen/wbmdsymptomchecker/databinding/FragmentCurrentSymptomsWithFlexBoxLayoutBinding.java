/*
 * Gives typed access to the eleven child views of the
 * fragment_current_symptoms_with_flex_box_layout layout through the data binding library. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's resource id. The object that comes back is a concrete subclass, which fills
 * the final fields once through the protected constructor. The overloads that take no component
 * argument pass DataBindingUtil.getDefaultComponent(), so the two paths produce the same result.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;
import com.welrafen.wbmdsymptomchecker.R;

public abstract class FragmentCurrentSymptomsWithFlexBoxLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CustomFontTextView clearAllButton;

    @NonNull
    public final CustomFontTextView findingsStrengthPrefix;

    @NonNull
    public final CustomFontTextView findingsStrengthValue;

    @NonNull
    public final OffSetScrollView scrollView;

    @NonNull
    public final View stregnBar0;

    @NonNull
    public final View stregnBar1;

    @NonNull
    public final View stregnBar2;

    @NonNull
    public final View stregnBar3;

    @NonNull
    public final FlexboxLayout symptomsLl;

    @NonNull
    public final ProgressBar symptomsUpdateProgressBar;

    @NonNull
    public final CustomFontTextView textViewMySymptoms;

    /**
     * Subclasses pass views they have already found, in this parameter order. _localFieldCount
     * tells the base class how many observable fields it tracks. Each field is assigned exactly
     * once here and cannot change afterwards.
     */
    protected FragmentCurrentSymptomsWithFlexBoxLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomFontTextView clearAllButton,
            CustomFontTextView findingsStrengthPrefix, CustomFontTextView findingsStrengthValue,
            OffSetScrollView scrollView, View stregnBar0, View stregnBar1, View stregnBar2,
            View stregnBar3, FlexboxLayout symptomsLl, ProgressBar symptomsUpdateProgressBar,
            CustomFontTextView textViewMySymptoms) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllButton = clearAllButton;
        this.findingsStrengthPrefix = findingsStrengthPrefix;
        this.findingsStrengthValue = findingsStrengthValue;
        this.scrollView = scrollView;
        this.stregnBar0 = stregnBar0;
        this.stregnBar1 = stregnBar1;
        this.stregnBar2 = stregnBar2;
        this.stregnBar3 = stregnBar3;
        this.symptomsLl = symptomsLl;
        this.symptomsUpdateProgressBar = symptomsUpdateProgressBar;
        this.textViewMySymptoms = textViewMySymptoms;
    }

    @NonNull
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component, so the result
        // matches passing that component explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates this layout resource and binds it in one step. The explicit
        // type argument fixes the return type, so callers get the view fields without a cast.
        return ViewDataBinding.<FragmentCurrentSymptomsWithFlexBoxLayoutBinding>inflateInternal(inflater, R.layout.fragment_current_symptoms_with_flex_box_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no layout params from a container and
        // is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false for attaching mean the caller must add the returned root to a
        // view tree itself.
        return ViewDataBinding.<FragmentCurrentSymptomsWithFlexBoxLayoutBinding>inflateInternal(inflater, R.layout.fragment_current_symptoms_with_flex_box_layout, null, false, component);
    }

    /**
     * Binds a view that was already inflated from this layout, using the default component.
     */
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrentSymptomsWithFlexBoxLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns ViewDataBinding, so this cast narrows it. The cast only holds when
        // the view was inflated from this layout id.
        return (FragmentCurrentSymptomsWithFlexBoxLayoutBinding)bind(component, view, R.layout.fragment_current_symptoms_with_flex_box_layout);
    }
}
