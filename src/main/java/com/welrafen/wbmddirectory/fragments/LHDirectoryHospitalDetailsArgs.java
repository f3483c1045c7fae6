/*
 * Carries the hospital id navigation argument in a map under "hospital_id_key" and converts it to
 * and from a Bundle or a SavedStateHandle. When a source lacks the key, or the map lacks it when
 * writing out, the literal "hospitalIdKey" is stored instead of null. Builder copies an existing
 * instance's map and lets the id be replaced before build creates a new instance.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LHDirectoryHospitalDetailsArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; a key can be present while holding null, and containsKey still
   * counts it as set.
   */
  private final HashMap arguments = new HashMap();

  private LHDirectoryHospitalDetailsArgs() {
  }

  private LHDirectoryHospitalDetailsArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LHDirectoryHospitalDetailsArgs fromBundle(Bundle bundle) {
    LHDirectoryHospitalDetailsArgs __result = new LHDirectoryHospitalDetailsArgs();
    // Sets the class loader before reading, so values unparceled from the bundle resolve against
    // this class's loader.
    bundle.setClassLoader(LHDirectoryHospitalDetailsArgs.class.getClassLoader());
    if (bundle.containsKey("hospital_id_key")) {
      String hospitalIdKey;
      hospitalIdKey = bundle.getString("hospital_id_key");
      __result.arguments.put("hospital_id_key", hospitalIdKey);
    } else {
      __result.arguments.put("hospital_id_key", "hospitalIdKey");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LHDirectoryHospitalDetailsArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LHDirectoryHospitalDetailsArgs __result = new LHDirectoryHospitalDetailsArgs();
    if (savedStateHandle.contains("hospital_id_key")) {
      String hospitalIdKey;
      // The value is cast to String without a check, so a value of another type under this key
      // fails with ClassCastException.
      hospitalIdKey = savedStateHandle.get("hospital_id_key");
      __result.arguments.put("hospital_id_key", hospitalIdKey);
    } else {
      __result.arguments.put("hospital_id_key", "hospitalIdKey");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getHospitalIdKey() {
    return (String) arguments.get("hospital_id_key");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("hospital_id_key")) {
      String hospitalIdKey = (String) arguments.get("hospital_id_key");
      __result.putString("hospital_id_key", hospitalIdKey);
    } else {
      __result.putString("hospital_id_key", "hospitalIdKey");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("hospital_id_key")) {
      String hospitalIdKey = (String) arguments.get("hospital_id_key");
      __result.set("hospital_id_key", hospitalIdKey);
    } else {
      __result.set("hospital_id_key", "hospitalIdKey");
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
    LHDirectoryHospitalDetailsArgs that = (LHDirectoryHospitalDetailsArgs) object;
    // Two instances are equal only when both have or both lack the key and their ids are equal,
    // with two null ids counting as equal.
    if (arguments.containsKey("hospital_id_key") != that.arguments.containsKey("hospital_id_key")) {
      return false;
    }
    if (getHospitalIdKey() != null ? !getHospitalIdKey().equals(that.getHospitalIdKey()) : that.getHospitalIdKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, a null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the id's hash.
    result = 31 * result + (getHospitalIdKey() != null ? getHospitalIdKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LHDirectoryHospitalDetailsArgs{"
        + "hospitalIdKey=" + getHospitalIdKey()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LHDirectoryHospitalDetailsArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public LHDirectoryHospitalDetailsArgs build() {
      // A builder made with the no-arg constructor and no setter builds an instance without the
      // key, whose getHospitalIdKey returns null.
      LHDirectoryHospitalDetailsArgs result = new LHDirectoryHospitalDetailsArgs(arguments);
      return result;
    }

    public Builder setHospitalIdKey(String hospitalIdKey) {
        this.arguments.put("hospital_id_key", hospitalIdKey);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getHospitalIdKey() {
      return (String) arguments.get("hospital_id_key");
    }
  }
}
