/*
 * Holds the settings for downloading legal documents: the directories, the SaveData and the
 * optional FileCheck go to the FileUpdateDataDynamicUrl base, and the mandatory legal file name
 * and app name are kept here for display. The shorter constructor passes a null FileCheck. The
 * base constructor's fourth argument is always null here.
 */
package com.beltenex.update_process.legal;

import com.beltenex.update_process.data_persistence.SaveData;
import com.beltenex.update_process.file_update.data.FileCheck;
import com.beltenex.update_process.file_update.data.FileUpdateDataDynamicUrl;

public class LegalData extends FileUpdateDataDynamicUrl {
    private final String mandatoryLegalFileName;
    private final String appName;

    public LegalData(String localDirectory, String unzipDirectory, SaveData saveUpdate,
                     String mandatoryLegalFileName, String appName) {
        this(localDirectory, unzipDirectory, saveUpdate, mandatoryLegalFileName, appName, null);
    }

    public LegalData(String localDirectory, String unzipDirectory, SaveData saveUpdate,
                     String mandatoryLegalFileName, String appName, FileCheck fileCheck) {
        super(localDirectory, unzipDirectory, saveUpdate, null, fileCheck);
        this.mandatoryLegalFileName = mandatoryLegalFileName;
        this.appName = appName;
    }


    public String getMandatoryLegalFileName() {
        return mandatoryLegalFileName;
    }

    public String getAppName() {
        return appName;
    }
}
