/*
 * Callback that reports a chosen specialty as a plain Object, which receivers must cast.
 */
package com.welrafen.wbmddirectory.intf;

public interface IDoctorSpecialityObjectSelectedListener {

    void onItemSelected(Object specialty);

}
