/*
 * Holds one row of a sectioned list in public, mutable fields that the constructor sets once. The
 * four boolean flags mark the row's kind; nothing here checks them against one another, so callers
 * decide which combinations they set. sectionFirstPosition ties each row back to the first row of
 * its section.
 */
package com.welrafen.wbmdcommons.model;

/**
 * One row of a sectioned content list: its text, an optional cross link, the position of its
 * section's first row, and what kind of row it is.
 */
public class LineItem {

    public CrossLink crossLink;
    public String text;
    public int sectionFirstPosition;
    public boolean isHeader;
    public boolean isSubHeader;
    public boolean isContent;
    public boolean isFooter;

    public LineItem(CrossLink crossLink, String text, int sectionFirstPosition, boolean isHeader,
                    boolean isSubHeader, boolean isContent, boolean isFooter) {
        this.crossLink = crossLink;
        this.text = text;
        this.sectionFirstPosition = sectionFirstPosition;
        this.isHeader = isHeader;
        this.isSubHeader = isSubHeader;
        this.isContent = isContent;
        this.isFooter = isFooter;
    }
}
