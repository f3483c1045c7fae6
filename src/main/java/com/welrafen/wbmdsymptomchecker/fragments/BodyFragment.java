/*
 * Shows an interactive human-body diagram inside a zoomable frame and turns taps on body parts
 * into symptom-selection screens. onCreateView inflates and binds the layout and takes the body
 * part list from BodyViewModel. It then builds a screen-sized BodyView and feeds it the
 * ZoomLayout's zoom factor on every update. onActivityCreated wires the flip, debug and list
 * buttons and a touch listener that dismisses the first-run tooltip; it relies on bodyView already
 * existing from onCreateView. onResume reloads the body image, and clicks, flips and touches are
 * reported through the callbacks given to getInstance and through Omniture tracking.
 */
package com.welrafen.wbmdsymptomchecker.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.otaliastudios.zoom.ZoomEngine;
import com.otaliastudios.zoom.ZoomLayout;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.activities.BrowseSymptomActivity;
import com.welrafen.wbmdsymptomchecker.activities.BrowseSymptomSecondLevelActivity;
import com.welrafen.wbmdsymptomchecker.activities.SelectSymptomsActivity;
import com.welrafen.wbmdsymptomchecker.callbacks.IBodyClickedCallback;
import com.welrafen.wbmdsymptomchecker.callbacks.IBodyZoomedCallback;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes;
import com.welrafen.wbmdsymptomchecker.customviews.BodyView;
import com.welrafen.wbmdsymptomchecker.databinding.FragmentSymptomCheckerBodyViewBinding;
import com.welrafen.wbmdsymptomchecker.interfaces.ISaveSettingsCallback;
import com.welrafen.wbmdsymptomchecker.models.BodyAreaLayers;
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;
import com.welrafen.wbmdsymptomchecker.models.LayerSvgData;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;
import com.welrafen.wbmdsymptomchecker.utils.AppUtil;
import com.welrafen.wbmdsymptomchecker.viewmodels.BodyViewModel;
import com.welrafen.wbmdsymptomchecker.viewmodels.ViewModelFactory;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The callbacks are plain fields set only in getInstance and are not stored in the arguments
 * bundle, which is why each use of them is null-checked.
 */
public class BodyFragment extends BaseFragment {
    private BodyView bodyView;
    /**
     * False means the front view is shown and true the back view; it also picks the Omniture label
     * sent on rotation.
     */
    private boolean mFlipBody = false;
    /**
     * Mirrors the debug-drawing flag last passed to BodyView, so each button tap sends the
     * opposite value.
     */
    private boolean isInDebugMode = false;
    private Disposable pinchZoomDisposable;
    private ImageView mDebugModeButton;
    private ImageView mFlipImageButton;

    FragmentSymptomCheckerBodyViewBinding mBinding;

    private View mRootView;
    private BodyViewModel mViewModel;
    private IFormValidationCallback mFormValidationCallback;
    private IBodyZoomedCallback mBodyZoomedCallback;
    private String TAG = "BodyFragment";

    private IBodyClickedCallback mBodyClickedCallback;


    /**
     * Stores the validation and zoom callbacks directly on the new instance; a fragment made with
     * the bare constructor has both null.
     */
    public static BodyFragment getInstance(IFormValidationCallback formValidationCallback, ISaveSettingsCallback saveSettingsCallback, IBodyZoomedCallback bodyZoomedCallback) {
        BodyFragment bodyFragment = new BodyFragment();
        bodyFragment.mFormValidationCallback = formValidationCallback;
        bodyFragment.mBodyZoomedCallback = bodyZoomedCallback;
        return bodyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The layout is not attached to the container (false) because the fragment manager
        // attaches the returned root; mRootView is kept for the view lookups in onActivityCreated.
        mBinding = DataBindingUtil.bind(mRootView = inflater.inflate(R.layout.fragment_symptom_checker_body_view, container, false));
        // Scoping to this fragment keeps one BodyViewModel across configuration changes; the host
        // activity is cast to AppCompatActivity, so any other host type throws ClassCastException.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory((AppCompatActivity) getActivity())).get(BodyViewModel.class);

        List<BodyDataItem> bodyPartList;
        bodyPartList = mViewModel.getBodyPartList();

        ZoomLayout mFrame = (ZoomLayout) mRootView.findViewById(R.id.body_frame);

        mFrame.getEngine().addListener(new ZoomEngine.Listener() {
            @Override
            public void onIdle(ZoomEngine engine) {

            }

            @Override
            public void onUpdate(ZoomEngine engine, Matrix matrix) {
                // bodyView is only created further down in this method, so zoom updates that
                // arrive before then are dropped.
                if (bodyView != null) {
                    // Passes the current zoom factor, for example 2.0 after pinching to double
                    // size, so BodyView can switch its level of detail.
                    bodyView.changeLevel(engine.getZoom());
                }

            }


        });

        mDebugModeButton = mRootView.findViewById(R.id.debugSettings);
        mFlipImageButton = mRootView.findViewById(R.id.flipImageButton);
        mBodyClickedCallback = new IBodyClickedCallback() {
            @Override
            public void onBodyPartClicked(BodyDataItem bodyPartItem, boolean shouldShowChildSymptoms, String parentBodyPartName) {
                Trace.d("sc__", "Body Part clicked = " + bodyPartItem.getName() + " with Id = " + bodyPartItem.getId());
                displaySymptomsForSelectedBodyPart(bodyPartItem, shouldShowChildSymptoms, parentBodyPartName);
                bodyView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // defer the omniture module of the clicked layer
                if (bodyView != null && bodyPartItem.getSvgData() != null && !bodyPartItem.getSvgData().isEmpty()) {
                    // The cast assumes every entry in the part's SVG data is a BodyAreaLayers.
                    LayerSvgData svgData = bodyView.getSvgData((BodyAreaLayers) bodyPartItem.getSvgData().get(0));

                    if (svgData != null) {
                        // The module is built from the layer's module and link names plus the last
                        // page sent, and it is handed to the manager as a deferred module instead
                        // of being sent at once.
                        WBMDOmnitureModule module = new WBMDOmnitureModule(svgData.getMmodule(),
                                svgData.getMlink(), WBMDOmnitureManager.shared.getLastSentPage());
                        WBMDOmnitureManager.setDefferedModule(module);
                    }
                }
            }
        };

        bodyView = new BodyView(getActivity());
        bodyView.setOnBodyClickListener(mBodyClickedCallback);
        bodyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bodyView.setDuplicateParentStateEnabled(true);
        bodyView.setHapticFeedbackEnabled(true);
        // Must follow the BodyView construction, since it writes straight into bodyView.
        setBodyDataItemList(bodyPartList);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        // Reads the full display size in pixels, not the container size.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;


        // The canvas is as large as the screen, for example 1080 by 1920 on such a display, so the
        // zoom frame pans and scales over a screen-sized body whatever the container's own size.
        mFrame.addView(bodyView, width, height);
        return mRootView;
    }

    private void setBodyDataItemList(List<BodyDataItem> bodyDataItemList) {
        bodyView.setBodyPartsList(bodyDataItemList);
    }

    private void displaySymptomsForSelectedBodyPart(BodyDataItem bodyPartItem, boolean shouldShowChildSymptoms, String parentBodyPartName) {
        if (bodyPartItem != null) {
            // True opens the symptom list for this part directly; false opens the second-level
            // browse screen for the part.
            if (shouldShowChildSymptoms) {
                String destName = bodyPartItem.getDescName();
                // The description name is preferred as the title, and the plain name is used when
                // it is null or empty.
                if (StringExtensions.isNullOrEmpty(destName)) {
                    destName = bodyPartItem.getName();
                }
                Intent i = new Intent(getContext(), SelectSymptomsActivity.class);
                // The id is parsed to an int here, which throws NumberFormatException for a
                // non-numeric id, while the other branch passes it as a String.
                i.putExtra("selectedBodyPartId", Integer.parseInt(bodyPartItem.getId()))
                        .putExtra("selectedBodyPartName", destName)
                        .putExtra("extra_selected_body_part_parent_name", parentBodyPartName)
                        .putExtra("isBodyPart", true);

                // Both branches use the same request code, so a result handler cannot tell them
                // apart by code alone.
                startActivityForResult(i, ActivityCodes.SEARCH_BODY_PART_SYMPTOM);
            } else {
                Intent i = new Intent(getContext(), BrowseSymptomSecondLevelActivity.class);
                i.putExtra("extra_browse_symptom_data_body_id", bodyPartItem.getId())
                        .putExtra("IS_FROM_BODY_LIST", false)
                        .putExtra("extra_browse_symptom_data", bodyPartItem)
                        .putExtra("extra_selected_body_part_parent_name", parentBodyPartName)
                        .putExtra("isBodyPart", true);

                startActivityForResult(i, ActivityCodes.SEARCH_BODY_PART_SYMPTOM);
            }


        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mDebugModeButton = mRootView.findViewById(R.id.debugSettings);
        mFlipImageButton = mRootView.findViewById(R.id.flipImageButton);

        // The tooltip flag is persisted, so once setBodyToolTip clears it the tooltip stays hidden
        // on later visits.
        boolean showBodyToolTip = SharedPreferencesManager.isBodyToolTipToBeShown(getContext());
        if (showBodyToolTip) {
            mBinding.toolTipBody.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolTipBody.setVisibility(View.GONE);
        }
        mFlipImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BodyView gets the new state before the field is toggled; after the toggle both
                // agree again.
                bodyView.isBodyFlipped(!mFlipBody);
                bodyView.invalidate();
                mFlipBody = !mFlipBody;
                setBodyToolTip();
                String bodyState = mFlipBody ? "backview" : "frontview";
                // The label is chosen after the toggle, so the first tap from the front view sends
                // "backview".
                sendOmnitureActionPing("rotate-body", bodyState, "4117", "symptom checker");
            }
        });
        // The button starts hidden, so its listener below only runs if the view is made visible
        // elsewhere.
        mDebugModeButton.setVisibility(View.GONE);
        mDebugModeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bodyView.setIsDebugMode(!isInDebugMode);
                bodyView.invalidate();
                isInDebugMode = !isInDebugMode;
                setBodyToolTip();
            }
        });

        View mListButton = mRootView.findViewById(R.id.listButton);
        mListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), BrowseSymptomActivity.class);
                i.putExtra("IS_FROM_BODY_LIST", true);
                ((Activity) getContext()).startActivityForResult(i, ActivityCodes.SEARCH_BODY_PART_SYMPTOM);
                setBodyToolTip();
            }
        });

        bodyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only a visible tooltip is hidden, which avoids rewriting the preference on every
                // touch.
                if (mBinding.toolTipBody.getVisibility() == View.VISIBLE) {
                    setBodyToolTip();
                }
                // Every touch, including pans and pinches, is reported as a zoom.
                bodyViewTouched();
                // Returning false leaves the event unconsumed so BodyView's own touch handling,
                // including body part taps, still runs.
                return false;
            }
        });
        // The form is reported valid as soon as the body is set up, with no user input required.
        if (null != mFormValidationCallback) {
            mFormValidationCallback.onIsValid();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up a body type changed while another screen was in front.
        updateBody();
    }

    /**
     * Resolves gender in order: the logged-in user's gender, then a non-empty saved setting, then
     * "female".
     */
    private String getBodyType() {
        String gender = "";
        if (AppUtil.checkIfGenderAvailableForLoggedInUser(getActivity())) {
            gender = AppUtil.getGenderString(getActivity());
        } else {
            SymptomCheckerUsersSettings symptomCheckerUsersSettings = SharedPreferencesManager.getUserSettings(getContext());
            if (symptomCheckerUsersSettings != null && !symptomCheckerUsersSettings.getGender().isEmpty()) {
                gender = symptomCheckerUsersSettings.getGender();
            } else {
                gender = "female"; //default gender
            }
        }
        return gender;
    }

    @Override
    public void onDestroy() {
        // Disposes only a subscription that exists and is still active.
        if (pinchZoomDisposable != null && !pinchZoomDisposable.isDisposed()) {
            pinchZoomDisposable.dispose();
        }
        super.onDestroy();
    }

    public void setBodyToolTip() {
        // Hiding and persisting false together keeps the tooltip from returning after restart.
        mBinding.toolTipBody.setVisibility(View.GONE);
        SharedPreferencesManager.setBodyToolTipToBeShown(getContext(), false);
    }

    public void updateBody() {
        // The resolved body type only gates the reload; BodyView loads the image itself without
        // receiving this value.
        if (!StringExtensions.isNullOrEmpty(getBodyType())) {
            if (bodyView != null) {
                bodyView.loadImageForSelectedBodyType();
                bodyView.invalidate();
            }
        }
    }

    public void bodyViewTouched() {

        // Forwards the touch to the host, which gets no zoom value or touch details with it.
        if (null != mBodyZoomedCallback) {
            mBodyZoomedCallback.onBodyZoomed();
        }
    }
}
