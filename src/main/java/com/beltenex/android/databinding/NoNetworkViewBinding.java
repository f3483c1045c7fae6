/*
 * Binds the no_network_view layout, a LinearLayout holding an error message text view and a retry
 * button, to typed fields. The inflate overloads build the view tree and pass it to bind. Bind
 * finds both children by ID before constructing the binding, so callers can use the public fields
 * without further lookups.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.android.R;

public final class NoNetworkViewBinding implements ViewBinding {
    @NonNull
    public final CustomFontTextView errorMessageTextView;
    @NonNull
    public final Button retryButton;
    @NonNull
    private final LinearLayout rootView;

    private NoNetworkViewBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView errorMessageTextView, @NonNull Button retryButton) {
        this.rootView = rootView;
        this.errorMessageTextView = errorMessageTextView;
        this.retryButton = retryButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, then adding the view, keeps the returned root as the
        // inflated view rather than the parent. Parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.no_network_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoNetworkViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so a failure names that view. For example, if the text
        // view exists but the retry button does not, id already holds R.id.retry_button and the
        // message names it.
        int id = R.id.error_message_text_view;
        CustomFontTextView errorMessageTextView = (CustomFontTextView) ViewBindings.findChildViewById(rootView, R.id.error_message_text_view);
        if (errorMessageTextView != null) {
            id = R.id.retry_button;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, R.id.retry_button);
            if (retryButton != null) {
                return new NoNetworkViewBinding((LinearLayout) rootView, errorMessageTextView, retryButton);
            }
        }
        // getResourceName turns the ID into its full resource name, so the exception reads as a
        // readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
