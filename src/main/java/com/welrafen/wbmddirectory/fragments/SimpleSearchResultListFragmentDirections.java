/*
 * Builds the navigation requests that leave the search result list screen for five destinations:
 * hospital details, pharmacy details, a filter screen, an error dialog and a listings map. Each
 * static factory returns a fresh action object. Callers chain its setters, which record values in
 * the object's private map, then hand the object to the navigation library, which reads
 * getActionId() for the graph action and getArguments() for the Bundle. getArguments writes every
 * key the destination expects, using a fixed default for each key that was never set. equals,
 * hashCode and toString read values back through the same getters the caller can use.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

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

/**
 * Holder for the factory methods and action types only; the private constructor keeps it from
 * being instantiated, so every action starts from one of the static factories below.
 */
public class SimpleSearchResultListFragmentDirections {
  private SimpleSearchResultListFragmentDirections() {
  }

  /**
   * Each factory call returns a new action with an empty argument map, so values set on one
   * request never carry over into the next one built from the same factory.
   */
  @NonNull
  public static ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails actionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails() {
    return new ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails();
  }

  /**
   * Starts a pharmacy-details request; the caller is expected to chain setLhPharmacyId before
   * navigating, otherwise the Bundle carries the literal default id.
   */
  @NonNull
  public static ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails actionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails() {
    return new ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails();
  }

  /**
   * Starts a filter-screen request whose two flags both fall back to false in the Bundle when left
   * unset.
   */
  @NonNull
  public static ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter actionSimpleSearchResultListFragmentToLHDirectorySimpleFilter() {
    return new ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter();
  }

  /**
   * Starts an error-dialog request carrying a message string and an integer options value.
   */
  @NonNull
  public static ActionSimpleSearchResultListFragmentToErrorFragmentDialog actionSimpleSearchResultListFragmentToErrorFragmentDialog() {
    return new ActionSimpleSearchResultListFragmentToErrorFragmentDialog();
  }

  /**
   * Starts the listings-map request, the only action here with many arguments, including several
   * nullable result arrays.
   */
  @NonNull
  public static ActionSimpleSearchResultListFragmentToListingsMapViewFragment actionSimpleSearchResultListFragmentToListingsMapViewFragment() {
    return new ActionSimpleSearchResultListFragmentToListingsMapViewFragment();
  }

  /**
   * Navigation request to the hospital details screen carrying one string argument, the hospital
   * id key.
   */
  public static class ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails implements NavDirections {
    /**
     * Raw map keyed by the exact Bundle key names; whether a key is present, not just its value,
     * decides if getArguments uses the caller's value or the default, and is also compared in
     * equals.
     */
    private final HashMap arguments = new HashMap();

    private ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails() {
    }

    /**
     * Stores the id under the same key the destination reads and returns this so the call can be
     * chained straight into navigation.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails setHospitalIdKey(
        @NonNull String hospital_id_key) {
      this.arguments.put("hospital_id_key", hospital_id_key);
      return this;
    }

    /**
     * The resource id of the graph action; the navigation library uses it to find the destination,
     * and equals and hashCode include it.
     */
    @Override
    public int getActionId() {
      return R.id.action_simpleSearchResultListFragment_to_LHDirectoryHospitalDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls on this object never alter a
      // Bundle that was already handed out.
      Bundle __result = new Bundle();
      // For example, after setHospitalIdKey("42") the Bundle holds "42"; if the setter was never
      // called it holds the literal default string instead.
      if (arguments.containsKey("hospital_id_key")) {
        String hospital_id_key = (String) arguments.get("hospital_id_key");
        __result.putString("hospital_id_key", hospital_id_key);
      } else  {
        __result.putString("hospital_id_key", "hospitalIdKey");
      }
      return __result;
    }

    /**
     * Reads straight from the map with no default, so it returns null when the setter was never
     * called, unlike getArguments which substitutes the default.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getHospitalIdKey() {
      return (String) arguments.get("hospital_id_key");
    }

    /**
     * Two requests are equal only if they are the same class, agree on whether the id key was set,
     * hold equal id values and share the action id; an unset request and one explicitly set to the
     * default string are therefore unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails that = (ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails) object;
      if (arguments.containsKey("hospital_id_key") != that.arguments.containsKey("hospital_id_key")) {
        return false;
      }
      if (getHospitalIdKey() != null ? !getHospitalIdKey().equals(that.getHospitalIdKey()) : that.getHospitalIdKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the id's hash and the action id with the usual multiply-by-31 scheme; with no id
     * set, result goes 1, then 31*1+0 = 31, then 31*31+actionId = 961+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getHospitalIdKey() != null ? getHospitalIdKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text form for logging; it shows the raw stored value, so an unset id prints as null rather
     * than the default.
     */
    @Override
    public String toString() {
      return "ActionSimpleSearchResultListFragmentToLHDirectoryHospitalDetails(actionId=" + getActionId() + "){"
          + "hospitalIdKey=" + getHospitalIdKey()
          + "}";
    }
  }

  /**
   * Navigation request to the pharmacy details screen carrying one string argument, the pharmacy
   * id.
   */
  public static class ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails() {
    }

    /**
     * Rejects null with IllegalArgumentException before storing, so this setter can never put a
     * null pharmacy id into the map.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails setLhPharmacyId(
        @NonNull String lh_pharmacy_id) {
      if (lh_pharmacy_id == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_pharmacy_id", lh_pharmacy_id);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_simpleSearchResultListFragment_to_LHDirectoryPharmacyDetails;
    }

    /**
     * Copies the stored id into a new Bundle, or the literal default string when setLhPharmacyId
     * was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lh_pharmacy_id")) {
        String lh_pharmacy_id = (String) arguments.get("lh_pharmacy_id");
        __result.putString("lh_pharmacy_id", lh_pharmacy_id);
      } else  {
        __result.putString("lh_pharmacy_id", "lhPharmacyId");
      }
      return __result;
    }

    /**
     * Returns the stored id, or null if setLhPharmacyId was never called, since no default is
     * applied here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhPharmacyId() {
      return (String) arguments.get("lh_pharmacy_id");
    }

    /**
     * Equality requires the same class, the same presence of the id key, equal id values and the
     * same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails that = (ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails) object;
      if (arguments.containsKey("lh_pharmacy_id") != that.arguments.containsKey("lh_pharmacy_id")) {
        return false;
      }
      if (getLhPharmacyId() != null ? !getLhPharmacyId().equals(that.getLhPharmacyId()) : that.getLhPharmacyId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based hash as the other actions: the id's hash, or 0 when absent, then the action
     * id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhPharmacyId() != null ? getLhPharmacyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSimpleSearchResultListFragmentToLHDirectoryPharmacyDetails(actionId=" + getActionId() + "){"
          + "lhPharmacyId=" + getLhPharmacyId()
          + "}";
    }
  }

  /**
   * Navigation request to the filter screen carrying two boolean flags, hospital and cancelable.
   */
  public static class ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter() {
    }

    /**
     * The boolean is autoboxed into the map; the getters below unbox it again with a cast.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter setLhFilterHospital(
        boolean lh_filter_hospital) {
      this.arguments.put("lh_filter_hospital", lh_filter_hospital);
      return this;
    }

    /**
     * Independent of setLhFilterHospital; either flag may be set alone, and the other then takes
     * its false default in the Bundle.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter setLhFilterCancelable(
        boolean lh_filter_cancelable) {
      this.arguments.put("lh_filter_cancelable", lh_filter_cancelable);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_simpleSearchResultListFragment_to_LHDirectorySimpleFilter;
    }

    /**
     * Each flag is checked on its own key; for example, after only setLhFilterHospital(true) the
     * Bundle holds hospital=true and cancelable=false.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lh_filter_hospital")) {
        boolean lh_filter_hospital = (boolean) arguments.get("lh_filter_hospital");
        __result.putBoolean("lh_filter_hospital", lh_filter_hospital);
      } else  {
        __result.putBoolean("lh_filter_hospital", false);
      }
      if (arguments.containsKey("lh_filter_cancelable")) {
        boolean lh_filter_cancelable = (boolean) arguments.get("lh_filter_cancelable");
        __result.putBoolean("lh_filter_cancelable", lh_filter_cancelable);
      } else  {
        __result.putBoolean("lh_filter_cancelable", false);
      }
      return __result;
    }

    /**
     * Unboxes the value stored by setLhFilterHospital; no default is applied here, unlike
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhFilterHospital() {
      return (boolean) arguments.get("lh_filter_hospital");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhFilterCancelable() {
      return (boolean) arguments.get("lh_filter_cancelable");
    }

    /**
     * Key presence is compared before each value, so a flag left unset and one set to false do not
     * count as the same request.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter that = (ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter) object;
      if (arguments.containsKey("lh_filter_hospital") != that.arguments.containsKey("lh_filter_hospital")) {
        return false;
      }
      if (getLhFilterHospital() != that.getLhFilterHospital()) {
        return false;
      }
      if (arguments.containsKey("lh_filter_cancelable") != that.arguments.containsKey("lh_filter_cancelable")) {
        return false;
      }
      if (getLhFilterCancelable() != that.getLhFilterCancelable()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Booleans contribute 1 or 0; with both flags true, result goes 1, 31+1 = 32, 32*31+1 = 993,
     * then 993*31+actionId = 30783+actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhFilterHospital() ? 1 : 0);
      result = 31 * result + (getLhFilterCancelable() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSimpleSearchResultListFragmentToLHDirectorySimpleFilter(actionId=" + getActionId() + "){"
          + "lhFilterHospital=" + getLhFilterHospital()
          + ", lhFilterCancelable=" + getLhFilterCancelable()
          + "}";
    }
  }

  /**
   * Navigation request to the error dialog carrying a message string and an integer options value.
   */
  public static class ActionSimpleSearchResultListFragmentToErrorFragmentDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSimpleSearchResultListFragmentToErrorFragmentDialog() {
    }

    /**
     * Stores the message under the key the dialog reads and returns this for chaining.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToErrorFragmentDialog setLhdErrorDialogMessage(
        @NonNull String lhd_error_dialog_message) {
      this.arguments.put("lhd_error_dialog_message", lhd_error_dialog_message);
      return this;
    }

    /**
     * Stores the options value as a boxed Integer; getArguments and the getter unbox it with an
     * int cast.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToErrorFragmentDialog setLhdErrorDialogOptions(
        int lhd_error_dialog_options) {
      this.arguments.put("lhd_error_dialog_options", lhd_error_dialog_options);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_simpleSearchResultListFragment_to_errorFragmentDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // Fills both keys: the message falls back to a literal default string and the options value
      // to -1 when their setters were never called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_error_dialog_message")) {
        String lhd_error_dialog_message = (String) arguments.get("lhd_error_dialog_message");
        __result.putString("lhd_error_dialog_message", lhd_error_dialog_message);
      } else  {
        __result.putString("lhd_error_dialog_message", "lhdErrorDialogMessage");
      }
      if (arguments.containsKey("lhd_error_dialog_options")) {
        int lhd_error_dialog_options = (int) arguments.get("lhd_error_dialog_options");
        __result.putInt("lhd_error_dialog_options", lhd_error_dialog_options);
      } else  {
        __result.putInt("lhd_error_dialog_options", -1);
      }
      return __result;
    }

    /**
     * Returns the stored message, or null when it was never set, since no default is applied here.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdErrorDialogMessage() {
      return (String) arguments.get("lhd_error_dialog_message");
    }

    /**
     * Unboxes the Integer stored by setLhdErrorDialogOptions; no default is applied here, unlike
     * getArguments.
     */
    @SuppressWarnings("unchecked")
    public int getLhdErrorDialogOptions() {
      return (int) arguments.get("lhd_error_dialog_options");
    }

    /**
     * Compares presence and value of the message and of the options, then the action id, in that
     * order.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleSearchResultListFragmentToErrorFragmentDialog that = (ActionSimpleSearchResultListFragmentToErrorFragmentDialog) object;
      if (arguments.containsKey("lhd_error_dialog_message") != that.arguments.containsKey("lhd_error_dialog_message")) {
        return false;
      }
      if (getLhdErrorDialogMessage() != null ? !getLhdErrorDialogMessage().equals(that.getLhdErrorDialogMessage()) : that.getLhdErrorDialogMessage() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_error_dialog_options") != that.arguments.containsKey("lhd_error_dialog_options")) {
        return false;
      }
      if (getLhdErrorDialogOptions() != that.getLhdErrorDialogOptions()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the message hash, or 0 when it is null, then the options integer as is, then the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhdErrorDialogMessage() != null ? getLhdErrorDialogMessage().hashCode() : 0);
      result = 31 * result + getLhdErrorDialogOptions();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows the raw stored message and options, not the defaults getArguments would write.
     */
    @Override
    public String toString() {
      return "ActionSimpleSearchResultListFragmentToErrorFragmentDialog(actionId=" + getActionId() + "){"
          + "lhdErrorDialogMessage=" + getLhdErrorDialogMessage()
          + ", lhdErrorDialogOptions=" + getLhdErrorDialogOptions()
          + "}";
    }
  }

  /**
   * Navigation request to the listings map screen carrying twelve arguments: display strings,
   * flags, integer selectors and nullable arrays of hospital, pharmacy, physician, practice and
   * physician-data results.
   */
  public static class ActionSimpleSearchResultListFragmentToListingsMapViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSimpleSearchResultListFragmentToListingsMapViewFragment() {
    }

    /**
     * Rejects null with IllegalArgumentException, so the screen text key can only hold a non-null
     * value when set through this method.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhdScreenCurrentText(
        @NonNull String lhd_screen_current_text) {
      if (lhd_screen_current_text == null) {
        throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_screen_current_text", lhd_screen_current_text);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhdIsLocationSearch(
        boolean lhd_is_location_search) {
      this.arguments.put("lhd_is_location_search", lhd_is_location_search);
      return this;
    }

    /**
     * A null array is stored as a real entry, so the key counts as present; the Bundle ends up
     * holding null either way, but equals still tells an explicit null apart from an unset key.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapHospital(
        @Nullable Hospital[] lh_map_hospital) {
      this.arguments.put("lh_map_hospital", lh_map_hospital);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPharmacy(
        @Nullable PharmacyModel[] lh_map_pharmacy) {
      this.arguments.put("lh_map_pharmacy", lh_map_pharmacy);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPhysicians(
        @Nullable Provider[] lh_map_physicians) {
      this.arguments.put("lh_map_physicians", lh_map_physicians);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPhysiciansV2(
        @Nullable Response[] lh_map_physicians_v2) {
      this.arguments.put("lh_map_physicians_v2", lh_map_physicians_v2);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapDisplayType(
        boolean lh_map_display_type) {
      this.arguments.put("lh_map_display_type", lh_map_display_type);
      return this;
    }

    /**
     * Stored as a boxed Integer; when unset, getArguments writes -1 instead.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhSearchType(
        int lh_search_type) {
      this.arguments.put("lh_search_type", lh_search_type);
      return this;
    }

    /**
     * Like the screen text setter, refuses null before storing so the toolbar key never holds null
     * through this path.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhToolbarText(
        @NonNull String lh_toolbar_text) {
      if (lh_toolbar_text == null) {
        throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_toolbar_text", lh_toolbar_text);
      return this;
    }

    /**
     * The practice array and setLhMapPracticeIndex are separate keys; nothing here checks that the
     * index lies within the array.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPractice(
        @Nullable LHDirectoryPractice[] lh_map_practice) {
      this.arguments.put("lh_map_practice", lh_map_practice);
      return this;
    }

    /**
     * When unset, getArguments writes -1 for this index rather than 0.
     */
    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPracticeIndex(
        int lh_map_practice_index) {
      this.arguments.put("lh_map_practice_index", lh_map_practice_index);
      return this;
    }

    @NonNull
    public ActionSimpleSearchResultListFragmentToListingsMapViewFragment setLhMapPhysiciansData(
        @Nullable Data[] lh_map_physicians_data) {
      this.arguments.put("lh_map_physicians_data", lh_map_physicians_data);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_simpleSearchResultListFragment_to_listingsMapViewFragment;
    }

    /**
     * Writes all twelve keys every time, using each caller value when present and the default
     * otherwise. Arrays go in through putParcelableArray, so every element type used here must be
     * Parcelable. For example, after only setLhSearchType(2) and setLhMapHospital(arr), the Bundle
     * holds search type 2 and arr, null for the other arrays, -1 for the practice index, false for
     * both flags and the literal defaults for both strings.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_screen_current_text")) {
        String lhd_screen_current_text = (String) arguments.get("lhd_screen_current_text");
        __result.putString("lhd_screen_current_text", lhd_screen_current_text);
      } else  {
        __result.putString("lhd_screen_current_text", "screenCurrentText");
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        boolean lhd_is_location_search = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhd_is_location_search);
      } else  {
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lh_map_hospital")) {
        Hospital[] lh_map_hospital = (Hospital[]) arguments.get("lh_map_hospital");
        __result.putParcelableArray("lh_map_hospital", lh_map_hospital);
      } else  {
        __result.putParcelableArray("lh_map_hospital", null);
      }
      if (arguments.containsKey("lh_map_pharmacy")) {
        PharmacyModel[] lh_map_pharmacy = (PharmacyModel[]) arguments.get("lh_map_pharmacy");
        __result.putParcelableArray("lh_map_pharmacy", lh_map_pharmacy);
      } else  {
        __result.putParcelableArray("lh_map_pharmacy", null);
      }
      if (arguments.containsKey("lh_map_physicians")) {
        Provider[] lh_map_physicians = (Provider[]) arguments.get("lh_map_physicians");
        __result.putParcelableArray("lh_map_physicians", lh_map_physicians);
      } else  {
        __result.putParcelableArray("lh_map_physicians", null);
      }
      if (arguments.containsKey("lh_map_physicians_v2")) {
        Response[] lh_map_physicians_v2 = (Response[]) arguments.get("lh_map_physicians_v2");
        __result.putParcelableArray("lh_map_physicians_v2", lh_map_physicians_v2);
      } else  {
        __result.putParcelableArray("lh_map_physicians_v2", null);
      }
      if (arguments.containsKey("lh_map_display_type")) {
        boolean lh_map_display_type = (boolean) arguments.get("lh_map_display_type");
        __result.putBoolean("lh_map_display_type", lh_map_display_type);
      } else  {
        __result.putBoolean("lh_map_display_type", false);
      }
      if (arguments.containsKey("lh_search_type")) {
        int lh_search_type = (int) arguments.get("lh_search_type");
        __result.putInt("lh_search_type", lh_search_type);
      } else  {
        __result.putInt("lh_search_type", -1);
      }
      if (arguments.containsKey("lh_toolbar_text")) {
        String lh_toolbar_text = (String) arguments.get("lh_toolbar_text");
        __result.putString("lh_toolbar_text", lh_toolbar_text);
      } else  {
        __result.putString("lh_toolbar_text", "toolbarText");
      }
      if (arguments.containsKey("lh_map_practice")) {
        LHDirectoryPractice[] lh_map_practice = (LHDirectoryPractice[]) arguments.get("lh_map_practice");
        __result.putParcelableArray("lh_map_practice", lh_map_practice);
      } else  {
        __result.putParcelableArray("lh_map_practice", null);
      }
      if (arguments.containsKey("lh_map_practice_index")) {
        int lh_map_practice_index = (int) arguments.get("lh_map_practice_index");
        __result.putInt("lh_map_practice_index", lh_map_practice_index);
      } else  {
        __result.putInt("lh_map_practice_index", -1);
      }
      if (arguments.containsKey("lh_map_physicians_data")) {
        Data[] lh_map_physicians_data = (Data[]) arguments.get("lh_map_physicians_data");
        __result.putParcelableArray("lh_map_physicians_data", lh_map_physicians_data);
      } else  {
        __result.putParcelableArray("lh_map_physicians_data", null);
      }
      return __result;
    }

    /**
     * Returns whatever the setter stored, or null when it was never set, with no default applied.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdScreenCurrentText() {
      return (String) arguments.get("lhd_screen_current_text");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      return (boolean) arguments.get("lhd_is_location_search");
    }

    /**
     * Returns the very array reference that was stored, not a copy, so changes to its elements are
     * visible to anyone holding the same array.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Hospital[] getLhMapHospital() {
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

    /**
     * Walks the twelve keys in declaration order, checking presence and then value for each, and
     * checks the action id last. Strings use String.equals, while arrays use the array's own
     * equals, which in Java is reference identity.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSimpleSearchResultListFragmentToListingsMapViewFragment that = (ActionSimpleSearchResultListFragmentToListingsMapViewFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Chains all twelve values and then the action id with the 31-multiplier; Arrays.hashCode
     * gives 0 for a null array and otherwise hashes the elements in order, and each boolean adds 1
     * or 0.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0);
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      result = 31 * result + Arrays.hashCode(getLhMapHospital());
      result = 31 * result + Arrays.hashCode(getLhMapPharmacy());
      result = 31 * result + Arrays.hashCode(getLhMapPhysicians());
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansV2());
      result = 31 * result + (getLhMapDisplayType() ? 1 : 0);
      result = 31 * result + getLhSearchType();
      result = 31 * result + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0);
      result = 31 * result + Arrays.hashCode(getLhMapPractice());
      result = 31 * result + getLhMapPracticeIndex();
      result = 31 * result + Arrays.hashCode(getLhMapPhysiciansData());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Arrays are concatenated through their default Object text, type and identity hash, so the
     * element contents do not appear in this output.
     */
    @Override
    public String toString() {
      return "ActionSimpleSearchResultListFragmentToListingsMapViewFragment(actionId=" + getActionId() + "){"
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
