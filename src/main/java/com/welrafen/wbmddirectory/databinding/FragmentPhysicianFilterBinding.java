/*
 * Gives typed access to the views of the physician filter layout: check boxes for accepting new
 * patients, Medicaid and Medicare with their rows, an insurance row and label, a rating bar, a
 * seek bar, and a sort-by row with its list. inflate loads the layout unattached, adds it to the
 * parent when asked, and passes the root to bind. bind resolves the twelve children by id and
 * either returns a complete binding or throws, naming the first id it could not find. getRoot
 * returns the root RelativeLayout, which bind takes by a cast.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.warkiz.widget.IndicatorSeekBar;
import com.welrafen.wbmddirectory.R;

public final class FragmentPhysicianFilterBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view handed to bind, cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final CheckBox acceptingNewPatientsButton;

    public final RelativeLayout insuranceLayout;

    public final TextView insuranceText;

    public final CheckBox medicaidButton;

    public final RelativeLayout medicaidLayout;

    public final CheckBox medicareButton;

    public final RelativeLayout medicareLayout;

    public final RelativeLayout newPatientsLayout;

    public final RatingBar profileRatingBar;

    /**
     * A third-party seek bar widget, located like the platform views through findChildViewById.
     */
    public final IndicatorSeekBar seekbar;

    public final RelativeLayout sortByLayout;

    /**
     * List shown inside sortByLayout; the binding only holds the reference and sets no adapter.
     */
    public final RecyclerView sortbyRecyclerview;

    /**
     * Private, so bind is the only creator, and bind calls it only after all twelve lookups have
     * found a view.
     */
    private FragmentPhysicianFilterBinding(RelativeLayout rootView,
            CheckBox acceptingNewPatientsButton, RelativeLayout insuranceLayout,
            TextView insuranceText, CheckBox medicaidButton, RelativeLayout medicaidLayout,
            CheckBox medicareButton, RelativeLayout medicareLayout,
            RelativeLayout newPatientsLayout, RatingBar profileRatingBar,
            IndicatorSeekBar seekbar, RelativeLayout sortByLayout,
            RecyclerView sortbyRecyclerview) {
        this.rootView = rootView;
        this.acceptingNewPatientsButton = acceptingNewPatientsButton;
        this.insuranceLayout = insuranceLayout;
        this.insuranceText = insuranceText;
        this.medicaidButton = medicaidButton;
        this.medicaidLayout = medicaidLayout;
        this.medicareButton = medicareButton;
        this.medicareLayout = medicareLayout;
        this.newPatientsLayout = newPatientsLayout;
        this.profileRatingBar = profileRatingBar;
        this.seekbar = seekbar;
        this.sortByLayout = sortByLayout;
        this.sortbyRecyclerview = sortbyRecyclerview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentPhysicianFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPhysicianFilterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view by hand. parent still supplies layout params and
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_physician_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the inflated root, never the parent.
        return bind(root);
    }

    public static FragmentPhysicianFilterBinding bind(View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The twelve lookups run in alphabetical order of the ids, and the first null ends them.
        // For example, if both medicaid_button and seekbar are missing, only medicaid_button is
        // reported, because it is checked fourth and seekbar tenth.
        missingId: {
            id = R.id.accepting_new_patients_button;
            // The generic result is cast to the declared type on assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the missing-view
            // path.
            CheckBox acceptingNewPatientsButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptingNewPatientsButton == null) {
                break missingId;
            }

            id = R.id.insurance_layout;
            RelativeLayout insuranceLayout = ViewBindings.findChildViewById(rootView, id);
            if (insuranceLayout == null) {
                break missingId;
            }

            id = R.id.insurance_text;
            TextView insuranceText = ViewBindings.findChildViewById(rootView, id);
            if (insuranceText == null) {
                break missingId;
            }

            id = R.id.medicaid_button;
            CheckBox medicaidButton = ViewBindings.findChildViewById(rootView, id);
            if (medicaidButton == null) {
                break missingId;
            }

            id = R.id.medicaid_layout;
            RelativeLayout medicaidLayout = ViewBindings.findChildViewById(rootView, id);
            if (medicaidLayout == null) {
                break missingId;
            }

            id = R.id.medicare_button;
            CheckBox medicareButton = ViewBindings.findChildViewById(rootView, id);
            if (medicareButton == null) {
                break missingId;
            }

            id = R.id.medicare_layout;
            RelativeLayout medicareLayout = ViewBindings.findChildViewById(rootView, id);
            if (medicareLayout == null) {
                break missingId;
            }

            id = R.id.new_patients_layout;
            RelativeLayout newPatientsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newPatientsLayout == null) {
                break missingId;
            }

            id = R.id.profile_rating_bar;
            RatingBar profileRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (profileRatingBar == null) {
                break missingId;
            }

            id = R.id.seekbar;
            IndicatorSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.sort_by_layout;
            RelativeLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortByLayout == null) {
                break missingId;
            }

            id = R.id.sortby_recyclerview;
            RecyclerView sortbyRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (sortbyRecyclerview == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentPhysicianFilterBinding((RelativeLayout) rootView,
                    acceptingNewPatientsButton, insuranceLayout, insuranceText, medicaidButton,
                    medicaidLayout, medicareButton, medicareLayout, newPatientsLayout,
                    profileRatingBar, seekbar, sortByLayout, sortbyRecyclerview);
        }
        // id still holds the lookup that failed; getResourceName turns it into the full resource
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
