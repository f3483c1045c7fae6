package com.beltenex.update_process.date;

/**
 * <b>Update Process</b><br>
 * <br>
 * Interface for getting and saving the date of the last update.<br>
 */
public interface GetSaveDate {

    /**
     * Returns last date in milliseconds since 1970 utc
     */
    long getLastDateInMillisecondsSince1970utc();

    /**
     * Saves date in milliseconds since 1970 utc
     * @param millisecondsSince1970utc Saves date in milliseconds since 1970 utc
     */
    void saveDate(long millisecondsSince1970utc);
}
