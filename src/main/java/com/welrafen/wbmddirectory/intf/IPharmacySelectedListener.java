/*
 * Callback that passes the selected PharmacyModel to its receiver.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

public interface IPharmacySelectedListener {

    void onPharmacySelected(PharmacyModel pharmacy);
}
