package com.beltenex.android.model;

import android.content.Context;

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



}
