/* Stand-in for Tapstream's Event (library not served here): a named event, possibly fired once only. */
package com.tapstream.sdk;

public class Event {

    private final String mName;
    private final boolean mOneTimeOnly;

    public Event(String name, boolean oneTimeOnly) {
        mName = name;
        mOneTimeOnly = oneTimeOnly;
    }

    String getName() {
        return mName;
    }

    boolean isOneTimeOnly() {
        return mOneTimeOnly;
    }
}
