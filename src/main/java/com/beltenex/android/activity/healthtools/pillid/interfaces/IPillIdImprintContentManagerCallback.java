/*
 * Callback reporting either a loaded imprint list or a loading error.
 */
package com.beltenex.android.activity.healthtools.pillid.interfaces;

import java.util.List;

public interface IPillIdImprintContentManagerCallback {
    void onContentLoaded(List<String> imprintList);
    void onContentLoadingError(String apiType);
}
