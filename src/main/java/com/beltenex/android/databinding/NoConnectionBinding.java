/*
 * Gives typed access to the root LinearLayout of the no_connection layout. The layout has no child
 * fields, so bind only checks the view and wraps it for getRoot.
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

public final class NoConnectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NoConnectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoConnectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps the inflated root as the
        // result. Parent must be non-null whenever attachToParent is true, or addView cannot run.
        View root = inflater.inflate(R.layout.no_connection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoConnectionBinding bind(@NonNull View rootView) {
        // Null input fails with a NullPointerException carrying "rootView", and a non-LinearLayout
        // root fails at the cast.
        if (rootView != null) {
            return new NoConnectionBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
