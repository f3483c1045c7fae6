/*
 * Declares one method that returns a page name as text.
 */
package com.beltenex.android.base;

public interface GetPageName {
    String getPageName();
}
