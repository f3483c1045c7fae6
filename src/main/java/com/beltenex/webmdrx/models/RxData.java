/*
 * Holds saved dosages in the order they are added; duplicates are kept, and the list starts empty.
 */
package com.beltenex.webmdrx.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The drug detail of a saved drug: its saved dosages.
 */
public class RxData {

    private final List<SavedRxDosage> dosages = new ArrayList<>();

    public void addToDosagesList(SavedRxDosage dosage) {
        dosages.add(dosage);
    }
}
