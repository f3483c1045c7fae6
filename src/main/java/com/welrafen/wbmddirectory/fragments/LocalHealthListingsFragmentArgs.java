/*
 * Reads, holds and writes back the single boolean argument came_from_med_team_driver. fromBundle
 * and fromSavedStateHandle fill a new instance's map, storing false when the key is absent.
 * toBundle and toSavedStateHandle write the value back out in the same way. The Builder keeps its
 * own map and copies it into a new instance on build, so changes made after build do not reach the
 * built instances.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocalHealthListingsFragmentArgs implements NavArgs {
  /**
   * Filled only through fromBundle, fromSavedStateHandle or the Builder, with the boolean stored
   * boxed.
   */
  private final HashMap arguments = new HashMap();

  private LocalHealthListingsFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so the built instance does not share the builder's map.
   */
  private LocalHealthListingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LocalHealthListingsFragmentArgs fromBundle(Bundle bundle) {
    LocalHealthListingsFragmentArgs __result = new LocalHealthListingsFragmentArgs();
    // The loader is set before any key is read, so content that the Bundle unparcels lazily is
    // resolved with this class's loader.
    bundle.setClassLoader(LocalHealthListingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("came_from_med_team_driver")) {
      boolean cameFromMedTeamDriver = bundle.getBoolean("came_from_med_team_driver");
      __result.arguments.put("came_from_med_team_driver", cameFromMedTeamDriver);
    }
    else {
      // An absent key is stored as false, so instances made here always have a value for the
      // getter's unboxing cast.
      __result.arguments.put("came_from_med_team_driver", false);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "CheckResult"})
  public static LocalHealthListingsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LocalHealthListingsFragmentArgs __result = new LocalHealthListingsFragmentArgs();
    if (savedStateHandle.contains("came_from_med_team_driver")) {
      boolean cameFromMedTeamDriver = savedStateHandle.get("came_from_med_team_driver");
      __result.arguments.put("came_from_med_team_driver", cameFromMedTeamDriver);
    }
    else {
      __result.arguments.put("came_from_med_team_driver", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getCameFromMedTeamDriver() {
    return (boolean) arguments.get("came_from_med_team_driver");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch runs only for an instance whose map lacks the key, such as one built from an
    // empty Builder, and it then writes false.
    if (arguments.containsKey("came_from_med_team_driver")) {
      boolean cameFromMedTeamDriver = (boolean) arguments.get("came_from_med_team_driver");
      __result.putBoolean("came_from_med_team_driver", cameFromMedTeamDriver);
    }
    else {
      __result.putBoolean("came_from_med_team_driver", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is made on each call, so the result is separate from any handle this instance
    // was read from.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("came_from_med_team_driver")) {
      boolean cameFromMedTeamDriver = (boolean) arguments.get("came_from_med_team_driver");
      __result.set("came_from_med_team_driver", cameFromMedTeamDriver);
    }
    else {
      __result.set("came_from_med_team_driver", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LocalHealthListingsFragmentArgs that = (LocalHealthListingsFragmentArgs) object;
    // Two instances match only if both hold the key or both lack it, and then only if their values
    // agree.
    if (arguments.containsKey("came_from_med_team_driver") != that.arguments.containsKey("came_from_med_team_driver")) {
      return false;
    }
    if (getCameFromMedTeamDriver() != that.getCameFromMedTeamDriver()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A value of true gives 31 * 1 + 1 = 32, and false gives 31 * 1 + 0 = 31.
    result = 31 * result + (getCameFromMedTeamDriver() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocalHealthListingsFragmentArgs{"
        + "cameFromMedTeamDriver=" + getCameFromMedTeamDriver()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LocalHealthListingsFragmentArgs original) {
      // Copies the entries of original, so setters called on this builder leave original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LocalHealthListingsFragmentArgs build() {
      LocalHealthListingsFragmentArgs result = new LocalHealthListingsFragmentArgs(arguments);
      return result;
    }

    public Builder setCameFromMedTeamDriver(boolean cameFromMedTeamDriver) {
      this.arguments.put("came_from_med_team_driver", cameFromMedTeamDriver);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getCameFromMedTeamDriver() {
      return (boolean) arguments.get("came_from_med_team_driver");
    }
  }
}
