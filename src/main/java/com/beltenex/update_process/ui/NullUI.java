/*
 * UI that ignores every dialog passed to it and shows nothing.
 */
package com.beltenex.update_process.ui;

import android.app.Dialog;

public class NullUI implements UI {

    @Override
    public void displayDialog(Dialog dialog) {

    }
}
