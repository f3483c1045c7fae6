package com.beltenex.update_process.session_updater;

import android.content.Context;
import android.os.Handler;

/**
 * Base class that decides whether a session-based dialog should be displayed. It does not
 * create the dialogs, relying on its subclasses to perform that function.
 */
public abstract class SessionUIShower {

    private final SessionData data;
    protected final Context context;

    public SessionUIShower(Context context, SessionData data) {
        this.data = data;
        this.context = context;
    }

    /**
     * The decision runs on the calling thread. The dialog work is posted to the main looper,
     * because UI must be built there.
     */
    public void run() {
        if (willSessionShowUI()) {
            final Handler handler = new Handler(context.getMainLooper());

            handler.post(new Runnable() {
                public void run() {
                    onMainThreadDo();
                }
            });
        }
    }

    /**
     * True once the session count reaches the required count for the current updates run, and
     * always false without data. Example: 10 sessions with 10 required shows the UI; 9 does not.
     */
    public boolean willSessionShowUI() {
        if (data != null) {
            final int sessionsSinceLastUpdate = data.getSessionsSinceLastUpdate();
            final int updatesRun = data.getUpdatesRun();
            final int nextSessionToUpdate = data.getRequiredSessionsToUpdate(updatesRun);

            if (sessionsSinceLastUpdate >= nextSessionToUpdate)  return true;
        }

        return false;
    }

    public abstract void onMainThreadDo();
}
