/*
 * Gives typed access to the views of the fragment_settings layout and to the binding of its
 * included notification card. The static inflate and bind methods all end in ViewDataBinding,
 * which creates the concrete binding for R.layout.fragment_settings and returns it as this type.
 * The overloads without a component argument pass DataBindingUtil's default component to the ones
 * that take one.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * Binding for fragment_settings. It holds only view references (the age field, the two
 * buttons, the link and the wrapper) and declares no variables.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonFemale;
    @NonNull
    public final Button buttonMale;
    @NonNull
    public final LinearLayout contentWrapper;
    @NonNull
    public final EditText editTextAge;
    /**
     * This field is a nested binding, not a view: the included card_notification_message layout,
     * reached through its own fields.
     */
    @NonNull
    public final CardNotificationMessageBinding saveAgeGenderLayout;
    @NonNull
    public final LinearLayout seeAddInfoLink;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buttonFemale, Button buttonMale, LinearLayout contentWrapper, EditText editTextAge,
        CardNotificationMessageBinding saveAgeGenderLayout, LinearLayout seeAddInfoLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFemale = buttonFemale;
        this.buttonMale = buttonMale;
        this.contentWrapper = contentWrapper;
        this.editTextAge = editTextAge;
        this.saveAgeGenderLayout = saveAgeGenderLayout;
        // Registers the include as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.saveAgeGenderLayout);
        this.seeAddInfoLink = seeAddInfoLink;
    }

    /**
     * Delegates to the two-argument overload below, which inflates with no parent.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent) {
        // Uses the default component. With attachToParent true, the view is added to root.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
            ) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_settings, for when inflation happened
     * elsewhere.
     */
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_settings layout, or the cast to this type
        // fails.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
