/*
 * Passes a KeyEvent on to whichever class implements sendKeyEvent.
 */
package com.beltenex.android.task;

import android.view.KeyEvent;

public interface KeyEventForDeleteListener {
    public void sendKeyEvent(KeyEvent keyEvent);

}
