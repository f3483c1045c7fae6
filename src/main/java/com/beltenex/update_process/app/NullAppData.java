/*
 * AppData with a NullGetSaveData source, an empty update URL and the default 48-hour gap.
 */
package com.beltenex.update_process.app;

import com.beltenex.update_process.date.NullGetSaveData;

public class NullAppData extends AppData {

    public NullAppData() {
        super(new NullGetSaveData(), "");
    }
}
