/*
 * Keeps the Rx screens' small persisted state in the default SharedPreferences, each value under a
 * key read from string resources, and builds filter choices from a drug list. Location, Rx group
 * and recent searches are all written with apply, so a read right after a write sees the new value
 * in memory while the disk write finishes later. Recent searches are stored as one Gson JSON
 * array: saveRecentSearch reads it through getRecentSearches and convertRecentSearchJson, edits
 * the list and writes it back whole. The filter helpers compare names, forms and strengths
 * case-insensitively through same. The brand, form and dosage pickers all share pick and differ
 * only in which fields must match.
 */
package com.beltenex.webmdrx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beltenex.webmdrx.R;
import com.beltenex.webmdrx.models.Drug;
import com.beltenex.webmdrx.models.DrugSearchResult;
import com.beltenex.webmdrx.models.Quantity;
import com.beltenex.webmdrx.models.RxLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the Rx screens: the saved location and Rx group, the recent searches, the choices
 * of the brand, form and dosage filters, the keyboard and Firebase events.
 */
public class Util {

    /**
     * Cap on the stored recent list; saveRecentSearch trims from the end, so the oldest entries go
     * first.
     */
    private static final int MAX_RECENT_SEARCHES = 10;
    /**
     * Captures a number at the start after optional spaces: digits with at most one dot and at
     * least one digit after it. So "2.5 mg" yields 2.5, ".5 mL" yields .5, "5. mg" yields 5, and
     * "mg 5" yields nothing because of the anchor.
     */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\s*(\\d*\\.?\\d+)");

    /**
     * Every read and write in this class goes through this one preferences file of the context's
     * package.
     */
    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The last place prices were searched near; a blank location (no zip, 0/0) when none was saved.
     */
    public static RxLocation getSavedLocation(Context context) {
        SharedPreferences prefs = preferences(context);
        RxLocation location = new RxLocation();
        location.setZip(prefs.getString(context.getString(R.string.pref_saved_location_zip), ""));
        location.setCityState(prefs.getString(context.getString(R.string.pref_saved_location_string), ""));
        location.setState(prefs.getString(context.getString(R.string.pref_saved_location_locale), ""));
        // Coordinates are stored as text by saveUserLocation, so they are parsed back here; with
        // nothing saved, the default "0" gives 0.0.
        location.setLatitude(Double.parseDouble(prefs.getString(context.getString(R.string.pref_saved_location_latitude), "0")));
        location.setLongitude(Double.parseDouble(prefs.getString(context.getString(R.string.pref_saved_location_longitude), "0")));
        location.setCurrentLocation(prefs.getBoolean(context.getString(R.string.pref_saved_location_iscurrent), false));
        return location;
    }

    /**
     * Mirror of getSavedLocation, written in one editor through apply; latitude 40.7 is stored as
     * the text "40.7". A null zip, city or state passed to putString removes that key, which
     * getSavedLocation then reads back as an empty string.
     */
    public static void saveUserLocation(Context context, RxLocation location) {
        preferences(context).edit()
                .putString(context.getString(R.string.pref_saved_location_zip), location.getZip())
                .putString(context.getString(R.string.pref_saved_location_string), location.getCityState())
                .putString(context.getString(R.string.pref_saved_location_locale), location.getState())
                .putString(context.getString(R.string.pref_saved_location_latitude), String.valueOf(location.getLatitude()))
                .putString(context.getString(R.string.pref_saved_location_longitude), String.valueOf(location.getLongitude()))
                .putBoolean(context.getString(R.string.pref_saved_location_iscurrent), location.isCurrentLocation())
                .apply();
    }

    /**
     * The Rx group printed on the coupon follows the zip: Puerto Rico (006, 007 and 009) has its own.
     */
    public static void updateRxGroupZipCode(Context context, String zipCode) {
        // Only the prefix is tested, so any string starting with 009, even a short one, picks
        // wbmd0716; a null zip picks wbmd0616.
        boolean puertoRico = zipCode != null
                && (zipCode.startsWith("006") || zipCode.startsWith("007") || zipCode.startsWith("009"));
        // Each call overwrites the stored group, so the last zip passed in decides it.
        preferences(context).edit()
                .putString(context.getString(R.string.pref_rx_group),
                        context.getString(puertoRico ? R.string.wbmd0716 : R.string.wbmd0616))
                .apply();
    }

    public static String getRxGroup(Context context) {
        // Before updateRxGroupZipCode has ever run, this returns wbmd0616, the same group a
        // non-matching zip gets.
        return preferences(context).getString(context.getString(R.string.pref_rx_group), context.getString(R.string.wbmd0616));
    }

    /** The recent searches as JSON, "" when there are none. */
    public static String getRecentSearches(Context context) {
        return preferences(context).getString(context.getString(R.string.pref_recent_search), "");
    }

    /**
     * A null or empty string gives a new empty list, so saveRecentSearch can always add to what it
     * gets back.
     */
    public static ArrayList<DrugSearchResult> convertRecentSearchJson(String json) {
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the generic element type that a plain
        // ArrayList.class would lose, so the elements come back as DrugSearchResult.
        return new Gson().fromJson(json, new TypeToken<ArrayList<DrugSearchResult>>() { }.getType());
    }

    /**
     * Puts the drug first in the recent searches (once), keeping the newest ten.
     */
    public static void saveRecentSearch(Context context, DrugSearchResult result) {
        ArrayList<DrugSearchResult> recent = convertRecentSearchJson(getRecentSearches(context));
        // Drops null entries and any earlier entry with the same drug id, so the new result
        // appears only once. Entries with a null id are kept, and a result with a null id removes
        // nothing but the nulls.
        for (Iterator<DrugSearchResult> it = recent.iterator(); it.hasNext(); ) {
            DrugSearchResult item = it.next();
            if (item == null || (item.getDrugId() != null && item.getDrugId().equals(result.getDrugId()))) {
                // Removing through the iterator avoids the ConcurrentModificationException that a
                // list remove inside a for-each loop would raise.
                it.remove();
            }
        }
        recent.add(0, result);
        // Example: ten stored entries A to J plus a new K. K goes to index 0, making eleven, and
        // this loop removes J.
        while (recent.size() > MAX_RECENT_SEARCHES) {
            recent.remove(recent.size() - 1);
        }
        // The whole list is written back as one JSON string, replacing the old one.
        preferences(context).edit().putString(context.getString(R.string.pref_recent_search), new Gson().toJson(recent)).apply();
    }

    public static void clearRecentSearches(Context context) {
        // With the key gone, getRecentSearches returns "" and convertRecentSearchJson gives an
        // empty list.
        preferences(context).edit().remove(context.getString(R.string.pref_recent_search)).apply();
    }

    /**
     * The query as it is sent: only letters, digits, spaces and hyphens, trimmed.
     */
    public static String stripSearch(String query) {
        // Keeps Unicode letters, Unicode digits, plain spaces and hyphens, dropping tabs and
        // everything else before trimming. So "  aspirin (81mg)! " becomes "aspirin 81mg", and a
        // null query gives "".
        return query == null ? "" : query.replaceAll("[^\\p{L}\\p{N} \\-]", "").trim();
    }

    public static void logFirebaseEvent(Context context, String event) {
        // The event is logged with no parameter bundle.
        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    public static void showKeyboard(View view, Context context) {
        // Focus comes first so the view is the one the input method serves when asked to show.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made explicitly by the user, so the system
            // may decline to show the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** One dosage of each drug name, by name. */
    public static ArrayList<Drug> getUniqueDrugsAndSortAlphabetically(ArrayList<Drug> drugs) {
        ArrayList<Drug> unique = new ArrayList<>();
        if (drugs != null) {
            for (Drug drug : drugs) {
                // indexOf gets a null form and strength, so it matches on the name alone and the
                // first drug seen for each name, ignoring case, is kept. A drug with a null name
                // never matches an earlier one, so every such drug is added.
                if (indexOf(unique, drug.getValue(), null, null) < 0) {
                    unique.add(drug);
                }
            }
        }
        // Names compare ignoring case, and a null name counts as empty text, so it sorts first.
        Collections.sort(unique, (a, b) -> text(a.getValue()).compareToIgnoreCase(text(b.getValue())));
        return unique;
    }

    /** One dosage of each form of the drug's name, by form. */
    public static ArrayList<Drug> getUniqueFormsAndSortAlphabetically(Drug drug, ArrayList<Drug> drugs) {
        ArrayList<Drug> unique = new ArrayList<>();
        if (drug != null && drugs != null) {
            for (Drug item : drugs) {
                // Only items with the chosen drug's name pass, one per form. An item's null form
                // acts as a wildcard in indexOf, so a formless item is kept only when no item of
                // that name is in the list yet.
                if (same(item.getValue(), drug.getValue()) && indexOf(unique, item.getValue(), item.getForm(), null) < 0) {
                    unique.add(item);
                }
            }
        }
        // Forms sort ignoring case, with a null form counted as empty text and placed first.
        Collections.sort(unique, (a, b) -> text(a.getForm()).compareToIgnoreCase(text(b.getForm())));
        return unique;
    }

    /** One dosage of each strength of the drug's name and form, by the strength's number ("5 mg" before "10 mg"). */
    public static ArrayList<Drug> getUniqueDosagesAndSortNumerically(Drug drug, ArrayList<Drug> drugs) {
        ArrayList<Drug> unique = new ArrayList<>();
        if (drug != null && drugs != null) {
            for (Drug item : drugs) {
                // A chosen drug with a null name or form matches nothing here, because same is
                // false whenever either side is null, and the result is empty. A null strength on
                // an item is a wildcard in indexOf, as forms are above.
                if (same(item.getValue(), drug.getValue()) && same(item.getForm(), drug.getForm())
                        && indexOf(unique, item.getValue(), item.getForm(), item.getStrength()) < 0) {
                    unique.add(item);
                }
            }
        }
        Collections.sort(unique, new Comparator<Drug>() {
            @Override
            public int compare(Drug a, Drug b) {
                // Comparing leading numbers puts "2.5 mg" (2.5) ahead of "20 mg" (20). A strength
                // with no leading number maps to Double.MAX_VALUE and sorts last.
                int byNumber = Double.compare(number(a.getStrength()), number(b.getStrength()));
                // Equal numbers fall back to case-insensitive text, so "10 mcg" comes before "10
                // mg" because c sorts before g.
                return byNumber != 0 ? byNumber : text(a.getStrength()).compareToIgnoreCase(text(b.getStrength()));
            }
        });
        return unique;
    }

    /**
     * The dosage of the chosen name, keeping the form and then the strength when it has them, with
     * its quantity: the one shown now if it has it, else its lowest ranked.
     */
    public static HashMap<Drug, Quantity> getUniqueDrugsForBrandFilter(String brand, String form, String dosage,
                                                                       double displayQuantity, ArrayList<Drug> drugs) {
        // Neither form nor strength is required here, so any dosage of the name that has
        // quantities can win; a matching form or strength only raises its score.
        return pick(drugs, brand, form, dosage, false, false, displayQuantity);
    }

    /** The dosage of the name in the chosen form, keeping the strength when it has it. */
    public static HashMap<Drug, Quantity> getUniqueDrugsForFormFilter(String brand, String form, String dosage,
                                                                      double displayQuantity, ArrayList<Drug> drugs) {
        // Form is required and strength only preferred, so a drug in another form is never
        // returned.
        return pick(drugs, brand, form, dosage, true, false, displayQuantity);
    }

    /** The dosage of the name and form in the chosen strength. */
    public static HashMap<Drug, Quantity> getUniqueDrugsForDosageFilter(String brand, String form, String dosage,
                                                                        double displayQuantity, ArrayList<Drug> drugs) {
        // Both form and strength are required, so the result is empty unless some dosage matches
        // the name, the form and the strength.
        return pick(drugs, brand, form, dosage, true, true, displayQuantity);
    }

    /**
     * Returns a map of at most one drug and its quantity. The drug is the highest-scoring dosage
     * of the brand that has quantities and passes the required fields. The quantity is the one
     * equal to displayQuantity, or else the fallback for that drug.
     */
    private static HashMap<Drug, Quantity> pick(ArrayList<Drug> drugs, String brand, String form, String dosage,
                                                boolean formRequired, boolean dosageRequired, double displayQuantity) {
        Drug best = null;
        int bestScore = -1;
        if (drugs != null) {
            for (Drug drug : drugs) {
                // Skips drugs of another name, drugs with no quantities, and drugs failing a field
                // the caller requires. A null brand matches nothing, so the map comes back empty.
                if (!same(drug.getValue(), brand) || drug.getQuantityList() == null || drug.getQuantityList().isEmpty()
                        || (formRequired && !same(drug.getForm(), form))
                        || (dosageRequired && !same(drug.getStrength(), dosage))) {
                    continue;
                }
                // A form match scores 2 and a strength match 1, so form outranks strength, and
                // only a strictly higher score replaces the leader, so ties go to the earliest
                // drug. Example: with form tablet and dosage 20 mg, the list tablet 10 mg, capsule
                // 20 mg, tablet 20 mg scores 2, 1 and 3, and tablet 20 mg is picked.
                int score = (same(drug.getForm(), form) ? 2 : 0) + (same(drug.getStrength(), dosage) ? 1 : 0);
                if (score > bestScore) {
                    best = drug;
                    bestScore = score;
                }
            }
        }
        HashMap<Drug, Quantity> result = new HashMap<>();
        if (best != null) {
            Quantity chosen = null;
            // Quantities are compared exactly with == on doubles. The loop does not stop at a
            // match, so if several quantities match, the last one wins.
            for (Quantity quantity : best.getQuantityList()) {
                if (quantity.getQuantity() == displayQuantity) {
                    chosen = quantity;
                }
            }
            // With no exact match, DrugSorter.getLowestRankedQuantity supplies the quantity for
            // the chosen drug.
            result.put(best, chosen != null ? chosen : DrugSorter.getLowestRankedQuantity(best));
        }
        return result;
    }

    /**
     * Gives the position of the first drug matching the name and, when given, the form and
     * strength, all ignoring case. A null form or strength is not checked, and -1 means no match.
     */
    private static int indexOf(ArrayList<Drug> drugs, String value, String form, String strength) {
        for (int i = 0; i < drugs.size(); i++) {
            Drug drug = drugs.get(i);
            if (same(drug.getValue(), value) && (form == null || same(drug.getForm(), form))
                    && (strength == null || same(drug.getStrength(), strength))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean same(String a, String b) {
        // False when the first value is null, even if both are null, so missing names, forms or
        // strengths never count as equal.
        return a != null && a.equalsIgnoreCase(b);
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static double number(String value) {
        Matcher matcher = LEADING_NUMBER.matcher(text(value));
        // A missing or non-numeric strength gives Double.MAX_VALUE, placing it after every real
        // number.
        return matcher.find() ? Double.parseDouble(matcher.group(1)) : Double.MAX_VALUE;
    }
}
