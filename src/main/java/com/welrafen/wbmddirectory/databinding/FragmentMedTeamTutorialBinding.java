/*
 * Gives typed access to the views of the medical team tutorial layout: three progress circle
 * views, a dismiss text view of a custom font class, and the tutorial RecyclerView. inflate loads
 * the layout unattached, adds it to the parent when asked, and hands the root to bind. bind
 * resolves the five children by id and throws, naming the first one it could not find, so only a
 * complete binding is ever returned.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmddirectory.R;

public final class FragmentMedTeamTutorialBinding implements ViewBinding {
    /**
     * Root LinearLayout returned by getRoot; bind obtains it by casting the view it was given.
     */
    private final LinearLayout rootView;

    public final View progressCircleOne;

    public final View progressCircleThree;

    public final View progressCircleTwo;

    public final CustomFontTextView textViewDismiss;

    public final RecyclerView tutorialRecyclerView;

    /**
     * Reached only from bind after every lookup has succeeded, so no field here is null.
     */
    private FragmentMedTeamTutorialBinding(LinearLayout rootView, View progressCircleOne,
            View progressCircleThree, View progressCircleTwo, CustomFontTextView textViewDismiss,
            RecyclerView tutorialRecyclerView) {
        this.rootView = rootView;
        this.progressCircleOne = progressCircleOne;
        this.progressCircleThree = progressCircleThree;
        this.progressCircleTwo = progressCircleTwo;
        this.textViewDismiss = textViewDismiss;
        this.tutorialRecyclerView = tutorialRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMedTeamTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMedTeamTutorialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent serves only as a source of layout params here. When attachToParent is true it
        // must be non-null, since the view is then added with addView.
        View root = inflater.inflate(R.layout.fragment_med_team_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMedTeamTutorialBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        missingId: {
            id = R.id.progress_circle_one;
            View progressCircleOne = ViewBindings.findChildViewById(rootView, id);
            if (progressCircleOne == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the ids, so three is checked before two. This
            // order decides which id is reported when several views are missing.
            id = R.id.progress_circle_three;
            View progressCircleThree = ViewBindings.findChildViewById(rootView, id);
            if (progressCircleThree == null) {
                break missingId;
            }

            id = R.id.progress_circle_two;
            View progressCircleTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressCircleTwo == null) {
                break missingId;
            }

            id = R.id.text_view_dismiss;
            CustomFontTextView textViewDismiss = ViewBindings.findChildViewById(rootView, id);
            if (textViewDismiss == null) {
                break missingId;
            }

            id = R.id.tutorial_recycler_view;
            RecyclerView tutorialRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tutorialRecyclerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other type throws
            // ClassCastException.
            return new FragmentMedTeamTutorialBinding((LinearLayout) rootView, progressCircleOne,
                    progressCircleThree, progressCircleTwo, textViewDismiss, tutorialRecyclerView);
        }
        // Turns the numeric id left by the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
