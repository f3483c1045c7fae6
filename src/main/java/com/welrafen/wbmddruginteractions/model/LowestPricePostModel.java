package com.welrafen.wbmddruginteractions.model;

/**
 * The body of the lowest price request (rx/getlowestprice).
 */
public class LowestPricePostModel {
}
