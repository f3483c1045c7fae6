/*
 * Callback that passes a specialty only as a string, not as a Specialty object.
 */
package com.welrafen.wbmddirectory.intf;

public interface ISpecialtySelectedListener {

    void onSpecialtySelected(String specialty);
}
