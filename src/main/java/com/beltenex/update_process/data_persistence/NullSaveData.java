package com.beltenex.update_process.data_persistence;

/**
 * <b>Update Process</b><br>
 * <br>
 * Default class for saving the version after a content update. This does NOT save data anywhere.<br>
 * Use this class to prevent null crashes if no process for saving the version exists.<br>
 */
public class NullSaveData implements SaveData {

    /**
     * Do nothing with the save data.<br>
     * Use this class to prevent null crashes if no process for saving the version exists.
     */
    @Override
    public void saveData(int version) {

    }
}
