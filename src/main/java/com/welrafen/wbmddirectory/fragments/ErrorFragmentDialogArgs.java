/*
 * Carries the two arguments of the error dialog, a message string and an int options code, in a
 * HashMap keyed by the same strings used in Bundle and SavedStateHandle. fromBundle and
 * fromSavedStateHandle always store both keys, using the text "lhdErrorDialogMessage" and -1 for
 * missing ones, while toBundle and toSavedStateHandle write both keys back with the same defaults.
 * Builder collects values in its own map, and build copies that map into a new instance, so later
 * Builder changes do not reach built ones. equals and hashCode compare key presence and values.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ErrorFragmentDialogArgs implements NavArgs {
    /**
     * Raw map: values are stored as Object, so the getters cast, and the options getter unboxes.
     */
    private final HashMap arguments = new HashMap();

    private ErrorFragmentDialogArgs() {

    }

    @SuppressWarnings("unchecked")
    private ErrorFragmentDialogArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }


    /**
     * Reads the arguments from the bundle, using defaults for missing ones
     *
     * @param bundle The bundle with the passed arguments
     * @return An instance of the {@link ErrorFragmentDialogArgs} generated class
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ErrorFragmentDialogArgs fromBundle(@NonNull Bundle bundle) {
        ErrorFragmentDialogArgs __result = new ErrorFragmentDialogArgs();
        // Sets the class loader before reading so any unparcelling uses this class's loader.
        bundle.setClassLoader(ErrorFragmentDialogArgs.class.getClassLoader());
        if (bundle.containsKey("lhd_error_dialog_message")) {
            String lhdErrorDialogMessage;
            lhdErrorDialogMessage = bundle.getString("lhd_error_dialog_message");
            __result.arguments.put("lhd_error_dialog_message", lhdErrorDialogMessage);
        } else {
            // A missing message falls back to the literal text "lhdErrorDialogMessage"; a key
            // present with a null value keeps null.
            __result.arguments.put("lhd_error_dialog_message", "lhdErrorDialogMessage");
        }
        if (bundle.containsKey("lhd_error_dialog_options")) {
            int lhdErrorDialogOptions;
            lhdErrorDialogOptions = bundle.getInt("lhd_error_dialog_options");
            __result.arguments.put("lhd_error_dialog_options", lhdErrorDialogOptions);
        } else {
            // -1 marks an absent options code; ErrorFragmentDialog treats any value other than 4
            // as navigate back.
            __result.arguments.put("lhd_error_dialog_options", -1);
        }
        return __result;
    }

    /**
     * Reads the arguments from a SavedStateHandle, using defaults for missing ones
     * @param savedStateHandle The handle holding the arguments
     * @return The {@link ErrorFragmentDialogArgs}
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static ErrorFragmentDialogArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ErrorFragmentDialogArgs __result = new ErrorFragmentDialogArgs();
        // Same rules as fromBundle, read from a SavedStateHandle instead.
        if (savedStateHandle.contains("lhd_error_dialog_message")) {
            String lhdErrorDialogMessage;
            lhdErrorDialogMessage = savedStateHandle.get("lhd_error_dialog_message");
            __result.arguments.put("lhd_error_dialog_message", lhdErrorDialogMessage);
        } else {
            __result.arguments.put("lhd_error_dialog_message", "lhdErrorDialogMessage");
        }
        if (savedStateHandle.contains("lhd_error_dialog_options")) {
            int lhdErrorDialogOptions;
            lhdErrorDialogOptions = savedStateHandle.get("lhd_error_dialog_options");
            __result.arguments.put("lhd_error_dialog_options", lhdErrorDialogOptions);
        } else {
            __result.arguments.put("lhd_error_dialog_options", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getLhdErrorDialogMessage() {
        return (String) arguments.get("lhd_error_dialog_message");
    }

    @SuppressWarnings("unchecked")
    public int getLhdErrorDialogOptions() {
        // Requires the options key: instances from fromBundle or fromSavedStateHandle always have
        // it, but one built by a Builder without setLhdErrorDialogOptions has none, and unboxing
        // the null throws NullPointerException.
        return (int) arguments.get("lhd_error_dialog_options");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branches apply only to Builder-made instances missing a key and write the same
        // defaults fromBundle uses, so a round trip through toBundle and fromBundle keeps or fills
        // both values.
        if (arguments.containsKey("lhd_error_dialog_message")) {
            String lhdErrorDialogMessage = (String) arguments.get("lhd_error_dialog_message");
            __result.putString("lhd_error_dialog_message", lhdErrorDialogMessage);
        } else {
            __result.putString("lhd_error_dialog_message", "lhdErrorDialogMessage");
        }
        if (arguments.containsKey("lhd_error_dialog_options")) {
            int lhdErrorDialogOptions = (int) arguments.get("lhd_error_dialog_options");
            __result.putInt("lhd_error_dialog_options", lhdErrorDialogOptions);
        } else {
            __result.putInt("lhd_error_dialog_options", -1);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, writing into a fresh SavedStateHandle.
        if (arguments.containsKey("lhd_error_dialog_message")) {
            String lhdErrorDialogMessage = (String) arguments.get("lhd_error_dialog_message");
            __result.set("lhd_error_dialog_message", lhdErrorDialogMessage);
        } else {
            __result.set("lhd_error_dialog_message", "lhdErrorDialogMessage");
        }
        if (arguments.containsKey("lhd_error_dialog_options")) {
            int lhdErrorDialogOptions = (int) arguments.get("lhd_error_dialog_options");
            __result.set("lhd_error_dialog_options", lhdErrorDialogOptions);
        } else {
            __result.set("lhd_error_dialog_options", -1);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ErrorFragmentDialogArgs that = (ErrorFragmentDialogArgs) object;
        // Two instances are equal only if each key is present in both or absent in both and the
        // values match; the message may be null on both sides.
        if (arguments.containsKey("lhd_error_dialog_message")
                != that.arguments.containsKey("lhd_error_dialog_message")) {
            return false;
        }
        if (getLhdErrorDialogMessage() != null ?
                !getLhdErrorDialogMessage().equals(that.getLhdErrorDialogMessage()) :
                that.getLhdErrorDialogMessage() != null) {
            return false;
        }
        if (arguments.containsKey("lhd_error_dialog_options")
                != that.arguments.containsKey("lhd_error_dialog_options")) {
            return false;
        }
        if (getLhdErrorDialogOptions() != that.getLhdErrorDialogOptions()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null message and options -1 give 31 * (31 * 1 + 0) + (-1) = 960.
        result = 31 * result + (getLhdErrorDialogMessage() != null ? getLhdErrorDialogMessage().hashCode()
                :
                0);
        result = 31 * result + getLhdErrorDialogOptions();
        return result;
    }

    @Override
    public String toString() {
        // Calls both getters, so it shares the options getter's need for the options key.
        return "ErrorFragmentDialogArgs{"
                + "lhdErrorDialogMessage="
                + getLhdErrorDialogMessage()
                + ", lhdErrorDialogOptions=" + getLhdErrorDialogOptions()
                + "}";
    }


    /**
     * Builder class for the ErrorFragmentDialogArgs class
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, so setters here change only the new builder's map.
         */
        public Builder(ErrorFragmentDialogArgs original) {
            // Start from the data of the previous instance
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts empty: a value never set is absent from the built instance, and toBundle then
         * writes the defaults.
         */
        public Builder() {

        }

        /**
         * @return An instance of the ErrorFragmentDialogArgs generated class
         */
        @NonNull
        public ErrorFragmentDialogArgs build() {
            // The constructor copies the map, so the builder can be changed and reused after
            // build.
            ErrorFragmentDialogArgs result = new ErrorFragmentDialogArgs(arguments);
            return result;
        }

        /**
         * Setter for the error message to show in the dialog
         *
         * @param lhdErrorDialogMessage The error message
         * @return The ErrorFragmentDialogArgs.Builder object
         */
        @NonNull
        public Builder setLhdErrorDialogMessage(@NonNull String lhdErrorDialogMessage) {
            this.arguments.put("lhd_error_dialog_message", lhdErrorDialogMessage);
            return this;
        }

        /**
         * Setter for the error options that decide whether to navigate back after the dialog is closed
         *
         * @param lhdErrorDialogOptions The error options id
         * @return The ErrorFragmentDialogArgs.Builder object
         */
        @NonNull
        public Builder setLhdErrorDialogOptions(int lhdErrorDialogOptions) {
            this.arguments.put("lhd_error_dialog_options", lhdErrorDialogOptions);
            return this;
        }

        /**
         * Getter for the error message to be used in the error dialog
         * @return The error message
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhdErrorDialogMessage() {
            return (String) arguments.get("lhd_error_dialog_message");
        }

        /**
         * Getter for the options id to be used in the error dialog
         * @return The options id
         */
        @SuppressWarnings("unchecked")
        public int getLhdErrorDialogOptions() {
            // Same unboxing as the instance getter: throws NullPointerException when options was
            // never set or copied.
            return (int) arguments.get("lhd_error_dialog_options");
        }
    }
}
