/*
 * Carries the pharmacy details screen's navigation arguments, implementing the Navigation
 * library's NavArgs with a map that holds the single key "lh_pharmacy_id". fromBundle and
 * fromSavedStateHandle read that key, throw IllegalArgumentException when it is present but null,
 * and store a fixed default string when it is absent. toBundle and toSavedStateHandle write the
 * value back, using the same default. Builder edits its own map, and build() copies that map into
 * a new instance, so later builder changes do not alter args already built.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LHDirectoryPharmacyDetailsArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; only "lh_pharmacy_id" is ever put into it.
   */
  private final HashMap arguments = new HashMap();

  private LHDirectoryPharmacyDetailsArgs() {
  }

  @SuppressWarnings("unchecked")
  private LHDirectoryPharmacyDetailsArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LHDirectoryPharmacyDetailsArgs fromBundle(Bundle bundle) {
    LHDirectoryPharmacyDetailsArgs __result = new LHDirectoryPharmacyDetailsArgs();
    bundle.setClassLoader(LHDirectoryPharmacyDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("lh_pharmacy_id")) {
      String lhPharmacyId;
      lhPharmacyId = bundle.getString("lh_pharmacy_id");
      // An explicit null is rejected, whereas a missing key falls back to the default below.
      if (lhPharmacyId == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_pharmacy_id", lhPharmacyId);
    } else {
      // Because of this default, getLhPharmacyId on an instance from fromBundle never returns
      // null.
      __result.arguments.put("lh_pharmacy_id", "lhPharmacyId");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LHDirectoryPharmacyDetailsArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LHDirectoryPharmacyDetailsArgs __result = new LHDirectoryPharmacyDetailsArgs();
    if (savedStateHandle.contains("lh_pharmacy_id")) {
      String lhPharmacyId;
      lhPharmacyId = savedStateHandle.get("lh_pharmacy_id");
      if (lhPharmacyId == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_pharmacy_id", lhPharmacyId);
    } else {
      __result.arguments.put("lh_pharmacy_id", "lhPharmacyId");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLhPharmacyId() {
    return (String) arguments.get("lh_pharmacy_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lh_pharmacy_id")) {
      String lhPharmacyId = (String) arguments.get("lh_pharmacy_id");
      __result.putString("lh_pharmacy_id", lhPharmacyId);
    } else {
      __result.putString("lh_pharmacy_id", "lhPharmacyId");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lh_pharmacy_id")) {
      String lhPharmacyId = (String) arguments.get("lh_pharmacy_id");
      __result.set("lh_pharmacy_id", lhPharmacyId);
    } else {
      __result.set("lh_pharmacy_id", "lhPharmacyId");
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
    LHDirectoryPharmacyDetailsArgs that = (LHDirectoryPharmacyDetailsArgs) object;
    // Two instances are equal only if both have the key or both lack it, and their ids are equal
    // (null-safe).
    if (arguments.containsKey("lh_pharmacy_id") != that.arguments.containsKey("lh_pharmacy_id")) {
      return false;
    }
    if (getLhPharmacyId() != null ? !getLhPharmacyId().equals(that.getLhPharmacyId()) : that.getLhPharmacyId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes only the id, matching equals: the result is 31 plus the id's hash, or 31 when the id
    // is null.
    result = 31 * result + (getLhPharmacyId() != null ? getLhPharmacyId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LHDirectoryPharmacyDetailsArgs{"
        + "lhPharmacyId=" + getLhPharmacyId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(LHDirectoryPharmacyDetailsArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public LHDirectoryPharmacyDetailsArgs build() {
      // The private constructor copies the builder's map with putAll.
      LHDirectoryPharmacyDetailsArgs result = new LHDirectoryPharmacyDetailsArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setLhPharmacyId(String lhPharmacyId) {
      // Null is rejected. A Builder that never calls this leaves the key absent, so
      // getLhPharmacyId returns null and toBundle writes the default string.
      if (lhPharmacyId == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_pharmacy_id", lhPharmacyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getLhPharmacyId() {
      return (String) arguments.get("lh_pharmacy_id");
    }
  }
}
