/*
 * Callback that reports an insurance id with a boxed Boolean, which can be null.
 */
package com.welrafen.wbmddirectory.intf;

public interface IInsuranceSelectedListener {

    void onSelected(String id, Boolean value);
}
