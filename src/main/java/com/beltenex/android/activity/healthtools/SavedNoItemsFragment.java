/*
 * Shows the placeholder screen for an empty saved-items list and adapts it to why the list is
 * empty. In onActivityCreated it works out the reason from the login setting and the
 * mLastGetSuccessful flag, then asks the host activity for a background drawable for that reason.
 * Logged-out users also get the register layout. The host must call lastGetWasSuccessful before
 * the view is created, or the reason uses a stale flag. The sign-in and sign-up buttons start
 * their screens through the host activity, so results come back to the activity. onResume sends
 * one page-tracking event, limited to a single fragment when two panes are shown.
 */
package com.beltenex.android.activity.healthtools;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.drugs.DrugsMainActivity;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.activity.webreg.legal.LegalShortNoticeActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.BaseHealthToolActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.HealthToolTracking;

import java.util.HashMap;

public class SavedNoItemsFragment extends BaseFragment {

    /**
     * Defaults to false, so a logged-in user is classified as LOGGED_IN_LAST_FETCH_FAILED unless
     * the host passes true first.
     */
    private boolean mLastGetSuccessful = false;
    private View mView;
    private View mRegisterLayout;
    private View mBackground;


    public SavedNoItemsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because initFragmentViews looks up child views from it in
        // onActivityCreated; attachToRoot is false because the container adds the view itself.
        mView = inflater.inflate(R.layout.saved_gate_fragment, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initFragmentViews();

        // Login state is read only here, once per onActivityCreated, and feeds both the background
        // choice and the register layout.
        boolean isLoggedIn = Settings.singleton(getActivity()).isLoggedIn();
        if (mBackground != null) {

            NoItemsReason reasonWhyThereAreNoItemsToDisplay = whyAreThereNoItems(isLoggedIn);

            // Zero means no drawable; it stays zero when the host is neither activity type, and
            // the setBackgroundResource guard then keeps the layout's own background.
            int drawableId = 0;
            if (getActivity() instanceof BaseHealthToolActivity) {
                drawableId = ((BaseHealthToolActivity) getActivity()).getBackgroundForConversion(reasonWhyThereAreNoItemsToDisplay);

            } else if (getActivity() instanceof DrugsMainActivity) {
                drawableId = ((DrugsMainActivity) getActivity()).getBackgroundForConversion(reasonWhyThereAreNoItemsToDisplay);
            }

            if (drawableId > 0) {
                mBackground.setBackgroundResource(drawableId);
            }
        }

        // Only ever made visible here, never hidden, so logged-in users see whatever visibility
        // the layout declares.
        if (!isLoggedIn && mRegisterLayout != null) {
            mRegisterLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        sendOmniturePing();
    }

    private void sendOmniturePing() {
        HealthToolTracking tracking = HealthToolTracking.sharedTracking();
        // Tracking is skipped entirely when the beacon is null or empty.
        if (tracking.getBeacon() != null && !tracking.getBeacon().equalsIgnoreCase("")) {
            // Single-pane: always sends. Two-pane: sends only if the activity has frame_top and
            // this fragment's container id is frame_top.
            if (!isInLandscape() || (getActivity().findViewById(R.id.frame_top) != null && getId() == R.id.frame_top)) {
                // If we're in landscape, we want to make sure the two fragments aren't both pumping out tracking
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("pageName", getPageName());
                tracking.pageTrackingWithDictionary(data, getActivity());
            }
        }
    }

    /**
     * A detail_frame view anywhere in the activity is taken as landscape; a detached fragment
     * returns false.
     */
    public boolean isInLandscape() {
        boolean isLandscape = false;

        if (getActivity() != null) {
            View v = getActivity().findViewById(R.id.detail_frame);

            if (v != null) {
                isLandscape = true;
            }
        }
        return isLandscape;
    }

    /**
     * DrugsMainActivity is tested before BaseHealthToolActivity; any other host yields an empty
     * page name.
     */
    private String getPageName() {
        if (getActivity() instanceof DrugsMainActivity) {
            return ((DrugsMainActivity) getActivity()).getPageName();
        } else if (getActivity() instanceof BaseHealthToolActivity) {
            return ((BaseHealthToolActivity) getActivity()).getPageName();
        }

        // Something has gone very wrong if you're here
        return "";
    }

    public enum NoItemsReason {
        LOGGED_IN_HAS_NO_SAVED_ITEMS, LOGGED_OUT, LOGGED_IN_LAST_FETCH_FAILED
    }

    public void lastGetWasSuccessful(boolean wasLastGetSuccessful) {
        mLastGetSuccessful = wasLastGetSuccessful;
    }

    /**
     * Example: logged in with mLastGetSuccessful false gives LOGGED_IN_LAST_FETCH_FAILED; logged
     * out gives LOGGED_OUT whatever the flag says.
     */
    private NoItemsReason whyAreThereNoItems(boolean isLoggedIn) {
        return isLoggedIn ? (mLastGetSuccessful ? NoItemsReason.LOGGED_IN_HAS_NO_SAVED_ITEMS : NoItemsReason.LOGGED_IN_LAST_FETCH_FAILED) : NoItemsReason.LOGGED_OUT;
    }

    private void initFragmentViews() {
        mRegisterLayout = mView.findViewById(R.id.register_layout);
        mBackground = mView.findViewById(R.id.image_background);

        mView.findViewById(R.id.saved_gate_fragment_signin_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), SignInActivity.class);
                // SearchAndSavedItemsActionBarActivity reads this same key from the returned
                // result data to decide whether a failed sign-in should finish it.
                i.putExtra("should_not_finish_on_webreg", true);
                // Started from the activity rather than the fragment, so request code 1006 reaches
                // the activity's onActivityResult.
                getActivity().startActivityForResult(i, 1006);
            }
        });

        mView.findViewById(R.id.saved_gate_fragment_signup_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), LegalShortNoticeActivity.class);
                i.putExtra("should_not_finish_on_webreg", true);
                getActivity().startActivityForResult(i, 1006);
            }
        });
    }
}
