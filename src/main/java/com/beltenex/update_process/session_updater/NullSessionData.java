/*
 * SessionData that stores nothing: -1 sessions against a requirement of 0 makes SessionUIShower's
 * check -1 >= 0 false, so a session-driven dialog never shows.
 */
package com.beltenex.update_process.session_updater;

public class NullSessionData implements SessionData {

    @Override
    public int getSessionsSinceLastUpdate() {
        return -1;
    }

    @Override
    public int getUpdatesRun() {
        return 0;
    }

    @Override
    public int getRequiredSessionsToUpdate(int updatesRun) {
        return 0;
    }

    @Override
    public void saveSessionsUntilNextUpdate(int sessions) {

    }

    @Override
    public void resetSessionsSinceLastUpdate() {

    }

    @Override
    public void saveUpdatesRun(int runs) {

    }
}
