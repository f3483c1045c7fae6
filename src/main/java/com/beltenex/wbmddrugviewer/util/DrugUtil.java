package com.beltenex.wbmddrugviewer.util;

/**
 * All drug related utility functions
 */
public class DrugUtil {

    /**
     * Removes FDB_ prefix from the drugId if there's one.
     */
    public static String removeFdbFromDrugId(String drugId){

        // Null or blank input gives "" so callers never receive null.
        if (drugId == null || drugId.trim().length() <= 0){
            return "";
        }

        String resultDrugId = drugId.trim();
        String fdbPrefix = "FDB_";
        // Case-sensitive match on the first four characters: "FDB_123" gives "123", "fdb_123" is
        // kept, and "FDB_" alone becomes "".
        if (resultDrugId.length() >= 4 && resultDrugId.charAt(0) == fdbPrefix.charAt(0) && resultDrugId.charAt(1) == fdbPrefix.charAt(1) && resultDrugId.charAt(2) == fdbPrefix.charAt(2) && resultDrugId.charAt(3) == fdbPrefix.charAt(3)){
            // drugId contains FDB_ prefix in front
            // now remove the prefix
            resultDrugId = resultDrugId.substring(4, resultDrugId.length());
        }

        if (resultDrugId != null && resultDrugId.length() > 0){
            return resultDrugId;
        }


        // return empty drug id
        return "";
    }

}
