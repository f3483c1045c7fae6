/*
 * Describes one navigation action from the physician-by-category list to the physician profile
 * screen, carrying five optional arguments. A caller gets a fresh action from the static factory,
 * chains the setters, which record values in a private map, and passes the object to a navigation
 * controller, which reads getActionId and getArguments. getArguments fills every unset key with a
 * fixed default, so the destination always receives all five keys. The getters apply the same
 * defaults for the boolean and int keys but return null for unset strings. equals, hashCode and
 * toString are all built from the getters.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor keeps it from being instantiated.
 */
public class LHDirectoryPhysicianByCategoryListDirections {
  private LHDirectoryPhysicianByCategoryListDirections() {
  }

  /**
   * Each call returns a new action with no arguments set, so setters on one instance never affect
   * another.
   */
  @NonNull
  public static ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment actionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment(
      ) {
    return new ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment();
  }

  public static class ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment implements NavDirections {
    /**
     * Keys are the bundle key strings and values are boxed String, Boolean or Integer, depending
     * on the setter. The raw map is why every read casts. A key is present only after its setter
     * has run, and getArguments, the getters and equals all test that with containsKey.
     */
    private final HashMap arguments = new HashMap();

    private ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment() {
    }

    @NonNull
    public ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment setLhdPhysicianProfileId(
        @NonNull String lhdPhysicianProfileId) {
      // The @NonNull annotation is not enforced at run time, so a null passed from Java code is
      // rejected here instead of reaching the bundle.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      // The flag is boxed to Boolean on insert and unboxed by a cast when read back.
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      // Any int is stored as given. Because -1 is also the unset default, a caller who passes -1
      // cannot be told apart in the bundle from one who never called this.
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new bundle is built on every call, so changing the returned bundle does not change the
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_physician_profile_id")) {
        String lhdPhysicianProfileId = (String) arguments.get("lhd_physician_profile_id");
        __result.putString("lhd_physician_profile_id", lhdPhysicianProfileId);
      }
      else {
        // An unset profile id becomes the literal text physicianProfileId rather than null, so the
        // destination's string argument is never missing.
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
        // For example, with no setLhdPhysicianListPosition call the bundle carries list position
        // -1.
        __result.putInt("lhd_physician_list_position", -1);
      }
      if (arguments.containsKey("lhd_physician_practice_location_id")) {
        String lhdPhysicianPracticeLocationId = (String) arguments.get("lhd_physician_practice_location_id");
        __result.putString("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      }
      else {
        // As with the profile id, an unset location id is replaced by a literal text default
        // rather than null.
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
      // The navigation graph's id for this action; the controller uses it to pick the destination.
      return R.id.action_LHDirectoryPhysicianByCategoryList2_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianProfileId() {
      // Returns null when the id was never set, whereas getArguments substitutes the literal
      // default.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    /**
     * If the flag was never set, this returns the same false default as getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    /**
     * An unset position returns the same -1 default as getArguments.
     */
    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianPracticeLocationId() {
      // Returns null when never set, unlike the literal default that getArguments puts in the
      // bundle.
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      // An unset flag reads as false, which matches the default in getArguments.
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
      ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment that = (ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment) object;
      // Key presence is compared before the value. An action with position explicitly set to -1 is
      // therefore not equal to one whose position was never set, even though both report -1.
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
      // Combines the getter values with a multiplier of 31. Key presence is ignored here, so an
      // unset value and an explicit default hash alike, which still keeps equal actions at equal
      // hashes.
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
      // Prints the effective values through the getters, so unset strings show as null and unset
      // flags as false.
      return "ActionLHDirectoryPhysicianByCategoryList2ToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }
}
