/*
 * Binds a base action-sheet screen: a RelativeLayout root holding an ad frame and a content frame.
 * bind looks up both frames, aliases the root as contentFrameRoot and builds the binding, so
 * getRoot and contentFrameRoot return the same view. inflate only builds the tree from
 * base_action_sheet_activity and forwards it to bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for base_action_sheet_activity.xml
 */
public final class BaseActionSheetActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContentFrame;

    /**
     * Found by ID under the root. It is distinct from contentFrameRoot, which is the root itself.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RelativeLayout contentFrameRoot;

    private BaseActionSheetActivityBinding(@NonNull RelativeLayout rootView,
                                           @NonNull FrameLayout adContentFrame, @NonNull FrameLayout contentFrame,
                                           @NonNull RelativeLayout contentFrameRoot) {
        this.rootView = rootView;
        this.adContentFrame = adContentFrame;
        this.contentFrame = contentFrame;
        this.contentFrameRoot = contentFrameRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActionSheetActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without parent layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActionSheetActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_action_sheet_activity, parent, false);
        if (attachToParent) {
            // Attaching happens after inflation so the returned binding wraps the root, not
            // parent. A null parent with a true flag throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActionSheetActivityBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one throws with its resource name.
        int id;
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

            // Here the cast comes after both lookups, so a missing frame is reported before any
            // root-type check.
            RelativeLayout contentFrameRoot = (RelativeLayout) rootView;

            return new BaseActionSheetActivityBinding((RelativeLayout) rootView, adContentFrame,
                    contentFrame, contentFrameRoot);
        }
        // If content_frame is absent but ad_content_frame is present, id holds content_frame's ID,
        // so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
