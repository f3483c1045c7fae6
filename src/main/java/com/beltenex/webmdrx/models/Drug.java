/*
 * Carries one dosage between screens through a Parcel: the protected constructor reads the fields
 * back in exactly the order writeToParcel writes them, and CREATOR calls that constructor. The
 * Boolean flags go through writeValue and readValue, so a null flag comes back null, not false.
 * The parser fills a Drug through its setters and add methods. quantityList and ndcList start
 * empty, so their getters return an empty list, not null, until a setter replaces one.
 */
package com.beltenex.webmdrx.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One dosage of a drug as the pricing screens use it: the drug's name (value), form and strength,
 * its NDC (drugId) or variant id, and the quantities it is priced for. The form and strength
 * entries of the forms API it was made from are kept for this screen only (not parcelled).
 */
public class Drug implements Parcelable {

    private String drugId;
    private String variantId;
    private String value;
    private String form;
    private String strength;
    private String gpi;
    private Boolean generic;
    private Boolean autoPackageSelect;
    private String packageDescription;
    private String deaClassCode;
    private String packageSize;
    /**
     * mQuantity is public and also has a getter and setter; all three reach the same field.
     */
    public String mQuantity;
    private String fdbId;
    private String title;
    private String monoId;
    private String otherName;
    /**
     * Replaced whole by setQuantityList; the getter hands out the live list, so changes made
     * through it change this Drug.
     */
    private List<Quantity> quantityList = new ArrayList<>();
    /**
     * Filled one NDC at a time by addToNDCList; duplicates are kept.
     */
    private ArrayList<String> ndcList = new ArrayList<>();
    private final List<RxFormResponse.Data.Rxform.Data.Form> formsList = new ArrayList<>();
    private final List<RxFormResponse.Data.Rxform.Data.Form.Strength> strengthsList = new ArrayList<>();

    public Drug() {
    }

    /**
     * Must read in the same order writeToParcel writes, field for field; a new field has to go at
     * the same position in both, or every later value is read into the wrong field.
     */
    protected Drug(Parcel in) {
        drugId = in.readString();
        variantId = in.readString();
        value = in.readString();
        form = in.readString();
        strength = in.readString();
        gpi = in.readString();
        // readValue with Boolean's class loader returns the boxed value, or null if null was
        // written.
        generic = (Boolean) in.readValue(Boolean.class.getClassLoader());
        autoPackageSelect = (Boolean) in.readValue(Boolean.class.getClassLoader());
        packageDescription = in.readString();
        deaClassCode = in.readString();
        packageSize = in.readString();
        mQuantity = in.readString();
        fdbId = in.readString();
        title = in.readString();
        monoId = in.readString();
        otherName = in.readString();
        // Reads into the existing empty lists, using Quantity.CREATOR for each element; ndcList
        // follows as plain strings.
        in.readTypedList(quantityList, Quantity.CREATOR);
        in.readStringList(ndcList);
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getGPI() {
        return gpi;
    }

    public void setGPI(String gpi) {
        this.gpi = gpi;
    }

    /**
     * Returns the boxed Boolean, which is null when never set or set to null; unboxing it directly
     * would then throw.
     */
    public Boolean isGeneric() {
        return generic;
    }

    public void setIsGeneric(Boolean generic) {
        this.generic = generic;
    }

    public Boolean isAutoPackageSelect() {
        return autoPackageSelect;
    }

    public void setIsAutoPackageSelect(Boolean autoPackageSelect) {
        this.autoPackageSelect = autoPackageSelect;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public String getDeaClassCode() {
        return deaClassCode;
    }

    public void setDeaClassCode(String deaClassCode) {
        this.deaClassCode = deaClassCode;
    }

    public String getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(String packageSize) {
        this.packageSize = packageSize;
    }

    public String getmQuantity() {
        return mQuantity;
    }

    public void setmQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
    }

    public String getFdbId() {
        return fdbId;
    }

    public void setFdbId(String fdbId) {
        this.fdbId = fdbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonoId() {
        return monoId;
    }

    public void setMonoId(String monoId) {
        this.monoId = monoId;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public List<Quantity> getQuantityList() {
        return quantityList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by the caller show here.
     */
    public void setQuantityList(List<Quantity> quantityList) {
        this.quantityList = quantityList;
    }

    public ArrayList<String> getNdcList() {
        return ndcList;
    }

    /**
     * Appends; the parser adds every NDC, the first of which is also the drugId.
     */
    public void addToNDCList(String ndc) {
        ndcList.add(ndc);
    }

    public void addFormsToList(RxFormResponse.Data.Rxform.Data.Form form) {
        formsList.add(form);
    }

    public void addStrengthsToList(RxFormResponse.Data.Rxform.Data.Form.Strength strength) {
        strengthsList.add(strength);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drugId);
        dest.writeString(variantId);
        dest.writeString(value);
        dest.writeString(form);
        dest.writeString(strength);
        dest.writeString(gpi);
        // writeValue tags the value with its type, so a null Boolean is written and read back as
        // null.
        dest.writeValue(generic);
        dest.writeValue(autoPackageSelect);
        dest.writeString(packageDescription);
        dest.writeString(deaClassCode);
        dest.writeString(packageSize);
        dest.writeString(mQuantity);
        dest.writeString(fdbId);
        dest.writeString(title);
        dest.writeString(monoId);
        dest.writeString(otherName);
        // Each Quantity writes itself through its own writeToParcel; the list order is kept.
        dest.writeTypedList(quantityList);
        dest.writeStringList(ndcList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<Drug> CREATOR = new Creator<Drug>() {
        @Override
        public Drug createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so the read order lives in one place.
            return new Drug(in);
        }

        @Override
        public Drug[] newArray(int size) {
            return new Drug[size];
        }
    };
}
