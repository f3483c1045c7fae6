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
