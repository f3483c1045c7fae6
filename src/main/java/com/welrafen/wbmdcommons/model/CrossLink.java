package com.welrafen.wbmdcommons.model;

/**
 * A link from a line of content to another monograph or article; a line that has one shows the
 * cross-link icon.
 */
public class CrossLink {
}
