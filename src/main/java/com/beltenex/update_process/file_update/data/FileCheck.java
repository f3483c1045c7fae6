package com.beltenex.update_process.file_update.data;

/**
 * <b>Update Process</b><br>
 * Validates downloaded files before they overwrite local files.<br>
 */
public interface FileCheck {

    /**
     * @param intermediateDirectory the full path of the intermediate directory
     * @return true if the files may be copied.
     */
    boolean areFilesValid(String intermediateDirectory);
}
