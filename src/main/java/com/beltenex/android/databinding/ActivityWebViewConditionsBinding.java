/*
 * Binds a web-view conditions screen: a RelativeLayout root holding a fragment container, an item
 * name label, a toolbar and its shadow view. inflate builds the tree from
 * activity_web_view_conditions, and bind resolves the four children in a fixed order before
 * building the binding. Every public field is non-null because the private constructor is reached
 * only after all lookups succeed.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

/**
 * Binding for activity_web_view_conditions.xml
 */
public final class ActivityWebViewConditionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final CustomFontTextView itemName;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Typed as a plain View, so bind accepts any widget with the toolbar_shadow ID.
     */
    @NonNull
    public final View toolbarShadow;

    private ActivityWebViewConditionsBinding(@NonNull RelativeLayout rootView,
                                             @NonNull FrameLayout fragmentContainer, @NonNull CustomFontTextView itemName,
                                             @NonNull Toolbar toolbar, @NonNull View toolbarShadow) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.itemName = itemName;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no parent-derived layout params and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewConditionsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root. With true, the
        // inflater would return parent instead, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_web_view_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewConditionsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        // Lookups run in the order fragment_container, itemName, toolbar, toolbar_shadow, and the
        // first null one breaks out. So if itemName and toolbar are both missing, the error names
        // itemName.
        missingId: {
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.itemName;
            CustomFontTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_shadow;
            View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
            if (toolbarShadow == null) {
                break missingId;
            }

            // The root is cast only here, after all four lookups. A wrong root type therefore
            // surfaces as a ClassCastException only when every child exists.
            return new ActivityWebViewConditionsBinding((RelativeLayout) rootView, fragmentContainer,
                    itemName, toolbar, toolbarShadow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
