/*
 * A SendMessage whose onMessageReceived ignores every Bundle it is given.
 */
package com.beltenex.android.activity.messaging;

import android.os.Bundle;

public class NullSendMessage implements SendMessage {
    public void onMessageReceived(Bundle bnd) {
        //do nothing
    }
}
