/*
 * Callback that passes the SubmenuItem chosen from a practice submenu.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;

public interface IPhysicianPracticeSubMenuListener {
    void onPracticeSubMenuSelected(SubmenuItem selected);
}
