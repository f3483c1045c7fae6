/*
 * Binds the base fragment screen: a LinearLayout root holding an ad frame, a content frame, a
 * bottom navigation view and a navigation wrapper. bind checks four child IDs in order, aliasing
 * the root as contentFrameRoot between the second and third, and builds the binding only if all
 * exist. inflate produces the tree from base_fragment_activity and returns bind's result.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beltenex.android.R;

/**
 * Binding for base_fragment_activity.xml
 */
public final class BaseFragmentActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContentFrame;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Same object as rootView; no ID lookup backs it.
     */
    @NonNull
    public final LinearLayout contentFrameRoot;

    @NonNull
    public final BottomNavigationView mainBottomNavigation;

    /**
     * Found independently of mainBottomNavigation. bind does not check that the navigation view
     * sits inside this wrapper.
     */
    @NonNull
    public final RelativeLayout navBarWrapper;

    private BaseFragmentActivityBinding(@NonNull LinearLayout rootView,
                                        @NonNull FrameLayout adContentFrame, @NonNull FrameLayout contentFrame,
                                        @NonNull LinearLayout contentFrameRoot,
                                        @NonNull BottomNavigationView mainBottomNavigation,
                                        @NonNull RelativeLayout navBarWrapper) {
        this.rootView = rootView;
        this.adContentFrame = adContentFrame;
        this.contentFrame = contentFrame;
        this.contentFrameRoot = contentFrameRoot;
        this.mainBottomNavigation = mainBottomNavigation;
        this.navBarWrapper = navBarWrapper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the layout's own root, which bind needs; attaching to parent
        // is done separately below.
        View root = inflater.inflate(R.layout.base_fragment_activity, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseFragmentActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        // The label lets every failed lookup jump to one shared error path, with id telling which
        // lookup failed.
        missingId: {
            id = R.id.ad_content_frame;
            FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (adContentFrame == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, but only once both
            // frames have been found.
            LinearLayout contentFrameRoot = (LinearLayout) rootView;

            id = R.id.main_bottom_navigation;
            // The lookup type is inferred from the variable, so a view with this ID of another
            // type fails with ClassCastException.
            BottomNavigationView mainBottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (mainBottomNavigation == null) {
                break missingId;
            }

            id = R.id.nav_bar_wrapper;
            RelativeLayout navBarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (navBarWrapper == null) {
                break missingId;
            }

            return new BaseFragmentActivityBinding((LinearLayout) rootView, adContentFrame,
                    contentFrame, contentFrameRoot, mainBottomNavigation, navBarWrapper);
        }
        // If only nav_bar_wrapper is missing, id was last set to it, so the message names
        // nav_bar_wrapper.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
