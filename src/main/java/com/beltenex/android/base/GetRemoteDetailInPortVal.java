/*
 * Declares a single method, getRemoteDetailInPortVal, returning a boolean.
 */
package com.beltenex.android.base;

public interface GetRemoteDetailInPortVal {
    boolean getRemoteDetailInPortVal();
}
