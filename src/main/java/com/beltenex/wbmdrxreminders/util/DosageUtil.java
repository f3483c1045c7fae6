/*
 * Prepares drug dosage lists and splits "dose unit" text. Lists are sorted by the first integer in
 * each strength string and thinned to unique strengths. The two separate methods return the first
 * and the second whitespace-separated token of a dosage string. Null lists become new empty lists.
 */
package com.beltenex.wbmdrxreminders.util;

import com.welrafen.wbmddrugscommons.model.DrugDosage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DosageUtil {

    public static ArrayList<DrugDosage> sortDosagesByStrength(ArrayList<DrugDosage> inputList) {
        if(inputList == null) return new ArrayList<>();
        // Sorts the given list in place and returns that same list, so callers see their input
        // reordered.
        Collections.sort(inputList, new Comparator<DrugDosage>() {
            public int compare(DrugDosage dosage1, DrugDosage dosage2) {
                double dosage1Strength = 0;
                double dosage2Strength = 0;

                // Only the first run of digits counts, with an optional minus sign, so "2.5 mg"
                // reads as 2 and a strength with no digits reads as 0. The comparison is numeric,
                // so "5 mg" sorts before "10 mg".
                Pattern numberPattern = Pattern.compile("-?\\d+");
                if(dosage1.getStrength() != null) {
                    Matcher matchStrength = numberPattern.matcher(dosage1.getStrength());
                    if(matchStrength.find()) {
                        dosage1Strength = Double.valueOf(matchStrength.group());
                    }
                } else {
                    // A null strength sorts after any non-null one, and two nulls compare equal.
                    return dosage2.getStrength() == null ? 0 : +1;
                }
                if(dosage2.getStrength() != null) {
                    Matcher matchStrength = numberPattern.matcher(dosage2.getStrength());
                    if(matchStrength.find()) {
                        dosage2Strength = Double.valueOf(matchStrength.group());
                    }
                } else {
                    return -1;
                }

                return Double.compare(dosage1Strength, dosage2Strength);
            }
        });

        return inputList;
    }

    public static ArrayList<DrugDosage> removeDuplicatesFromDrugDosageList(ArrayList<DrugDosage> inputList) {
        if(inputList == null) return new ArrayList<>();
        ArrayList<DrugDosage> outputList = new ArrayList<>();

        for(DrugDosage inputItem : inputList) {
            boolean isOutputListContainsItem = false;
            for(DrugDosage outputItem : outputList) {
                // Items match on exact strength text or on equals, and the first occurrence wins.
                // An item whose strength is null is never treated as a duplicate and is always
                // kept.
                if(inputItem.getStrength() != null &&
                        outputItem.getStrength() != null &&
                        (outputItem.getStrength().equals(inputItem.getStrength()) || outputItem.equals(inputItem))) {
                    isOutputListContainsItem = true;
                }
            }
            if(!isOutputListContainsItem) {
                outputList.add(inputItem);
            }
        }
        // outputList is empty only when the input was empty, and then the input list itself is
        // returned.
        if(outputList.size() > 0) {
            return outputList;
        }
        return inputList;
    }

    public static String separateDosageFromUnit (String dosageUnitToken) {
        String justDosage = "";
        if(dosageUnitToken != null && !dosageUnitToken.isEmpty()) {
            // Text containing "Not Specified" comes back whole.
            if(dosageUnitToken.contains("Not Specified")) {
                justDosage = dosageUnitToken;
            } else {
                String splitOne[] = dosageUnitToken.split("\\s+");
                if(dosageUnitToken.equals(".")) {
                    return "";
                }
                // With a decimal point the first token keeps it, so "2.5 mg" gives "2.5"; without
                // one, "10 mg" gives "10". Leading whitespace makes the first token empty, which
                // yields "".
                if(dosageUnitToken.contains(".")) {
                    splitOne = splitOne[0].split("\\s+");
                    justDosage = splitOne[0];
                    if(!justDosage.isEmpty()) {
                        return justDosage;
                    }
                } else if(splitOne.length > 0){
                    if(!splitOne[0].isEmpty()) {
                        return splitOne[0];
                    }
                }
                justDosage = "";
            }
        } else {
            return "";
        }
        return justDosage;
    }

    public static String separateUnitFromDosage (String dosageUnitToken) {
        String justUnit = "";
        try{
            if(dosageUnitToken != null && !dosageUnitToken.isEmpty()) {
                // The second token is the unit, so "10 mg tablet" gives "mg". A single token such
                // as "10" has no index 1 and lands in the catch.
                String splitOne[] = dosageUnitToken.split("\\s+");
                justUnit = splitOne[1];
            } else {
                return "";
            }
        } catch (Exception e) {
            // no separate unit: hand back the input unchanged
            return dosageUnitToken;
        }
        return justUnit;
    }
}
