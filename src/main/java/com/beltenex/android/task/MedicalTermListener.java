/*
 * Callback that receives a single MedicalTerm once it is available.
 */
package com.beltenex.android.task;

import com.beltenex.android.model.MedicalTerm;

public interface MedicalTermListener {

	void onMedicalTermReceived(MedicalTerm medicalTerm);

}
