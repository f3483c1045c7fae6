/*
 * Builds the navigation requests that leave the physician practice screen for two destinations: a
 * listings map and a practice submenu. Each static factory returns a fresh action object whose
 * chained setters store values in a private untyped HashMap under fixed string keys. When an
 * action is passed to navigation as NavDirections, getActionId names the target and getArguments
 * turns the map into a Bundle, filling any key that was never set with a default. Getters, equals,
 * hashCode and toString all read that same map, which is the only state an action holds; no two
 * instances share it.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and the two action classes; the private constructor below keeps the
 * holder itself from being instantiated.
 */
public class PhysicianPracticeFragmentDirections {
    private PhysicianPracticeFragmentDirections() {
    }

    /**
     * Each call returns a new action with its own empty argument map, so values set on one
     * returned object never appear in another; anything left unset is defaulted later, in
     * getArguments.
     */
    @NonNull
    public static ActionPhysicianPracticeFragmentToListingsMapViewFragment actionPhysicianPracticeFragmentToListingsMapViewFragment() {
        return new ActionPhysicianPracticeFragmentToListingsMapViewFragment();
    }

    /**
     * Works like the map factory above: each call gives an independent action whose five submenu
     * arguments start unset.
     */
    @NonNull
    public static ActionPhysicianPracticeFragmentToPracticeSubMenuFragment actionPhysicianPracticeFragmentToPracticeSubMenuFragment() {
        return new ActionPhysicianPracticeFragmentToPracticeSubMenuFragment();
    }

    /**
     * Action to the map listing screen, carrying up to twelve arguments: two strings, two
     * booleans, two ints and six typed arrays of search results or practices.
     */
    public static class ActionPhysicianPracticeFragmentToListingsMapViewFragment implements NavDirections {
        /**
         * Raw map from argument name to value. Values are boxed Boolean and Integer, String, or
         * typed arrays. The casts in the getters and in getArguments rely on each key holding only
         * the type its own setter puts there, because nothing else writes to this map.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the outer factory method.
         */
        private ActionPhysicianPracticeFragmentToListingsMapViewFragment() {
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhdScreenCurrentText(@NonNull String lhdScreenCurrentText) {
            if (lhdScreenCurrentText == null) {
                throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lhd_screen_current_text", lhdScreenCurrentText);
            return this;
        }

        /**
         * The primitive is autoboxed to Boolean on put; getArguments and the getter unbox it back.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhdIsLocationSearch(boolean lhdIsLocationSearch) {
            arguments.put("lhd_is_location_search", lhdIsLocationSearch);
            return this;
        }

        /**
         * Stores the array reference as passed, since HashMap.put makes no copy. Element changes
         * made after this call are therefore seen by the getters and by any later getArguments
         * call.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapHospital(@NonNull Hospital[] lhMapHospital) {
            arguments.put("lh_map_hospital", lhMapHospital);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPharmacy(@NonNull PharmacyModel[] lhMapPharmacy) {
            arguments.put("lh_map_pharmacy", lhMapPharmacy);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPhysicians(@NonNull Provider[] lhMapPhysicians) {
            arguments.put("lh_map_physicians", lhMapPhysicians);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPhysiciansV2(@NonNull Response[] lhMapPhysiciansV2) {
            arguments.put("lh_map_physicians_v2", lhMapPhysiciansV2);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapDisplayType(boolean lhMapDisplayType) {
            arguments.put("lh_map_display_type", lhMapDisplayType);
            return this;
        }

        /**
         * Stored as an Integer. If this setter is never called, getArguments writes -1 for the key
         * instead.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhSearchType(int lhSearchType) {
            arguments.put("lh_search_type", lhSearchType);
            return this;
        }

        /**
         * Same runtime null guard as the screen text setter, with the argument name in the
         * message.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhToolbarText(@NonNull String lhToolbarText) {
            if (lhToolbarText == null) {
                throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lh_toolbar_text", lhToolbarText);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPractice(@NonNull LHDirectoryPractice[] lhMapPractice) {
            arguments.put("lh_map_practice", lhMapPractice);
            return this;
        }

        /**
         * Like the search type, getArguments falls back to -1 for this index when it was never
         * set.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPracticeIndex(int lhMapPracticeIndex) {
            arguments.put("lh_map_practice_index", lhMapPracticeIndex);
            return this;
        }

        @NonNull
        public ActionPhysicianPracticeFragmentToListingsMapViewFragment setLhMapPhysiciansData(@NonNull Data[] lhMapPhysiciansData) {
            arguments.put("lh_map_physicians_data", lhMapPhysiciansData);
            return this;
        }

        /**
         * Builds a new Bundle on every call by walking all twelve keys in a fixed order. A key
         * present in the map is copied with the putter matching its type; a missing key gets a
         * default, so the destination always finds every key. Example: after only
         * setLhSearchType(3), the bundle holds lh_search_type=3, both booleans false,
         * lh_toolbar_text="toolbarText", lh_map_practice_index=-1 and null for each of the six
         * arrays.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lhd_screen_current_text")) {
                __result.putString("lhd_screen_current_text", (String) arguments.get("lhd_screen_current_text"));
            } else {
                // The fill value is this literal string itself, not a resource lookup.
                __result.putString("lhd_screen_current_text", "screenCurrentText");
            }
            if (arguments.containsKey("lhd_is_location_search")) {
                // The cast and unboxing hold because setLhdIsLocationSearch is the only writer of
                // this key, and it always stores a Boolean.
                __result.putBoolean("lhd_is_location_search", (Boolean) arguments.get("lhd_is_location_search"));
            } else {
                __result.putBoolean("lhd_is_location_search", false);
            }
            if (arguments.containsKey("lh_map_hospital")) {
                // putParcelableArray takes a Parcelable[], so passing a Hospital[] compiles only
                // because Hospital implements Parcelable. The same holds for every element type
                // sent through the array branches below.
                __result.putParcelableArray("lh_map_hospital", (Hospital[]) arguments.get("lh_map_hospital"));
            } else {
                // A missing array is written as an explicit null rather than left out, so the
                // destination Bundle contains the key with a null value.
                __result.putParcelableArray("lh_map_hospital", null);
            }
            if (arguments.containsKey("lh_map_pharmacy")) {
                __result.putParcelableArray("lh_map_pharmacy", (PharmacyModel[]) arguments.get("lh_map_pharmacy"));
            } else {
                __result.putParcelableArray("lh_map_pharmacy", null);
            }
            if (arguments.containsKey("lh_map_physicians")) {
                __result.putParcelableArray("lh_map_physicians", (Provider[]) arguments.get("lh_map_physicians"));
            } else {
                __result.putParcelableArray("lh_map_physicians", null);
            }
            if (arguments.containsKey("lh_map_physicians_v2")) {
                __result.putParcelableArray("lh_map_physicians_v2", (Response[]) arguments.get("lh_map_physicians_v2"));
            } else {
                __result.putParcelableArray("lh_map_physicians_v2", null);
            }
            if (arguments.containsKey("lh_map_display_type")) {
                __result.putBoolean("lh_map_display_type", (Boolean) arguments.get("lh_map_display_type"));
            } else {
                __result.putBoolean("lh_map_display_type", false);
            }
            if (arguments.containsKey("lh_search_type")) {
                __result.putInt("lh_search_type", (Integer) arguments.get("lh_search_type"));
            } else {
                // When the search type was never set, -1 is the value written.
                __result.putInt("lh_search_type", -1);
            }
            if (arguments.containsKey("lh_toolbar_text")) {
                __result.putString("lh_toolbar_text", (String) arguments.get("lh_toolbar_text"));
            } else {
                __result.putString("lh_toolbar_text", "toolbarText");
            }
            if (arguments.containsKey("lh_map_practice")) {
                __result.putParcelableArray("lh_map_practice", (LHDirectoryPractice[]) arguments.get("lh_map_practice"));
            } else {
                __result.putParcelableArray("lh_map_practice", null);
            }
            if (arguments.containsKey("lh_map_practice_index")) {
                __result.putInt("lh_map_practice_index", (Integer) arguments.get("lh_map_practice_index"));
            } else {
                __result.putInt("lh_map_practice_index", -1);
            }
            if (arguments.containsKey("lh_map_physicians_data")) {
                __result.putParcelableArray("lh_map_physicians_data", (Data[]) arguments.get("lh_map_physicians_data"));
            } else {
                __result.putParcelableArray("lh_map_physicians_data", null);
            }
            return __result;
        }

        /**
         * Returns the generated resource id of this navigation action; equals and hashCode also
         * fold it in.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.action_physicianPracticeFragment_to_listingsMapViewFragment;
        }

        /**
         * Getters read the raw map and apply none of the defaults from getArguments, so an unset
         * string or array comes back as null here.
         */
        @NonNull
        public String getLhdScreenCurrentText() {
            return (String) arguments.get("lhd_screen_current_text");
        }

        /**
         * Unboxing a missing key throws NullPointerException, so the matching setter must run
         * before this getter. The same holds for every boolean and int getter in both actions.
         */
        @SuppressWarnings("unchecked")
        public boolean getLhdIsLocationSearch() {
            return (Boolean) arguments.get("lhd_is_location_search");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Hospital[] getLhMapHospital() {
            return (Hospital[]) arguments.get("lh_map_hospital");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PharmacyModel[] getLhMapPharmacy() {
            return (PharmacyModel[]) arguments.get("lh_map_pharmacy");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Provider[] getLhMapPhysicians() {
            return (Provider[]) arguments.get("lh_map_physicians");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Response[] getLhMapPhysiciansV2() {
            return (Response[]) arguments.get("lh_map_physicians_v2");
        }

        @SuppressWarnings("unchecked")
        public boolean getLhMapDisplayType() {
            return (Boolean) arguments.get("lh_map_display_type");
        }

        @SuppressWarnings("unchecked")
        public int getLhSearchType() {
            return (Integer) arguments.get("lh_search_type");
        }

        @NonNull
        public String getLhToolbarText() {
            return (String) arguments.get("lh_toolbar_text");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public LHDirectoryPractice[] getLhMapPractice() {
            return (LHDirectoryPractice[]) arguments.get("lh_map_practice");
        }

        @SuppressWarnings("unchecked")
        public int getLhMapPracticeIndex() {
            return (Integer) arguments.get("lh_map_practice_index");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Data[] getLhMapPhysiciansData() {
            return (Data[]) arguments.get("lh_map_physicians_data");
        }

        /**
         * For each key, both maps must first agree on whether it was set, and only then are the
         * values compared. An action given setLhdIsLocationSearch(false) therefore differs from
         * one that never set it, although both produce false in getArguments. The getClass test
         * keeps instances of other classes, subclasses included, from being equal.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianPracticeFragmentToListingsMapViewFragment that = (ActionPhysicianPracticeFragmentToListingsMapViewFragment) object;
            if (arguments.containsKey("lhd_screen_current_text") != that.arguments.containsKey("lhd_screen_current_text")) {
                return false;
            }
            // Null-aware comparison: it passes when both values are null or when equals holds
            // between them.
            if (getLhdScreenCurrentText() != null ? !getLhdScreenCurrentText().equals(that.getLhdScreenCurrentText()) : that.getLhdScreenCurrentText() != null) {
                return false;
            }
            if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
                return false;
            }
            if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
                return false;
            }
            if (arguments.containsKey("lh_map_hospital") != that.arguments.containsKey("lh_map_hospital")) {
                return false;
            }
            if (getLhMapHospital() != null ? !getLhMapHospital().equals(that.getLhMapHospital()) : that.getLhMapHospital() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_pharmacy") != that.arguments.containsKey("lh_map_pharmacy")) {
                return false;
            }
            if (getLhMapPharmacy() != null ? !getLhMapPharmacy().equals(that.getLhMapPharmacy()) : that.getLhMapPharmacy() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_physicians") != that.arguments.containsKey("lh_map_physicians")) {
                return false;
            }
            if (getLhMapPhysicians() != null ? !getLhMapPhysicians().equals(that.getLhMapPhysicians()) : that.getLhMapPhysicians() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_physicians_v2") != that.arguments.containsKey("lh_map_physicians_v2")) {
                return false;
            }
            if (getLhMapPhysiciansV2() != null ? !getLhMapPhysiciansV2().equals(that.getLhMapPhysiciansV2()) : that.getLhMapPhysiciansV2() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_display_type") != that.arguments.containsKey("lh_map_display_type")) {
                return false;
            }
            if (getLhMapDisplayType() != that.getLhMapDisplayType()) {
                return false;
            }
            if (arguments.containsKey("lh_search_type") != that.arguments.containsKey("lh_search_type")) {
                return false;
            }
            if (getLhSearchType() != that.getLhSearchType()) {
                return false;
            }
            if (arguments.containsKey("lh_toolbar_text") != that.arguments.containsKey("lh_toolbar_text")) {
                return false;
            }
            if (getLhToolbarText() != null ? !getLhToolbarText().equals(that.getLhToolbarText()) : that.getLhToolbarText() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_practice") != that.arguments.containsKey("lh_map_practice")) {
                return false;
            }
            if (getLhMapPractice() != null ? !getLhMapPractice().equals(that.getLhMapPractice()) : that.getLhMapPractice() != null) {
                return false;
            }
            if (arguments.containsKey("lh_map_practice_index") != that.arguments.containsKey("lh_map_practice_index")) {
                return false;
            }
            if (getLhMapPracticeIndex() != that.getLhMapPracticeIndex()) {
                return false;
            }
            if (arguments.containsKey("lh_map_physicians_data") != that.arguments.containsKey("lh_map_physicians_data")) {
                return false;
            }
            if (getLhMapPhysiciansData() != null ? !getLhMapPhysiciansData().equals(that.getLhMapPhysiciansData()) : that.getLhMapPhysiciansData() != null) {
                return false;
            }
            // Two instances of this class always return the same constant here, so this final
            // check never changes the result within the class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds every argument, in declaration order, into a running total with multiplier 31,
         * then adds the action id. Booleans add 1 or 0, ints add their own value, and arrays go
         * through Arrays.hashCode, which gives 0 for null and otherwise combines the element
         * hashes. Whether a key was set is not part of the hash.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0);
            result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
            result = 31 * result + java.util.Arrays.hashCode(getLhMapHospital());
            result = 31 * result + java.util.Arrays.hashCode(getLhMapPharmacy());
            result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysicians());
            result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysiciansV2());
            result = 31 * result + (getLhMapDisplayType() ? 1 : 0);
            result = 31 * result + getLhSearchType();
            result = 31 * result + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0);
            result = 31 * result + java.util.Arrays.hashCode(getLhMapPractice());
            result = 31 * result + getLhMapPracticeIndex();
            result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysiciansData());
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Concatenates every getter into one line. Arrays appear in their default
         * type-and-identity-hash form, not as their elements.
         */
        @Override
        public String toString() {
            return "ActionPhysicianPracticeFragmentToListingsMapViewFragment(actionId=" + getActionId() + "){"
                    + "lhdScreenCurrentText=" + getLhdScreenCurrentText()
                    + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
                    + ", lhMapHospital=" + getLhMapHospital()
                    + ", lhMapPharmacy=" + getLhMapPharmacy()
                    + ", lhMapPhysicians=" + getLhMapPhysicians()
                    + ", lhMapPhysiciansV2=" + getLhMapPhysiciansV2()
                    + ", lhMapDisplayType=" + getLhMapDisplayType()
                    + ", lhSearchType=" + getLhSearchType()
                    + ", lhToolbarText=" + getLhToolbarText()
                    + ", lhMapPractice=" + getLhMapPractice()
                    + ", lhMapPracticeIndex=" + getLhMapPracticeIndex()
                    + ", lhMapPhysiciansData=" + getLhMapPhysiciansData()
                    + "}";
        }
    }

    /**
     * Action to the practice submenu, carrying up to five arguments: one practice object, two
     * ints, a title string and a string array.
     */
    public static class ActionPhysicianPracticeFragmentToPracticeSubMenuFragment implements NavDirections {
        /**
         * Same role as the map action's map: names map to values, and each key holds only the type
         * its setter stores.
         */
        private final HashMap arguments = new HashMap();

        private ActionPhysicianPracticeFragmentToPracticeSubMenuFragment() {
        }

        /**
         * Stores the practice object by reference. How it is written to the Bundle is decided in
         * getArguments from its declared class.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToPracticeSubMenuFragment setLhPractice(
                @NonNull LHDirectoryPractice lhPractice) {
            arguments.put("lh_practice", lhPractice);
            return this;
        }

        /**
         * Name used as it stands. Stored boxed; getArguments writes -1 when it is unset.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToPracticeSubMenuFragment setLhPracticeLocationIntex(
                int lhPracticeLocationIntex) {
            arguments.put("lh_practice_location_intex", lhPracticeLocationIntex);
            return this;
        }

        /**
         * Runtime null guard for the title, matching the string setters of the map action.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToPracticeSubMenuFragment setLhManuTitle(
                @NonNull String lhManuTitle) {
            if (lhManuTitle == null) {
                throw new IllegalArgumentException("Argument \"lh_manu_title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("lh_manu_title", lhManuTitle);
            return this;
        }

        /**
         * Stored boxed, with -1 as the getArguments fallback.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToPracticeSubMenuFragment setLhMenuToLoad(
                int lhMenuToLoad) {
            arguments.put("lh_menu_to_load", lhMenuToLoad);
            return this;
        }

        /**
         * Keeps the caller's array reference, so the Bundle built later sees any element changes
         * made before navigation.
         */
        @NonNull
        public ActionPhysicianPracticeFragmentToPracticeSubMenuFragment setLhPracticeLanguageSpoken(
                @NonNull String[] lhPracticeLanguageSpoken) {
            arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
            return this;
        }

        /**
         * Builds the submenu Bundle with the same pattern: copy each key that is present, or write
         * a default for each one that is missing.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lh_practice")) {
                LHDirectoryPractice lhPractice = (LHDirectoryPractice) arguments.get("lh_practice");
                // Branches on the declared class, not the runtime object, so every call takes the
                // same branch. The map action passes LHDirectoryPractice[] to putParcelableArray,
                // which shows this class is Parcelable, so the first branch is the one taken. A
                // null practice goes there too, because Parcelable.class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(LHDirectoryPractice.class) || lhPractice == null) {
                    __result.putParcelable("lh_practice", Parcelable.class.cast(lhPractice));
                } else if (Serializable.class.isAssignableFrom(LHDirectoryPractice.class)) {
                    __result.putSerializable("lh_practice", Serializable.class.cast(lhPractice));
                } else {
                    throw new UnsupportedOperationException(LHDirectoryPractice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When unset, a null is stored under the key. Bundle keeps the null whichever put
                // method is used, so the destination still finds the key.
                __result.putSerializable("lh_practice", null);
            }
            if (arguments.containsKey("lh_practice_location_intex")) {
                __result.putInt("lh_practice_location_intex", (Integer) arguments.get("lh_practice_location_intex"));
            } else {
                __result.putInt("lh_practice_location_intex", -1);
            }
            if (arguments.containsKey("lh_manu_title")) {
                __result.putString("lh_manu_title", (String) arguments.get("lh_manu_title"));
            } else {
                // Literal fill value for the title when setLhManuTitle was never called.
                __result.putString("lh_manu_title", "lhPracticeName");
            }
            if (arguments.containsKey("lh_menu_to_load")) {
                __result.putInt("lh_menu_to_load", (Integer) arguments.get("lh_menu_to_load"));
            } else {
                __result.putInt("lh_menu_to_load", -1);
            }
            if (arguments.containsKey("lh_practice_language_spoken")) {
                // The array is handed to the Bundle as stored, or null when it was never set.
                __result.putStringArray("lh_practice_language_spoken", (String[]) arguments.get("lh_practice_language_spoken"));
            } else {
                __result.putStringArray("lh_practice_language_spoken", null);
            }
            return __result;
        }

        /**
         * Generated resource id of this action, also used by equals and hashCode.
         */
        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.action_physicianPracticeFragment_to_practiceSubMenuFragment;
        }

        /**
         * Returns the stored object, or null when no practice was set; no default is applied here.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public LHDirectoryPractice getLhPractice() {
            return (LHDirectoryPractice) arguments.get("lh_practice");
        }

        /**
         * Same unboxing precondition as the other int getters: setLhPracticeLocationIntex must
         * have been called first.
         */
        @SuppressWarnings("unchecked")
        public int getLhPracticeLocationIntex() {
            return (Integer) arguments.get("lh_practice_location_intex");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getLhManuTitle() {
            return (String) arguments.get("lh_manu_title");
        }

        /**
         * Throws NullPointerException if setLhMenuToLoad was never called, because the missing
         * Integer is unboxed.
         */
        @SuppressWarnings("unchecked")
        public int getLhMenuToLoad() {
            return (Integer) arguments.get("lh_menu_to_load");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String[] getLhPracticeLanguageSpoken() {
            return (String[]) arguments.get("lh_practice_language_spoken");
        }

        /**
         * Same presence-then-value check per key as the map action, over the five submenu
         * arguments followed by the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianPracticeFragmentToPracticeSubMenuFragment that = (ActionPhysicianPracticeFragmentToPracticeSubMenuFragment) object;
            if (arguments.containsKey("lh_practice") != that.arguments.containsKey("lh_practice")) {
                return false;
            }
            if (getLhPractice() != null ? !getLhPractice().equals(that.getLhPractice()) : that.getLhPractice() != null) {
                return false;
            }
            if (arguments.containsKey("lh_practice_location_intex") != that.arguments.containsKey("lh_practice_location_intex")) {
                return false;
            }
            if (getLhPracticeLocationIntex() != that.getLhPracticeLocationIntex()) {
                return false;
            }
            if (arguments.containsKey("lh_manu_title") != that.arguments.containsKey("lh_manu_title")) {
                return false;
            }
            if (getLhManuTitle() != null ? !getLhManuTitle().equals(that.getLhManuTitle()) : that.getLhManuTitle() != null) {
                return false;
            }
            if (arguments.containsKey("lh_menu_to_load") != that.arguments.containsKey("lh_menu_to_load")) {
                return false;
            }
            if (getLhMenuToLoad() != that.getLhMenuToLoad()) {
                return false;
            }
            if (arguments.containsKey("lh_practice_language_spoken") != that.arguments.containsKey("lh_practice_language_spoken")) {
                return false;
            }
            if (getLhPracticeLanguageSpoken() != null ? !getLhPracticeLanguageSpoken().equals(that.getLhPracticeLanguageSpoken()) : that.getLhPracticeLanguageSpoken() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Worked example: starting from 1, a null practice gives 31*1+0=31. A location index of 2
         * then gives 31*31+2=963, and the title, menu, array and action id fold in the same way.
         * Both int getters unbox, so those two setters must have run first.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getLhPractice() != null ? getLhPractice().hashCode() : 0);
            result = 31 * result + getLhPracticeLocationIntex();
            result = 31 * result + (getLhManuTitle() != null ? getLhManuTitle().hashCode() : 0);
            result = 31 * result + getLhMenuToLoad();
            // Arrays.hashCode returns 0 for a null array and otherwise hashes each string, so two
            // arrays with the same contents hash alike.
            result = 31 * result + java.util.Arrays.hashCode(getLhPracticeLanguageSpoken());
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Lists the five arguments after the action id. The language array prints in its default
         * type-and-identity-hash form, not its elements.
         */
        @Override
        public String toString() {
            return "ActionPhysicianPracticeFragmentToPracticeSubMenuFragment(actionId=" + getActionId() + "){"
                    + "lhPractice=" + getLhPractice()
                    + ", lhPracticeLocationIntex=" + getLhPracticeLocationIntex()
                    + ", lhManuTitle=" + getLhManuTitle()
                    + ", lhMenuToLoad=" + getLhMenuToLoad()
                    + ", lhPracticeLanguageSpoken=" + getLhPracticeLanguageSpoken()
                    + "}";
        }
    }
}
