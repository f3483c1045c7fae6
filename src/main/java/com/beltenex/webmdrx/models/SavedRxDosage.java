/*
 * Describes one saved dosage through setters only, with no getters. quantity and isGeneric are
 * ints and pkg_size is a double, so unset numbers stay 0 and unset strings stay null. A fractional
 * quantity has to be converted before setQuantity.
 */
package com.beltenex.webmdrx.models;

/**
 * One saved dosage of a drug in the cloud store's drug schema.
 */
public class SavedRxDosage {

    private String gpi;
    private String ndc;
    private String form;
    private String strength;
    private String drugName;
    private int quantity;
    private String otherName;
    /**
     * An int rather than a boolean, so the caller picks the values for true and false.
     */
    private int isGeneric;
    private double pkg_size;

    public void setGpi(String gpi) {
        this.gpi = gpi;
    }

    public void setNdc(String ndc) {
        this.ndc = ndc;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setIsGeneric(int isGeneric) {
        this.isGeneric = isGeneric;
    }

    public void setPkg_size(double pkg_size) {
        this.pkg_size = pkg_size;
    }
}
