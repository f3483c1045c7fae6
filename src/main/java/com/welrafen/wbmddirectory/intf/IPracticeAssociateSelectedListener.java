/*
 * Callback that passes the uid and name of a selected practice associate.
 */
package com.welrafen.wbmddirectory.intf;

public interface IPracticeAssociateSelectedListener {

    void onPracticeAssociateSelected(String uid, String name);
}
