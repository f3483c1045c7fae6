/*
 * Holds typed references to the views of the hospital details layout, plus two bindable variables:
 * a HospitalViewModel and an LHDirectoryHospitalDetails handler. A caller gets an instance through
 * one of the static inflate or bind methods. Each of these ends in a ViewDataBinding call with the
 * layout resource fragment_lhdirectory_hospital_details. The caller then supplies the view model
 * and handler through the abstract setters, which a concrete subclass implements. The getters
 * return whatever the protected fields hold, which is null until something assigns them.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.customviews.TextOverlayLayout;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.fragments.LHDirectoryHospitalDetails;
import com.welrafen.wbmddirectory.view_model.HospitalViewModel;
import com.welrafen.wbmddirectory.views.OffSetNestedScrollView;

/**
 * The class is abstract: the two setters have no body, so any instance the static factories return
 * is a concrete subclass obtained through ViewDataBinding.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentLhdirectoryHospitalDetailsBinding
        extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContentFrame;
    @NonNull
    public final RadioButton ahSegment;
    @NonNull
    public final RadioGroup alphabetSegments;
    @NonNull
    public final TextView hospitalDetailsHospitalAddress;
    @NonNull
    public final TextView hospitalDetailsHospitalDescriptionText;
    @NonNull
    public final TextView hospitalDetailsHospitalName;
    @NonNull
    public final LinearLayout hospitalDetailsHospitalOverviewRow;
    @NonNull
    public final TextView hospitalDetailsHospitalOverviewText;
    @NonNull
    public final LinearLayout hospitalDetailsHospitalWebsiteRow;
    @NonNull
    public final TextView hospitalDetailsHospitalWebsiteText;
    @NonNull
    public final LinearLayout hospitalDetailsInfoSegment;
    @NonNull
    public final LinearLayout hospitalDetailsMainLayout;
    @NonNull
    public final LinearLayout hospitalDetailsNoResultsView;
    @NonNull
    public final TextView hospitalDetailsPhoneNumber;
    @NonNull
    public final OffSetNestedScrollView hospitalDetailsScrollView;
    @NonNull
    public final RecyclerView hospitalDetailsSectionsList;
    @NonNull
    public final LinearLayout hospitalDetailsSegmentLayout;
    @NonNull
    public final RadioButton ipSegment;
    @NonNull
    public final TextView noResults;
    @NonNull
    public final View noResultsUnderline;
    @NonNull
    public final TextOverlayLayout olSaveOverlay;
    @NonNull
    public final RadioButton qzSegment;
    // Backs getHospitalViewModel and is protected so that a subclass can assign it. The Bindable
    // mark lets the binding machinery treat it as a variable that layout expressions can read.
    @Bindable
    protected HospitalViewModel mHospitalViewModel;
    // Backs getHandler and is assigned in the same way as mHospitalViewModel.
    @Bindable
    protected LHDirectoryHospitalDetails mHandler;

    // Takes the views that have already been found, in the same order as the fields, and stores
    // each one unchanged. The binding component, root view and local field count go straight to
    // ViewDataBinding before any field is set.
    protected FragmentLhdirectoryHospitalDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout adContentFrame, RadioButton ahSegment,
            RadioGroup alphabetSegments, TextView hospitalDetailsHospitalAddress,
            TextView hospitalDetailsHospitalDescriptionText, TextView hospitalDetailsHospitalName,
            LinearLayout hospitalDetailsHospitalOverviewRow,
            TextView hospitalDetailsHospitalOverviewText,
            LinearLayout hospitalDetailsHospitalWebsiteRow,
            TextView hospitalDetailsHospitalWebsiteText,
            LinearLayout hospitalDetailsInfoSegment, LinearLayout hospitalDetailsMainLayout,
            LinearLayout hospitalDetailsNoResultsView, TextView hospitalDetailsPhoneNumber,
            OffSetNestedScrollView hospitalDetailsScrollView,
            RecyclerView hospitalDetailsSectionsList,
            LinearLayout hospitalDetailsSegmentLayout, RadioButton ipSegment, TextView noResults,
            View noResultsUnderline, TextOverlayLayout olSaveOverlay, RadioButton qzSegment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContentFrame = adContentFrame;
        this.ahSegment = ahSegment;
        this.alphabetSegments = alphabetSegments;
        this.hospitalDetailsHospitalAddress = hospitalDetailsHospitalAddress;
        this.hospitalDetailsHospitalDescriptionText = hospitalDetailsHospitalDescriptionText;
        this.hospitalDetailsHospitalName = hospitalDetailsHospitalName;
        this.hospitalDetailsHospitalOverviewRow = hospitalDetailsHospitalOverviewRow;
        this.hospitalDetailsHospitalOverviewText = hospitalDetailsHospitalOverviewText;
        this.hospitalDetailsHospitalWebsiteRow = hospitalDetailsHospitalWebsiteRow;
        this.hospitalDetailsHospitalWebsiteText = hospitalDetailsHospitalWebsiteText;
        this.hospitalDetailsInfoSegment = hospitalDetailsInfoSegment;
        this.hospitalDetailsMainLayout = hospitalDetailsMainLayout;
        this.hospitalDetailsNoResultsView = hospitalDetailsNoResultsView;
        this.hospitalDetailsPhoneNumber = hospitalDetailsPhoneNumber;
        this.hospitalDetailsScrollView = hospitalDetailsScrollView;
        this.hospitalDetailsSectionsList = hospitalDetailsSectionsList;
        this.hospitalDetailsSegmentLayout = hospitalDetailsSegmentLayout;
        this.ipSegment = ipSegment;
        this.noResults = noResults;
        this.noResultsUnderline = noResultsUnderline;
        this.olSaveOverlay = olSaveOverlay;
        this.qzSegment = qzSegment;
    }

    // Has no body here, so what assigning a view model does to the views depends on the concrete
    // subclass.
    public abstract void setHospitalViewModel(@Nullable HospitalViewModel hospitalViewModel);

    @Nullable
    public HospitalViewModel getHospitalViewModel() {
        return mHospitalViewModel;
    }

    public abstract void setHandler(@Nullable LHDirectoryHospitalDetails handler);

    @Nullable
    public LHDirectoryHospitalDetails getHandler() {
        return mHandler;
    }

    // Uses the default binding component so callers need not pass one. As with LayoutInflater,
    // attachToRoot true adds the inflated root to root, and false only uses root for layout
    // parameters.
    @NonNull
    public static FragmentLhdirectoryHospitalDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLhdirectoryHospitalDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id is fixed in every factory here, so the returned binding always belongs to
        // fragment_lhdirectory_hospital_details, whatever the caller passes.
        return ViewDataBinding.<FragmentLhdirectoryHospitalDetailsBinding>inflateInternal(
                inflater, R.layout.fragment_lhdirectory_hospital_details, root, attachToRoot,
                component);
    }

    @NonNull
    public static FragmentLhdirectoryHospitalDetailsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This is the parentless variant that uses the default component. It suits cases such as a
        // fragment whose view is attached later by its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLhdirectoryHospitalDetailsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the root view gets no layout parameters
        // from a parent and stays detached for the caller to place.
        return ViewDataBinding.<FragmentLhdirectoryHospitalDetailsBinding>inflateInternal(
                inflater, R.layout.fragment_lhdirectory_hospital_details, null, false, component);
    }

    // Wraps a view that was already inflated from this layout instead of inflating a new one,
    // again with the default component.
    @NonNull
    public static FragmentLhdirectoryHospitalDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLhdirectoryHospitalDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning a binding for the layout id given,
        // which is the same constant the inflate methods use.
        return (FragmentLhdirectoryHospitalDetailsBinding)bind(component, view, R.layout.fragment_lhdirectory_hospital_details);
    }
}
