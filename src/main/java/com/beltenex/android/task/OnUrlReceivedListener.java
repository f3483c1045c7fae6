/*
 * Receives the whole HttpResponseObject for a URL request, not only its body.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.HttpResponseObject;

public interface OnUrlReceivedListener {
    void onUrlReceived(HttpResponseObject responseObject);
}
