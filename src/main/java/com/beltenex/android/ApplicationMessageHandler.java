/*
 * Callback contract through which the application offers its messages to the screen in the
 * foreground.
 */
package com.beltenex.android;

import android.os.Message;

/**
 * A screen that handles the app-wide messages (update and legal notices) the application sends
 * while the screen is in the foreground. Returns true when it handled the message.
 */
public interface ApplicationMessageHandler {
    boolean handleMessage(Message m);
}
