/*
 * Shows a zoomable front or back body picture for the user's gender and turns taps on it into a
 * body-part choice. Each tap passes the zoom state to a BodyView, which hit-tests the point and
 * saves the part's label and id in Settings, then opens the symptom list. The flip button switches
 * sides and reloads the picture, and each side shown is reported as a page view. The help button
 * opens a bundled HTML page.
 */
package com.beltenex.android.activity.healthtools.symptom;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltenex.android.R;
import com.beltenex.android.activity.views.ZoomableImageView;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.BitmapSampled;
import com.beltenex.android.util.DialogUtil;
import com.beltenex.android.util.HealthToolTracking;
import com.beltenex.android.util.Util;

import java.util.HashMap;

public class SymptomCheckerBodyFragment extends BaseFragment implements ZoomableImageView.OnZoomableImageViewTapped,
        View.OnClickListener {

    private BodyView mBodyDataView;
    private ZoomableImageView mZoomImageView;
    private ImageView mFlipButton;
    private ImageView mHelpButton;
    private View mView;
    private boolean mIsLowMemoryDevice = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created only here, so the side chosen with the flip button survives onResume; it starts
        // on the front, male picture.
        mBodyDataView = new BodyView();

        mView = inflater.inflate(R.layout.fragment_symptom_checker_body, container, false);

        mZoomImageView = mView.findViewById(R.id.imageView);
        mZoomImageView.setOnZoomableImageViewTappedCallback(this);
        // Double-tap zoom is off, so taps reach onTap only as selections.
        mZoomImageView.setAllowDoubleTapZoom(false);

        mFlipButton = mView.findViewById(R.id.flipImageButton);
        mHelpButton = mView.findViewById(R.id.helpImageButton);

        mFlipButton.setOnClickListener(this);
        mHelpButton.setOnClickListener(this);

        // The usage prompt appears on first use only, because the flag is set right after the
        // dialog is shown.
        if (Settings.singleton(SymptomCheckerBodyFragment.this.getActivity())
                .getSymptomFirstUsage() == false) {
            DialogUtil.showAlertDialog(
                    "",
                    getString(R.string.symptom_checker_usage_prompt),
                    SymptomCheckerBodyFragment.this.getActivity(),
                    R.string.btn_txt_ok, -1).show();

            Settings.singleton(SymptomCheckerBodyFragment.this.getActivity()).setSymptomFirstUsage(
                    true);
        }

        return mView;
    }

    @Override
    public void onResume() {
        // Only a stored "F" selects the female body; a missing gender (default "") or any other
        // value gives the male body.
        mBodyDataView
                .setMale(!Settings.singleton(getActivity()).getSetting("gender", "").equals("F"));

        setBodyImage();

        String pageName = "front";

        if (!mBodyDataView.isFront()) {
            pageName = "back";
        }

        sendOmniturePing(pageName);

        super.onResume();
    }

    /**
     * Sends information about page view to omniture.
     * 
     * @param pageName - name of the page
     */
    private void sendOmniturePing(final String pageName) {
        // The cast requires SymptomCheckerMainActivity as host; tracking is sent only when its
        // getSavedInstance() returns null.
        if (((SymptomCheckerMainActivity) getActivity()).getSavedInstance() == null) {
            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            tracking.setCurrentSection("sc");

            // add pageName
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("pageName", pageName);

            tracking.pageTrackingWithDictionary(map, getActivity());
        }
    }

    private void setBodyImage() {
        int drawableId;
        if (mBodyDataView.isFront()) {
            if (mBodyDataView.isMale()) {
                drawableId = R.drawable.front_male;
            } else {
                drawableId = R.drawable.front_female;
            }
        } else {
            if (mBodyDataView.isMale()) {
                drawableId = R.drawable.back_male;
            } else {
                drawableId = R.drawable.back_female;
            }

        }

        // Low-memory devices get a bitmap sampled by 2, but the view still receives the full-size
        // width and height.
        if (mIsLowMemoryDevice) {
            BitmapSampled bSampled = Util.getInSampledBitmap(getActivity().getResources(),
                    drawableId, 2);
            mZoomImageView.setImageBitmap(bSampled.getBitmap());
            mZoomImageView.setImageBitmapOriginalWidth(bSampled.getOriginalWidth());
            mZoomImageView.setImageBitmapOriginalHeight(bSampled.getOriginalHeight());
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode reads the image size without allocating pixels; the full decode
            // follows.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getActivity().getResources(), drawableId, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            mZoomImageView
                    .setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(),
                            drawableId));
            mZoomImageView.setImageBitmapOriginalWidth(imageWidth);
            mZoomImageView.setImageBitmapOriginalHeight(imageHeight);
        }

    }

    @Override
    public void onTap(float x, float y, boolean isZoomIn) {
        if (mBodyDataView != null && getActivity() != null) {
            // The view's zoom state must be set before contains() so the right outline table and
            // scaling are used.
            mBodyDataView.setZoomIn(isZoomIn);

            // Zoom 1 makes contains() halve zoomed-out outline points; coordinates are truncated
            // to int.
            int index = mBodyDataView.contains(getActivity(), (int) x, (int) y, 1);

            // On a hit, contains() has already stored the part's label and id, which the list
            // screen follows.
            if (index != -1) {
                // navigate to list
                Intent intent = new Intent(getActivity(), SymptomListActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.equals(mFlipButton)) {
            mBodyDataView.setFront(!mBodyDataView.isFront());

            setBodyImage();

            String pageName = "front";

            if (!mBodyDataView.isFront()) {
                pageName = "back";
            }

            sendOmniturePing(pageName);
        }
        else if(v.equals(mHelpButton)) {
            Intent intent = new Intent("android.beltenex.intent.action.VIEW");
            intent.setData(Uri.parse("file:///android_asset/SymptomCheckerInstructions.html"));
            intent.putExtra("header", "Help");
            startActivity(intent);
        }
    }

    /**
     * Must be set before onResume calls setBodyImage to affect the first picture.
     */
    public void setIsLowMemoryDevice(boolean isLowMemoryPhone) {
        this.mIsLowMemoryDevice = isLowMemoryPhone;
    }
}
