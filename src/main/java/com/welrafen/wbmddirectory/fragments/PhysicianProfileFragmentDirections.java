/*
 * Builds the navigation requests that leave the physician profile screen: one to a listings map
 * screen and one to a web view screen. Each request type is a NavDirections that pairs a fixed
 * action resource ID with a Bundle of arguments. A caller gets an empty request from a static
 * factory method, chains typed setters that record values in a private map, and hands the request
 * to navigation, which reads getActionId and getArguments. getArguments fills every key in the
 * Bundle and uses a built-in default for any argument the caller did not set. The request types
 * share no state; each instance owns its own map.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Only a holder for the two request types and their factory methods; the private constructor below
 * keeps it from being instantiated.
 */
public class PhysicianProfileFragmentDirections {

    private PhysicianProfileFragmentDirections() {
    }

    /**
     * Each call returns a new request with no arguments set, so requests never share argument
     * values; set arguments with the chained setters before navigating.
     */
    public static ActionPhysicianProfileFragmentToListingsMapViewFragment actionPhysicianProfileFragmentToListingsMapViewFragment() {
        return new ActionPhysicianProfileFragmentToListingsMapViewFragment();
    }

    /**
     * Returns a new web view request with neither argument set; getArguments will then supply both
     * defaults.
     */
    public static ActionPhysicianProfileFragmentToWebViewFragment actionPhysicianProfileFragmentToWebViewFragment() {
        return new ActionPhysicianProfileFragmentToWebViewFragment();
    }

    /**
     * Request for the map screen, carrying twelve arguments: two strings, three booleans and ints,
     * and six parcelable arrays of result models. Instances come only from the enclosing factory
     * method because the constructor is private.
     */
    public static class ActionPhysicianProfileFragmentToListingsMapViewFragment implements NavDirections {
        /**
         * Holds only the arguments a caller set explicitly, keyed by the same names used in the
         * Bundle. The map is raw, so reads cast back; each key is written only by its own typed
         * setter, which keeps the stored type matching the cast.
         */
        private final HashMap arguments = new HashMap();

        private ActionPhysicianProfileFragmentToListingsMapViewFragment() {
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhdScreenCurrentText(@NonNull String lhdScreenCurrentText) {
            if (lhdScreenCurrentText == null) {
                throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lhd_screen_current_text", lhdScreenCurrentText);
            return this;
        }

        /**
         * Stored boxed because the map holds objects; the matching getter unboxes it again.
         */
        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhdIsLocationSearch(boolean lhdIsLocationSearch) {
            this.arguments.put("lhd_is_location_search", Boolean.valueOf(lhdIsLocationSearch));
            return this;
        }

        /**
         * Null is accepted and stored as a real entry, so the key counts as set even when its
         * value is null; getArguments then writes null just as it would for an unset key.
         */
        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapHospital(Hospital[] lhMapHospital) {
            this.arguments.put("lh_map_hospital", lhMapHospital);
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPharmacy(PharmacyModel[] lhMapPharmacy) {
            this.arguments.put("lh_map_pharmacy", lhMapPharmacy);
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPhysicians(Provider[] lhMapPhysicians) {
            this.arguments.put("lh_map_physicians", lhMapPhysicians);
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPhysiciansV2(Response[] lhMapPhysiciansV2) {
            this.arguments.put("lh_map_physicians_v2", lhMapPhysiciansV2);
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapDisplayType(boolean lhMapDisplayType) {
            this.arguments.put("lh_map_display_type", Boolean.valueOf(lhMapDisplayType));
            return this;
        }

        /**
         * Leaving this unset makes getArguments send -1, so a value the destination should act on
         * needs to be set explicitly.
         */
        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhSearchType(int lhSearchType) {
            this.arguments.put("lh_search_type", Integer.valueOf(lhSearchType));
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhToolbarText(@NonNull String lhToolbarText) {
            if (lhToolbarText == null) {
                throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_toolbar_text", lhToolbarText);
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPractice(LHDirectoryPractice[] lhMapPractice) {
            this.arguments.put("lh_map_practice", lhMapPractice);
            return this;
        }

        /**
         * Unset, this goes into the Bundle as -1, the same fallback used for the search type.
         */
        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPracticeIndex(int lhMapPracticeIndex) {
            this.arguments.put("lh_map_practice_index", Integer.valueOf(lhMapPracticeIndex));
            return this;
        }

        public ActionPhysicianProfileFragmentToListingsMapViewFragment setLhMapPhysiciansData(Data[] lhMapPhysiciansData) {
            this.arguments.put("lh_map_physicians_data", lhMapPhysiciansData);
            return this;
        }

        /**
         * Ties the request to the navigation graph action; equals and hashCode include it, so
         * requests of different types never compare equal.
         */
        @Override
        public int getActionId() {
            return R.id.action_physicianProfileFragment_to_listingsMapViewFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a fresh Bundle on every call and writes every one of the twelve keys, so the
            // destination always finds each key present. Set values are copied in; unset ones get
            // their defaults.
            Bundle __result = new Bundle();
            // For example, with no screen text set the Bundle carries the literal string
            // "screenCurrentText" under this key.
            if (this.arguments.containsKey("lhd_screen_current_text")) {
                __result.putString("lhd_screen_current_text", (String) this.arguments.get("lhd_screen_current_text"));
            } else {
                __result.putString("lhd_screen_current_text", "screenCurrentText");
            }
            // Booleans fall back to false when unset, both here and for the map display type.
            if (this.arguments.containsKey("lhd_is_location_search")) {
                __result.putBoolean("lhd_is_location_search", ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue());
            } else {
                __result.putBoolean("lhd_is_location_search", false);
            }
            // Unset array arguments are written as null, so the destination receives the key with
            // no array.
            if (this.arguments.containsKey("lh_map_hospital")) {
                __result.putParcelableArray("lh_map_hospital", (Hospital[]) this.arguments.get("lh_map_hospital"));
            } else {
                __result.putParcelableArray("lh_map_hospital", null);
            }
            if (this.arguments.containsKey("lh_map_pharmacy")) {
                __result.putParcelableArray("lh_map_pharmacy", (PharmacyModel[]) this.arguments.get("lh_map_pharmacy"));
            } else {
                __result.putParcelableArray("lh_map_pharmacy", null);
            }
            if (this.arguments.containsKey("lh_map_physicians")) {
                __result.putParcelableArray("lh_map_physicians", (Provider[]) this.arguments.get("lh_map_physicians"));
            } else {
                __result.putParcelableArray("lh_map_physicians", null);
            }
            if (this.arguments.containsKey("lh_map_physicians_v2")) {
                __result.putParcelableArray("lh_map_physicians_v2", (Response[]) this.arguments.get("lh_map_physicians_v2"));
            } else {
                __result.putParcelableArray("lh_map_physicians_v2", null);
            }
            if (this.arguments.containsKey("lh_map_display_type")) {
                __result.putBoolean("lh_map_display_type", ((Boolean) this.arguments.get("lh_map_display_type")).booleanValue());
            } else {
                __result.putBoolean("lh_map_display_type", false);
            }
            // Integer arguments fall back to -1 when unset.
            if (this.arguments.containsKey("lh_search_type")) {
                __result.putInt("lh_search_type", ((Integer) this.arguments.get("lh_search_type")).intValue());
            } else {
                __result.putInt("lh_search_type", -1);
            }
            // The toolbar text falls back to the literal "toolbarText" when the setter was never
            // called.
            if (this.arguments.containsKey("lh_toolbar_text")) {
                __result.putString("lh_toolbar_text", (String) this.arguments.get("lh_toolbar_text"));
            } else {
                __result.putString("lh_toolbar_text", "toolbarText");
            }
            if (this.arguments.containsKey("lh_map_practice")) {
                __result.putParcelableArray("lh_map_practice", (LHDirectoryPractice[]) this.arguments.get("lh_map_practice"));
            } else {
                __result.putParcelableArray("lh_map_practice", null);
            }
            if (this.arguments.containsKey("lh_map_practice_index")) {
                __result.putInt("lh_map_practice_index", ((Integer) this.arguments.get("lh_map_practice_index")).intValue());
            } else {
                __result.putInt("lh_map_practice_index", -1);
            }
            if (this.arguments.containsKey("lh_map_physicians_data")) {
                __result.putParcelableArray("lh_map_physicians_data", (Data[]) this.arguments.get("lh_map_physicians_data"));
            } else {
                __result.putParcelableArray("lh_map_physicians_data", null);
            }
            return __result;
        }

        /**
         * Getters read the map directly and do not apply the defaults that getArguments uses, so
         * an unset string or array comes back as null here.
         */
        public String getLhdScreenCurrentText() {
            return (String) this.arguments.get("lhd_screen_current_text");
        }

        /**
         * Unboxes the stored Boolean, so it relies on setLhdIsLocationSearch having been called
         * first; the other boolean and int getters have the same requirement.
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
            return ((Integer) this.arguments.get("lh_search_type")).intValue();
        }

        public String getLhToolbarText() {
            return (String) this.arguments.get("lh_toolbar_text");
        }

        public LHDirectoryPractice[] getLhMapPractice() {
            return (LHDirectoryPractice[]) this.arguments.get("lh_map_practice");
        }

        public int getLhMapPracticeIndex() {
            return ((Integer) this.arguments.get("lh_map_practice_index")).intValue();
        }

        public Data[] getLhMapPhysiciansData() {
            return (Data[]) this.arguments.get("lh_map_physicians_data");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // getClass is compared rather than using instanceof, so only another request of
            // exactly this type can match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianProfileFragmentToListingsMapViewFragment that = (ActionPhysicianProfileFragmentToListingsMapViewFragment) object;
            // Presence is checked before value, so an array explicitly set to null differs from
            // one never set, even though both end up as null in the Bundle.
            if (this.arguments.containsKey("lhd_screen_current_text") != that.arguments.containsKey("lhd_screen_current_text")) {
                return false;
            }
            // Strings compare by content, with two nulls counting as equal.
            if (getLhdScreenCurrentText() != null ? !getLhdScreenCurrentText().equals(that.getLhdScreenCurrentText()) : that.getLhdScreenCurrentText() != null) {
                return false;
            }
            if (this.arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
                return false;
            }
            if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_hospital") != that.arguments.containsKey("lh_map_hospital")) {
                return false;
            }
            if (getLhMapHospital() != null ? !getLhMapHospital().equals(that.getLhMapHospital()) : that.getLhMapHospital() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_pharmacy") != that.arguments.containsKey("lh_map_pharmacy")) {
                return false;
            }
            if (getLhMapPharmacy() != null ? !getLhMapPharmacy().equals(that.getLhMapPharmacy()) : that.getLhMapPharmacy() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_physicians") != that.arguments.containsKey("lh_map_physicians")) {
                return false;
            }
            if (getLhMapPhysicians() != null ? !getLhMapPhysicians().equals(that.getLhMapPhysicians()) : that.getLhMapPhysicians() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_physicians_v2") != that.arguments.containsKey("lh_map_physicians_v2")) {
                return false;
            }
            if (getLhMapPhysiciansV2() != null ? !getLhMapPhysiciansV2().equals(that.getLhMapPhysiciansV2()) : that.getLhMapPhysiciansV2() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_display_type") != that.arguments.containsKey("lh_map_display_type")) {
                return false;
            }
            if (getLhMapDisplayType() != that.getLhMapDisplayType()) {
                return false;
            }
            if (this.arguments.containsKey("lh_search_type") != that.arguments.containsKey("lh_search_type")) {
                return false;
            }
            if (getLhSearchType() != that.getLhSearchType()) {
                return false;
            }
            if (this.arguments.containsKey("lh_toolbar_text") != that.arguments.containsKey("lh_toolbar_text")) {
                return false;
            }
            if (getLhToolbarText() != null ? !getLhToolbarText().equals(that.getLhToolbarText()) : that.getLhToolbarText() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_practice") != that.arguments.containsKey("lh_map_practice")) {
                return false;
            }
            if (getLhMapPractice() != null ? !getLhMapPractice().equals(that.getLhMapPractice()) : that.getLhMapPractice() != null) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_practice_index") != that.arguments.containsKey("lh_map_practice_index")) {
                return false;
            }
            if (getLhMapPracticeIndex() != that.getLhMapPracticeIndex()) {
                return false;
            }
            if (this.arguments.containsKey("lh_map_physicians_data") != that.arguments.containsKey("lh_map_physicians_data")) {
                return false;
            }
            if (getLhMapPhysiciansData() != null ? !getLhMapPhysiciansData().equals(that.getLhMapPhysiciansData()) : that.getLhMapPhysiciansData() != null) {
                return false;
            }
            // The action ID is a constant for this type, so this check never fails once the class
            // check has passed; it is still part of the comparison.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds each argument into the hash in field order, multiplying the running total by
            // 31 before adding the next term, with the action ID added last. Null strings add 0,
            // booleans add 1 or 0, ints add their value, and arrays add Arrays.hashCode, which is
            // 0 for null. Int overflow wraps silently, so large totals are normal.
            return (((((((((((((((((((((((((31 * 1) + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0)) * 31) + (getLhdIsLocationSearch() ? 1 : 0)) * 31) + Arrays.hashCode(getLhMapHospital())) * 31) + Arrays.hashCode(getLhMapPharmacy())) * 31) + Arrays.hashCode(getLhMapPhysicians())) * 31) + Arrays.hashCode(getLhMapPhysiciansV2())) * 31) + (getLhMapDisplayType() ? 1 : 0)) * 31) + getLhSearchType()) * 31) + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0)) * 31) + Arrays.hashCode(getLhMapPractice())) * 31) + getLhMapPracticeIndex()) * 31) + Arrays.hashCode(getLhMapPhysiciansData())) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Arrays are concatenated directly, so they print as their type and identity hash
            // rather than their elements.
            return "ActionPhysicianProfileFragmentToListingsMapViewFragment(actionId=" + getActionId() + "){lhdScreenCurrentText=" + getLhdScreenCurrentText() + ", lhdIsLocationSearch=" + getLhdIsLocationSearch() + ", lhMapHospital=" + getLhMapHospital() + ", lhMapPharmacy=" + getLhMapPharmacy() + ", lhMapPhysicians=" + getLhMapPhysicians() + ", lhMapPhysiciansV2=" + getLhMapPhysiciansV2() + ", lhMapDisplayType=" + getLhMapDisplayType() + ", lhSearchType=" + getLhSearchType() + ", lhToolbarText=" + getLhToolbarText() + ", lhMapPractice=" + getLhMapPractice() + ", lhMapPracticeIndex=" + getLhMapPracticeIndex() + ", lhMapPhysiciansData=" + getLhMapPhysiciansData() + "}";
        }
    }

    /**
     * Request for the web view screen, carrying a title and a provider identifier string, both
     * non-null when set.
     */
    public static class ActionPhysicianProfileFragmentToWebViewFragment implements NavDirections {
        /**
         * Holds only the two strings set through the setters; both keys stay absent until their
         * setter is called.
         */
        private final HashMap arguments = new HashMap();

        private ActionPhysicianProfileFragmentToWebViewFragment() {
        }

        /**
         * Rejects null at run time with IllegalArgumentException, since the annotation alone does
         * not stop a null.
         */
        public ActionPhysicianProfileFragmentToWebViewFragment setWebViewTitle(@NonNull String webViewTitle) {
            if (webViewTitle == null) {
                throw new IllegalArgumentException("Argument \"webViewTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("webViewTitle", webViewTitle);
            return this;
        }

        /**
         * Same run-time null check as the title; the stored identifier is passed through
         * unchanged.
         */
        public ActionPhysicianProfileFragmentToWebViewFragment setDoctorProviderNameGUID(@NonNull String doctorProviderNameGUID) {
            if (doctorProviderNameGUID == null) {
                throw new IllegalArgumentException("Argument \"doctorProviderNameGUID\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doctorProviderNameGUID", doctorProviderNameGUID);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_physicianProfileFragment_to_webViewFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Always writes both keys, using a fallback string for any argument that was not set.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("webViewTitle")) {
                __result.putString("webViewTitle", (String) this.arguments.get("webViewTitle"));
            } else {
                // The fallback for each argument is the literal text of its own key, so an unset
                // title arrives as "webViewTitle".
                __result.putString("webViewTitle", "webViewTitle");
            }
            if (this.arguments.containsKey("doctorProviderNameGUID")) {
                __result.putString("doctorProviderNameGUID", (String) this.arguments.get("doctorProviderNameGUID"));
            } else {
                __result.putString("doctorProviderNameGUID", "doctorProviderNameGUID");
            }
            return __result;
        }

        /**
         * Returns null when the title was never set, unlike getArguments, which substitutes the
         * fallback.
         */
        public String getWebViewTitle() {
            return (String) this.arguments.get("webViewTitle");
        }

        public String getDoctorProviderNameGUID() {
            return (String) this.arguments.get("doctorProviderNameGUID");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianProfileFragmentToWebViewFragment that = (ActionPhysicianProfileFragmentToWebViewFragment) object;
            // A set title never matches an unset one, even if the set value is the same text as
            // the fallback.
            if (this.arguments.containsKey("webViewTitle") != that.arguments.containsKey("webViewTitle")) {
                return false;
            }
            if (getWebViewTitle() != null ? !getWebViewTitle().equals(that.getWebViewTitle()) : that.getWebViewTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("doctorProviderNameGUID") != that.arguments.containsKey("doctorProviderNameGUID")) {
                return false;
            }
            if (getDoctorProviderNameGUID() != null ? !getDoctorProviderNameGUID().equals(that.getDoctorProviderNameGUID()) : that.getDoctorProviderNameGUID() != null) {
                return false;
            }
            // Both operands come from the same constant once the class check passes; the
            // comparison mirrors the map request.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 31, then multiplies by 31 and adds each term in turn. With neither string
            // set both terms are 0, giving ((31 + 0) * 31 + 0) * 31 = 29791, plus the action ID.
            return (((((31 * 1) + (getWebViewTitle() != null ? getWebViewTitle().hashCode() : 0)) * 31) + (getDoctorProviderNameGUID() != null ? getDoctorProviderNameGUID().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Unset arguments print as null because the getters return the raw map values, not the
            // Bundle fallbacks.
            return "ActionPhysicianProfileFragmentToWebViewFragment(actionId=" + getActionId() + "){webViewTitle=" + getWebViewTitle() + ", doctorProviderNameGUID=" + getDoctorProviderNameGUID() + "}";
        }
    }
}
