/*
 * Builds the navigation actions that lead from the listings map screen to hospital details,
 * pharmacy details, an error dialog and a physician profile. Each static factory returns an empty
 * action, and the caller chains setters that store values in that action's own HashMap. The
 * navigation library then reads getActionId and getArguments to reach the destination.
 * getArguments copies every set value into a new Bundle and writes a fixed fallback for each unset
 * key, so the destination receives every key. equals, hashCode and toString read the same map
 * through the getters, so two actions holding the same stored values compare equal.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

import java.util.HashMap;

/**
 * Holds only static factories, and the private constructor keeps it from being instantiated.
 */
public class ListingsMapViewFragmentDirections {
  private ListingsMapViewFragmentDirections() {
  }

  /**
   * The factories take no arguments, so no value is required up front; anything left unset is
   * filled in by that action's getArguments fallback.
   */
  public static ActionListingsMapViewFragmentToLHDirectoryHospitalDetails actionListingsMapViewFragmentToLHDirectoryHospitalDetails() {
    return new ActionListingsMapViewFragmentToLHDirectoryHospitalDetails();
  }

  public static ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails actionListingsMapViewFragmentToLHDirectoryPharmacyDetails() {
    return new ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails();
  }

  public static ActionListingsMapViewFragmentToErrorFragmentDialog actionListingsMapViewFragmentToErrorFragmentDialog(
      ) {
    return new ActionListingsMapViewFragmentToErrorFragmentDialog();
  }

  public static ActionListingsMapViewFragmentToPhysicianProfileFragment actionListingsMapViewFragmentToPhysicianProfileFragment(
      ) {
    return new ActionListingsMapViewFragmentToPhysicianProfileFragment();
  }

  /**
   * Carries one optional string. A null id is accepted and stored as a real entry, unlike the
   * pharmacy and physician id setters, which reject null.
   */
  public static class ActionListingsMapViewFragmentToLHDirectoryHospitalDetails implements NavDirections {
    /**
     * Keyed by the same strings the Bundle uses. A key is present only after its setter has run,
     * which lets getArguments and equals tell an unset value from a set one.
     */
    private final HashMap arguments = new HashMap();

    private ActionListingsMapViewFragmentToLHDirectoryHospitalDetails() {
    }

    /**
     * Returns this so calls can be chained off the factory; calling it again replaces the earlier
     * value.
     */
    public ActionListingsMapViewFragmentToLHDirectoryHospitalDetails setHospitalIdKey(String hospitalIdKey) {
      this.arguments.put("hospital_id_key", hospitalIdKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to it do not flow back into this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("hospital_id_key")) {
        String hospitalIdKey = (String) arguments.get("hospital_id_key");
        __result.putString("hospital_id_key", hospitalIdKey);
      }
      else {
        // When the id is unset, the literal text hospitalIdKey is sent rather than leaving the key
        // absent. An explicitly set null takes the branch above and puts null.
        __result.putString("hospital_id_key", "hospitalIdKey");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_listingsMapViewFragment_to_LHDirectoryHospitalDetails;
    }

    @SuppressWarnings("unchecked")
    public String getHospitalIdKey() {
      // Returns null both when the key was never set and when null was set; equals uses
      // containsKey to tell those two cases apart.
      return (String) arguments.get("hospital_id_key");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingsMapViewFragmentToLHDirectoryHospitalDetails that = (ActionListingsMapViewFragmentToLHDirectoryHospitalDetails) object;
      // Without this check, an unset action and one set to null would match, since both getters
      // return null.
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

    @Override
    public int hashCode() {
      int result = 1;
      // For a null id: 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId. The int sum
      // wraps on overflow rather than failing.
      result = 31 * result + (getHospitalIdKey() != null ? getHospitalIdKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the raw stored id, so an unset id prints as null rather than the fallback text that
      // getArguments sends.
      return "ActionListingsMapViewFragmentToLHDirectoryHospitalDetails(actionId=" + getActionId() + "){"
          + "hospitalIdKey=" + getHospitalIdKey()
          + "}";
    }
  }

  /**
   * Same shape as the hospital action, but its single string must be non-null whenever it is set.
   */
  public static class ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails() {
    }

    public ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails setLhPharmacyId(String lhPharmacyId) {
      // Refusing null at set time means the Bundle holds either a caller's non-null id or the
      // fallback text below for this key.
      if (lhPharmacyId == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_pharmacy_id", lhPharmacyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lh_pharmacy_id")) {
        String lhPharmacyId = (String) arguments.get("lh_pharmacy_id");
        __result.putString("lh_pharmacy_id", lhPharmacyId);
      }
      else {
        __result.putString("lh_pharmacy_id", "lhPharmacyId");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_listingsMapViewFragment_to_LHDirectoryPharmacyDetails;
    }

    @SuppressWarnings("unchecked")
    public String getLhPharmacyId() {
      return (String) arguments.get("lh_pharmacy_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails that = (ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails) object;
      // Because the setter refuses null, a null getter value below can only come from an unset
      // action.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhPharmacyId() != null ? getLhPharmacyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingsMapViewFragmentToLHDirectoryPharmacyDetails(actionId=" + getActionId() + "){"
          + "lhPharmacyId=" + getLhPharmacyId()
          + "}";
    }
  }

  /**
   * Carries a message and an int options value. Both setters accept any value, including a null
   * message.
   */
  public static class ActionListingsMapViewFragmentToErrorFragmentDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionListingsMapViewFragmentToErrorFragmentDialog() {
    }

    public ActionListingsMapViewFragmentToErrorFragmentDialog setLhdErrorDialogMessage(String lhdErrorDialogMessage) {
      this.arguments.put("lhd_error_dialog_message", lhdErrorDialogMessage);
      return this;
    }

    public ActionListingsMapViewFragmentToErrorFragmentDialog setLhdErrorDialogOptions(int lhdErrorDialogOptions) {
      // The int is boxed to Integer when stored, which is why getArguments and the getter unbox it
      // with an (int) cast.
      this.arguments.put("lhd_error_dialog_options", lhdErrorDialogOptions);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_error_dialog_message")) {
        String lhdErrorDialogMessage = (String) arguments.get("lhd_error_dialog_message");
        __result.putString("lhd_error_dialog_message", lhdErrorDialogMessage);
      }
      else {
        __result.putString("lhd_error_dialog_message", "lhdErrorDialogMessage");
      }
      if (arguments.containsKey("lhd_error_dialog_options")) {
        int lhdErrorDialogOptions = (int) arguments.get("lhd_error_dialog_options");
        __result.putInt("lhd_error_dialog_options", lhdErrorDialogOptions);
      }
      else {
        // Unset options are sent as -1, so the key is always present and reads as -1 rather than
        // the 0 that Bundle.getInt returns for an absent key.
        __result.putInt("lhd_error_dialog_options", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_listingsMapViewFragment_to_errorFragmentDialog;
    }

    @SuppressWarnings("unchecked")
    public String getLhdErrorDialogMessage() {
      return (String) arguments.get("lhd_error_dialog_message");
    }

    @SuppressWarnings("unchecked")
    public int getLhdErrorDialogOptions() {
      return (int) arguments.get("lhd_error_dialog_options");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListingsMapViewFragmentToErrorFragmentDialog that = (ActionListingsMapViewFragmentToErrorFragmentDialog) object;
      // Presence is compared before value, so a message set to null differs from a message never
      // set.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhdErrorDialogMessage() != null ? getLhdErrorDialogMessage().hashCode() : 0);
      // The options value enters the hash unchanged. For example, a null message and options 3
      // give 31 * 31 + 3 = 964 before the action id is mixed in.
      result = 31 * result + getLhdErrorDialogOptions();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListingsMapViewFragmentToErrorFragmentDialog(actionId=" + getActionId() + "){"
          + "lhdErrorDialogMessage=" + getLhdErrorDialogMessage()
          + ", lhdErrorDialogOptions=" + getLhdErrorDialogOptions()
          + "}";
    }
  }

  /**
   * The boolean and int getters here return the same defaults as getArguments for values never
   * set, so equals, hashCode and toString work on a fresh action.
   */
  public static class ActionListingsMapViewFragmentToPhysicianProfileFragment implements NavDirections {
    /**
     * Stores two strings, two booleans and an int under their Bundle keys; the booleans and the
     * int are boxed.
     */
    private final HashMap arguments = new HashMap();

    private ActionListingsMapViewFragmentToPhysicianProfileFragment() {
    }

    /**
     * Null is refused here, as it is for the practice location id. Leaving either one unset sends
     * a fallback literal instead.
     */
    public ActionListingsMapViewFragmentToPhysicianProfileFragment setLhdPhysicianProfileId(
        String lhdPhysicianProfileId) {
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    public ActionListingsMapViewFragmentToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    /**
     * Stored as a boxed Integer. Because the unset fallback is also -1, a Bundle holding -1 does
     * not show whether the position was set.
     */
    public ActionListingsMapViewFragmentToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    public ActionListingsMapViewFragmentToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        String lhdPhysicianPracticeLocationId) {
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    public ActionListingsMapViewFragmentToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each of the five keys is written whether set or not, so the destination Bundle always
      // holds all five.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_physician_profile_id")) {
        String lhdPhysicianProfileId = (String) arguments.get("lhd_physician_profile_id");
        __result.putString("lhd_physician_profile_id", lhdPhysicianProfileId);
      }
      else {
        // Unset string ids are sent as fixed literal text rather than null, and the same applies
        // to the practice location id below.
        __result.putString("lhd_physician_profile_id", "physicianProfileId");
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        boolean lhdPhysicianLaunchedFromPhysicianSearch = (boolean) arguments.get("lhd_physician_launched_from_physician_search");
        __result.putBoolean("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      }
      else {
        __result.putBoolean("lhd_physician_launched_from_physician_search", false);
      }
      if (arguments.containsKey("lhd_physician_list_position")) {
        int lhdPhysicianListPosition = (int) arguments.get("lhd_physician_list_position");
        __result.putInt("lhd_physician_list_position", lhdPhysicianListPosition);
      }
      else {
        __result.putInt("lhd_physician_list_position", -1);
      }
      if (arguments.containsKey("lhd_physician_practice_location_id")) {
        String lhdPhysicianPracticeLocationId = (String) arguments.get("lhd_physician_practice_location_id");
        __result.putString("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      }
      else {
        __result.putString("lhd_physician_practice_location_id", "physicianPracticeLocationId");
      }
      if (arguments.containsKey("lhd_came_from_condition")) {
        boolean lhdCameFromCondition = (boolean) arguments.get("lhd_came_from_condition");
        __result.putBoolean("lhd_came_from_condition", lhdCameFromCondition);
      }
      else {
        __result.putBoolean("lhd_came_from_condition", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_listingsMapViewFragment_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLhdPhysicianProfileId() {
      return (String) arguments.get("lhd_physician_profile_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    public String getLhdPhysicianPracticeLocationId() {
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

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
      ActionListingsMapViewFragmentToPhysicianProfileFragment that = (ActionListingsMapViewFragmentToPhysicianProfileFragment) object;
      // Each argument is checked for presence and then for value. For example, an action with list
      // position set to -1 and one never set both report -1 from the getter, but they differ here
      // because only one contains the key.
      if (arguments.containsKey("lhd_physician_profile_id") != that.arguments.containsKey("lhd_physician_profile_id")) {
        return false;
      }
      if (getLhdPhysicianProfileId() != null ? !getLhdPhysicianProfileId().equals(that.getLhdPhysicianProfileId()) : that.getLhdPhysicianProfileId() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search") != that.arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        return false;
      }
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
      // For a fresh action the running value goes 31, then 961 (false), then 29790 (position -1),
      // then 923490 (null location), then 28628190 (false), and finally 887473890 + actionId in
      // wrapping int arithmetic.
      int result = 1;
      result = 31 * result + (getLhdPhysicianProfileId() != null ? getLhdPhysicianProfileId().hashCode() : 0);
      result = 31 * result + (getLhdPhysicianLaunchedFromPhysicianSearch() ? 1 : 0);
      result = 31 * result + getLhdPhysicianListPosition();
      result = 31 * result + (getLhdPhysicianPracticeLocationId() != null ? getLhdPhysicianPracticeLocationId().hashCode() : 0);
      result = 31 * result + (getLhdCameFromCondition() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Both string ids print as null when unset, while the booleans and the position print their
      // defaults of false and -1.
      return "ActionListingsMapViewFragmentToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }
}
