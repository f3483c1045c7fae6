/*
 * Callback fired with a single string parameter named insuranceName.
 */
package com.welrafen.wbmddirectory.intf;

public interface IOtherDoctorSelectedListener {

    void onOtherDoctorSelectedListener(String insuranceName);
}
