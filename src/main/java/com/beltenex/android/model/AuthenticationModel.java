package com.beltenex.android.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltenex.android.activity.pin.RequiredPinActivity;
import com.beltenex.android.activity.webreg.ReauthenticateSignInActivity;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SimpleCrypto;

public class AuthenticationModel {
    public final static int RESULT_CODE_SUCCESS = 1020;
    public final static int RESULT_CODE_RESET = 1050;
    public final static int RESULT_CODE_FAILURE = 1040;
    public static final String FIRST_PIN_KEY = "FirstPin";
    public static final String IS_SIGNING_IN_KEY = "ConfirmingPin";
    /**
     * 5 * (60 * 1000) = 300,000 ms of background time before the pin is asked for again.
     */
    public static final int TIME_IN_BACKGROUND_BEFORE_REAUTH_MILLISECONDS = 5 * (60 * 1000);
    // 5 minutes in milliseconds.

    public static void setDialogMessageString(String message) {
        // The message is kept in a static field, so the last value set is shared by every caller
        // in the process.
        dialogMessage = message;
    }

    private static String dialogMessage;


    /**
     * Method to decrypt the pin and return the plain text.
     *
     * @param context Context to retrieve the encrypted value.
     * @return plain text pin
     */
    public static String getPlaintextPin(Context context) {
        String encryptedPin = Settings.singleton(context).getPin();
        String decryptedPin = null;
        try {
            // Any exception from decryption is printed and swallowed, so callers must handle a
            // null return.
            decryptedPin = SimpleCrypto.decrypt(encryptedPin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedPin;
    }

    /**
     * The request code of the re-authentication screens started by checkAuthenticationRequired.
     */
    public static final int REQUEST_CODE_REAUTH = 1030;

    /**
     * Heard when re-authentication failed or was given up.
     */
    public interface OnReauthFailure {
        void onReauthFailure();
    }

    /**
     * A signed-in user back in the app after more than TIME_IN_BACKGROUND_BEFORE_REAUTH_MILLISECONDS
     * in the background must authenticate again: with the PIN when one is set, else by signing in.
     * Starts that screen and answers true; the result comes back with RESULT_CODE_SUCCESS or
     * RESULT_CODE_FAILURE.
     */
    public static boolean checkAuthenticationRequired(Activity activity) {
        Settings settings = Settings.singleton(activity);
        boolean required = settings.isLoggedIn() && settings.getIsReturningFromBackground()
                && System.currentTimeMillis() - settings.getAppBackgroundTime() > TIME_IN_BACKGROUND_BEFORE_REAUTH_MILLISECONDS;
        if (required) {
            boolean hasPin = settings.getPin() != null && !settings.getPin().isEmpty();
            Intent intent = new Intent(activity, hasPin ? RequiredPinActivity.class : ReauthenticateSignInActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE_REAUTH);
        }
        return required;
    }

    /**
     * Reads the result of a re-authentication screen: a success clears the background flag, a
     * failure is told to the listener (which signs the user out).
     */
    public static void handleActivityResult(Activity activity, int resultCode, OnReauthFailure onReauthFailure) {
        if (resultCode == RESULT_CODE_SUCCESS) {
            Settings.singleton(activity).saveIsAppBackgrounded(false);
        } else if (resultCode == RESULT_CODE_FAILURE && onReauthFailure != null) {
            onReauthFailure.onReauthFailure();
        }
    }
}
