package com.beltenex.android.activity.healthtools.drugs.interfaces;

import com.beltenex.android.model.Drug;

/**
 * Takes the Drug from com.beltenex.android.model, not the drugs package model.
 */
public interface IDrugSelectedForSaveRemoveListener {

    public void onDrugSelectedForSaveRemove(final Drug drugForSaveRemove);

    public void onDrugSaveRemoveUpdateSavedList();
}
