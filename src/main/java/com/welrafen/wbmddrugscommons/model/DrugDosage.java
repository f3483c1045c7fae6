/*
 * A mutable bean. Every string field starts null, while monographIds starts as an empty list, so
 * callers can add ids without a null check. Being Serializable lets a DrugMonograph that holds it
 * in dosages be serialized whole. The fields are set one by one through setters, so nothing
 * guarantees that a given instance has all of them filled.
 */
package com.welrafen.wbmddrugscommons.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One dosage form of a drug from its monograph: name, tag, type, forms, strength and unit, route,
 * dispensable drug id and status, and the monographs it belongs to.
 */
public class DrugDosage implements Serializable {

    private String name;
    private String tag;
    private String type;
    private String forms;
    private String strength;
    private String unit;
    private String route;
    private String dispensableDrugId;
    private String statusCode;
    /**
     * Starts empty rather than null, though setMonographIds can later replace it with any list,
     * null included.
     */
    private ArrayList<String> monographIds = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getForms() {
        return forms;
    }

    public void setForms(String forms) {
        this.forms = forms;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getDispensableDrugId() {
        return dispensableDrugId;
    }

    public void setDispensableDrugId(String dispensableDrugId) {
        this.dispensableDrugId = dispensableDrugId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the live list, so adding to the result changes this dosage's own ids.
     */
    public ArrayList<String> getMonographIds() {
        return monographIds;
    }

    /**
     * Stores the caller's list rather than a copy, so later changes made through the caller's
     * reference show up here too.
     */
    public void setMonographIds(ArrayList<String> monographIds) {
        this.monographIds = monographIds;
    }
}
