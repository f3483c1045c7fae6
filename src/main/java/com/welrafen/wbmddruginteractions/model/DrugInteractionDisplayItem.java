/*
 * Lets sectioned data sit in one flat list. A header item carries headerText and an interaction
 * item carries info, and header tells which one to read. The constructor takes both values and
 * checks neither, so the field that kind doesn't use may be null.
 */
package com.welrafen.wbmddruginteractions.model;

/**
 * One row of the interaction list: a severity header (its text) or an interaction.
 */
public class DrugInteractionDisplayItem {

    private final DrugInteractionInfo info;
    private final boolean header;
    private final String headerText;

    public DrugInteractionDisplayItem(DrugInteractionInfo info, boolean header, String headerText) {
        this.info = info;
        this.header = header;
        this.headerText = headerText;
    }

    public DrugInteractionInfo getInfo() {
        return info;
    }

    public boolean isHeader() {
        return header;
    }

    public String getHeaderText() {
        return headerText;
    }
}
