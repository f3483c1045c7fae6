/*
 * Carries two boolean navigation arguments, keyed "lh_filter_hospital" and "lh_filter_cancelable",
 * in a raw HashMap and converts them to and from a Bundle or a SavedStateHandle. The two static
 * readers fill any absent key with false, so instances made by them always hold both keys, and
 * both writers emit both keys with the same false fallback. Builder copies entries into its own
 * map, and build() copies them again into a new instance, so later setter calls do not reach an
 * object already built. The getters unbox map values, so a key that was never stored makes them
 * throw NullPointerException.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LHDirectorySimpleFilterArgs implements NavArgs {
  /**
   * Keyed by argument name, with boxed Boolean values; a key can be absent only in an instance
   * built from a Builder that skipped a setter.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map right after construction.
   */
  private LHDirectorySimpleFilterArgs() {
  }

  @SuppressWarnings("unchecked")
  private LHDirectorySimpleFilterArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so the new instance does not share the Builder's map.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LHDirectorySimpleFilterArgs fromBundle(@NonNull Bundle bundle) {
    LHDirectorySimpleFilterArgs __result = new LHDirectorySimpleFilterArgs();
    // Sets the class loader before any value is read, because Bundle uses it when unparceling
    // stored values.
    bundle.setClassLoader(LHDirectorySimpleFilterArgs.class.getClassLoader());
    if (bundle.containsKey("lh_filter_hospital")) {
      boolean lhFilterHospital = bundle.getBoolean("lh_filter_hospital");
      __result.arguments.put("lh_filter_hospital", lhFilterHospital);
    } else {
      // A missing key defaults to false, which matches the fallback used by toBundle and
      // toSavedStateHandle.
      __result.arguments.put("lh_filter_hospital", false);
    }
    if (bundle.containsKey("lh_filter_cancelable")) {
      boolean lhFilterCancelable = bundle.getBoolean("lh_filter_cancelable");
      __result.arguments.put("lh_filter_cancelable", lhFilterCancelable);
    } else {
      __result.arguments.put("lh_filter_cancelable", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LHDirectorySimpleFilterArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LHDirectorySimpleFilterArgs __result = new LHDirectorySimpleFilterArgs();
    if (savedStateHandle.contains("lh_filter_hospital")) {
      // Unboxes the stored Object, so a key that is present but holds null throws
      // NullPointerException here.
      boolean lhFilterHospital = savedStateHandle.get("lh_filter_hospital");
      __result.arguments.put("lh_filter_hospital", lhFilterHospital);
    } else {
      __result.arguments.put("lh_filter_hospital", false);
    }
    if (savedStateHandle.contains("lh_filter_cancelable")) {
      boolean lhFilterCancelable = savedStateHandle.get("lh_filter_cancelable");
      __result.arguments.put("lh_filter_cancelable", lhFilterCancelable);
    } else {
      __result.arguments.put("lh_filter_cancelable", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getLhFilterHospital() {
    // Throws NullPointerException when the key is absent, which can happen only for a Builder-made
    // instance that skipped this setter.
    return (boolean) arguments.get("lh_filter_hospital");
  }

  @SuppressWarnings("unchecked")
  public boolean getLhFilterCancelable() {
    return (boolean) arguments.get("lh_filter_cancelable");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes both keys even when the map lacks them, so a receiver's fromBundle sees false rather
    // than a missing entry.
    Bundle __result = new Bundle();
    if (arguments.containsKey("lh_filter_hospital")) {
      boolean lhFilterHospital = (boolean) arguments.get("lh_filter_hospital");
      __result.putBoolean("lh_filter_hospital", lhFilterHospital);
    } else {
      __result.putBoolean("lh_filter_hospital", false);
    }
    if (arguments.containsKey("lh_filter_cancelable")) {
      boolean lhFilterCancelable = (boolean) arguments.get("lh_filter_cancelable");
      __result.putBoolean("lh_filter_cancelable", lhFilterCancelable);
    } else {
      __result.putBoolean("lh_filter_cancelable", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lh_filter_hospital")) {
      boolean lhFilterHospital = (boolean) arguments.get("lh_filter_hospital");
      __result.set("lh_filter_hospital", lhFilterHospital);
    } else {
      __result.set("lh_filter_hospital", false);
    }
    if (arguments.containsKey("lh_filter_cancelable")) {
      boolean lhFilterCancelable = (boolean) arguments.get("lh_filter_cancelable");
      __result.set("lh_filter_cancelable", lhFilterCancelable);
    } else {
      __result.set("lh_filter_cancelable", false);
    }
    return __result;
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
    LHDirectorySimpleFilterArgs that = (LHDirectorySimpleFilterArgs) object;
    // Presence is compared before value; if both sides lack the key they pass this check, and the
    // getter below then unboxes null and throws.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: hospital true and cancelable false give 31*1+1 = 32, then 31*32+0 = 992.
    result = 31 * result + (getLhFilterHospital() ? 1 : 0);
    result = 31 * result + (getLhFilterCancelable() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LHDirectorySimpleFilterArgs{"
        + "lhFilterHospital=" + getLhFilterHospital()
        + ", lhFilterCancelable=" + getLhFilterCancelable()
        + "}";
  }

  /**
   * Collects values before build(). A no-argument Builder starts empty, so set both values if the
   * built object's getters, equals or hashCode will be used.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LHDirectorySimpleFilterArgs original) {
      // Copies the original's map rather than sharing it, so edits made here leave original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LHDirectorySimpleFilterArgs build() {
      LHDirectorySimpleFilterArgs result = new LHDirectorySimpleFilterArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhFilterHospital(boolean lhFilterHospital) {
      this.arguments.put("lh_filter_hospital", lhFilterHospital);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhFilterCancelable(boolean lhFilterCancelable) {
      this.arguments.put("lh_filter_cancelable", lhFilterCancelable);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getLhFilterHospital() {
      // Throws NullPointerException if setLhFilterHospital was never called and the Builder did
      // not start from an instance holding the key.
      return (boolean) arguments.get("lh_filter_hospital");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhFilterCancelable() {
      return (boolean) arguments.get("lh_filter_cancelable");
    }
  }
}
