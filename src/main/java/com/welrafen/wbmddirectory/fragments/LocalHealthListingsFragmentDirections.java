/*
 * Provides typed navigation actions from the listings home screen. Each factory returns an action
 * whose Bundle starts as the destination's default arguments, and chained setters overwrite single
 * keys. The navigation controller reads getActionId and getArguments when the action is navigated.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.model.Location;

/**
 * Navigation from the listings home, as the navigation graph's actions define it: to the location
 * search, and to the physician results near a location. Unset arguments get the graph's defaults.
 */
public class LocalHealthListingsFragmentDirections {
  private LocalHealthListingsFragmentDirections() {
  }

  @NonNull
  public static ActionLocalHealthListingsFragmentToLocationSearchFragment actionLocalHealthListingsFragmentToLocationSearchFragment() {
    return new ActionLocalHealthListingsFragmentToLocationSearchFragment();
  }

  @NonNull
  public static ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment actionLocalHealthListingsFragmentToPhysicianSearchResultListFragment() {
    return new ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment();
  }

  public static class ActionLocalHealthListingsFragmentToLocationSearchFragment implements NavDirections {
    /**
     * Seeded from the destination's argument builder with nothing set, so every argument begins at
     * its default and an action with no setters called is still complete.
     */
    private final Bundle arguments = new LocationSearchFragmentArgs.Builder().build().toBundle();

    private ActionLocalHealthListingsFragmentToLocationSearchFragment() {
    }

    @NonNull
    public ActionLocalHealthListingsFragmentToLocationSearchFragment setDirectoryType(@NonNull String directoryType) {
      // @NonNull is not enforced at run time, hence this explicit check. A null throws
      // IllegalArgumentException before the bundle changes.
      if (directoryType == null) {
        throw new IllegalArgumentException("Argument \"directoryType\" is marked as non-null but was passed a null value.");
      }
      // The key must match the name the destination's argument class reads.
      arguments.putString("directoryType", directoryType);
      return this;
    }

    @NonNull
    public ActionLocalHealthListingsFragmentToLocationSearchFragment setFilterType(int filterType) {
      // Setters return this so calls chain, for example setFilterType(2).setInitialErrorFlag(true)
      // on one action.
      arguments.putInt("filterType", filterType);
      return this;
    }

    @NonNull
    public ActionLocalHealthListingsFragmentToLocationSearchFragment setInitialErrorFlag(boolean initialErrorFlag) {
      arguments.putBoolean("initialErrorFlag", initialErrorFlag);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Returns a copy, so a caller changing the returned Bundle does not alter this action, and
      // the same action can be navigated again with the same arguments.
      return new Bundle(arguments);
    }

    @Override
    public int getActionId() {
      return R.id.action_localHealthListingsFragment_to_locationSearchFragment;
    }
  }

  public static class ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment implements NavDirections {
    private final Bundle arguments = new PhysicianSearchResultListFragmentArgs.Builder().build().toBundle();

    private ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment() {
    }

    @NonNull
    public ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment setLhdLocation(Location lhdLocation) {
      // Unlike setDirectoryType, this setter has no null check, so a null location is stored under
      // the key as is.
      arguments.putParcelable("lhd_location", lhdLocation);
      return this;
    }

    @NonNull
    public ActionLocalHealthListingsFragmentToPhysicianSearchResultListFragment setLhdIsLocationSearch(boolean lhdIsLocationSearch) {
      arguments.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Also returns a copy, for the same reason as the other action.
      return new Bundle(arguments);
    }

    @Override
    public int getActionId() {
      // The action id must exist on the current destination in the navigation graph, or
      // NavController rejects the navigation.
      return R.id.action_localHealthListingsFragment_to_physicianSearchResultListFragment;
    }
  }
}
