package com.beltenex.webmdrx.util;

import com.beltenex.webmdrx.models.Drug;
import com.beltenex.webmdrx.models.RxData;
import com.beltenex.webmdrx.models.SavedDrugData;
import com.beltenex.webmdrx.models.SavedRxDosage;

/**
 * Converter class. Takes Drug objects and converts them
 * to other object types.
 */
public class Converter {

    /**
     * Creates a papix object of the drug.
     *
     * @param drugObj the drug object
     *
     * @param quantity the quantity of the drug object
     *
     * @param isDeleted method needs to know if we are deleting or not
     *
     * @return the saved drug data object
     *
     */
    public static SavedDrugData drugToPapixSchema(Drug drugObj, int quantity, boolean isDeleted) {

        // For a null drug this returns an empty SavedDrugData with no type, item id or detail set,
        // not null.
        SavedDrugData data = new SavedDrugData();
        if (drugObj != null) {
            data.setType("drugs");

            // set the info we need for integer of deleted
            if (isDeleted) {
                // The deleted flag is stored as an int, with 1 for deleted and 0 for kept.
                data.setDeleted(1);
            } else {
                data.setDeleted(0);
            }

            // set the item id
            data.setItem_id(drugObj.getFdbId());
            // set the title
            data.setTitle(drugObj.getTitle());

            // set the mono_id as secondaryID
            data.setSecondaryID(drugObj.getMonoId());

            // set the drug info
            RxData rxData = new RxData();
            // create the new dosage
            SavedRxDosage newSavedRxDosage = new SavedRxDosage();

            // set all the info from the drugObj
            // set the GPI
            newSavedRxDosage.setGpi(drugObj.getGPI());
            // set the NDC
            newSavedRxDosage.setNdc(drugObj.getDrugId());
            // set the form
            newSavedRxDosage.setForm(drugObj.getForm());
            // set the strength
            newSavedRxDosage.setStrength(drugObj.getStrength());
            // set the drug name
            newSavedRxDosage.setDrugName(drugObj.getValue());
            // set the quanity
            newSavedRxDosage.setQuantity(quantity);
            // set the other name
            newSavedRxDosage.setOtherName(drugObj.getOtherName());

            // Generic is also stored as 1 or 0, not as a boolean.
            newSavedRxDosage.setIsGeneric(drugObj.isGeneric() == true ? 1 : 0);

            // A null size leaves pkg_size unset. A non-numeric size such as "10 mL" makes
            // parseDouble throw NumberFormatException, while "100" becomes 100.0.
            if (drugObj.getPackageSize() != null) {
                // set the pkg_size
                newSavedRxDosage.setPkg_size(Double.parseDouble(drugObj.getPackageSize()));
            }

            // add dosage to the RXList
            rxData.addToDosagesList(newSavedRxDosage);

            // set the RxData to the data object.
            data.setDrugDetail(rxData);
        }
        // return the object
        return data;

    }
}
