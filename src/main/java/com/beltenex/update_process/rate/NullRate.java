package com.beltenex.update_process.rate;

import android.util.Log;

/**
 * No-op Rate. It only logs an error, and willShowUI always returns false.
 */
public class NullRate implements Rate {
    public NullRate() {
    }

    @Override
    public void runRate() {
        Log.e("BelteNexUpdateProcess", "NullRate being run. Did you pass in a null implementation for the Rate interface?");
    }

    @Override
    public boolean willShowUI() {
        Log.e("BelteNexUpdateProcess", "NullRate willShowUI called. Did you pass in a null implementation for the Rate interface?");
        return false;
    }
}
