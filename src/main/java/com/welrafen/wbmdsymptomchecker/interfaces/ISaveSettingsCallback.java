package com.welrafen.wbmdsymptomchecker.interfaces;

import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;

/**
 * Implemented by the screen that stores the settings the age and sex forms produce.
 */
public interface ISaveSettingsCallback {
    /**
     * @param fromSettingsPage true from the settings page, false from the settings dialog
     */
    void saveSettings(SymptomCheckerUsersSettings settings, boolean fromSettingsPage);
}
