/*
 * Receives GetAddressTask's result. A null address means no match was found.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.Address;

public interface OnAddressReceivedListener {
    void onAddressReceived(Address address);
}
