package com.beltenex.android.util;

/**
 * Interface for showing and handling network error screens
 */
public interface INetworkError {
    /**
     * Shows the error screen for a failed network operation.
     */
    void showNetworkErrorScreen();
    void tryAgain();
}
