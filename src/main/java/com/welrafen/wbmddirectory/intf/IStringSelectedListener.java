/*
 * Single-string selection callback whose parameter is named insuranceName.
 */
package com.welrafen.wbmddirectory.intf;

public interface IStringSelectedListener {

    void onSelected(String insuranceName);
}
