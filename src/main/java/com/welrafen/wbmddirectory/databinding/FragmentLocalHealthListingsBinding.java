/*
 * Gives typed access to the views of the local health listings layout. The inflate overloads load
 * the layout without attaching it, add it to the given parent when asked, and pass the root to
 * bind. bind looks up each required child by id and builds the binding only when all are found;
 * otherwise it throws with the missing id's resource name. Every field is set once in the private
 * constructor, so a returned binding holds no null view references, and getRoot hands back the
 * root ScrollView.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmddirectory.R;

public final class FragmentLocalHealthListingsBinding implements ViewBinding {
    /**
     * Root of the inflated layout. The same object is also exposed as lhlEntireFragment, because
     * bind uses the root for both.
     */
    private final ScrollView rootView;

    public final ImageView backgroundLhl;

    public final MaterialButton findListingBtn;

    public final TextView lhdFindDoctorTv;

    public final ProgressBar lhdMainProgressBar;

    public final ScrollView lhlEntireFragment;

    public final RelativeLayout lhlImageViews;

    public final TextView lhlLocationBtn;

    public final LinearLayout locationInput;

    public final View recentlyViewedSeparatorLine;

    public final LinearLayout searchBtnName;

    public final TextView searchBtnNameTv;

    /**
     * Private so that bind is the only way in, and bind calls it only after every lookup has
     * succeeded.
     */
    private FragmentLocalHealthListingsBinding(ScrollView rootView, ImageView backgroundLhl,
            MaterialButton findListingBtn, TextView lhdFindDoctorTv, ProgressBar lhdMainProgressBar,
            ScrollView lhlEntireFragment, RelativeLayout lhlImageViews, TextView lhlLocationBtn,
            LinearLayout locationInput, View recentlyViewedSeparatorLine, LinearLayout searchBtnName,
            TextView searchBtnNameTv) {
        this.rootView = rootView;
        this.backgroundLhl = backgroundLhl;
        this.findListingBtn = findListingBtn;
        this.lhdFindDoctorTv = lhdFindDoctorTv;
        this.lhdMainProgressBar = lhdMainProgressBar;
        this.lhlEntireFragment = lhlEntireFragment;
        this.lhlImageViews = lhlImageViews;
        this.lhlLocationBtn = lhlLocationBtn;
        this.locationInput = locationInput;
        this.recentlyViewedSeparatorLine = recentlyViewedSeparatorLine;
        this.searchBtnName = searchBtnName;
        this.searchBtnNameTv = searchBtnNameTv;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentLocalHealthListingsBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build the root's layout params from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentLocalHealthListingsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand; passing parent still
        // lets the inflater create layout params for the root. parent must be non-null when
        // attachToParent is true, or the addView call throws.
        View root = inflater.inflate(R.layout.fragment_local_health_listings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated root, not the parent, even when the root was attached.
        return bind(root);
    }

    public static FragmentLocalHealthListingsBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // A failed lookup leaves id set to the view it was looking for and jumps past the return
        // to the error path below. The return is reached only when all ten lookups succeed.
        missingId: {
            id = R.id.background_lhl;
            // ViewBindings.findChildViewById searches below rootView, so the root itself is never
            // matched by these lookups.
            ImageView backgroundLhl = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLhl == null) {
                break missingId;
            }

            id = R.id.find_listing_btn;
            MaterialButton findListingBtn = ViewBindings.findChildViewById(rootView, id);
            if (findListingBtn == null) {
                break missingId;
            }

            id = R.id.lhd_find_doctor_tv;
            TextView lhdFindDoctorTv = ViewBindings.findChildViewById(rootView, id);
            if (lhdFindDoctorTv == null) {
                break missingId;
            }

            id = R.id.lhd_main_progressBar;
            ProgressBar lhdMainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (lhdMainProgressBar == null) {
                break missingId;
            }

            // The root is this view, so it is taken by a cast instead of a lookup and cannot reach
            // the missing-view path. A root that is not a ScrollView throws ClassCastException
            // here.
            ScrollView lhlEntireFragment = (ScrollView) rootView;

            id = R.id.lhl_image_views;
            RelativeLayout lhlImageViews = ViewBindings.findChildViewById(rootView, id);
            if (lhlImageViews == null) {
                break missingId;
            }

            id = R.id.lhl_location_btn;
            TextView lhlLocationBtn = ViewBindings.findChildViewById(rootView, id);
            if (lhlLocationBtn == null) {
                break missingId;
            }

            id = R.id.location_input;
            LinearLayout locationInput = ViewBindings.findChildViewById(rootView, id);
            if (locationInput == null) {
                break missingId;
            }

            id = R.id.recently_viewed_separator_line;
            View recentlyViewedSeparatorLine = ViewBindings.findChildViewById(rootView, id);
            if (recentlyViewedSeparatorLine == null) {
                break missingId;
            }

            id = R.id.search_btn_name;
            LinearLayout searchBtnName = ViewBindings.findChildViewById(rootView, id);
            if (searchBtnName == null) {
                break missingId;
            }

            id = R.id.search_btn_name_tv;
            TextView searchBtnNameTv = ViewBindings.findChildViewById(rootView, id);
            if (searchBtnNameTv == null) {
                break missingId;
            }

            // rootView is passed twice: once as the root that getRoot returns and once as
            // lhlEntireFragment.
            return new FragmentLocalHealthListingsBinding((ScrollView) rootView, backgroundLhl,
                    findListingBtn, lhdFindDoctorTv, lhdMainProgressBar, lhlEntireFragment,
                    lhlImageViews, lhlLocationBtn, locationInput, recentlyViewedSeparatorLine,
                    searchBtnName, searchBtnNameTv);
        }
        // getResourceName gives the full package:type/entry name, so the message names the absent
        // layout id. For example, it names the find_listing_btn entry when that button is the
        // first lookup to fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
