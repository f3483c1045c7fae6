/*
 * Callback that receives the list of strings produced by a parse.
 */
package com.beltenex.android.activity.healthtools.pillid.interfaces;

import java.util.List;

public interface IPillIdImprintContentListener {
    void onContentParsed(List<String> data);
}
