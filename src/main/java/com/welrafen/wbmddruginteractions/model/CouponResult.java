package com.welrafen.wbmddruginteractions.model;

/**
 * A manufacturer coupon search result (manufactorcoupons).
 */
public class CouponResult {
}
