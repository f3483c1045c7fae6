/*
 * Shows a save overlay instantly and fades it out over FADE_MS; a null view is ignored by both
 * methods.
 */
package com.welrafen.wbmdcommons.utils;

import android.view.View;

/**
 * The "saved" overlay a screen shows after saving an item: it appears at once and fades out.
 */
public class ViewUtil {

    private static final long FADE_MS = 500;

    public static void showSaveOverLay(View overlay) {
        if (overlay == null) {
            return;
        }
        // Cancelling a running fade stops its end action from hiding the overlay that was just
        // shown, and setAlpha undoes any partial fade.
        overlay.animate().cancel();
        overlay.setAlpha(1f);
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Fades the overlay out, then removes it from the layout (GONE).
     */
    public static void hideSaveOverlay(View overlay) {
        // An overlay that is not VISIBLE is left as it is.
        if (overlay == null || overlay.getVisibility() != View.VISIBLE) {
            return;
        }
        overlay.animate().alpha(0f).setDuration(FADE_MS).withEndAction(() -> overlay.setVisibility(View.GONE)).start();
    }
}
