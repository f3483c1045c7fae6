/*
 * Binds an in-app browser screen: a RelativeLayout root holding a WebView, a progress bar, a
 * FrameLayout, two RelativeLayout containers and back and forward ImageViews. bind looks up seven
 * children in a fixed order, stopping at the first missing one, then casts the root and calls the
 * private constructor. inflate builds the tree from custom_webview_fragment and forwards it to
 * bind. Every field is set once and never reassigned.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for custom_webview_fragment.xml
 */
public final class CustomWebviewFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final RelativeLayout bottomNav;

    @NonNull
    public final RelativeLayout buttonsParent;

    /**
     * Looked up like any other child; the binding holds a reference and does not configure it.
     */
    @NonNull
    public final WebView customWebview;

    /**
     * A FrameLayout found by ID under the root, not the root itself, which is a RelativeLayout.
     */
    @NonNull
    public final FrameLayout customWebviewFragment;

    @NonNull
    public final ImageView forwardButton;

    @NonNull
    public final ProgressBar progressBar;

    private CustomWebviewFragmentBinding(@NonNull RelativeLayout rootView,
                                         @NonNull ImageView backButton, @NonNull RelativeLayout bottomNav,
                                         @NonNull RelativeLayout buttonsParent, @NonNull WebView customWebview,
                                         @NonNull FrameLayout customWebviewFragment, @NonNull ImageView forwardButton,
                                         @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomNav = bottomNav;
        this.buttonsParent = buttonsParent;
        this.customWebview = customWebview;
        this.customWebviewFragment = customWebviewFragment;
        this.forwardButton = forwardButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout's root rather than parent, so bind always searches
        // the inflated tree.
        View root = inflater.inflate(R.layout.custom_webview_fragment, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomWebviewFragmentBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        // The seven lookups share one exit, and each failure breaks here with id set. For example,
        // a tree lacking only progressBar reaches the error path with id equal to
        // R.id.progressBar.
        missingId: {
            id = R.id.back_button;
            // Typed lookup: a view with this ID that is not an ImageView throws ClassCastException
            // instead of reaching the error path.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bottom_nav;
            RelativeLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.buttons_parent;
            RelativeLayout buttonsParent = ViewBindings.findChildViewById(rootView, id);
            if (buttonsParent == null) {
                break missingId;
            }

            id = R.id.custom_webview;
            WebView customWebview = ViewBindings.findChildViewById(rootView, id);
            if (customWebview == null) {
                break missingId;
            }

            id = R.id.custom_webview_fragment;
            FrameLayout customWebviewFragment = ViewBindings.findChildViewById(rootView, id);
            if (customWebviewFragment == null) {
                break missingId;
            }

            id = R.id.forward_button;
            ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root cast happens only after all seven children are found; a non-RelativeLayout
            // root then throws ClassCastException.
            return new CustomWebviewFragmentBinding((RelativeLayout) rootView, backButton, bottomNav,
                    buttonsParent, customWebview, customWebviewFragment, forwardButton, progressBar);
        }
        // The failing ID is turned into its full resource name so the message points at the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
