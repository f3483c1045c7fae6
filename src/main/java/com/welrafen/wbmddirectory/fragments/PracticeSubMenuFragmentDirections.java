/*
 * Describes the single navigation action from the practice sub-menu screen to the physician
 * profile screen. A static factory returns an action object, chained setters store up to five
 * named arguments in its HashMap, and getArguments turns them into a Bundle for the navigator
 * alongside the resource id from getActionId. Any argument not set is filled in when the Bundle is
 * built: "physicianProfileId" and "physicianPracticeLocationId" for the two strings, false for
 * both booleans and -1 for the list position. equals, hashCode and toString combine the arguments
 * with the action id.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor prevents instances.
 */
public class PracticeSubMenuFragmentDirections {
  private PracticeSubMenuFragmentDirections() {
  }

  @NonNull
  public static ActionPracticeSubMenuFragmentToPhysicianProfileFragment actionPracticeSubMenuFragmentToPhysicianProfileFragment(
      ) {
    // Each call returns a new action with an empty argument map, so settings never carry over
    // between navigations.
    return new ActionPracticeSubMenuFragmentToPhysicianProfileFragment();
  }

  public static class ActionPracticeSubMenuFragmentToPhysicianProfileFragment implements NavDirections {
    /**
     * Holds only the arguments passed to setters; defaults live in getArguments and in some
     * getters, not here.
     */
    private final HashMap arguments = new HashMap();

    private ActionPracticeSubMenuFragmentToPhysicianProfileFragment(
        ) {
    }

    @NonNull
    public ActionPracticeSubMenuFragmentToPhysicianProfileFragment setLhdPhysicianProfileId(
        @NonNull String lhdPhysicianProfileId) {
      // Rejects null at runtime; to get the default, leave the setter uncalled instead.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public ActionPracticeSubMenuFragmentToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      // Stored boxed as Boolean, which getArguments and the getter unbox.
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public ActionPracticeSubMenuFragmentToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public ActionPracticeSubMenuFragmentToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public ActionPracticeSubMenuFragmentToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // containsKey decides between the stored value and the default, so a value that was set
      // always wins, even one equal to the default.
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
      // Resource id of the navigation action this object triggers; it also takes part in equals
      // and hashCode.
      return R.id.action_practiceSubMenuFragment_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianProfileId() {
      // Unlike getArguments, returns null when the setter was not called rather than the
      // "physicianProfileId" default.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      // Returns the false default of getArguments unless setLhdPhysicianLaunchedFromPhysicianSearch
      // was called.
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      // Returns the -1 default of getArguments unless setLhdPhysicianListPosition was called.
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianPracticeLocationId() {
      // Also returns null when unset, whereas getArguments supplies "physicianPracticeLocationId".
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      // Returns the false default of getArguments unless setLhdCameFromCondition was called.
      return arguments.containsKey("lhd_came_from_condition") ? (boolean) arguments.get("lhd_came_from_condition") : false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPracticeSubMenuFragmentToPhysicianProfileFragment that = (ActionPracticeSubMenuFragmentToPhysicianProfileFragment) object;
      // Checks whether each key was set before comparing its value, so an action whose list
      // position was explicitly set to -1 does not equal a fresh action, even though both send -1.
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
      int result = 1;
      // With nothing set the parts are 0, 0, -1, 0 and 0, giving 31, 961, 29790, 923490 and then
      // 28628190 before the action id is folded in; a true boolean contributes 1 instead of 0.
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
      // Prints the getters' values, so unset strings show as null even though getArguments would
      // send their defaults.
      return "ActionPracticeSubMenuFragmentToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }
}
