package com.beltenex.update_process.rate;

/**
 * Lets callers ask willShowUI before runRate whether a rate prompt would appear.
 */
public interface Rate {
    /**
     * Runs the rate process, which shows the rate UI when it is due.
     */
    void runRate();

    /**
     * Will determine if the rate process will display a UI to the user or not.
     *
     * @return if the rate process will show the user a UI or not.
     */
    boolean willShowUI();
}
