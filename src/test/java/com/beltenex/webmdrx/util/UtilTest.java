/*
 * Checks Util's drug-price filter helpers on a hand-built list of Drug rows, and checks the Rx
 * group lookup, which reads the zip saved by updateRxGroupZipCode. The drug helper gives each row
 * two Quantity entries, the usual one at rank 1 and another at rank 2, so a filter result shows
 * which quantity it picked. only unwraps a filter result that must hold exactly one pair, and
 * describe flattens a drug to its name, form and strength so it can be compared as one string.
 */
package com.beltenex.webmdrx.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.beltenex.webmdrx.models.Drug;
import com.beltenex.webmdrx.models.Quantity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rules of the prices screen's filters and of the Rx group on the coupon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {

    @Test
    public void strengthsSortByTheirNumberAndAFilterKeepsTheOtherChoicesTheDrugHas() {
        // Five rows: three strengths of one name and form, a capsule of that name with its own
        // quantities, and a second name that shares a form and strength with the first.
        ArrayList<Drug> drugs = new ArrayList<>();
        drugs.add(drug("Amoxil", "tablet", "10 mg", 30, 90));
        drugs.add(drug("Amoxil", "tablet", "2.5 mg", 30, 90));
        drugs.add(drug("Amoxil", "tablet", "5 mg", 30, 90));
        drugs.add(drug("Amoxil", "capsule", "10 mg", 21, 30));
        drugs.add(drug("Amoxicillin", "tablet", "5 mg", 30, 90));

        List<String> strengths = new ArrayList<>();
        // The strengths sort by number, not by text, which would put "10 mg" before "2.5 mg". The
        // capsule's 10 mg and the other name's 5 mg repeat strengths already listed and do not add
        // rows, so three remain.
        for (Drug drug : Util.getUniqueDosagesAndSortNumerically(drugs.get(0), drugs)) {
            strengths.add(drug.getStrength());
        }
        assertEquals(List.of("2.5 mg", "5 mg", "10 mg"), strengths);

        // Another name keeps the form and strength it has too, and the quantity shown.
        Map.Entry<Drug, Quantity> brand = only(Util.getUniqueDrugsForBrandFilter("Amoxicillin", "tablet", "5 mg", 90, drugs));
        assertEquals("Amoxicillin tablet 5 mg", describe(brand.getKey()));
        // 90 is the rank-2 quantity. It is kept because the other name's tablet lists it. A delta
        // of 0 makes the double comparison exact.
        assertEquals(90, brand.getValue().getQuantity(), 0);
        // Another form without that strength or quantity gets its own, at its usual quantity.
        Map.Entry<Drug, Quantity> form = only(Util.getUniqueDrugsForFormFilter("Amoxil", "capsule", "5 mg", 90, drugs));
        assertEquals("Amoxil capsule 10 mg", describe(form.getKey()));
        // The capsule has only 10 mg and the quantities 21 and 30, so it cannot keep the asked 5
        // mg or 90 and falls back to its rank-1 quantity, 21.
        assertEquals(21, form.getValue().getQuantity(), 0);
        // A strength the form does not have gives nothing.
        assertEquals(0, Util.getUniqueDrugsForDosageFilter("Amoxil", "capsule", "5 mg", 21, drugs).size());
    }

    @Test
    public void theRxGroupOnTheCouponFollowsTheZip() {
        Context context = ApplicationProvider.getApplicationContext();
        // The zip is saved through the context, so a later getRxGroup on the same context reads
        // the latest zip; these two zips give different groups.
        Util.updateRxGroupZipCode(context, "00901");
        assertEquals("WBMD0716", Util.getRxGroup(context));
        Util.updateRxGroupZipCode(context, "62701");
        assertEquals("WBMD0616", Util.getRxGroup(context));
    }

    private static Drug drug(String name, String form, String strength, double usual, double other) {
        Drug drug = new Drug();
        drug.setValue(name);
        drug.setForm(form);
        drug.setStrength(strength);
        ArrayList<Quantity> quantities = new ArrayList<>();
        // The rank-2 quantity is added first, so the expected 21 from the form filter can come
        // only from choosing by rank, not from being first in the list.
        quantities.add(quantity(other, 2));
        quantities.add(quantity(usual, 1));
        drug.setQuantityList(quantities);
        return drug;
    }

    private static Quantity quantity(double amount, int rank) {
        Quantity quantity = new Quantity();
        quantity.setQuantity(amount);
        quantity.setRank(rank);
        return quantity;
    }

    private static Map.Entry<Drug, Quantity> only(HashMap<Drug, Quantity> result) {
        // Fails at once if a filter returns no match or several, before any entry is read.
        assertEquals(1, result.size());
        return result.entrySet().iterator().next();
    }

    private static String describe(Drug drug) {
        return drug.getValue() + " " + drug.getForm() + " " + drug.getStrength();
    }
}
