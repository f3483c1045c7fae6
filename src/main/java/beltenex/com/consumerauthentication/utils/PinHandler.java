package beltenex.com.consumerauthentication.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import beltenex.com.consumerauthentication.R;

/**
 *
 * Helper methods for PIN handling
 */

public class PinHandler {


    /**
     * Validates the input for the newly typed PIN and then store them in the application SharedPreferences
     *
     * @param context Application{@link Context}
     * @param pin PIN number
     * @param confirmPin PIN number confirmation
     * @throws Exception if the context is null, the input is empty or the PIN numbers don't match
     */
    public static void createPin(Context context, String pin, String confirmPin)
        throws Exception {
        //Check if the context is valid
        if (context == null) {
            throw new Exception("Context null");
        }
        //Check the pin number user input
        if (pin == null || pin.isEmpty() || confirmPin == null || confirmPin.isEmpty()) {
            throw new Exception("Wrong data input");
        }
        //Check if pin numbers match and then save it
        if (pin.equals(confirmPin)) {
            //Save pin using SharedPreferences
            SavedDataHandler.savePin(context, pin);

            //Send broadcast signalling new pin value
            Intent dataRefresh = new Intent(context.getString(R.string.broadcast_event_pin_created));
            // The broadcast goes out only after savePin has been called and only when both entries
            // match. A mismatch throws before anything is stored or sent.
            LocalBroadcastManager.getInstance(context).sendBroadcast(dataRefresh);
        } else {
            throw new Exception("Pin number must match. Please try again");
        }
    }

    /**
     *
     * Checks if the current PIN number entered is a valid PIN
     *
     * @param context Application{@link Context}
     * @param pin PIN number to check
     * @return true if the PIN matches the saved PIN
     */
    public static boolean isPinValid(Context context, String pin) {
        // Returns false for a null context or a null PIN without reading storage. An empty PIN is
        // still compared against the saved one.
        boolean isValid = false;

        //Check if context is valid and that the pin is not null
        if (context != null && pin != null) {
            //Get the current pin number
            String currentPin = SavedDataHandler.getSavedPin(context);

            //Validates the values
            if (pin.equals(currentPin)) {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * True only when a non-empty PIN is saved; a null context gives false without reading storage.
     * This relies on getSavedPin returning a non-null string.
     */
    public static boolean isPinSetUp(Context context) {
        boolean isSetUp = false;

        if (context != null) {
            String currentPin = SavedDataHandler.getSavedPin(context);
            //Checking if saved PIN is not an empty string
            isSetUp = !currentPin.isEmpty();
        }

        return isSetUp;
    }

    public static boolean resetPin(Context context) {
        boolean isReset = false;

        if (context != null) {
            //Send broadcast signal to everyone letting them know the pin is being reset
            Intent dataRefresh = new Intent(context.getString(R.string.broadcast_event_pin_reset));
            // The reset event is sent before erasePin runs, and it is sent even if erasing fails.
            // The return value reflects only erasePin. A null context neither broadcasts nor
            // erases.
            LocalBroadcastManager.getInstance(context).sendBroadcast(dataRefresh);
            //Clear out pin
            isReset = SavedDataHandler.erasePin(context);
        }

        return isReset;
    }

}
