/*
 * Callback that passes the chosen physician submenu entry as a plain string.
 */
package com.welrafen.wbmddirectory.intf;

public interface IPhysicianSubMenuListener {

    void onPhysicianSubMenuSelected(String selected);
}
