/*
 * Stand-in for Maps API v1's MapView (library not served here): no map tiles are fetched; it draws
 * a plain grid with its overlays at their positions (an equirectangular projection around the
 * centre at the zoom level) and passes taps to them.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;

    private final MapController mController = new MapController(this);
    private final List<Overlay> mOverlays = new ArrayList<>();
    private final Paint mGridPaint = new Paint();
    private GeoPoint mCenter = new GeoPoint(0, 0);
    private int mZoom = MIN_ZOOM;
    private boolean mBuiltInZoomControls;

    /**
     * No API key is taken here, whereas the Maps v1 MapView needs one to load its tiles.
     */
    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.rgb(200, 200, 200));
        setBackgroundColor(Color.rgb(235, 235, 225));
    }

    public MapController getController() {
        return mController;
    }

    public List<Overlay> getOverlays() {
        return mOverlays;
    }

    /** This map shows no zoom buttons; the setting is kept only. */
    public void setBuiltInZoomControls(boolean on) {
        mBuiltInZoomControls = on;
    }

    void setCenter(GeoPoint center) {
        mCenter = center;
        invalidate();
    }

    int setZoom(int zoomLevel) {
        mZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoomLevel));
        invalidate();
        return mZoom;
    }

    /** Pixels per degree: 256 pixels span the whole 360 degrees at zoom 0, doubling per level. */
    private double pixelsPerDegree() {
        return 256.0 * Math.pow(2, mZoom) / 360.0 * getResources().getDisplayMetrics().density;
    }

    /** The pixel of this view at which point is drawn. */
    Point toPixels(GeoPoint point, Point out) {
        Point result = out != null ? out : new Point();
        double scale = pixelsPerDegree();
        result.x = (int) Math.round(getWidth() / 2.0
                + (point.getLongitudeE6() - mCenter.getLongitudeE6()) / 1E6 * scale);
        result.y = (int) Math.round(getHeight() / 2.0
                - (point.getLatitudeE6() - mCenter.getLatitudeE6()) / 1E6 * scale);
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 64 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), mGridPaint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, mGridPaint);
        }
        for (Overlay overlay : new ArrayList<>(mOverlays)) {
            overlay.draw(canvas, this, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            List<Overlay> overlays = new ArrayList<>(mOverlays);
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).onTap(event.getX(), event.getY(), this)) {
                    return true;
                }
            }
            performClick();
            return true;
        }
        // Drags go on to View, so the map does not pan here, whereas Maps v1 scrolls it.
        return super.onTouchEvent(event);
    }
}
