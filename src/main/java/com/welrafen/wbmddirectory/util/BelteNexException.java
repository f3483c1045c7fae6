/*
 * Carries a user-facing error message for a failed directory request or parse, and can show it as
 * a toast.
 */
package com.welrafen.wbmddirectory.util;

import android.content.Context;
import android.widget.Toast;

/**
 * A failed directory request or parse, with the message to show the user.
 */
public class BelteNexException extends Exception {

    public BelteNexException(String message) {
        super(message);
    }

    /**
     * Shows the message as a toast; nothing without a context.
     */
    public void showToast(Context context, int duration) {
        // A null context shows nothing and raises no error, so callers need not check it first.
        if (context != null) {
            Toast.makeText(context, getMessage(), duration).show();
        }
    }
}
