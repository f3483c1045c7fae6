/*
 * Holds the root LinearLayout of the no_saved_items layout behind a typed binding. The inflate
 * overloads build the view and pass it to bind, which wraps it for getRoot.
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

public final class NoSavedItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NoSavedItemsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoSavedItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoSavedItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives correct layout params and returns
        // the root itself. Attaching happens separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.no_saved_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoSavedItemsBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException named "rootView". A root of another view type
        // fails at the LinearLayout cast.
        if (rootView != null) {
            return new NoSavedItemsBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
