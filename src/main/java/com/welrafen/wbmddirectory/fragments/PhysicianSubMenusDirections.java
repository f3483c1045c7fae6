/*
 * Provides the two outgoing navigation actions from the physician sub-menu screen, each pairing a
 * fixed action id from R.id with a Bundle of arguments. The static factory methods return actions
 * with no arguments set, and callers chain setters that store values in a private map. When
 * getArguments is called, every declared key is written, and each key the caller never set gets a
 * fixed default. equals and hashCode cover both the action id and the stored arguments.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

import java.util.HashMap;

public class PhysicianSubMenusDirections {
  private PhysicianSubMenusDirections() {
  }

  /**
   * The new action holds no arguments; unless setHospitalIdKey is called, getArguments supplies
   * the literal "hospitalIdKey".
   */
  @NonNull
  public static ActionPhysicianSubMenusToLHDirectoryHospitalDetails actionPhysicianSubMenusToLHDirectoryHospitalDetails(
      ) {
    return new ActionPhysicianSubMenusToLHDirectoryHospitalDetails();
  }

  /**
   * The new action holds no arguments; getArguments fills every key the caller leaves unset with
   * its default.
   */
  @NonNull
  public static ActionPhysicianSubMenusToPhysicianProfileFragment actionPhysicianSubMenusToPhysicianProfileFragment(
      ) {
    return new ActionPhysicianSubMenusToPhysicianProfileFragment();
  }

  public static class ActionPhysicianSubMenusToLHDirectoryHospitalDetails implements NavDirections {
    /**
     * Holds only keys a setter stored, so an absent key means getArguments writes that key's
     * default.
     */
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSubMenusToLHDirectoryHospitalDetails() {
    }

    @NonNull
    public ActionPhysicianSubMenusToLHDirectoryHospitalDetails setHospitalIdKey(
        String hospitalIdKey) {
      // null is accepted and stored as a present key, so getArguments then writes null instead of
      // the default.
      this.arguments.put("hospital_id_key", hospitalIdKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: if setHospitalIdKey was never called, the Bundle gets "hospitalIdKey"; after
      // setHospitalIdKey(null) it gets null.
      if (arguments.containsKey("hospital_id_key")) {
        String hospitalIdKey = (String) arguments.get("hospital_id_key");
        __result.putString("hospital_id_key", hospitalIdKey);
      } else {
        __result.putString("hospital_id_key", "hospitalIdKey");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This constant id selects the action in the navigation graph and also takes part in equals
      // and hashCode.
      return R.id.action_physicianSubMenus_to_LHDirectoryHospitalDetails;
    }

    @SuppressWarnings("unchecked")
    public String getHospitalIdKey() {
      // Returns null when nothing was set, even though getArguments would supply the default in
      // that case.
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
      ActionPhysicianSubMenusToLHDirectoryHospitalDetails that = (ActionPhysicianSubMenusToLHDirectoryHospitalDetails) object;
      // An action never given a key and one given null are unequal, although getHospitalIdKey
      // returns null for both.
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
      // Ignores key presence, so the two cases that equals tells apart can share a hash, which
      // hashing allows.
      result = 31 * result + (getHospitalIdKey() != null ? getHospitalIdKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPhysicianSubMenusToLHDirectoryHospitalDetails(actionId=" + getActionId() + "){"
          + "hospitalIdKey=" + getHospitalIdKey()
          + "}";
    }
  }

  public static class ActionPhysicianSubMenusToPhysicianProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPhysicianSubMenusToPhysicianProfileFragment() {
    }

    @NonNull
    public ActionPhysicianSubMenusToPhysicianProfileFragment setLhdPhysicianProfileId(
        @NonNull String lhdPhysicianProfileId) {
      // @NonNull is not checked at runtime, so this explicit test is what rejects null.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public ActionPhysicianSubMenusToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public ActionPhysicianSubMenusToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public ActionPhysicianSubMenusToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      // As with the profile id, a null argument is rejected here rather than left for the
      // receiving screen.
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public ActionPhysicianSubMenusToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: with no setters called, the Bundle holds "physicianProfileId", false, -1,
      // "physicianPracticeLocationId" and false for the five keys.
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
        // -1 is the default written when no list position was set, and getLhdPhysicianListPosition
        // returns the same value.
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
      return R.id.action_physicianSubMenus_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public String getLhdPhysicianProfileId() {
      // Returns null when unset, while getArguments would write "physicianProfileId" instead.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    /**
     * Unboxes the map value that setLhdPhysicianLaunchedFromPhysicianSearch stored, or returns the
     * same false default as getArguments when it was never set.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      // Returns the same -1 default as getArguments when setLhdPhysicianListPosition never ran.
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    public String getLhdPhysicianPracticeLocationId() {
      // Returns null when unset, while getArguments would write "physicianPracticeLocationId"
      // instead.
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      // The presence check avoids unboxing a missing entry and returns the same false default that
      // getArguments writes.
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
      ActionPhysicianSubMenusToPhysicianProfileFragment that = (ActionPhysicianSubMenusToPhysicianProfileFragment) object;
      if (arguments.containsKey("lhd_physician_profile_id") != that.arguments.containsKey("lhd_physician_profile_id")) {
        return false;
      }
      if (getLhdPhysicianProfileId() != null ? !getLhdPhysicianProfileId().equals(that.getLhdPhysicianProfileId()) : that.getLhdPhysicianProfileId() != null) {
        return false;
      }
      // An action with this flag set to false explicitly differs from one where it was never set,
      // even though both getters return false.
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
      // getActionId returns a constant, so this check never fails for two instances of this class
      // that have already passed the class test.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the getter results, defaults included, so an unset argument and one set to its
      // default hash alike, which equals still tells apart.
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
      // Builds the text from the getters, so unset flags show their defaults while unset strings
      // show null.
      return "ActionPhysicianSubMenusToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }
}
