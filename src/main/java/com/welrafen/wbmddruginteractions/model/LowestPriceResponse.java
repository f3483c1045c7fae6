package com.welrafen.wbmddruginteractions.model;

/**
 * The answer to the lowest price request (rx/getlowestprice).
 */
public class LowestPriceResponse {
}
