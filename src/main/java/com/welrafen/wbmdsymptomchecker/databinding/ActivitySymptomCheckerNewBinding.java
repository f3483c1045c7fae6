/*
 * Holds typed references to the views of the symptom checker activity layout and offers static
 * factories that inflate or bind that layout through the AndroidX data binding library. Every
 * inflate and bind overload passes R.layout.activity_symptom_checker_new to
 * ViewDataBinding.inflateInternal or bind, and uses DataBindingUtil's default component when none
 * is given. The constructor receives views that a concrete subclass has already located and cast,
 * stores them in final fields, and registers the included footer binding so it joins this
 * binding's rebind cycle.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdcommons.customviews.Triangle;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdcommons.customviews.DisableableViewPager;

public abstract class ActivitySymptomCheckerNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final RelativeLayout bottomSheet;
    @NonNull
    public final View bottomSheetShadow;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final CustomFontTextView enterSymptomsTextView;
    @NonNull
    public final RelativeLayout enterSymptomsWrapper;
    /**
     * Unlike the other fields, this is a nested binding for an included layout rather than a plain
     * view, so its own views are reached through it.
     */
    @NonNull
    public final ViewScFooterBinding footer;
    @NonNull
    public final DisableableViewPager pager;
    @NonNull
    public final FrameLayout resultStrength;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView rvSymptoms;
    @NonNull
    public final TextView sheetHeader;
    @NonNull
    public final ImageView sheetIndicator;
    @NonNull
    public final TextView toolTip;
    @NonNull
    public final TextView tvClearAll;
    @NonNull
    public final Triangle upArrow;

    /**
     * The base class uses _localFieldCount to size its table of observed objects. Each view
     * argument must already be found in _root and cast to the declared type, because the fields
     * are final and set only here.
     */
    protected ActivitySymptomCheckerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, RelativeLayout bottomSheet, View bottomSheetShadow,
        CoordinatorLayout coordinatorLayout, CustomFontTextView enterSymptomsTextView,
        RelativeLayout enterSymptomsWrapper, ViewScFooterBinding footer, DisableableViewPager pager,
        FrameLayout resultStrength, RelativeLayout rootView, RecyclerView rvSymptoms, TextView sheetHeader,
        ImageView sheetIndicator, TextView toolTip, TextView tvClearAll, Triangle upArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
        this.bottomSheetShadow = bottomSheetShadow;
        this.coordinatorLayout = coordinatorLayout;
        this.enterSymptomsTextView = enterSymptomsTextView;
        this.enterSymptomsWrapper = enterSymptomsWrapper;
        this.footer = footer;
        // Marks this binding as the footer's container, so the footer's rebinds are driven through
        // this parent binding instead of being scheduled on their own.
        setContainedBinding(this.footer);
        this.pager = pager;
        this.resultStrength = resultStrength;
        this.rootView = rootView;
        this.rvSymptoms = rvSymptoms;
        this.sheetHeader = sheetHeader;
        this.sheetIndicator = sheetIndicator;
        this.toolTip = toolTip;
        this.tvClearAll = tvClearAll;
        this.upArrow = upArrow;
    }

    @NonNull
    public static ActivitySymptomCheckerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and binds with the default component, so the caller must
        // attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySymptomCheckerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        // root and attachToParent act as in LayoutInflater.inflate: root supplies layout params,
        // and the view is added to root only when attachToParent is true.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySymptomCheckerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        // Inflates the layout and wraps the resulting tree in the binding class chosen for that
        // layout and component.
        return ViewDataBinding.<ActivitySymptomCheckerNewBinding>inflateInternal(inflater, R.layout.activity_symptom_checker_new, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySymptomCheckerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
            ) {
        // Passing a null root and false means the returned view has no parent and no parent layout
        // params.
        return ViewDataBinding.<ActivitySymptomCheckerNewBinding>inflateInternal(inflater, R.layout.activity_symptom_checker_new, null, false, component);
    }

    public static ActivitySymptomCheckerNewBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySymptomCheckerNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a tree inflated from this layout, or the cast to this
        // binding type cannot succeed.
        return (ActivitySymptomCheckerNewBinding)bind(component, view, R.layout.activity_symptom_checker_new);
    }
}
