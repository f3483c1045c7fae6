/*
 * Exposes the saved-state bundle an activity holds, or null.
 */
package com.beltenex.android.base;

import android.os.Bundle;

public interface GetSavedInstance {
    public Bundle getSavedInstanceState();
}
