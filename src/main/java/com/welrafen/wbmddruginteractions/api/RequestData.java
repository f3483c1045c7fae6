/*
 * Wraps only the Context passed in, for code that builds request links from it; it holds no other
 * state.
 */
package com.welrafen.wbmddruginteractions.api;

import android.content.Context;

/**
 * What a request link is read for: the context whose environment (EnvironmentManager) names the
 * host.
 */
public class RequestData {

    private final Context context;

    public RequestData(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
