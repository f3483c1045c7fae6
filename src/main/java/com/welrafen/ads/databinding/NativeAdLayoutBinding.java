/*
 * Declares the data-binding base for the native ad layout. It holds final references to the
 * layout's views, two nested bindings for the graphic ad slots, and the bindable view-model field.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.native_ad_layout, using the default binding component when the caller passes none.
 * Subclasses must implement setAdmodel, and getAdmodel returns the stored field.
 */
package com.welrafen.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.R;
import com.welrafen.ads.viewmodel.NativeStyleADViewModel;

public abstract class NativeAdLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adRootView;

    @NonNull
    public final TextView additionalLink1Text;

    @NonNull
    public final TextView additionalLink2Text;

    @NonNull
    public final TextView content;

    @NonNull
    public final NativeAdGraphicDriver320x50Binding graphicDriverAdBanner;

    @NonNull
    public final NativeAdGraphicDriver300x250Binding graphicDriverAdInline;

    @NonNull
    public final TextView jobCode;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout nativeStyleAdLayout;

    @NonNull
    public final ImageView nextArrow;

    @NonNull
    public final TextView references;

    @NonNull
    public final LinearLayout textAd;

    @NonNull
    public final View viewDivider;

    /**
     * Null until a subclass's setAdmodel stores a model; getAdmodel reads it back unchanged.
     */
    @Bindable
    protected NativeStyleADViewModel mAdmodel;

    protected NativeAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adRootView, TextView additionalLink1Text, TextView additionalLink2Text,
        TextView content, NativeAdGraphicDriver320x50Binding graphicDriverAdBanner,
        NativeAdGraphicDriver300x250Binding graphicDriverAdInline, TextView jobCode, TextView label,
        LinearLayout nativeStyleAdLayout, ImageView nextArrow, TextView references,
        LinearLayout textAd, View viewDivider) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the views arrive already resolved from the inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.adRootView = adRootView;
        this.additionalLink1Text = additionalLink1Text;
        this.additionalLink2Text = additionalLink2Text;
        this.content = content;
        this.graphicDriverAdBanner = graphicDriverAdBanner;
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.graphicDriverAdBanner);
        this.graphicDriverAdInline = graphicDriverAdInline;
        setContainedBinding(this.graphicDriverAdInline);
        this.jobCode = jobCode;
        this.label = label;
        this.nativeStyleAdLayout = nativeStyleAdLayout;
        this.nextArrow = nextArrow;
        this.references = references;
        this.textAd = textAd;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and leaves the view detached with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // No parent is given and the view is not attached, so the caller must add the returned
        // root to a hierarchy itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload ends here, so the layout id only needs to change in this one
        // call.
        return ViewDataBinding.<NativeAdLayoutBinding>inflateInternal(inflater, R.layout.native_ad_layout, root, attachToRoot, component);
    }

    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull View view, Object component) {
        // Looks up or creates the binding for a view already inflated from native_ad_layout and
        // casts it to this type.
        return (NativeAdLayoutBinding)bind(component, view, R.layout.native_ad_layout);
    }

    /**
     * Implementations store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setAdmodel(@Nullable NativeStyleADViewModel admodel);

    @Nullable
    public NativeStyleADViewModel getAdmodel() {
        return mAdmodel;
    }
}
