/*
 * Carries the arguments for the listings map screen: two required texts, two flags, two int values
 * and six optional arrays of hospital, pharmacy, physician, practice and physician-data records.
 * All values live in one string-keyed map, and the keys double as Bundle and SavedStateHandle
 * keys. fromBundle and fromSavedStateHandle read incoming navigation state into that map and apply
 * a default for each absent key. toBundle and toSavedStateHandle write it back out. The nested
 * Builder fills a separate map that build copies into a new instance, so a built instance does not
 * change when the Builder is reused.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements the Navigation NavArgs marker, so a fragment can obtain an instance through the
 * navigation args machinery as well as through the static factories below.
 */
public class ListingsMapViewFragmentArgs implements NavArgs {
    /**
     * Raw, untyped map from argument key to value; every getter casts on the way out, so a value
     * stored under a key must match that getter's type or a ClassCastException follows. Nothing
     * outside this file writes to it except through the Builder.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two static factories, which put each of the twelve keys into the map, with
     * either the supplied value or a default.
     */
    private ListingsMapViewFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll copies the mappings, so later Builder setter calls do not
     * reach an instance already built, though the arrays themselves are shared by reference.
     */
    private ListingsMapViewFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads each of the twelve keys from the bundle in turn. A present key keeps its stored value,
     * and an absent key gets a fixed default: "screenCurrentText" or "toolbarText" for the texts,
     * false for the flags, -1 for the ints and null for the arrays. Because all twelve keys are
     * always put, the getters never see a missing key on an instance made here.
     */
    public static ListingsMapViewFragmentArgs fromBundle(Bundle bundle) {
        Hospital[] hospitalArr;
        PharmacyModel[] pharmacyModelArr;
        Provider[] providerArr;
        Response[] responseArr;
        LHDirectoryPractice[] lHDirectoryPracticeArr;
        Data[] dataArr;
        ListingsMapViewFragmentArgs listingsMapViewFragmentArgs = new ListingsMapViewFragmentArgs();
        // Parcelable arrays are unparceled lazily, and the bundle needs a class loader that can
        // see the app's model classes. Without this, reading the Hospital, Provider and other
        // records could fail to find their classes.
        bundle.setClassLoader(ListingsMapViewFragmentArgs.class.getClassLoader());
        // The text arguments are non-null, so a key that is present but holds null is rejected
        // rather than defaulted; only a key that is missing altogether falls back to the default
        // string.
        if (bundle.containsKey("lhd_screen_current_text")) {
            String string = bundle.getString("lhd_screen_current_text");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
            }
            // Only a non-null string reaches this put, because the check above throws on null.
            listingsMapViewFragmentArgs.arguments.put("lhd_screen_current_text", string);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lhd_screen_current_text", "screenCurrentText");
        }
        // Bundle.getBoolean returns false when the key is absent, but containsKey is still checked
        // first so the absent case takes the same explicit default path as every other argument.
        if (bundle.containsKey("lhd_is_location_search")) {
            listingsMapViewFragmentArgs.arguments.put("lhd_is_location_search", Boolean.valueOf(bundle.getBoolean("lhd_is_location_search")));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lhd_is_location_search", false);
        }
        if (bundle.containsKey("lh_map_hospital")) {
            // getParcelableArray returns an array whose runtime type is Parcelable[], not
            // Hospital[], so a direct cast to Hospital[] would throw ClassCastException. The
            // elements are copied into a properly typed array instead.
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_hospital");
            if (parcelableArray != null) {
                hospitalArr = new Hospital[parcelableArray.length];
                // arraycopy checks each element's type as it stores it, so a bundle that holds
                // some other Parcelable under this key throws ArrayStoreException rather than
                // yielding a mixed array.
                System.arraycopy(parcelableArray, 0, hospitalArr, 0, parcelableArray.length);
            } else {
                // A present key with a null array is kept as null, so the result matches a missing
                // key: both end up mapped to null.
                hospitalArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_hospital", hospitalArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_hospital", null);
        }
        if (bundle.containsKey("lh_map_pharmacy")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_pharmacy");
            if (parcelableArray != null) {
                pharmacyModelArr = new PharmacyModel[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, pharmacyModelArr, 0, parcelableArray.length);
            } else {
                pharmacyModelArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_pharmacy", pharmacyModelArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_pharmacy", null);
        }
        if (bundle.containsKey("lh_map_physicians")) {
            // Same typed-copy step as the hospital array, here for the first physician list; the
            // v2 list and the physician-data list below use their own keys and element types.
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_physicians");
            if (parcelableArray != null) {
                providerArr = new Provider[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, providerArr, 0, parcelableArray.length);
            } else {
                providerArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians", providerArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians", null);
        }
        if (bundle.containsKey("lh_map_physicians_v2")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_physicians_v2");
            if (parcelableArray != null) {
                responseArr = new Response[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, responseArr, 0, parcelableArray.length);
            } else {
                responseArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_v2", responseArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_v2", null);
        }
        if (bundle.containsKey("lh_map_display_type")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_display_type", Boolean.valueOf(bundle.getBoolean("lh_map_display_type")));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_display_type", false);
        }
        // The search type is stored boxed as an Integer, so getLhSearchType can unbox it. With a
        // missing key it would be -1, which tells the caller no search type was passed.
        if (bundle.containsKey("lh_search_type")) {
            listingsMapViewFragmentArgs.arguments.put("lh_search_type", Integer.valueOf(bundle.getInt("lh_search_type")));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_search_type", -1);
        }
        // Same non-null rule as the screen text: a stored null throws and only a missing key gets
        // the "toolbarText" default.
        if (bundle.containsKey("lh_toolbar_text")) {
            String string = bundle.getString("lh_toolbar_text");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
            }
            listingsMapViewFragmentArgs.arguments.put("lh_toolbar_text", string);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_toolbar_text", "toolbarText");
        }
        if (bundle.containsKey("lh_map_practice")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_practice");
            if (parcelableArray != null) {
                lHDirectoryPracticeArr = new LHDirectoryPractice[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, lHDirectoryPracticeArr, 0, parcelableArray.length);
            } else {
                lHDirectoryPracticeArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice", lHDirectoryPracticeArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice", null);
        }
        // Defaults to -1 when absent. For example, a bundle holding only lh_map_practice yields a
        // practice array with index -1, so any code that uses this as an array index must check
        // for it first.
        if (bundle.containsKey("lh_map_practice_index")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice_index", Integer.valueOf(bundle.getInt("lh_map_practice_index")));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice_index", -1);
        }
        if (bundle.containsKey("lh_map_physicians_data")) {
            Parcelable[] parcelableArray = bundle.getParcelableArray("lh_map_physicians_data");
            if (parcelableArray != null) {
                dataArr = new Data[parcelableArray.length];
                System.arraycopy(parcelableArray, 0, dataArr, 0, parcelableArray.length);
            } else {
                dataArr = null;
            }
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_data", dataArr);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_data", null);
        }
        // Every key has now been put, so the object holds exactly twelve mappings.
        return listingsMapViewFragmentArgs;
    }

    /**
     * Mirrors fromBundle over a SavedStateHandle, with the same keys, defaults and null checks.
     * The arrays are read with a direct cast and not copied, since the handle keeps the object
     * that was stored under the key.
     */
    public static ListingsMapViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ListingsMapViewFragmentArgs listingsMapViewFragmentArgs = new ListingsMapViewFragmentArgs();
        if (savedStateHandle.contains("lhd_screen_current_text")) {
            // A present key mapped to null throws below, just as in fromBundle; contains tells an
            // absent key apart from a stored null.
            String str = (String) savedStateHandle.get("lhd_screen_current_text");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
            }
            listingsMapViewFragmentArgs.arguments.put("lhd_screen_current_text", str);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lhd_screen_current_text", "screenCurrentText");
        }
        if (savedStateHandle.contains("lhd_is_location_search")) {
            // The value is cast to Boolean and unboxed, so whatever is stored under this key must
            // be a Boolean or the cast throws ClassCastException.
            listingsMapViewFragmentArgs.arguments.put("lhd_is_location_search", ((Boolean) savedStateHandle.get("lhd_is_location_search")).booleanValue());
        } else {
            listingsMapViewFragmentArgs.arguments.put("lhd_is_location_search", false);
        }
        if (savedStateHandle.contains("lh_map_hospital")) {
            // Direct cast of the stored object; it succeeds only when the stored object really is
            // a Hospital[]. A null value passes through the cast unchanged and is kept as null.
            listingsMapViewFragmentArgs.arguments.put("lh_map_hospital", (Hospital[]) savedStateHandle.get("lh_map_hospital"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_hospital", null);
        }
        if (savedStateHandle.contains("lh_map_pharmacy")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_pharmacy", (PharmacyModel[]) savedStateHandle.get("lh_map_pharmacy"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_pharmacy", null);
        }
        if (savedStateHandle.contains("lh_map_physicians")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians", (Provider[]) savedStateHandle.get("lh_map_physicians"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians", null);
        }
        if (savedStateHandle.contains("lh_map_physicians_v2")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_v2", (Response[]) savedStateHandle.get("lh_map_physicians_v2"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_v2", null);
        }
        if (savedStateHandle.contains("lh_map_display_type")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_display_type", ((Boolean) savedStateHandle.get("lh_map_display_type")).booleanValue());
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_display_type", false);
        }
        if (savedStateHandle.contains("lh_search_type")) {
            // Unboxes the stored Integer; the int is then re-boxed by the map put, so the map
            // always holds an Integer for this key.
            listingsMapViewFragmentArgs.arguments.put("lh_search_type", ((Integer) savedStateHandle.get("lh_search_type")).intValue());
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_search_type", -1);
        }
        if (savedStateHandle.contains("lh_toolbar_text")) {
            String str = (String) savedStateHandle.get("lh_toolbar_text");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
            }
            listingsMapViewFragmentArgs.arguments.put("lh_toolbar_text", str);
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_toolbar_text", "toolbarText");
        }
        if (savedStateHandle.contains("lh_map_practice")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice", (LHDirectoryPractice[]) savedStateHandle.get("lh_map_practice"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice", null);
        }
        if (savedStateHandle.contains("lh_map_practice_index")) {
            // Same unboxing rule as the search type, with -1 as the default when the handle lacks
            // the key.
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice_index", ((Integer) savedStateHandle.get("lh_map_practice_index")).intValue());
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_practice_index", -1);
        }
        if (savedStateHandle.contains("lh_map_physicians_data")) {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_data", (Data[]) savedStateHandle.get("lh_map_physicians_data"));
        } else {
            listingsMapViewFragmentArgs.arguments.put("lh_map_physicians_data", null);
        }
        // Like fromBundle, every key has been put, so the getters can unbox the flags and ints
        // without meeting a missing entry.
        return listingsMapViewFragmentArgs;
    }

    /**
     * Returns whatever string the factory or Builder stored. On an instance from fromBundle or
     * fromSavedStateHandle this is never null, because both reject a stored null and default a
     * missing key.
     */
    public String getLhdScreenCurrentText() {
        return (String) this.arguments.get("lhd_screen_current_text");
    }

    /**
     * Unboxes the stored Boolean; the factories always store one, so this works on any instance
     * they return.
     */
    public boolean getLhdIsLocationSearch() {
        return ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue();
    }

    /**
     * May return null: null is both the default and a legal stored value for every array argument.
     * The returned array is the stored one, not a copy.
     */
    public Hospital[] getLhMapHospital() {
        return (Hospital[]) this.arguments.get("lh_map_hospital");
    }

    public PharmacyModel[] getLhMapPharmacy() {
        return (PharmacyModel[]) this.arguments.get("lh_map_pharmacy");
    }

    public Provider[] getLhMapPhysicians() {
        return (Provider[]) this.arguments.get("lh_map_physicians");
    }

    public Response[] getLhMapPhysiciansV2() {
        return (Response[]) this.arguments.get("lh_map_physicians_v2");
    }

    public boolean getLhMapDisplayType() {
        return ((Boolean) this.arguments.get("lh_map_display_type")).booleanValue();
    }

    /**
     * Returns -1 when the source lacked the key, per the factory defaults.
     */
    public int getLhSearchType() {
        return ((Integer) this.arguments.get("lh_search_type")).intValue();
    }

    public String getLhToolbarText() {
        return (String) this.arguments.get("lh_toolbar_text");
    }

    public LHDirectoryPractice[] getLhMapPractice() {
        return (LHDirectoryPractice[]) this.arguments.get("lh_map_practice");
    }

    /**
     * Returns -1 by default; see the example at the practice-index default in fromBundle.
     */
    public int getLhMapPracticeIndex() {
        return ((Integer) this.arguments.get("lh_map_practice_index")).intValue();
    }

    public Data[] getLhMapPhysiciansData() {
        return (Data[]) this.arguments.get("lh_map_physicians_data");
    }

    /**
     * Writes every argument back into a fresh Bundle under the same keys fromBundle reads, so
     * fromBundle(toBundle()) reproduces the same values. For a key the map lacks, the matching
     * default is written instead.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("lhd_screen_current_text")) {
            bundle.putString("lhd_screen_current_text", (String) this.arguments.get("lhd_screen_current_text"));
        } else {
            // Reached only for a map that lacks this key, such as one built from an empty Builder;
            // the same default string fromBundle would use is written.
            bundle.putString("lhd_screen_current_text", "screenCurrentText");
        }
        if (this.arguments.containsKey("lhd_is_location_search")) {
            bundle.putBoolean("lhd_is_location_search", ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue());
        } else {
            bundle.putBoolean("lhd_is_location_search", false);
        }
        if (this.arguments.containsKey("lh_map_hospital")) {
            // The typed array is stored as a Parcelable array; reading it back needs the
            // typed-copy step in fromBundle.
            bundle.putParcelableArray("lh_map_hospital", (Hospital[]) this.arguments.get("lh_map_hospital"));
        } else {
            // An explicit null is written rather than leaving the key out, so fromBundle sees the
            // key present with a null array and keeps null.
            bundle.putParcelableArray("lh_map_hospital", null);
        }
        if (this.arguments.containsKey("lh_map_pharmacy")) {
            bundle.putParcelableArray("lh_map_pharmacy", (PharmacyModel[]) this.arguments.get("lh_map_pharmacy"));
        } else {
            bundle.putParcelableArray("lh_map_pharmacy", null);
        }
        if (this.arguments.containsKey("lh_map_physicians")) {
            bundle.putParcelableArray("lh_map_physicians", (Provider[]) this.arguments.get("lh_map_physicians"));
        } else {
            bundle.putParcelableArray("lh_map_physicians", null);
        }
        if (this.arguments.containsKey("lh_map_physicians_v2")) {
            bundle.putParcelableArray("lh_map_physicians_v2", (Response[]) this.arguments.get("lh_map_physicians_v2"));
        } else {
            bundle.putParcelableArray("lh_map_physicians_v2", null);
        }
        if (this.arguments.containsKey("lh_map_display_type")) {
            bundle.putBoolean("lh_map_display_type", ((Boolean) this.arguments.get("lh_map_display_type")).booleanValue());
        } else {
            bundle.putBoolean("lh_map_display_type", false);
        }
        if (this.arguments.containsKey("lh_search_type")) {
            // Stored as a primitive int; a missing map entry writes -1, matching the read-side
            // default.
            bundle.putInt("lh_search_type", ((Integer) this.arguments.get("lh_search_type")).intValue());
        } else {
            bundle.putInt("lh_search_type", -1);
        }
        if (this.arguments.containsKey("lh_toolbar_text")) {
            bundle.putString("lh_toolbar_text", (String) this.arguments.get("lh_toolbar_text"));
        } else {
            bundle.putString("lh_toolbar_text", "toolbarText");
        }
        if (this.arguments.containsKey("lh_map_practice")) {
            bundle.putParcelableArray("lh_map_practice", (LHDirectoryPractice[]) this.arguments.get("lh_map_practice"));
        } else {
            bundle.putParcelableArray("lh_map_practice", null);
        }
        if (this.arguments.containsKey("lh_map_practice_index")) {
            bundle.putInt("lh_map_practice_index", ((Integer) this.arguments.get("lh_map_practice_index")).intValue());
        } else {
            bundle.putInt("lh_map_practice_index", -1);
        }
        if (this.arguments.containsKey("lh_map_physicians_data")) {
            bundle.putParcelableArray("lh_map_physicians_data", (Data[]) this.arguments.get("lh_map_physicians_data"));
        } else {
            bundle.putParcelableArray("lh_map_physicians_data", null);
        }
        return bundle;
    }

    /**
     * Same mapping as toBundle but into a new SavedStateHandle, so fromSavedStateHandle can read
     * the result back. Arrays are set as the same objects, not copied.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("lhd_screen_current_text")) {
            savedStateHandle.set("lhd_screen_current_text", (String) this.arguments.get("lhd_screen_current_text"));
        } else {
            savedStateHandle.set("lhd_screen_current_text", "screenCurrentText");
        }
        if (this.arguments.containsKey("lhd_is_location_search")) {
            savedStateHandle.set("lhd_is_location_search", ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue());
        } else {
            savedStateHandle.set("lhd_is_location_search", false);
        }
        if (this.arguments.containsKey("lh_map_hospital")) {
            savedStateHandle.set("lh_map_hospital", (Hospital[]) this.arguments.get("lh_map_hospital"));
        } else {
            // Sets the key with a null value so contains reports it present; fromSavedStateHandle
            // then keeps null instead of taking its default branch.
            savedStateHandle.set("lh_map_hospital", null);
        }
        if (this.arguments.containsKey("lh_map_pharmacy")) {
            savedStateHandle.set("lh_map_pharmacy", (PharmacyModel[]) this.arguments.get("lh_map_pharmacy"));
        } else {
            savedStateHandle.set("lh_map_pharmacy", null);
        }
        if (this.arguments.containsKey("lh_map_physicians")) {
            savedStateHandle.set("lh_map_physicians", (Provider[]) this.arguments.get("lh_map_physicians"));
        } else {
            savedStateHandle.set("lh_map_physicians", null);
        }
        if (this.arguments.containsKey("lh_map_physicians_v2")) {
            savedStateHandle.set("lh_map_physicians_v2", (Response[]) this.arguments.get("lh_map_physicians_v2"));
        } else {
            savedStateHandle.set("lh_map_physicians_v2", null);
        }
        if (this.arguments.containsKey("lh_map_display_type")) {
            savedStateHandle.set("lh_map_display_type", ((Boolean) this.arguments.get("lh_map_display_type")).booleanValue());
        } else {
            savedStateHandle.set("lh_map_display_type", false);
        }
        if (this.arguments.containsKey("lh_search_type")) {
            savedStateHandle.set("lh_search_type", ((Integer) this.arguments.get("lh_search_type")).intValue());
        } else {
            savedStateHandle.set("lh_search_type", -1);
        }
        if (this.arguments.containsKey("lh_toolbar_text")) {
            savedStateHandle.set("lh_toolbar_text", (String) this.arguments.get("lh_toolbar_text"));
        } else {
            savedStateHandle.set("lh_toolbar_text", "toolbarText");
        }
        if (this.arguments.containsKey("lh_map_practice")) {
            savedStateHandle.set("lh_map_practice", (LHDirectoryPractice[]) this.arguments.get("lh_map_practice"));
        } else {
            savedStateHandle.set("lh_map_practice", null);
        }
        if (this.arguments.containsKey("lh_map_practice_index")) {
            savedStateHandle.set("lh_map_practice_index", ((Integer) this.arguments.get("lh_map_practice_index")).intValue());
        } else {
            savedStateHandle.set("lh_map_practice_index", -1);
        }
        if (this.arguments.containsKey("lh_map_physicians_data")) {
            savedStateHandle.set("lh_map_physicians_data", (Data[]) this.arguments.get("lh_map_physicians_data"));
        } else {
            savedStateHandle.set("lh_map_physicians_data", null);
        }
        return savedStateHandle;
    }

    /**
     * Compares the twelve arguments in declaration order and returns false at the first
     * difference. For each argument it first checks that both maps agree on whether the key is
     * present, then compares the values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass equality, not instanceof, so only objects of exactly this class can compare
        // equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ListingsMapViewFragmentArgs listingsMapViewFragmentArgs = (ListingsMapViewFragmentArgs) obj;
        // An instance missing a key never equals one that has it, even when the getter would
        // return the same value for both.
        if (this.arguments.containsKey("lhd_screen_current_text") != listingsMapViewFragmentArgs.arguments.containsKey("lhd_screen_current_text")) {
            return false;
        }
        // Null-safe string comparison: two nulls are equal, and otherwise String.equals compares
        // contents.
        if (getLhdScreenCurrentText() == null ? listingsMapViewFragmentArgs.getLhdScreenCurrentText() != null : !getLhdScreenCurrentText().equals(listingsMapViewFragmentArgs.getLhdScreenCurrentText())) {
            return false;
        }
        // Several boolean checks are chained with short-circuit OR, so the flag values are
        // compared only after presence matches. The hospital key's presence is also checked here
        // before its value below.
        if (this.arguments.containsKey("lhd_is_location_search") != listingsMapViewFragmentArgs.arguments.containsKey("lhd_is_location_search") || getLhdIsLocationSearch() != listingsMapViewFragmentArgs.getLhdIsLocationSearch() || this.arguments.containsKey("lh_map_hospital") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_hospital")) {
            return false;
        }
        // For arrays, equals on the array object is Object.equals, which compares identity, so the
        // same array object held by both instances is what counts as a match here.
        if (getLhMapHospital() == null ? listingsMapViewFragmentArgs.getLhMapHospital() != null : !getLhMapHospital().equals(listingsMapViewFragmentArgs.getLhMapHospital())) {
            return false;
        }
        if (this.arguments.containsKey("lh_map_pharmacy") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_pharmacy")) {
            return false;
        }
        if (getLhMapPharmacy() == null ? listingsMapViewFragmentArgs.getLhMapPharmacy() != null : !getLhMapPharmacy().equals(listingsMapViewFragmentArgs.getLhMapPharmacy())) {
            return false;
        }
        if (this.arguments.containsKey("lh_map_physicians") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_physicians")) {
            return false;
        }
        if (getLhMapPhysicians() == null ? listingsMapViewFragmentArgs.getLhMapPhysicians() != null : !getLhMapPhysicians().equals(listingsMapViewFragmentArgs.getLhMapPhysicians())) {
            return false;
        }
        if (this.arguments.containsKey("lh_map_physicians_v2") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_physicians_v2")) {
            return false;
        }
        if (getLhMapPhysiciansV2() == null ? listingsMapViewFragmentArgs.getLhMapPhysiciansV2() != null : !getLhMapPhysiciansV2().equals(listingsMapViewFragmentArgs.getLhMapPhysiciansV2())) {
            return false;
        }
        // Covers the display flag, the search type and the toolbar key's presence in one chain;
        // the ints and flags are compared by value after unboxing.
        if (this.arguments.containsKey("lh_map_display_type") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_display_type") || getLhMapDisplayType() != listingsMapViewFragmentArgs.getLhMapDisplayType() || this.arguments.containsKey("lh_search_type") != listingsMapViewFragmentArgs.arguments.containsKey("lh_search_type") || getLhSearchType() != listingsMapViewFragmentArgs.getLhSearchType() || this.arguments.containsKey("lh_toolbar_text") != listingsMapViewFragmentArgs.arguments.containsKey("lh_toolbar_text")) {
            return false;
        }
        if (getLhToolbarText() == null ? listingsMapViewFragmentArgs.getLhToolbarText() != null : !getLhToolbarText().equals(listingsMapViewFragmentArgs.getLhToolbarText())) {
            return false;
        }
        if (this.arguments.containsKey("lh_map_practice") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_practice")) {
            return false;
        }
        if (getLhMapPractice() == null ? listingsMapViewFragmentArgs.getLhMapPractice() != null : !getLhMapPractice().equals(listingsMapViewFragmentArgs.getLhMapPractice())) {
            return false;
        }
        // Checks the practice index by value and the physician-data key's presence; the final
        // array comparison follows.
        if (this.arguments.containsKey("lh_map_practice_index") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_practice_index") || getLhMapPracticeIndex() != listingsMapViewFragmentArgs.getLhMapPracticeIndex() || this.arguments.containsKey("lh_map_physicians_data") != listingsMapViewFragmentArgs.arguments.containsKey("lh_map_physicians_data")) {
            return false;
        }
        if (getLhMapPhysiciansData() == null ? listingsMapViewFragmentArgs.getLhMapPhysiciansData() != null : !getLhMapPhysiciansData().equals(listingsMapViewFragmentArgs.getLhMapPhysiciansData())) {
            return false;
        }
        return true;
    }

    /**
     * Folds each argument into a running value: add its hash, then multiply by 31. A null string
     * counts as 0, a flag counts as 1 or 0, an int counts as itself, and each array counts as
     * Arrays.hashCode, which also gives 0 for null. For example, with a screen-text hash of 5 and
     * the location flag true, the first steps give (5+31)*31 = 1116, then 1116+1 = 1117, then
     * 1117*31 + 0 for a null hospital array = 34627. Overflow wraps silently in int arithmetic.
     */
    public int hashCode() {
        // Each getter here unboxes its flag or int, so the map must hold all four of those keys or
        // this throws NullPointerException.
        return (((((((((((((((((((((((getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0) + 31) * 31) + (getLhdIsLocationSearch() ? 1 : 0)) * 31) + Arrays.hashCode(getLhMapHospital())) * 31) + Arrays.hashCode(getLhMapPharmacy())) * 31) + Arrays.hashCode(getLhMapPhysicians())) * 31) + Arrays.hashCode(getLhMapPhysiciansV2())) * 31) + (getLhMapDisplayType() ? 1 : 0)) * 31) + getLhSearchType()) * 31) + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0)) * 31) + Arrays.hashCode(getLhMapPractice())) * 31) + getLhMapPracticeIndex()) * 31) + Arrays.hashCode(getLhMapPhysiciansData());
    }

    /**
     * Arrays are concatenated through String.valueOf, so they show as a type-and-hash form, not as
     * their elements; null shows as "null".
     */
    public String toString() {
        return "ListingsMapViewFragmentArgs{lhdScreenCurrentText=" + getLhdScreenCurrentText() + ", lhdIsLocationSearch=" + getLhdIsLocationSearch() + ", lhMapHospital=" + getLhMapHospital() + ", lhMapPharmacy=" + getLhMapPharmacy() + ", lhMapPhysicians=" + getLhMapPhysicians() + ", lhMapPhysiciansV2=" + getLhMapPhysiciansV2() + ", lhMapDisplayType=" + getLhMapDisplayType() + ", lhSearchType=" + getLhSearchType() + ", lhToolbarText=" + getLhToolbarText() + ", lhMapPractice=" + getLhMapPractice() + ", lhMapPracticeIndex=" + getLhMapPracticeIndex() + ", lhMapPhysiciansData=" + getLhMapPhysiciansData() + "}";
    }

    /**
     * Mutable, chainable setter holder. Starting from no args leaves every key absent until its
     * setter is called; starting from an existing instance copies its mappings so they can be
     * edited.
     */
    public static final class Builder {
        /**
         * Separate from any instance's map; build passes it to the private constructor, which
         * copies it.
         */
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Copies the source instance's mappings into a new map, so setter calls here do not change
         * that source instance.
         */
        public Builder(ListingsMapViewFragmentArgs listingsMapViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(listingsMapViewFragmentArgs.arguments);
        }

        /**
         * Can be called more than once; each call copies the Builder's current mappings into a new
         * instance.
         */
        public ListingsMapViewFragmentArgs build() {
            return new ListingsMapViewFragmentArgs(this.arguments);
        }

        /**
         * Rejects null with the same message the factories use, so a Builder cannot produce an
         * instance whose required text is null.
         */
        public Builder setLhdScreenCurrentText(String str) {
            if (str != null) {
                this.arguments.put("lhd_screen_current_text", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
        }

        /**
         * Boxes the flag for the untyped map; the Builder's getter unboxes it again.
         */
        public Builder setLhdIsLocationSearch(boolean value) {
            this.arguments.put("lhd_is_location_search", Boolean.valueOf(value));
            return this;
        }

        /**
         * Accepts null, which is stored as an explicit mapping. This differs from never calling
         * the setter in equals, which checks key presence, but not in toBundle, which writes null
         * for both.
         */
        public Builder setLhMapHospital(Hospital[] hospitalArr) {
            this.arguments.put("lh_map_hospital", hospitalArr);
            return this;
        }

        public Builder setLhMapPharmacy(PharmacyModel[] pharmacyModelArr) {
            this.arguments.put("lh_map_pharmacy", pharmacyModelArr);
            return this;
        }

        public Builder setLhMapPhysicians(Provider[] providerArr) {
            this.arguments.put("lh_map_physicians", providerArr);
            return this;
        }

        public Builder setLhMapPhysiciansV2(Response[] responseArr) {
            this.arguments.put("lh_map_physicians_v2", responseArr);
            return this;
        }

        public Builder setLhMapDisplayType(boolean value) {
            this.arguments.put("lh_map_display_type", Boolean.valueOf(value));
            return this;
        }

        /**
         * Any int is accepted, including -1, which is also the value read back when the key is
         * missing.
         */
        public Builder setLhSearchType(int value) {
            this.arguments.put("lh_search_type", Integer.valueOf(value));
            return this;
        }

        /**
         * Same non-null rule as the screen text setter.
         */
        public Builder setLhToolbarText(String str) {
            if (str != null) {
                this.arguments.put("lh_toolbar_text", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
        }

        public Builder setLhMapPractice(LHDirectoryPractice[] lHDirectoryPracticeArr) {
            this.arguments.put("lh_map_practice", lHDirectoryPracticeArr);
            return this;
        }

        /**
         * No range check is made against the practice array's length; the value is stored as
         * given.
         */
        public Builder setLhMapPracticeIndex(int value) {
            this.arguments.put("lh_map_practice_index", Integer.valueOf(value));
            return this;
        }

        public Builder setLhMapPhysiciansData(Data[] dataArr) {
            this.arguments.put("lh_map_physicians_data", dataArr);
            return this;
        }

        /**
         * Reads straight from the Builder's map, so it returns null for a key not yet set.
         */
        public String getLhdScreenCurrentText() {
            return (String) this.arguments.get("lhd_screen_current_text");
        }

        /**
         * Unboxes the stored Boolean, so the location flag must have been set, or copied from an
         * instance, before this is called; otherwise the map returns null and the unboxing throws
         * NullPointerException.
         */
        public boolean getLhdIsLocationSearch() {
            return ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue();
        }

        public Hospital[] getLhMapHospital() {
            return (Hospital[]) this.arguments.get("lh_map_hospital");
        }

        public PharmacyModel[] getLhMapPharmacy() {
            return (PharmacyModel[]) this.arguments.get("lh_map_pharmacy");
        }

        public Provider[] getLhMapPhysicians() {
            return (Provider[]) this.arguments.get("lh_map_physicians");
        }

        public Response[] getLhMapPhysiciansV2() {
            return (Response[]) this.arguments.get("lh_map_physicians_v2");
        }

        public boolean getLhMapDisplayType() {
            return ((Boolean) this.arguments.get("lh_map_display_type")).booleanValue();
        }

        public int getLhSearchType() {
            // Same unboxing step as the flag getters; on a fresh Builder the search type must be
            // set first.
            return ((Integer) this.arguments.get("lh_search_type")).intValue();
        }

        public String getLhToolbarText() {
            return (String) this.arguments.get("lh_toolbar_text");
        }

        public LHDirectoryPractice[] getLhMapPractice() {
            return (LHDirectoryPractice[]) this.arguments.get("lh_map_practice");
        }

        public int getLhMapPracticeIndex() {
            // Same unboxing step; the practice index must be set, or copied in from an instance,
            // before this is read.
            return ((Integer) this.arguments.get("lh_map_practice_index")).intValue();
        }

        public Data[] getLhMapPhysiciansData() {
            return (Data[]) this.arguments.get("lh_map_physicians_data");
        }
    }
}
