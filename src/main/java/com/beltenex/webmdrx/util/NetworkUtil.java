/*
 * Reports whether an active network exists that is connected or still connecting. It answers false
 * for a null context, a missing connectivity service or no active network. A link that is still
 * connecting counts, so true does not promise that traffic can flow yet.
 */
package com.beltenex.webmdrx.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a network, connected or connecting.
 */
public class NetworkUtil {

    public static boolean isOnline(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }
}
