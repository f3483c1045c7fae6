/*
 * Holds typed, final references to the views of the fragment_physician_practice layout, plus the
 * PracticeViewModel they display. setViewModel and the work of filling the views are left to a
 * concrete subclass. Every inflate overload ends in ViewDataBinding.inflateInternal for that
 * layout; the overloads without a component argument pass DataBindingUtil's default component.
 * bind attaches to a view already inflated from the same layout. The constructor stores each view
 * once, so the view fields never change afterwards.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PracticeViewModel;
import com.welrafen.wbmdcommons.customviews.OffSetScrollView;

public abstract class FragmentPhysicianPracticeBinding extends ViewDataBinding {
    @NonNull
    public final OffSetScrollView aPharmacyDetailScrollViewContent;

    @NonNull
    public final FrameLayout adContentFrame;

    @NonNull
    public final View horizontalDividerOverview;

    /**
     * Row whose visibility the subclass switches between VISIBLE and GONE from the view model's
     * hasPracticeFax flag.
     */
    @NonNull
    public final LinearLayout layoutPracticeFax;

    /**
     * Row shown or hidden the same way from hasPracticeWebsite.
     */
    @NonNull
    public final LinearLayout layoutPracticeWebsite;

    @NonNull
    public final TextOverlayLayout olSaveOverlay;

    @NonNull
    public final TextView practiceAddress;

    @NonNull
    public final RecyclerView practiceContentRecycleView;

    @NonNull
    public final TextView practiceFax;

    @NonNull
    public final TextView practiceName;

    @NonNull
    public final TextView practiceOverview;

    /**
     * Shows the phone text and also receives the click listener that ends in
     * PracticeViewModel.callPhone.
     */
    @NonNull
    public final TextView practicePhone;

    /**
     * Shows the website text and also receives the click listener that ends in
     * PracticeViewModel.webIntent.
     */
    @NonNull
    public final TextView practiceWebsite;

    @NonNull
    public final TextView practiceWebsiteLabel;

    @NonNull
    public final TextView textFax;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * view model is set.
     */
    @Bindable
    protected PracticeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks (8 in this layout),
     * and the view arguments must arrive in the order the fields are assigned below.
     */
    protected FragmentPhysicianPracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            OffSetScrollView aPharmacyDetailScrollViewContent, FrameLayout adContentFrame,
            View horizontalDividerOverview, LinearLayout layoutPracticeFax, LinearLayout layoutPracticeWebsite,
            TextOverlayLayout olSaveOverlay, TextView practiceAddress, RecyclerView practiceContentRecycleView,
            TextView practiceFax, TextView practiceName, TextView practiceOverview, TextView practicePhone,
            TextView practiceWebsite, TextView practiceWebsiteLabel, TextView textFax) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aPharmacyDetailScrollViewContent = aPharmacyDetailScrollViewContent;
        this.adContentFrame = adContentFrame;
        this.horizontalDividerOverview = horizontalDividerOverview;
        this.layoutPracticeFax = layoutPracticeFax;
        this.layoutPracticeWebsite = layoutPracticeWebsite;
        this.olSaveOverlay = olSaveOverlay;
        this.practiceAddress = practiceAddress;
        this.practiceContentRecycleView = practiceContentRecycleView;
        this.practiceFax = practiceFax;
        this.practiceName = practiceName;
        this.practiceOverview = practiceOverview;
        this.practicePhone = practicePhone;
        this.practiceWebsite = practiceWebsite;
        this.practiceWebsiteLabel = practiceWebsiteLabel;
        this.textFax = textFax;
    }

    public abstract void setViewModel(@Nullable PracticeViewModel viewModel);

    @Nullable
    public PracticeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentPhysicianPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhysicianPracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentPhysicianPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_physician_practice, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPhysicianPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhysicianPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentPhysicianPracticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_physician_practice, null, false, component);
    }

    /**
     * The view must be the root of a fragment_physician_practice layout, because the result is
     * cast to this binding type.
     */
    public static FragmentPhysicianPracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhysicianPracticeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPhysicianPracticeBinding)bind(component, view, R.layout.fragment_physician_practice);
    }
}
