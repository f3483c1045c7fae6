/*
 * Callback that passes the search-result Hospital, not the detailed hospital model.
 */
package com.welrafen.wbmddirectory.intf;

import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;

public interface IHospitalSelectedListener {

    void onHospitalSelected(Hospital hospital);
}
