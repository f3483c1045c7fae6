package com.beltenex.webmdrx.util;

import com.beltenex.webmdrx.models.Drug;
import com.beltenex.webmdrx.models.Quantity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Utility class for sorting Drugs.
 *
 */
public class DrugSorter {
    /**
     * Sorts the given list in place and returns the same instance. Drugs are ordered by the rank
     * of their best-ranked quantity. When ranks are equal, the strength strings are compared
     * instead.
     */
    public static ArrayList<Drug> sort(ArrayList<Drug> results) {
        Collections.sort(results, new Comparator<Drug>() {
            @Override
            public int compare(Drug lhs, Drug rhs) {
                Quantity drugQuantityA = getLowestRankedQuantity(lhs);
                Quantity drugQuantityB = getLowestRankedQuantity(rhs);

                if (drugQuantityA.getRank() == drugQuantityB.getRank()) {
                    return lhs.getStrength().compareTo(rhs.getStrength());
                }
                // Ranks differ here, so the lower rank comes first.
                return drugQuantityA.getRank() - drugQuantityB.getRank();
            }
        });

        return results;
    }

    /**
     * Side effect: this reorders the drug's own quantity list by rank. An empty list throws
     * IndexOutOfBoundsException, which also breaks sort().
     */
    public static Quantity getLowestRankedQuantity(Drug drug) {
        List<Quantity> quantities = drug.getQuantityList();
        Collections.sort(quantities, new Comparator<Quantity>() {
            @Override
            public int compare(Quantity q1, Quantity q2) {
                return q1.getRank() - q2.getRank();
            }
        });

        return quantities.get(0);
    }
}
