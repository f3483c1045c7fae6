/*
 * Holds the data for one simple search list item: a view type string plus a hospital or a
 * pharmacy, depending on which constructor was used. The other object stays null, and only the
 * view type can be changed after construction.
 */
package com.welrafen.wbmddirectory.viewholder;

import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

public class SimpleSearchListItemViewHolderData {
    private Hospital mHospital;
    private PharmacyModel mPharmacy;
    private String mViewType;

    public SimpleSearchListItemViewHolderData(String viewType) {
        this.mViewType = viewType;
    }

    public SimpleSearchListItemViewHolderData(String viewType, Hospital data) {
        this.mViewType = viewType;
        this.mHospital = data;
    }

    public SimpleSearchListItemViewHolderData(String viewType, PharmacyModel data) {
        this.mViewType = viewType;
        this.mPharmacy = data;
    }

    public String getViewType() {
        return mViewType;
    }

    public void setViewType(String viewType) {
        this.mViewType = viewType;
    }

    public Hospital getHospital() {
        return mHospital;
    }

    public PharmacyModel getPharmacy() {
        return mPharmacy;
    }
}
