package com.beltenex.update_process.share;

import android.util.Log;

/**
 * Used when no Share is supplied; runShare only logs an error.
 */
public class NullShare implements Share {
    @Override
    public void runShare() {
        Log.e("NorthwindUpdateProcess", "NullShare runShare called. Did you pass in a null " +
                "implementation for the Share interface?");
    }
}
