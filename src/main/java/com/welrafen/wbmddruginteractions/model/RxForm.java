package com.welrafen.wbmddruginteractions.model;

/**
 * The forms and strengths of a drug (WRX_DRUG_FORMS_URL).
 */
public class RxForm {
}
