/*
 * Inflates the lead image layout into a MediaAssetViewHolder and binds an image whose height is an
 * empty string. The test checks that bind finishes and leaves the image view visible, rather than
 * failing on the missing height.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An article's lead image row, made and bound as NewsArticleAdapter does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaAssetViewHolderTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void anImageWithoutAHeightStillBinds() {
        // Picasso is started before bind, because bind loads the image through it.
        DrugsTestSupport.startPicasso();
        NewsFeedImage image = new NewsFeedImage();
        image.setPath("/news/2024/walking.jpg");
        image.setWidth("700");
        // The empty height is the case under test; the width is a normal number.
        image.setHeight("");
        MediaAssetViewHolder holder = new MediaAssetViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.view_media_asset_image, new FrameLayout(context), false), context);

        holder.bind(image);

        // The image view is still shown after bind.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.parallax_image_view).getVisibility());
    }
}
