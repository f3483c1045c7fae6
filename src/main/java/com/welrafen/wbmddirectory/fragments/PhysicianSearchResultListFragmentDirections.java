/*
 * Builds the navigation requests that leave the physician search result list for five
 * destinations: a filter screen, a map of listings, a physician profile, a profile error screen
 * and an appointment web page. A caller takes a fresh action from one of the static factories,
 * chains its setters, and passes the action on as a NavDirections, whose getActionId and
 * getArguments the navigation library reads. Each action keeps only the values set on it in its
 * own map. getArguments turns that map into a Bundle and writes a fixed default for every key that
 * was never set. equals treats whether a key was set as part of the value.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds no state of its own. The private constructor leaves the five static factories as the only
 * way in, and each factory returns a new action whose argument map is empty.
 */
public class PhysicianSearchResultListFragmentDirections {
  private PhysicianSearchResultListFragmentDirections() {
  }

  /**
   * Starts a filter request with both arguments unset, so calling getArguments at once would send
   * an empty string and a null insurance.
   */
  public static ActionPhysicianSearchResultListFragmentToPhysicianFilter actionPhysicianSearchResultListFragmentToPhysicianFilter(
      ) {
    return new ActionPhysicianSearchResultListFragmentToPhysicianFilter();
  }

  /**
   * Starts a map request with all twelve arguments unset. getArguments then falls back to
   * placeholder text for the two strings, false for the two flags, -1 for the two ints and null
   * for each of the six arrays.
   */
  public static ActionPhysicianSearchResultListFragmentToListingsMapViewFragment actionPhysicianSearchResultListFragmentToListingsMapViewFragment(
      ) {
    return new ActionPhysicianSearchResultListFragmentToListingsMapViewFragment();
  }

  /**
   * Starts a profile request. Its boolean and int getters carry their own defaults, so they return
   * values even before any setter runs.
   */
  public static ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment actionPhysicianSearchResultListFragmentToPhysicianProfileFragment(
      ) {
    return new ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment();
  }

  /**
   * Starts an error request. If no message is ever set, getArguments sends a fixed fallback
   * message.
   */
  public static ActionPhysicianSearchResultListFragmentToProfileError actionPhysicianSearchResultListFragmentToProfileError(
      ) {
    return new ActionPhysicianSearchResultListFragmentToProfileError();
  }

  /**
   * Starts an appointment web page request whose two string arguments fall back to fixed
   * placeholder strings when unset.
   */
  public static ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest actionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest(
      ) {
    return new ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest();
  }

  /**
   * Carries the search text and an optional insurance facet to the filter destination. Values stay
   * in the arguments map until getArguments copies them into a new Bundle on each call.
   */
  public static class ActionPhysicianSearchResultListFragmentToPhysicianFilter implements NavDirections {
    /**
     * Maps each argument key to the value last passed to its setter. A key is present only after
     * that setter ran, and that presence decides both the Bundle default and equality. The map is
     * raw, so every getter casts on the way out.
     */
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSearchResultListFragmentToPhysicianFilter() {
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianFilter setCurrentText(
        @NonNull String currentText) {
      // The annotation does not stop a null at run time, so this check refuses it, and the map
      // never holds null under current_text.
      if (currentText == null) {
        throw new IllegalArgumentException("Argument \"current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("current_text", currentText);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianFilter setSelectedInsurance(
        @Nullable Facet selectedInsurance) {
      // Null is accepted and stored. A key set to null still counts as set in equals, even though
      // the Bundle gets null either way.
      this.arguments.put("selected_insurance", selectedInsurance);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies the set text, or an empty string when current_text was never set, so the receiving
      // side always finds a String under this key.
      if (arguments.containsKey("current_text")) {
        String currentText = (String) arguments.get("current_text");
        __result.putString("current_text", currentText);
      } else {
        __result.putString("current_text", "");
      }
      if (arguments.containsKey("selected_insurance")) {
        Facet selectedInsurance = (Facet) arguments.get("selected_insurance");
        // Picks the Bundle method from the declared type Facet: Parcelable takes priority. A null
        // value also goes this way, because casting null succeeds for any type. A non-null value
        // throws only if Facet is neither Parcelable nor Serializable.
        if (Parcelable.class.isAssignableFrom(Facet.class) || selectedInsurance == null) {
          __result.putParcelable("selected_insurance", Parcelable.class.cast(selectedInsurance));
        } else if (Serializable.class.isAssignableFrom(Facet.class)) {
          __result.putSerializable("selected_insurance", Serializable.class.cast(selectedInsurance));
        } else {
          throw new UnsupportedOperationException(Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset insurance still writes the key, with a null value, so both the set-to-null case
        // and the unset case leave null in the Bundle.
        __result.putSerializable("selected_insurance", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returns the resource id of this navigation action. The id is constant for the class, and
      // equals and hashCode fold it in as well.
      return R.id.action_physicianSearchResultListFragment_to_physicianFilter;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentText() {
      // Returns null when setCurrentText was never called. Only getArguments substitutes the
      // empty-string default.
      return (String) arguments.get("current_text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Facet getSelectedInsurance() {
      // Returns null both when nothing was set and when null was set. Callers cannot tell these
      // apart here, though equals can by checking the key.
      return (Facet) arguments.get("selected_insurance");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses a getClass comparison rather than instanceof, so only instances of exactly this class
      // can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhysicianSearchResultListFragmentToPhysicianFilter that = (ActionPhysicianSearchResultListFragmentToPhysicianFilter) object;
      // Compares whether each side set the key before comparing values. Example: one action given
      // setCurrentText("") and one never set both put an empty string in their Bundles. They are
      // still unequal here, because only one map contains current_text.
      if (arguments.containsKey("current_text") != that.arguments.containsKey("current_text")) {
        return false;
      }
      if (getCurrentText() != null ? !getCurrentText().equals(that.getCurrentText()) : that.getCurrentText() != null) {
        return false;
      }
      if (arguments.containsKey("selected_insurance") != that.arguments.containsKey("selected_insurance")) {
        return false;
      }
      // Delegates to Facet.equals for non-null values. Two nulls match once the presence check
      // above has agreed.
      if (getSelectedInsurance() != null ? !getSelectedInsurance().equals(that.getSelectedInsurance()) : that.getSelectedInsurance() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields with a multiply-by-31 chain that starts at 1 and maps null to 0.
      // Example: with nothing set, the first two steps give 31 and then 961, and the last step
      // gives 29791 plus the action id. Key presence is not hashed, so actions that differ only in
      // presence share a hash, and equals still tells them apart.
      result = 31 * result + (getCurrentText() != null ? getCurrentText().hashCode() : 0);
      result = 31 * result + (getSelectedInsurance() != null ? getSelectedInsurance().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows unset values as null, since the getters report the map rather than the Bundle
      // defaults.
      return "ActionPhysicianSearchResultListFragmentToPhysicianFilter(actionId=" + getActionId() + "){"
          + "currentText=" + getCurrentText()
          + ", selectedInsurance=" + getSelectedInsurance()
          + "}";
    }
  }

  /**
   * Carries what the map of listings receives: search text and toolbar text, two flags, a search
   * type, a practice index, and up to six arrays of result objects of different kinds. Each array
   * goes into the Bundle through putParcelableArray, which needs every one of these element types
   * to be Parcelable.
   */
  public static class ActionPhysicianSearchResultListFragmentToListingsMapViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSearchResultListFragmentToListingsMapViewFragment() {
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhdScreenCurrentText(
        @NonNull String lhdScreenCurrentText) {
      // Enforces the non-null contract at run time, as the toolbar text setter below also does.
      // The six array setters accept null.
      if (lhdScreenCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_screen_current_text", lhdScreenCurrentText);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhdIsLocationSearch(
        boolean lhdIsLocationSearch) {
      // Boxes the flag into a Boolean because the map holds objects. The getters and getArguments
      // unbox it again.
      this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapHospital(
        @Nullable Hospital[] lhMapHospital) {
      // Stores the caller's array reference itself, so later changes to that array's elements show
      // up in what getArguments writes and in equals.
      this.arguments.put("lh_map_hospital", lhMapHospital);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPharmacy(
        @Nullable PharmacyModel[] lhMapPharmacy) {
      this.arguments.put("lh_map_pharmacy", lhMapPharmacy);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPhysicians(
        @Nullable Provider[] lhMapPhysicians) {
      this.arguments.put("lh_map_physicians", lhMapPhysicians);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPhysiciansV2(
        @Nullable Response[] lhMapPhysiciansV2) {
      this.arguments.put("lh_map_physicians_v2", lhMapPhysiciansV2);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapDisplayType(
        boolean lhMapDisplayType) {
      this.arguments.put("lh_map_display_type", lhMapDisplayType);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhSearchType(
        int lhSearchType) {
      // Makes no range check and stores any int. -1 is only the value getArguments writes when
      // this setter never ran.
      this.arguments.put("lh_search_type", lhSearchType);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhToolbarText(
        @NonNull String lhToolbarText) {
      if (lhToolbarText == null) {
        throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_toolbar_text", lhToolbarText);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPractice(
        @Nullable LHDirectoryPractice[] lhMapPractice) {
      this.arguments.put("lh_map_practice", lhMapPractice);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPracticeIndex(
        int lhMapPracticeIndex) {
      // Stores the index with no link to lh_map_practice, so any relation between the index and
      // that array is up to the caller.
      this.arguments.put("lh_map_practice_index", lhMapPracticeIndex);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToListingsMapViewFragment setLhMapPhysiciansData(
        @Nullable Data[] lhMapPhysiciansData) {
      this.arguments.put("lh_map_physicians_data", lhMapPhysiciansData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Walks every key in a fixed order and writes either the set value or its default. The
      // Bundle therefore always holds all twelve keys, no matter which setters ran.
      if (arguments.containsKey("lhd_screen_current_text")) {
        String lhdScreenCurrentText = (String) arguments.get("lhd_screen_current_text");
        __result.putString("lhd_screen_current_text", lhdScreenCurrentText);
      } else {
        // Unset screen text falls back to a placeholder literal, unlike the filter action, which
        // uses an empty string.
        __result.putString("lhd_screen_current_text", "screenCurrentText");
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        // Unboxes the stored Boolean. The key is present on this branch, so the value is the one
        // the setter boxed.
        boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      } else {
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lh_map_hospital")) {
        Hospital[] lhMapHospital = (Hospital[]) arguments.get("lh_map_hospital");
        __result.putParcelableArray("lh_map_hospital", lhMapHospital);
      } else {
        // An unset array is written as null under its key rather than left out, and the same holds
        // for all six array arguments.
        __result.putParcelableArray("lh_map_hospital", null);
      }
      if (arguments.containsKey("lh_map_pharmacy")) {
        PharmacyModel[] lhMapPharmacy = (PharmacyModel[]) arguments.get("lh_map_pharmacy");
        __result.putParcelableArray("lh_map_pharmacy", lhMapPharmacy);
      } else {
        __result.putParcelableArray("lh_map_pharmacy", null);
      }
      if (arguments.containsKey("lh_map_physicians")) {
        Provider[] lhMapPhysicians = (Provider[]) arguments.get("lh_map_physicians");
        __result.putParcelableArray("lh_map_physicians", lhMapPhysicians);
      } else {
        __result.putParcelableArray("lh_map_physicians", null);
      }
      if (arguments.containsKey("lh_map_physicians_v2")) {
        Response[] lhMapPhysiciansV2 = (Response[]) arguments.get("lh_map_physicians_v2");
        __result.putParcelableArray("lh_map_physicians_v2", lhMapPhysiciansV2);
      } else {
        __result.putParcelableArray("lh_map_physicians_v2", null);
      }
      if (arguments.containsKey("lh_map_display_type")) {
        boolean lhMapDisplayType = (boolean) arguments.get("lh_map_display_type");
        __result.putBoolean("lh_map_display_type", lhMapDisplayType);
      } else {
        __result.putBoolean("lh_map_display_type", false);
      }
      if (arguments.containsKey("lh_search_type")) {
        int lhSearchType = (int) arguments.get("lh_search_type");
        __result.putInt("lh_search_type", lhSearchType);
      } else {
        // -1 marks an unset search type in the Bundle. A caller that sets -1 explicitly gets the
        // same Bundle but an unequal action.
        __result.putInt("lh_search_type", -1);
      }
      if (arguments.containsKey("lh_toolbar_text")) {
        String lhToolbarText = (String) arguments.get("lh_toolbar_text");
        __result.putString("lh_toolbar_text", lhToolbarText);
      } else {
        // Unset toolbar text gets its own placeholder literal, separate from the screen text
        // placeholder above.
        __result.putString("lh_toolbar_text", "toolbarText");
      }
      if (arguments.containsKey("lh_map_practice")) {
        LHDirectoryPractice[] lhMapPractice = (LHDirectoryPractice[]) arguments.get("lh_map_practice");
        __result.putParcelableArray("lh_map_practice", lhMapPractice);
      } else {
        __result.putParcelableArray("lh_map_practice", null);
      }
      if (arguments.containsKey("lh_map_practice_index")) {
        int lhMapPracticeIndex = (int) arguments.get("lh_map_practice_index");
        __result.putInt("lh_map_practice_index", lhMapPracticeIndex);
      } else {
        // Uses the same -1 fallback as lh_search_type.
        __result.putInt("lh_map_practice_index", -1);
      }
      if (arguments.containsKey("lh_map_physicians_data")) {
        Data[] lhMapPhysiciansData = (Data[]) arguments.get("lh_map_physicians_data");
        __result.putParcelableArray("lh_map_physicians_data", lhMapPhysiciansData);
      } else {
        __result.putParcelableArray("lh_map_physicians_data", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returns the resource id of this navigation action, a constant the navigation library pairs
      // with the Bundle above.
      return R.id.action_physicianSearchResultListFragment_to_listingsMapViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdScreenCurrentText() {
      // Returns null when unset, not the placeholder that getArguments writes.
      return (String) arguments.get("lhd_screen_current_text");
    }

    /**
     * The stored value is unboxed, so call this only after setLhdIsLocationSearch. With no entry
     * the map yields null and the cast throws NullPointerException. The other boolean and int
     * getters of this action follow the same rule.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Hospital[] getLhMapHospital() {
      // Hands back the stored array itself, so writing into it changes this action's later Bundle
      // and equality.
      return (Hospital[]) arguments.get("lh_map_hospital");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PharmacyModel[] getLhMapPharmacy() {
      return (PharmacyModel[]) arguments.get("lh_map_pharmacy");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Provider[] getLhMapPhysicians() {
      return (Provider[]) arguments.get("lh_map_physicians");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Response[] getLhMapPhysiciansV2() {
      return (Response[]) arguments.get("lh_map_physicians_v2");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhMapDisplayType() {
      return (boolean) arguments.get("lh_map_display_type");
    }

    @SuppressWarnings("unchecked")
    public int getLhSearchType() {
      // Follows the unboxing rule described on getLhdIsLocationSearch. An unset search type does
      // not fall back to -1 here.
      return (int) arguments.get("lh_search_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhToolbarText() {
      return (String) arguments.get("lh_toolbar_text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LHDirectoryPractice[] getLhMapPractice() {
      return (LHDirectoryPractice[]) arguments.get("lh_map_practice");
    }

    @SuppressWarnings("unchecked")
    public int getLhMapPracticeIndex() {
      return (int) arguments.get("lh_map_practice_index");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Data[] getLhMapPhysiciansData() {
      return (Data[]) arguments.get("lh_map_physicians_data");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhysicianSearchResultListFragmentToListingsMapViewFragment that = (ActionPhysicianSearchResultListFragmentToListingsMapViewFragment) object;
      if (arguments.containsKey("lhd_screen_current_text") != that.arguments.containsKey("lhd_screen_current_text")) {
        return false;
      }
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
      // Each array field compares with the array's own equals, which checks the reference. Two
      // actions holding separate arrays with equal elements are unequal.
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
      // Compares the action id last. Within one class it is constant, so this check never decides
      // between two instances of the class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Reads every getter, including the ones that unbox, so hashCode, equals and toString share
      // the set-before-read rule stated on getLhdIsLocationSearch.
      result = 31 * result + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0);
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      // Arrays.hashCode hashes the elements in order and gives 0 for a null array.
      result = 31 * result + Arrays.hashCode(getLhMapHospital());
      result = 31 * result + Arrays.hashCode(getLhMapPharmacy());
      result = 31 * result + Arrays.hashCode(getLhMapPhysicians());
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansV2());
      result = 31 * result + (getLhMapDisplayType() ? 1 : 0);
      // Int arguments enter the hash directly, so a search type of -1 adds -1 at its step.
      result = 31 * result + getLhSearchType();
      result = 31 * result + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getLhMapPractice());
      result = 31 * result + getLhMapPracticeIndex();
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansData());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays appear in their default object form, a type name and hash, not as their elements.
      return "ActionPhysicianSearchResultListFragmentToListingsMapViewFragment(actionId=" + getActionId() + "){"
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
   * Carries the two identifiers used to open one physician profile, plus two flags and a list
   * position. Its boolean and int getters fall back to the same defaults as getArguments, so they
   * can be read before any setter.
   */
  public static class ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment() {
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment setLhdPhysicianProfileId(
        @NonNull String lhdPhysicianProfileId) {
      // Refuses null so the map never holds null for the profile id. The practice location id
      // setter below applies the same rule.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      // Stores any int. -1 also serves as the unset default, so only the key's presence tells an
      // explicit -1 apart from an unset position.
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes all five keys every time: a placeholder string for either unset id, false for each
      // flag and -1 for the position.
      if (arguments.containsKey("lhd_physician_profile_id")) {
        String lhdPhysicianProfileId = (String) arguments.get("lhd_physician_profile_id");
        __result.putString("lhd_physician_profile_id", lhdPhysicianProfileId);
      } else {
        __result.putString("lhd_physician_profile_id", "physicianProfileId");
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        boolean lhdPhysicianLaunchedFromPhysicianSearch = (boolean) arguments.get("lhd_physician_launched_from_physician_search");
        __result.putBoolean("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      } else {
        __result.putBoolean("lhd_physician_launched_from_physician_search", false);
      }
      if (arguments.containsKey("lhd_physician_list_position")) {
        int lhdPhysicianListPosition = (int) arguments.get("lhd_physician_list_position");
        __result.putInt("lhd_physician_list_position", lhdPhysicianListPosition);
      } else {
        __result.putInt("lhd_physician_list_position", -1);
      }
      if (arguments.containsKey("lhd_physician_practice_location_id")) {
        String lhdPhysicianPracticeLocationId = (String) arguments.get("lhd_physician_practice_location_id");
        __result.putString("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      } else {
        __result.putString("lhd_physician_practice_location_id", "physicianPracticeLocationId");
      }
      if (arguments.containsKey("lhd_came_from_condition")) {
        boolean lhdCameFromCondition = (boolean) arguments.get("lhd_came_from_condition");
        __result.putBoolean("lhd_came_from_condition", lhdCameFromCondition);
      } else {
        __result.putBoolean("lhd_came_from_condition", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_physicianSearchResultListFragment_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianProfileId() {
      // Returns null if never set. The placeholder appears only in the Bundle.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    /**
     * Returns the same false default as getArguments when setLhdPhysicianLaunchedFromPhysicianSearch
     * was never called.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    /**
     * Returns the same -1 default as getArguments when setLhdPhysicianListPosition was never called.
     */
    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianPracticeLocationId() {
      // Behaves like getLhdPhysicianProfileId: null when unset, with the placeholder found only in
      // the Bundle.
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    /**
     * Returns the same false default as getArguments when setLhdCameFromCondition was never called.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      return arguments.containsKey("lhd_came_from_condition") ? (boolean) arguments.get("lhd_came_from_condition") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment that = (ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment) object;
      if (arguments.containsKey("lhd_physician_profile_id") != that.arguments.containsKey("lhd_physician_profile_id")) {
        return false;
      }
      if (getLhdPhysicianProfileId() != null ? !getLhdPhysicianProfileId().equals(that.getLhdPhysicianProfileId()) : that.getLhdPhysicianProfileId() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search") != that.arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        return false;
      }
      // These getters default instead of unboxing null, so this comparison holds even when neither
      // side set the key.
      if (getLhdPhysicianLaunchedFromPhysicianSearch() != that.getLhdPhysicianLaunchedFromPhysicianSearch()) {
        return false;
      }
      if (arguments.containsKey("lhd_physician_list_position") != that.arguments.containsKey("lhd_physician_list_position")) {
        return false;
      }
      if (getLhdPhysicianListPosition() != that.getLhdPhysicianListPosition()) {
        return false;
      }
      if (arguments.containsKey("lhd_physician_practice_location_id") != that.arguments.containsKey("lhd_physician_practice_location_id")) {
        return false;
      }
      if (getLhdPhysicianPracticeLocationId() != null ? !getLhdPhysicianPracticeLocationId().equals(that.getLhdPhysicianPracticeLocationId()) : that.getLhdPhysicianPracticeLocationId() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_came_from_condition") != that.arguments.containsKey("lhd_came_from_condition")) {
        return false;
      }
      if (getLhdCameFromCondition() != that.getLhdCameFromCondition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhdPhysicianProfileId() != null ? getLhdPhysicianProfileId().hashCode() : 0);
      result = 31 * result + (getLhdPhysicianLaunchedFromPhysicianSearch() ? 1 : 0);
      // Example: with only the profile id set, the position step multiplies the running value by
      // 31 and then adds -1, since the getter returns its default.
      result = 31 * result + getLhdPhysicianListPosition();
      result = 31 * result + (getLhdPhysicianPracticeLocationId() != null ? getLhdPhysicianPracticeLocationId().hashCode() : 0);
      result = 31 * result + (getLhdCameFromCondition() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhysicianSearchResultListFragmentToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }

  /**
   * Carries one message for the profile error destination, with a fixed fallback text when none is
   * set.
   */
  public static class ActionPhysicianSearchResultListFragmentToProfileError implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSearchResultListFragmentToProfileError() {
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToProfileError setLhdProfileDialogErrorMessage(
        @NonNull String lhdProfileDialogErrorMessage) {
      // Stores whatever it is given, null included. Once the key is present, getArguments copies
      // that value, so the fallback message applies only when this setter never ran.
      this.arguments.put("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_profile_dialog_error_message")) {
        String lhdProfileDialogErrorMessage = (String) arguments.get("lhd_profile_dialog_error_message");
        __result.putString("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
      } else {
        // Uses this fallback only when no message was set at all.
        __result.putString("lhd_profile_dialog_error_message", "Opps something went wrong.");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_physicianSearchResultListFragment_to_ProfileError;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdProfileDialogErrorMessage() {
      // Returns null when unset. Only the Bundle carries the fallback message.
      return (String) arguments.get("lhd_profile_dialog_error_message");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhysicianSearchResultListFragmentToProfileError that = (ActionPhysicianSearchResultListFragmentToProfileError) object;
      if (arguments.containsKey("lhd_profile_dialog_error_message") != that.arguments.containsKey("lhd_profile_dialog_error_message")) {
        return false;
      }
      // Compares message text with String.equals, after the presence check has confirmed both
      // sides set it or neither did.
      if (getLhdProfileDialogErrorMessage() != null ? !getLhdProfileDialogErrorMessage().equals(that.getLhdProfileDialogErrorMessage()) : that.getLhdProfileDialogErrorMessage() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with no message set, this step gives 31 * 1 + 0 = 31, and the final value is 961
      // plus the action id.
      result = 31 * result + (getLhdProfileDialogErrorMessage() != null ? getLhdProfileDialogErrorMessage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhysicianSearchResultListFragmentToProfileError(actionId=" + getActionId() + "){"
          + "lhdProfileDialogErrorMessage=" + getLhdProfileDialogErrorMessage()
          + "}";
    }
  }

  /**
   * Carries a provider page address and a title to the appointment web view. Both setters reject
   * null, and getArguments falls back to a placeholder string for either one that was never set.
   */
  public static class ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest() {
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest setAppointmentProviderUrl(
        @NonNull String appointmentProviderUrl) {
      if (appointmentProviderUrl == null) {
        throw new IllegalArgumentException("Argument \"appointmentProviderUrl\" is marked as non-null but was passed a null value.");
      }
      // This key is camel case while the other keys in this file use underscores. The receiving
      // side must read it under exactly this string.
      this.arguments.put("appointmentProviderUrl", appointmentProviderUrl);
      return this;
    }

    @NonNull
    public ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest setLhTitle(
        @NonNull String lhTitle) {
      if (lhTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_title\" is marked as non-null but was passed a null value.");
      }
      // Unlike the address, the title is stored under an underscored key.
      this.arguments.put("lh_title", lhTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("appointmentProviderUrl")) {
        String appointmentProviderUrl = (String) arguments.get("appointmentProviderUrl");
        __result.putString("appointmentProviderUrl", appointmentProviderUrl);
      } else {
        // The fallback for the address is the key string itself, so an unset address reaches the
        // destination as that literal text rather than as a real address.
        __result.putString("appointmentProviderUrl", "appointmentProviderUrl");
      }
      if (arguments.containsKey("lh_title")) {
        String lhTitle = (String) arguments.get("lh_title");
        __result.putString("lh_title", lhTitle);
      } else {
        // The title fallback is a placeholder literal that differs from its key, lh_title.
        __result.putString("lh_title", "lhTitle");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_physicianSearchResultListFragment_to_webViewFragmentAppointmentRequest;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentProviderUrl() {
      // Returns null when unset. Only the Bundle gets the placeholder.
      return (String) arguments.get("appointmentProviderUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhTitle() {
      return (String) arguments.get("lh_title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest that = (ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest) object;
      if (arguments.containsKey("appointmentProviderUrl") != that.arguments.containsKey("appointmentProviderUrl")) {
        return false;
      }
      if (getAppointmentProviderUrl() != null ? !getAppointmentProviderUrl().equals(that.getAppointmentProviderUrl()) : that.getAppointmentProviderUrl() != null) {
        return false;
      }
      if (arguments.containsKey("lh_title") != that.arguments.containsKey("lh_title")) {
        return false;
      }
      if (getLhTitle() != null ? !getLhTitle().equals(that.getLhTitle()) : that.getLhTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Follows the same 31 chain. Example: with neither string set, the two steps give 31 and 961
      // before the action id is added after a third multiply.
      result = 31 * result + (getAppointmentProviderUrl() != null ? getAppointmentProviderUrl().hashCode() : 0);
      result = 31 * result + (getLhTitle() != null ? getLhTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhysicianSearchResultListFragmentToWebViewFragmentAppointmentRequest(actionId=" + getActionId() + "){"
          + "appointmentProviderUrl=" + getAppointmentProviderUrl()
          + ", lhTitle=" + getLhTitle()
          + "}";
    }
  }
}
