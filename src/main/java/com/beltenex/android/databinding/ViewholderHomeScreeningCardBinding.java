/*
 * Abstract binding for the home screening card layout. It exposes six views as public final
 * fields: the card, a close image, two buttons and two text views. The inflate overloads inflate
 * R.layout.viewholder_home_screening_card through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated through ViewDataBinding.bind. The overloads
 * without a component argument pass DataBindingUtil's default component. The Impl subclass fills
 * the constructor with views taken from its mapped slots and implements the binding hooks.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class ViewholderHomeScreeningCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView homeCardScreening;
    @NonNull
    public final android.widget.ImageView homeCardScreeningCloseImg;
    @NonNull
    public final com.google.android.material.button.MaterialButton homeCardScreeningFindDoctor;
    @NonNull
    public final com.google.android.material.button.MaterialButton homeCardScreeningLearnMoreBtn;
    @NonNull
    public final android.widget.TextView homeCardScreeningSubtitle;
    @NonNull
    public final android.widget.TextView homeCardScreeningTitle;

    /**
     * _localFieldCount is the number of observables the binding tracks, and the subclass passes 0.
     * The views must arrive in this order. Swapping the two buttons or the two text views would
     * still compile but would bind the wrong views.
     */
    protected ViewholderHomeScreeningCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView homeCardScreening
        , android.widget.ImageView homeCardScreeningCloseImg
        , com.google.android.material.button.MaterialButton homeCardScreeningFindDoctor
        , com.google.android.material.button.MaterialButton homeCardScreeningLearnMoreBtn
        , android.widget.TextView homeCardScreeningSubtitle
        , android.widget.TextView homeCardScreeningTitle
    ) {
        // The superclass must be set up before the fields are assigned, because Java requires the
        // super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.homeCardScreening = homeCardScreening;
        this.homeCardScreeningCloseImg = homeCardScreeningCloseImg;
        this.homeCardScreeningFindDoctor = homeCardScreeningFindDoctor;
        this.homeCardScreeningLearnMoreBtn = homeCardScreeningLearnMoreBtn;
        this.homeCardScreeningSubtitle = homeCardScreeningSubtitle;
        this.homeCardScreeningTitle = homeCardScreeningTitle;
    }

    @NonNull
    public static ViewholderHomeScreeningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the app-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderHomeScreeningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. Either way, the returned
        // binding belongs to the inflated layout.
        return androidx.databinding.ViewDataBinding.<ViewholderHomeScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_home_screening_card, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewholderHomeScreeningCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderHomeScreeningCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // There is no parent here, so the view is inflated without parent layout params and is not
        // attached to anything.
        return androidx.databinding.ViewDataBinding.<ViewholderHomeScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_home_screening_card, null, false, bindingComponent);
    }
    @NonNull
    public static ViewholderHomeScreeningCardBinding bind(@NonNull android.view.View view) {
        // Use this overload for a view that was inflated from this layout without a binding, for
        // example by a plain LayoutInflater.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewholderHomeScreeningCardBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The lookup is made against this layout id. The cast relies on the view having been
        // inflated from viewholder_home_screening_card.
        return (ViewholderHomeScreeningCardBinding)bind(bindingComponent, view, R.layout.viewholder_home_screening_card);
    }

}
