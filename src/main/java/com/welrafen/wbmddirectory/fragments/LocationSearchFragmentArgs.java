/*
 * Holds the three navigation arguments of a location search screen (a directory type string, an
 * integer filter type and a boolean error flag) in one untyped map, and converts them to and from
 * a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle put every key, using a
 * default when a key is absent, so their instances always answer all three getters. The Builder
 * instead holds only the keys its setters were given and copies them into a new instance. toBundle
 * and toSavedStateHandle write the same defaults back for any absent key.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationSearchFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name, holding a String, an Integer or a Boolean; equals, hashCode and
   * toString all read it through the getters.
   */
  private final HashMap arguments = new HashMap();

  private LocationSearchFragmentArgs() {
  }

  /**
   * Copies the entries, so later Builder setter calls do not reach an instance already built.
   */
  private LocationSearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LocationSearchFragmentArgs fromBundle(Bundle bundle) {
    LocationSearchFragmentArgs __result = new LocationSearchFragmentArgs();
    // Lets the Bundle unparcel its contents with this class's loader before any value is read.
    bundle.setClassLoader(LocationSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("directoryType")) {
      String directoryType;
      directoryType = bundle.getString("directoryType");
      // A key that is present but maps to null throws rather than falling back to the default,
      // since directoryType must not be null.
      if (directoryType == null) {
        throw new IllegalArgumentException("Argument \"directoryType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("directoryType", directoryType);
    } else {
      // When the key is absent, the default is the literal string "directoryType".
      __result.arguments.put("directoryType", "directoryType");
    }
    if (bundle.containsKey("filterType")) {
      int filterType;
      filterType = bundle.getInt("filterType");
      __result.arguments.put("filterType", filterType);
    } else {
      // An absent filterType defaults to -1.
      __result.arguments.put("filterType", -1);
    }
    if (bundle.containsKey("initialErrorFlag")) {
      boolean initialErrorFlag;
      initialErrorFlag = bundle.getBoolean("initialErrorFlag");
      __result.arguments.put("initialErrorFlag", initialErrorFlag);
    } else {
      __result.arguments.put("initialErrorFlag", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LocationSearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    LocationSearchFragmentArgs __result = new LocationSearchFragmentArgs();
    if (savedStateHandle.contains("directoryType")) {
      String directoryType;
      // get is generic and unchecked, so the stored value is cast to String only at this
      // assignment.
      directoryType = savedStateHandle.get("directoryType");
      if (directoryType == null) {
        throw new IllegalArgumentException("Argument \"directoryType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("directoryType", directoryType);
    } else {
      __result.arguments.put("directoryType", "directoryType");
    }
    if (savedStateHandle.contains("filterType")) {
      int filterType;
      // Assigning to an int unboxes the stored value, so a null stored under this key throws
      // NullPointerException.
      filterType = savedStateHandle.get("filterType");
      __result.arguments.put("filterType", filterType);
    } else {
      __result.arguments.put("filterType", -1);
    }
    if (savedStateHandle.contains("initialErrorFlag")) {
      boolean initialErrorFlag;
      initialErrorFlag = savedStateHandle.get("initialErrorFlag");
      __result.arguments.put("initialErrorFlag", initialErrorFlag);
    } else {
      __result.arguments.put("initialErrorFlag", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDirectoryType() {
    return (String) arguments.get("directoryType");
  }

  @SuppressWarnings("unchecked")
  public int getFilterType() {
    // Unboxes the map value; this needs the key to be present, which both factories guarantee but
    // a Builder only does after setFilterType.
    return (int) arguments.get("filterType");
  }

  @SuppressWarnings("unchecked")
  public boolean getInitialErrorFlag() {
    return (boolean) arguments.get("initialErrorFlag");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("directoryType")) {
      String directoryType = (String) arguments.get("directoryType");
      __result.putString("directoryType", directoryType);
    } else {
      // These defaults match the ones in fromBundle, so fromBundle(toBundle()) gives back an equal
      // instance even when keys were absent.
      __result.putString("directoryType", "directoryType");
    }
    if (arguments.containsKey("filterType")) {
      int filterType = (int) arguments.get("filterType");
      __result.putInt("filterType", filterType);
    } else {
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

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, with the same defaults, for use with a SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("directoryType")) {
      String directoryType = (String) arguments.get("directoryType");
      __result.set("directoryType", directoryType);
    } else {
      __result.set("directoryType", "directoryType");
    }
    if (arguments.containsKey("filterType")) {
      int filterType = (int) arguments.get("filterType");
      __result.set("filterType", filterType);
    } else {
      __result.set("filterType", -1);
    }
    if (arguments.containsKey("initialErrorFlag")) {
      boolean initialErrorFlag = (boolean) arguments.get("initialErrorFlag");
      __result.set("initialErrorFlag", initialErrorFlag);
    } else {
      __result.set("initialErrorFlag", false);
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
    LocationSearchFragmentArgs that = (LocationSearchFragmentArgs) object;
    // Each key's presence is compared before its value, so an instance holding a key never equals
    // one lacking it.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the three values with multiplier 31; with a null directoryType, filterType -1 and flag
    // false the result is 31*1+0=31, then 31*31-1=960, then 960*31+0=29760.
    result = 31 * result + (getDirectoryType() != null ? getDirectoryType().hashCode() : 0);
    result = 31 * result + getFilterType();
    result = 31 * result + (getInitialErrorFlag() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so it needs the int and boolean keys present just as those getters do.
    return "LocationSearchFragmentArgs{"
        + "directoryType=" + getDirectoryType()
        + ", filterType=" + getFilterType()
        + ", initialErrorFlag=" + getInitialErrorFlag()
        + "}";
  }

  /**
   * Collects arguments by setter calls and hands them to build; it sets no defaults, so the int
   * and boolean getters of a built instance need their setters called first.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(LocationSearchFragmentArgs original) {
      // Copies the original's entries, so setters here leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public LocationSearchFragmentArgs build() {
      // The private constructor copies this map, so the builder can be reused after build without
      // affecting the result.
      LocationSearchFragmentArgs result = new LocationSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDirectoryType(@NonNull String directoryType) {
      // The @NonNull annotation is not checked at runtime, so the null check is done here.
      if (directoryType == null) {
        throw new IllegalArgumentException("Argument \"directoryType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("directoryType", directoryType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFilterType(int filterType) {
      // Any int is accepted; -1 is the value the factories use when the key is absent.
      this.arguments.put("filterType", filterType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInitialErrorFlag(boolean initialErrorFlag) {
      this.arguments.put("initialErrorFlag", initialErrorFlag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDirectoryType() {
      // Returns null when setDirectoryType has not been called, despite the @NonNull annotation.
      return (String) arguments.get("directoryType");
    }

    @SuppressWarnings("unchecked")
    public int getFilterType() {
      // Unboxes the stored value, so it throws NullPointerException until setFilterType has been
      // called.
      return (int) arguments.get("filterType");
    }

    @SuppressWarnings("unchecked")
    public boolean getInitialErrorFlag() {
      return (boolean) arguments.get("initialErrorFlag");
    }
  }
}
