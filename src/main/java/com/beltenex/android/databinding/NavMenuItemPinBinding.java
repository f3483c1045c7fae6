/*
 * Wraps the root LinearLayout of the nav_menu_item_pin layout in a typed handle. Both inflate
 * overloads end in bind, which checks and casts the view and stores it for getRoot.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.android.R;

public final class NavMenuItemPinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NavMenuItemPinBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NavMenuItemPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavMenuItemPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent supply layout params while the
        // call returns the inflated root, not the parent.
        View root = inflater.inflate(R.layout.nav_menu_item_pin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavMenuItemPinBinding bind(@NonNull View rootView) {
        // A null view throws a NullPointerException whose message is "rootView". A root that is
        // not a LinearLayout fails at the cast.
        if (rootView != null) {
            return new NavMenuItemPinBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
