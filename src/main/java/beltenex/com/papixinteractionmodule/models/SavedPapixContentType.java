/*
 * Lists the kinds of saved content; SavedPapixData parcels these by ordinal, so constant order
 * matters.
 */
package beltenex.com.papixinteractionmodule.models;

public enum SavedPapixContentType {
    drugs,
    conditions,
    news,
    content,
    webContent,
    lhd_physician,
    lhd_hospital,
    lhd_pharmacy,
    lhd_practice,
    rx_pharmacy,
    sc_symptom,
    qa,
    rx_coupon
}
