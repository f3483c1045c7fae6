/*
 * mBodyView holds the image's state (male or female, front or back, zoomed in or not), and its
 * contains looks up the tapped area. This activity only keeps the image in step with that state.
 * Gender and the chosen symptoms are read again in every onResume, so changes made on other
 * screens show on return. The front or back choice lives only in mBodyView, so it lasts as long as
 * this activity instance.
 */
package com.beltenex.android.activity.symptom;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.beltenex.android.R;
import com.beltenex.android.activity.views.ZoomableImageView;
import com.beltenex.android.base.BaseActivity;
import com.beltenex.android.model.Symptom;
import com.beltenex.android.settings.Settings;

import java.util.List;
import java.util.Map;

/**
 * The older symptom checker's body screen: the body of the saved gender, front or back; tapping an
 * area of it lists that area's symptoms (SymptomListActivity), and the right button opens the
 * symptoms chosen so far once there are any.
 */
public class SymptomCheckerMainActivity extends BaseActivity implements
        ZoomableImageView.OnZoomableImageViewTapped, View.OnClickListener, SymptomCheckerConstants {

    /**
     * Request code passed when opening the list of chosen symptoms.
     */
    private static final int YOUR_SYMPTOM = 2;

    private final BodyView mBodyView = new BodyView();
    private ZoomableImageView mBodyImage;
    private ImageView mFlipButton;
    private ImageButton mYourSymptomsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_checker_main);
        mBodyImage = findViewById(R.id.imageView);
        mBodyImage.setOnZoomableImageViewTappedCallback(this);
        // Double tap does not zoom here; the zoom state arrives with each onTap.
        mBodyImage.setAllowDoubleTapZoom(false);
        mFlipButton = findViewById(R.id.flipImageButton);
        mFlipButton.setOnClickListener(this);
        mYourSymptomsButton = findViewById(R.id.rightImageButton);
        mYourSymptomsButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any gender but "F", an unset one included, shows the male body.
        mBodyView.setMale(!Settings.singleton(this).getSetting("gender", "").equals("F"));
        setBodyImage();
        // An absent or empty map hides the button; at least one entry shows it.
        Map<String, List<Symptom>> chosen = (Map<String, List<Symptom>>) CurrentSession.singleton().getSetting(BODY_PARTS_WITH_SYMPTOMS, null);
        mYourSymptomsButton.setVisibility(chosen != null && chosen.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void setBodyImage() {
        int drawableId;
        if (mBodyView.isFront()) {
            drawableId = mBodyView.isMale() ? R.drawable.front_male : R.drawable.front_female;
        } else {
            drawableId = mBodyView.isMale() ? R.drawable.back_male : R.drawable.back_female;
        }
        // A new bitmap is decoded on every resume and every flip.
        mBodyImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), drawableId));
    }

    @Override
    public void onTap(float x, float y, boolean isZoomIn) {
        // The zoom state reaches mBodyView before the hit test, so that test uses this tap's
        // state.
        mBodyView.setZoomIN(isZoomIn);
        // On a hit, contains saves the area's label and id as the current body part.
        if (mBodyView.contains(this, (int) x, (int) y, 1) != -1) {
            SymptomListActivity.startActivity(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFlipButton) {
            // Only front and back swap; gender and zoom stay as they were.
            mBodyView.setFront(!mBodyView.isFront());
            setBodyImage();
        } else if (v == mYourSymptomsButton) {
            YourSymptomListActivity.startActivityForResult(this, YOUR_SYMPTOM, null);
        }
    }
}
