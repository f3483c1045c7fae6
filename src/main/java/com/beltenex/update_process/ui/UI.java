/*
 * Lets the update process hand its dialogs to the app for display.
 */
package com.beltenex.update_process.ui;

import android.app.Dialog;

/**
 * Shows the dialogs the update process creates; the app decides how (see NullUI for none).
 */
public interface UI {

    void displayDialog(Dialog dialog);
}
