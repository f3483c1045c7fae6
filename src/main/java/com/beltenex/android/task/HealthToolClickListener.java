/*
 * The picked tool arrives as a plain Object, whatever type its list holds.
 */
package com.beltenex.android.task;

/**
 * Implemented by a screen that opens the health tool picked from one of its lists.
 */
public interface HealthToolClickListener {

    void onHealthToolClicked(Object tool);
}
