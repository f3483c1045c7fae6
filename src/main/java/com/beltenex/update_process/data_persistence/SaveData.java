package com.beltenex.update_process.data_persistence;

/**
 * <b>Update Process</b><br>
 * <br>
 * Implement this interface and its method for saving the version after a content update.<br>
 */
public interface SaveData {

    /**
     * Saves the version of the applied update.
     */
    void saveData(int version);
}
