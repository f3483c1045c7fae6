/*
 * Stand-in for Maps API v1's ItemizedOverlay (library not served here): draws a marker at each of
 * its items and passes a tap on a marker to onTap(index).
 */
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable mDefaultMarker;
    private final List<Item> mItems = new ArrayList<>();

    public ItemizedOverlay(Drawable defaultMarker) {
        mDefaultMarker = defaultMarker;
        if (defaultMarker != null && defaultMarker.getBounds().isEmpty()) {
            boundCenterBottom(defaultMarker);
        }
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /** Reads the items again through size() and createItem(i). */
    protected final void populate() {
        mItems.clear();
        for (int i = 0; i < size(); i++) {
            mItems.add(createItem(i));
        }
    }

    public final Item getItem(int position) {
        return mItems.get(position);
    }

    /** Sets the drawable's bounds so that its bottom centre is at (0, 0). */
    protected static Drawable boundCenterBottom(Drawable drawable) {
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 32;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 32;
        drawable.setBounds(-width / 2, -height, width - width / 2, 0);
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Nothing is drawn on the shadow pass here, whereas Maps v1 draws a shadow of each marker
        // then.
        if (shadow || mDefaultMarker == null) {
            return;
        }
        Point point = new Point();
        for (Item item : mItems) {
            mapView.toPixels(item.getPoint(), point);
            canvas.save();
            canvas.translate(point.x, point.y);
            // Every item gets the default marker here, whereas Maps v1 uses an item's own marker
            // when one is set.
            mDefaultMarker.draw(canvas);
            canvas.restore();
        }
    }

    /** Called when the marker of the item at index is tapped; true when handled. */
    protected boolean onTap(int index) {
        return false;
    }

    @Override
    boolean onTap(float x, float y, MapView mapView) {
        if (mDefaultMarker == null) {
            return false;
        }
        Point point = new Point();
        Rect bounds = mDefaultMarker.getBounds();
        // The topmost (last drawn) marker under the tap wins.
        for (int i = mItems.size() - 1; i >= 0; i--) {
            mapView.toPixels(mItems.get(i).getPoint(), point);
            if (bounds.contains((int) x - point.x, (int) y - point.y)) {
                return onTap(i);
            }
        }
        return false;
    }
}
