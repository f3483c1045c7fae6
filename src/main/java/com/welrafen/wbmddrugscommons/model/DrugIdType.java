/*
 * Names three kinds of drug identifier; the enum has no fields or behaviour.
 */
package com.welrafen.wbmddrugscommons.model;

public enum DrugIdType {
    NDC,
	DRUG_DB_ID,
	DRUGMONOGRPAH_ID
}
