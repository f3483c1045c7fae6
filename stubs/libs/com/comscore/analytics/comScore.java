/*
 * Stand-in for comScore's legacy comScore class (the old SDK, not served here): the app reports
 * when its screens come to and leave the foreground; nothing is measured or sent.
 */
package com.comscore.analytics;

public final class comScore {

    private comScore() {
    }

    public static void onEnterForeground() {
    }

    public static void onExitForeground() {
    }
}
