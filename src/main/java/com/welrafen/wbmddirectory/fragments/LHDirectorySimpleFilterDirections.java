/*
 * Builds the navigation action that leads from the simple filter screen to the location search
 * destination, with up to three optional arguments. The static factory returns an action whose map
 * is empty. Chained setters store values, and getArguments turns the map into a Bundle, putting in
 * a default for each key that was not set. The typed getters read the map directly without those
 * defaults, so they can disagree with getArguments when a key was never set.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;

import java.util.HashMap;

public class LHDirectorySimpleFilterDirections {
  /**
   * The private constructor leaves the static factory as the only way to get an action.
   */
  private LHDirectorySimpleFilterDirections() {
  }

  @NonNull
  public static ActionLHDirectorySimpleFilterToLocationSearchFragment actionLHDirectorySimpleFilterToLocationSearchFragment(
      ) {
    // Each call returns a new action with no arguments set.
    return new ActionLHDirectorySimpleFilterToLocationSearchFragment();
  }

  public static class ActionLHDirectorySimpleFilterToLocationSearchFragment implements NavDirections {
    /**
     * Holds only the arguments set through the setters; the defaults are applied in getArguments,
     * not here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLHDirectorySimpleFilterToLocationSearchFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLHDirectorySimpleFilterToLocationSearchFragment setDirectoryType(
        @NonNull String directoryType) {
      // The @NonNull annotation is not enforced at runtime, so a null is rejected here with
      // IllegalArgumentException before it reaches the map.
      if (directoryType == null) {
        throw new IllegalArgumentException("Argument \"directoryType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("directoryType", directoryType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLHDirectorySimpleFilterToLocationSearchFragment setFilterType(int filterType) {
      this.arguments.put("filterType", filterType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionLHDirectorySimpleFilterToLocationSearchFragment setInitialErrorFlag(
        boolean initialErrorFlag) {
      this.arguments.put("initialErrorFlag", initialErrorFlag);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("directoryType")) {
        String directoryType = (String) arguments.get("directoryType");
        __result.putString("directoryType", directoryType);
      } else {
        // A directory type that was never set is sent as the literal text "directoryType".
        __result.putString("directoryType", "directoryType");
      }
      if (arguments.containsKey("filterType")) {
        int filterType = (int) arguments.get("filterType");
        __result.putInt("filterType", filterType);
      } else {
        // -1 is the filter type sent when setFilterType was never called.
        __result.putInt("filterType", -1);
      }
      if (arguments.containsKey("initialErrorFlag")) {
        boolean initialErrorFlag = (boolean) arguments.get("initialErrorFlag");
        __result.putBoolean("initialErrorFlag", initialErrorFlag);
      } else {
        __result.putBoolean("initialErrorFlag", false);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Names the navigation action the controller follows; the id also takes part in equals and
      // hashCode.
      return R.id.action_LHDirectorySimpleFilter_to_locationSearchFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDirectoryType() {
      // Returns null when setDirectoryType was never called, unlike getArguments, which puts in a
      // default.
      return (String) arguments.get("directoryType");
    }

    @SuppressWarnings("unchecked")
    public int getFilterType() {
      // Unboxing throws NullPointerException if setFilterType was never called; equals, hashCode
      // and toString also call this getter.
      return (int) arguments.get("filterType");
    }

    @SuppressWarnings("unchecked")
    public boolean getInitialErrorFlag() {
      return (boolean) arguments.get("initialErrorFlag");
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
      ActionLHDirectorySimpleFilterToLocationSearchFragment that = (ActionLHDirectorySimpleFilterToLocationSearchFragment) object;
      // Presence must match before values are compared, so an action that sets filterType to -1
      // differs from one that leaves it unset, even though both produce the same Bundle.
      if (arguments.containsKey("directoryType") != that.arguments.containsKey("directoryType")) {
        return false;
      }
      if (getDirectoryType() != null ? !getDirectoryType().equals(that.getDirectoryType()) : that.getDirectoryType() != null) {
        return false;
      }
      if (arguments.containsKey("filterType") != that.arguments.containsKey("filterType")) {
        return false;
      }
      if (getFilterType() != that.getFilterType()) {
        return false;
      }
      if (arguments.containsKey("initialErrorFlag") != that.arguments.containsKey("initialErrorFlag")) {
        return false;
      }
      if (getInitialErrorFlag() != that.getInitialErrorFlag()) {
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
      // Each field is folded in as 31*result + value, starting from 1, and a null directory type
      // adds 0.
      result = 31 * result + (getDirectoryType() != null ? getDirectoryType().hashCode() : 0);
      result = 31 * result + getFilterType();
      result = 31 * result + (getInitialErrorFlag() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLHDirectorySimpleFilterToLocationSearchFragment(actionId=" + getActionId() + "){"
          + "directoryType=" + getDirectoryType()
          + ", filterType=" + getFilterType()
          + ", initialErrorFlag=" + getInitialErrorFlag()
          + "}";
    }
  }
}
