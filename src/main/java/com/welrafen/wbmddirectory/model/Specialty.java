/*
 * Mutable id and name pair filled through setters. Unlike the response Specialty it carries no
 * Gson keys, and both fields start null.
 */
package com.welrafen.wbmddirectory.model;

/**
 * A specialty found by a search, as the lists show it.
 */
public class Specialty {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
