/*
 * Declares a two-outcome type-ahead callback: onCompleted carries the query together with its
 * result, while onError carries only the error.
 */
package com.welrafen.wbmdcommons.callbacks;

/**
 * Callback of a type-ahead search: the result comes back with the query it answers, so a late
 * answer to an older query can be told apart. T is the result type, E the error type.
 */
public interface ITypeAheadCallBackEvent<T, E> {
    void onCompleted(String query, T result);

    void onError(E error);
}
