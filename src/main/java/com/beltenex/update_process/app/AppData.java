/*
 * Immutable settings for app-update prompts: the source of the last saved date, the minimum hours
 * between optional update popups (48 unless given) and the update URL. ProductionAppUpdater reads
 * all three, and UpdateProcess hands the save date to the dialog creator.
 */
package com.beltenex.update_process.app;

import com.beltenex.update_process.date.GetSaveDate;

public class AppData {
    private static final int DEFAULT_HOURS_BETWEEN_OPTIONAL_UPDATE_POPUPS = 48;

    private final GetSaveDate optionalUpdateCheck;
    private final int hoursBetweenOptionalUpdatePopups;
    private final String appUpdateUrl;

    public AppData(GetSaveDate optionalUpdateCheck, String appUpdateUrl) {
        this(optionalUpdateCheck, DEFAULT_HOURS_BETWEEN_OPTIONAL_UPDATE_POPUPS, appUpdateUrl);
    }

    public AppData(GetSaveDate optionalUpdateCheck, int hoursBetweenOptionalUpdatePopups, String appUpdateUrl) {
        this.optionalUpdateCheck = optionalUpdateCheck;
        // Stored unchecked; with 0 hours an optional prompt passes the time check whenever the
        // saved date is not in the future.
        this.hoursBetweenOptionalUpdatePopups = hoursBetweenOptionalUpdatePopups;
        this.appUpdateUrl = appUpdateUrl;
    }

    public GetSaveDate getSaveDate() {
        return optionalUpdateCheck;
    }

    public int getHoursBetweenOptionalUpdatePopups() {
        return hoursBetweenOptionalUpdatePopups;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

}
