/*
 * Binds a tools screen whose root is a RelativeLayout holding an ad frame and a tool ListView.
 * Both inflate variants build the view tree and pass it to bind, which looks up the children,
 * casts the root and calls the private constructor. bind can also wrap a tree inflated elsewhere.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for activity_tools_main.xml
 */
public final class ActivityToolsMainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContentFrame;

    /**
     * The same object as rootView, filled by casting the root rather than by a child lookup.
     */
    @NonNull
    public final RelativeLayout healthToolListFragmentRelativeLayoutRoot;

    @NonNull
    public final ListView toolList;

    private ActivityToolsMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContentFrame, @NonNull RelativeLayout healthToolListFragmentRelativeLayoutRoot, @NonNull ListView toolList) {
        this.rootView = rootView;
        this.adContentFrame = adContentFrame;
        this.healthToolListFragmentRelativeLayoutRoot = healthToolListFragmentRelativeLayoutRoot;
        this.toolList = toolList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolsMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params suited to it, while false
        // keeps the root detached until the step below.
        View root = inflater.inflate(R.layout.activity_tools_main, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolsMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
        missingId: {
            id = R.id.ad_content_frame;
            FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
            if (adContentFrame == null) {
                break missingId;
            }

            // The cast runs after ad_content_frame is found. So a tree lacking that frame reports
            // the missing ID even if its root is not a RelativeLayout.
            RelativeLayout healthToolListFragmentRelativeLayoutRoot = (RelativeLayout) rootView;

            id = R.id.tool_list;
            ListView toolList = ViewBindings.findChildViewById(rootView, id);
            if (toolList == null) {
                break missingId;
            }

            return new ActivityToolsMainBinding((RelativeLayout) rootView, adContentFrame,
                    healthToolListFragmentRelativeLayoutRoot, toolList);
        }
        // id still holds the last ID tried. If both children are absent, the message names
        // ad_content_frame, the first one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
