/*
 * Callback contract: implementers receive each message as an Android Bundle.
 */
package com.beltenex.android.activity.messaging;

import android.os.Bundle;

public interface SendMessage {
    void onMessageReceived(Bundle bnd) ;
}
