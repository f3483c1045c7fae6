/*
 * Callback that passes a full Specialty object rather than a string name.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.Specialty;

public interface ISpecialtyObjectSelectedListener {

    void onSpecialtySelected(Specialty specialty);

}
