/*
 * Delegates to NetworkStatus.isOnline, so a null context gives false and a network that is still
 * connecting counts as connected.
 */
package com.welrafen.wbmdcommons.network;

import android.content.Context;

import com.welrafen.wbmdcommons.utils.NetworkStatus;

/**
 * The network check under the name the HTTP interceptors use; NetworkStatus holds it.
 */
public class ConnectivityUtils {

    public static boolean isConnected(Context context) {
        return NetworkStatus.isOnline(context);
    }
}
