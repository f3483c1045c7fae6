/*
 * Reads device facts for the ad server through the context given to AdManager.initialize. Each
 * helper gets that context from context(), which throws IllegalStateException if initialize has
 * not run. getUdid and hashUdid work as a pair that turns the raw id into a hex digest. The
 * location and network lookups fall back to neutral answers: 0, 0 when no location is known or
 * permission is missing, and false when no network is active.
 */
package com.prisadex.advertising;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * What the ad server is told about the device, read through the context the SDK was set up with.
 */
final class DeviceUtil {

    /**
     * Private, so the class only ever serves its static helpers.
     */
    private DeviceUtil() {
    }

    private static Context context() {
        AdManager.AdService service = AdManager.getInstance().mService;
        if (service == null) {
            throw new IllegalStateException("AdManager.initialize was not called");
        }
        return service.getContext();
    }

    /** The device's Android id. */
    static String getUdid() {
        // ANDROID_ID can come back null, which is turned into an empty string here.
        String id = Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The SHA-1 of the id in hex, so the id itself never leaves the device. */
    static String hashUdid(String udid) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(udid.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so each byte becomes exactly two characters and the
                // 20-byte digest becomes 40. A byte of 5 gives 05, and -1 gives ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-1 is one of the digests every Java platform must provide, so this empty result
            // only satisfies the checked exception.
            return "";
        }
    }

    static Display getDisplay() {
        return ((WindowManager) context().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * Latitude and longitude of the last known network location, or 0, 0.
     */
    static double[] getLocation() {
        try {
            LocationManager manager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider's cached fix is read and no new fix is requested, so the
            // answer may be old or absent.
            Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                return new double[]{location.getLatitude(), location.getLongitude()};
            }
        } catch (SecurityException | IllegalArgumentException e) {
            SdkLog.debug("No location: " + e);
        }
        return new double[]{0, 0};
    }

    @SuppressWarnings("deprecation")
    static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // isConnected is false while a link is still coming up, unlike the connecting check that
        // NetworkUtil uses.
        return info != null && info.isConnected();
    }
}
