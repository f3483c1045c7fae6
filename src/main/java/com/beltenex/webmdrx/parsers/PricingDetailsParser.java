/*
 * Flattens the forms answer into one Drug per drug name, form and strength. The three loops nest
 * in that order, so one name with two forms of three strengths each gives six Drugs, listed
 * strength by strength under each form. Each Drug gets the strength's fields, its first NDC as
 * drugId with every NDC in its list, and its first package size. The strength's quantities are
 * copied one by one into Quantity objects.
 */
package com.beltenex.webmdrx.parsers;

import com.beltenex.webmdrx.models.Drug;
import com.beltenex.webmdrx.models.Quantity;
import com.beltenex.webmdrx.models.RxForm;
import com.beltenex.webmdrx.models.RxFormResponse;

import java.util.ArrayList;

/**
 * Turns the forms API's answer (drug names, each with forms, each with strengths) into the
 * dosages the prices screen filters: one Drug for each name, form and strength, its first NDC as
 * drugId and its quantities.
 */
public class PricingDetailsParser {

    public static RxForm getFormFromRxForms(RxFormResponse.Data.Rxform rxForms) {
        RxForm rxForm = new RxForm();
        // A null answer or null data gives an empty RxForm rather than null, so callers can always
        // iterate drugs.
        if (rxForms == null || rxForms.getData() == null) {
            return rxForm;
        }
        for (RxFormResponse.Data.Rxform.Data rxData : rxForms.getData()) {
            for (RxFormResponse.Data.Rxform.Data.Form form : rxData.getForms()) {
                for (RxFormResponse.Data.Rxform.Data.Form.Strength strength : form.getStrengths()) {
                    Drug drug = new Drug();
                    drug.setValue(rxData.getDrug());
                    drug.setForm(form.getForm());
                    drug.setStrength(strength.getStrength());
                    drug.setGPI(strength.getGpi());
                    drug.setIsGeneric(strength.isGeneric());
                    drug.setIsAutoPackageSelect(strength.getAutoPackageSelect());
                    drug.setPackageDescription(strength.getPackageDescription());
                    drug.setDeaClassCode(strength.getDeaClassCode());
                    drug.setVariantId(strength.getVariantId());
                    // With no NDC, drugId stays null; otherwise the first NDC is both the drugId
                    // and the first entry of the NDC list.
                    if (strength.getNdc() != null && !strength.getNdc().isEmpty()) {
                        drug.setDrugId(strength.getNdc().get(0));
                        for (String ndc : strength.getNdc()) {
                            drug.addToNDCList(ndc);
                        }
                    }
                    if (strength.getPackageSize() != null && !strength.getPackageSize().isEmpty()) {
                        // Only the first package size is kept, turned into text by String.valueOf.
                        drug.setPackageSize(String.valueOf(strength.getPackageSize().get(0)));
                    }
                    ArrayList<Quantity> quantities = new ArrayList<>();
                    // A strength without quantities still gets an empty list, never null.
                    if (strength.getQuantity() != null) {
                        for (RxFormResponse.Data.Rxform.Data.Form.Strength.Quantity item : strength.getQuantity()) {
                            Quantity quantity = new Quantity();
                            quantity.setRank(item.getRank());
                            quantity.setPriceQuantity(item.getPriceQuantity());
                            quantity.setQuantity(item.getValue());
                            quantity.setDisplay(item.getDisplay());
                            quantity.setPackageSize(item.getPackageSize());
                            quantity.setPackageUnit(item.getPackageUnit());
                            quantities.add(quantity);
                        }
                    }
                    drug.setQuantityList(quantities);
                    // Each Drug keeps the form and strength entries it came from.
                    drug.addFormsToList(form);
                    drug.addStrengthsToList(strength);
                    rxForm.addDrugToList(drug);
                }
            }
        }
        return rxForm;
    }
}
