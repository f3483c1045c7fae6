/* Stand-in for Firebase Performance's FirebasePerfUrlConnection (library not served here): measures nothing. */
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection unchanged. */
    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
