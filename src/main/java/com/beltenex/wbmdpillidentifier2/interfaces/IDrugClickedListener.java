package com.beltenex.wbmdpillidentifier2.interfaces;

import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Doc;

/**
 * Abstraction to set up a listener for when a user selects a drug from the drug results.
 */
public interface IDrugClickedListener {
    /**
     * Receives the result entry the user picked from the pill search results.
     */
    void onDrugClicked(Doc drug);
}
