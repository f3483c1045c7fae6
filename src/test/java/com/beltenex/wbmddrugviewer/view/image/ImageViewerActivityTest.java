/*
 * Checks that the image slideshow screen restores the page being viewed after the activity is
 * rebuilt. It launches the viewer with three captioned slides and a starting position, recreates
 * the activity, and then reads the slide counter and caption from the visible page fragment. The
 * expected text shows how the zero-based position maps to the one-based counter the user sees.
 */
package com.beltenex.wbmddrugviewer.view.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.testing.StandIn;
import com.beltenex.wbmddrugviewer.R;
import com.welrafen.wbmddrugscommons.model.Slide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageViewerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** A rotation rebuilds the slideshow: the page shown comes back with its slide, number and caption. */
    @Test
    public void theSlideShownComesBackWhenTheScreenIsRecreated() {
        // Three slides with the captions Front, Back and Side, each with an image URL built from
        // its caption.
        ArrayList<Slide> slides = new ArrayList<>();
        for (String caption : new String[] {"Front", "Back", "Side"}) {
            Slide slide = new Slide();
            slide.caption = caption;
            slide.graphicUrl = "https://img.example/" + caption + ".png";
            slides.add(slide);
        }
        // Position 1 is zero-based, so the viewer opens on the second slide, Back.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ImageViewerActivity.class)
                .putParcelableArrayListExtra("bundle_key_image_slides", slides)
                .putExtra("bundle_key_image_slide_position", 1);
        // setup() takes the activity through create, start and resume. The looper is then idled so
        // that pager and fragment work posted during startup completes before the recreate.
        ActivityController<ImageViewerActivity> controller = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating the activity stands for a configuration change such as a rotation, which
        // rebuilds the activity and its fragments from saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder shown = new StringBuilder();
        // Of the restored fragments, only the page whose user-visible hint is set is read. This
        // excludes neighbouring pages the pager keeps alive.
        for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint()) {
                shown.append(((TextView) page.requireView().findViewById(R.id.slide_counter)).getText())
                        .append(' ').append(((TextView) page.requireView().findViewById(R.id.caption)).getText());
            }
        }
        // Position 1 of 3 slides shows as "2 of 3" with the caption Back. If more than one page
        // were visible, their texts would run together and the assertion would fail.
        assertEquals("2 of 3 Back", shown.toString());
    }
}
