package com.beltenex.webmdrx.util;

import android.content.Context;

import com.welrafen.wbmdcommons.utils.NetworkStatus;

/**
 * Network checks of the Rx module, answered by the commons' NetworkStatus.
 */
public class NetworkUtil {

    public static boolean isOnline(Context context) {
        return NetworkStatus.isOnline(context);
    }
}

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

 * Whether the device has a network, connected or connecting.

        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
