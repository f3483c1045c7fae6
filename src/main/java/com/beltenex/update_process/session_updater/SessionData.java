package com.beltenex.update_process.session_updater;

//The app must handle its own persistence to map sessions to updates.
public interface SessionData {
    /**
     * This count is compared with getRequiredSessionsToUpdate, and the prompt appears once it
     * reaches that value.
     */
    int getSessionsSinceLastUpdate();

    int getUpdatesRun();

    //The updates run parameter is provided for situations where the requirements
    //for displaying this feature change as updates are received (e.g. requiring 10 sessions
    //for the first update and 20 sessions for the second update). The minute details for how this
    //is specified is determined by the implementing app. This function should return
    //the number of sessions required between now and the next update.
    int getRequiredSessionsToUpdate(int updates);

    /**
     * Answering a rate or share dialog calls this, then resetSessionsSinceLastUpdate, then
     * saveUpdatesRun.
     */
    void saveSessionsUntilNextUpdate(int sessions);

    void resetSessionsSinceLastUpdate();

    void saveUpdatesRun(int runs);
}
