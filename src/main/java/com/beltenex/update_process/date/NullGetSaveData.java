/*
 * Implements GetSaveDate with methods that only log an error under the tag BelteNexUpdateProcess.
 * Nothing is ever stored, so reading the date always yields 0 no matter how often saveDate was
 * called.
 */
package com.beltenex.update_process.date;

import android.util.Log;

/**
 * <b>Update Process</b><br>
 * <br>
 * Dummy class with no function.<br>
 * The purpose of this class is to prevent null pointer exceptions on GetSaveDate.getLastDateInMillisecondsSince1970utc or GetSaveDate.saveDate.<br>
 * Calling the GetSaveDate.saveDate method on this class is the same as not calling it.<br>
 * To enable last update date saving, implement your own GetSaveDate class.<br>
 */
public class NullGetSaveData implements GetSaveDate {

    /**
     * Logs an error about passing in a null GetSaveDate and returns 0.
     */
    @Override
    public long getLastDateInMillisecondsSince1970utc() {

        Log.e("BelteNexUpdateProcess", "getLastDateInMillisecondsSince1970utc called on NullGetSaveData. Did you pass in a null object?");
        // Returns 0, the very start of 1970 UTC, as the last update date.
        return 0;
    }

    /**
     * Logs an error about passing in a null GetSaveDate and does nothing.
     * @param millisecondsSince1970utc Number is ignored.
     */
    @Override
    public void saveDate(long millisecondsSince1970utc) {

        // The value is only written into the log message; it is not kept, so a later
        // getLastDateInMillisecondsSince1970utc call still returns 0.
        Log.e("BelteNexUpdateProcess", "Save date, milliseconds since 1970: " + millisecondsSince1970utc +
                " called on NullGetSaveData. Did you pass in a null object?");
    }
}
