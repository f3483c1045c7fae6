/*
 * Reports an event on one adapter row, identified only by its position.
 */
package com.welrafen.wbmdcommons.callbacks;

/**
 * Event from an adapter row, given by its position.
 */
public interface IAdapterItemEvent {
    void onItemEvent(int position);
}
