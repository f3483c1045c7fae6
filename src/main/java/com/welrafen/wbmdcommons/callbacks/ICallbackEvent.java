package com.welrafen.wbmdcommons.callbacks;

/**
 * Callback for an operation that either completes successfully or fails.
 *
 * T is the type passed on completion, E the type passed on error.
 */
public interface ICallbackEvent<T, E> {
    /**
     * Receives the result when the operation succeeds.
     */
    void onCompleted(T entity);
    /**
     * Receives the failure instead of onCompleted.
     */
    void onError(E error);
}
