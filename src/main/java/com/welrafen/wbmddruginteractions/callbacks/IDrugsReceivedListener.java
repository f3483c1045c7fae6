/*
 * Reports a drug search as a titled result list, or as the exception that made it fail.
 */
package com.welrafen.wbmddruginteractions.callbacks;

import com.welrafen.wbmddruginteractions.model.DrugSearchResult;

import java.util.List;

public interface IDrugsReceivedListener {

    void onDrugsReceived(String title, List<DrugSearchResult> results);
    void onDrugsRequestFailed(Exception e);
}
