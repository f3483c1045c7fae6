/*
 * Clips an image view to an oval by installing an outline provider and turning on outline
 * clipping, so any drawable appears round without the bitmap itself being changed.
 */
package com.welrafen.wbmddirectory;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView shown as a circle (clipped to the oval of its bounds).
 */
public class CircularImageView extends AppCompatImageView {

    /**
     * Passes null attributes on, so an instance created in code gets the same clipping.
     */
    public CircularImageView(Context context) {
        this(context, null);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval spans the view's full width and height, so a non-square view gives an
                // ellipse rather than a circle.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without this the outline would only shape shadows; clipping to it is what makes the
        // drawn content round.
        setClipToOutline(true);
    }
}
