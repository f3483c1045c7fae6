package com.beltenex.wbmddrugviewer.interfaces;

/**
 *
 * Provide a callback event to get information back from
 * an asynch task.
 *
 * This is a generic way to get information like an error or
 * view passed back from a success event.
 *
 */

public interface ICallbackEvent<T, E> {

    /** Fired when a success asynch event has concluded
     *
     * @param newData - pass information back from the success event
     */
    void onCompleted(T newData);


    /** Fired when an error is generated
     *
     * @param errors - pass an error message back
     */
    void onError(E errors);
}
