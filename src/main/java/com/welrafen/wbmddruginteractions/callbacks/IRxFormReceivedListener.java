/*
 * Delivers an RxForm result, or the exception that ended the form request.
 */
package com.welrafen.wbmddruginteractions.callbacks;

import com.welrafen.wbmddruginteractions.model.RxForm;

public interface IRxFormReceivedListener {

    void onRxFormReceived(RxForm items);
    void onRxFormRequestFailed(Exception e);
}
