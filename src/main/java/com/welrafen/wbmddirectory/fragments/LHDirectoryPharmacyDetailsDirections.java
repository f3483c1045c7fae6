/*
 * Describes one navigation action, from the pharmacy details screen to the listings map screen,
 * that carries twelve optional arguments. A caller gets an instance from the static factory,
 * chains setters that record values in a private map, then passes the action to the Navigation
 * library. The library calls getActionId for the destination and getArguments for a Bundle.
 * getArguments fills a fixed default for every key that was never set, so the receiving screen
 * finds all twelve keys. The getters, equals, hashCode and toString read the same map directly,
 * without those defaults.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class LHDirectoryPharmacyDetailsDirections {
  /**
   * The private constructor leaves the static factory method below as the only way to obtain an
   * action.
   */
  private LHDirectoryPharmacyDetailsDirections() {
  }

  /**
   * Each call returns a fresh action with an empty argument map, so setters on one instance never
   * affect another.
   */
  @NonNull
  public static ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment actionLHDirectoryPharmacyDetailsToListingsMapViewFragment(
      ) {
    return new ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment();
  }

  /**
   * Holds the arguments for a single navigation and converts them to a Bundle when the navigation
   * runs.
   */
  public static class ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment implements NavDirections {
    /**
     * Maps each Bundle key string to the value given to its setter. A key is present only after
     * its setter has run. Primitive values are stored boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment() {
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhdScreenCurrentText(
        @NonNull String lhdScreenCurrentText) {
      // The NonNull annotation does not stop a null at runtime, so this check throws before
      // storing. The text key therefore never holds null.
      if (lhdScreenCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_screen_current_text", lhdScreenCurrentText);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhdIsLocationSearch(
        boolean lhdIsLocationSearch) {
      // The primitive is autoboxed to Boolean here, and the getter casts it back.
      this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapHospital(
        @Nullable Hospital[] lhMapHospital) {
      // A null array is stored as-is and still makes the key present. getArguments writes null for
      // this key either way, so the Bundle matches the unset case, but equals can still tell the
      // two apart.
      this.arguments.put("lh_map_hospital", lhMapHospital);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPharmacy(
        @Nullable PharmacyModel[] lhMapPharmacy) {
      this.arguments.put("lh_map_pharmacy", lhMapPharmacy);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPhysicians(
        @Nullable Provider[] lhMapPhysicians) {
      this.arguments.put("lh_map_physicians", lhMapPhysicians);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPhysiciansV2(
        @Nullable Response[] lhMapPhysiciansV2) {
      this.arguments.put("lh_map_physicians_v2", lhMapPhysiciansV2);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapDisplayType(
        boolean lhMapDisplayType) {
      this.arguments.put("lh_map_display_type", lhMapDisplayType);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhSearchType(
        int lhSearchType) {
      // Any int is accepted without a range check. Leaving this unset yields -1 in the Bundle.
      this.arguments.put("lh_search_type", lhSearchType);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhToolbarText(
        @NonNull String lhToolbarText) {
      // Same runtime null guard as the screen text setter, so a stored toolbar text is never null.
      if (lhToolbarText == null) {
        throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_toolbar_text", lhToolbarText);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPractice(
        @Nullable LHDirectoryPractice[] lhMapPractice) {
      this.arguments.put("lh_map_practice", lhMapPractice);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPracticeIndex(
        int lhMapPracticeIndex) {
      // Stored unchecked against the length of any practice array that was set. The two values
      // travel independently.
      this.arguments.put("lh_map_practice_index", lhMapPracticeIndex);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment setLhMapPhysiciansData(
        @Nullable Data[] lhMapPhysiciansData) {
      this.arguments.put("lh_map_physicians_data", lhMapPhysiciansData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each block tests whether the key is present, not whether its value is null. A set value is
      // copied under the same key, and an absent one gets its default.
      if (arguments.containsKey("lhd_screen_current_text")) {
        String lhdScreenCurrentText = (String) arguments.get("lhd_screen_current_text");
        __result.putString("lhd_screen_current_text", lhdScreenCurrentText);
      } else {
        // When no text was set, the receiver gets this literal placeholder string rather than null
        // or an empty string.
        __result.putString("lhd_screen_current_text", "screenCurrentText");
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      } else {
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lh_map_hospital")) {
        Hospital[] lhMapHospital = (Hospital[]) arguments.get("lh_map_hospital");
        // putParcelableArray takes the array reference directly, so each element type here must be
        // Parcelable for this to compile.
        __result.putParcelableArray("lh_map_hospital", lhMapHospital);
      } else {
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
        // Both int arguments default to -1. For example, an action with only setLhSearchType(2)
        // yields lh_search_type 2 and lh_map_practice_index -1.
        __result.putInt("lh_search_type", -1);
      }
      if (arguments.containsKey("lh_toolbar_text")) {
        String lhToolbarText = (String) arguments.get("lh_toolbar_text");
        __result.putString("lh_toolbar_text", lhToolbarText);
      } else {
        // The toolbar text falls back to a literal placeholder in the same way as the screen text.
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
        // -1 here means no practice index was chosen, which matches the lh_search_type default.
        __result.putInt("lh_map_practice_index", -1);
      }
      if (arguments.containsKey("lh_map_physicians_data")) {
        Data[] lhMapPhysiciansData = (Data[]) arguments.get("lh_map_physicians_data");
        __result.putParcelableArray("lh_map_physicians_data", lhMapPhysiciansData);
      } else {
        __result.putParcelableArray("lh_map_physicians_data", null);
      }
      // A new Bundle is built on every call, so setters called afterwards do not change a Bundle
      // already returned.
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Returns the same resource ID for every instance. The navigation graph resolves it to the
      // map destination.
      return R.id.action_LHDirectoryPharmacyDetails_to_listingsMapViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdScreenCurrentText() {
      // Returns the raw stored value with no default applied. If the setter never ran, the result
      // is null despite the NonNull annotation.
      return (String) arguments.get("lhd_screen_current_text");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      // Unboxes the stored Boolean, so the setter must have run first. An absent key gives null,
      // and unboxing it throws NullPointerException.
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Hospital[] getLhMapHospital() {
      // Null both when the key is absent and when null was set explicitly. Use the map's key test
      // to tell those cases apart.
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
      // Same unboxing precondition as the location search getter: the display type setter must
      // have run.
      return (boolean) arguments.get("lh_map_display_type");
    }

    @SuppressWarnings("unchecked")
    public int getLhSearchType() {
      // Unboxes an Integer, so an unset key throws here instead of returning the -1 that
      // getArguments would supply.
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
      // Needs setLhMapPracticeIndex to have run, for the same unboxing reason as the other int
      // getter.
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
      // Requires the exact same runtime class, not just a compatible type.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment that = (ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment) object;
      // Each argument is compared in two steps, presence and then value. An argument set to null
      // is therefore unequal to one never set, even though both getters return null.
      if (arguments.containsKey("lhd_screen_current_text") != that.arguments.containsKey("lhd_screen_current_text")) {
        return false;
      }
      // Strings compare by content, and a null on both sides counts as a match.
      if (getLhdScreenCurrentText() != null ? !getLhdScreenCurrentText().equals(that.getLhdScreenCurrentText()) : that.getLhdScreenCurrentText() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
        return false;
      }
      // The boolean and int comparisons go through the unboxing getters, so they carry the same
      // set-first precondition.
      if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
        return false;
      }
      if (arguments.containsKey("lh_map_hospital") != that.arguments.containsKey("lh_map_hospital")) {
        return false;
      }
      // Arrays use Object.equals, which compares array references, not elements.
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
      // The action ID is a constant, so this check only matters against an object of another class
      // returning a different ID.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each argument into a running total with multiplier 31. For example, a screen text
      // "a" (hash 97) gives 31 * 1 + 97 = 128 after the first step.
      int result = 1;
      result = 31 * result + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0);
      // A boolean contributes 1 for true and 0 for false.
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      // Arrays.hashCode returns 0 for a null array and otherwise combines the hash codes of the
      // elements.
      result = 31 * result + Arrays.hashCode(getLhMapHospital());
      result = 31 * result + Arrays.hashCode(getLhMapPharmacy());
      result = 31 * result + Arrays.hashCode(getLhMapPhysicians());
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansV2());
      result = 31 * result + (getLhMapDisplayType() ? 1 : 0);
      // The int is added directly, so a search type of -1 subtracts one from that step's total.
      result = 31 * result + getLhSearchType();
      result = 31 * result + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getLhMapPractice());
      result = 31 * result + getLhMapPracticeIndex();
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansData());
      // Every instance adds the same constant action ID, so this last step never separates two
      // actions of this class.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arrays are concatenated with their default string form, which shows the array type and
      // identity hash rather than the elements.
      return "ActionLHDirectoryPharmacyDetailsToListingsMapViewFragment(actionId=" + getActionId() + "){"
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
}
