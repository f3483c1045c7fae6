/*
 * Base binding for the symptom checker activity layout. It holds final references to the layout's
 * views and to the included footer binding, and it offers static factories that inflate or bind
 * that layout. The overloads without a component use DataBindingUtil's default component. Both
 * inflate paths cast what ViewDataBinding.inflateInternal returns for activity_symptom_checker to
 * this type. The references are fixed at construction, so a subclass must hand every view to the
 * constructor.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySymptomCheckerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.RelativeLayout bottomSheet;
    @NonNull
    public final android.view.View bottomSheetShadow;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.welrafen.wbmdcommons.customviews.CustomFontTextView enterSymptomsTextView;
    @NonNull
    public final android.widget.RelativeLayout enterSymptomsWrapper;
    /**
     * Binding of the included footer layout rather than a plain view. It has its own pending
     * bindings and lifecycle owner, which the implementation forwards to.
     */
    @NonNull
    public final com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding footer;
    @NonNull
    public final com.welrafen.wbmdcommons.customviews.DisableableViewPager pager;
    @NonNull
    public final android.widget.FrameLayout resultStrength;
    /**
     * The only view reference marked nullable; all the others are declared non-null.
     */
    @Nullable
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvSymptoms;
    @NonNull
    public final android.widget.TextView sheetHeader;
    @NonNull
    public final android.widget.ImageView sheetIndicator;
    @NonNull
    public final android.widget.TextView toolTip;
    @NonNull
    public final android.widget.TextView tvClearAll;
    @NonNull
    public final com.welrafen.wbmdcommons.customviews.Triangle upArrow;

    /**
     * _localFieldCount sizes the parent's table of observed fields. The implementation for this
     * layout passes 1, for the footer.
     */
    protected ActivitySymptomCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , android.widget.RelativeLayout bottomSheet
        , android.view.View bottomSheetShadow
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.welrafen.wbmdcommons.customviews.CustomFontTextView enterSymptomsTextView
        , android.widget.RelativeLayout enterSymptomsWrapper
        , com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding footer
        , com.welrafen.wbmdcommons.customviews.DisableableViewPager pager
        , android.widget.FrameLayout resultStrength
        , android.widget.RelativeLayout rootView
        , androidx.recyclerview.widget.RecyclerView rvSymptoms
        , android.widget.TextView sheetHeader
        , android.widget.ImageView sheetIndicator
        , android.widget.TextView toolTip
        , android.widget.TextView tvClearAll
        , com.welrafen.wbmdcommons.customviews.Triangle upArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bottomSheet = bottomSheet;
        this.bottomSheetShadow = bottomSheetShadow;
        this.coordinatorLayout = coordinatorLayout;
        this.enterSymptomsTextView = enterSymptomsTextView;
        this.enterSymptomsWrapper = enterSymptomsWrapper;
        this.footer = footer;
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
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the new tree is added to root,
        // as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Looks up the binding built for activity_symptom_checker. The cast assumes it is this
        // type or a subclass.
        return ((ActivitySymptomCheckerBinding)androidx.databinding.ViewDataBinding.<ActivitySymptomCheckerBinding>inflateInternal(inflater, com.welrafen.wbmdsymptomchecker.R.layout.activity_symptom_checker, root, attachToRoot, component));
    }
    @NonNull
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is attached nowhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return ((ActivitySymptomCheckerBinding)androidx.databinding.ViewDataBinding.<ActivitySymptomCheckerBinding>inflateInternal(inflater, com.welrafen.wbmdsymptomchecker.R.layout.activity_symptom_checker, null, false, component));
    }
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding bind(@NonNull View view) {
        // Binds a view tree already inflated from activity_symptom_checker, using the default
        // component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.welrafen.wbmdsymptomchecker.databinding.ActivitySymptomCheckerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells bind which binding to build for the view, and the cast narrows it to
        // this type.
        return (ActivitySymptomCheckerBinding)bind(component, view, com.welrafen.wbmdsymptomchecker.R.layout.activity_symptom_checker);
    }
}
