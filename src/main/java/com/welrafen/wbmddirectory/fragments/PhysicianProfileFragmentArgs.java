/*
 * Holds the five navigation arguments for the physician profile screen in one map keyed by their
 * bundle names, and converts them from and to a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read each key if it is present, reject a null string, and otherwise store a
 * fixed default, so an instance they return holds all five keys. toBundle and toSavedStateHandle
 * write every key back, falling back to the same defaults for any key the map lacks. Builder
 * starts from an empty map or a copy of an existing instance's map, lets callers set keys one at a
 * time, and build hands that map to the private constructor, which copies it. equals, hashCode and
 * toString read through the typed getters.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhysicianProfileFragmentArgs implements NavArgs {
  /**
   * Maps each argument's key to a boxed value (String, Boolean or Integer), and the getters cast
   * entries back to their types. A key can be absent only when the instance came from a Builder
   * that never set it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two from methods, which fill the map themselves, key by key.
   */
  private PhysicianProfileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PhysicianProfileFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later set calls on the Builder that passed this map do not change the
    // built instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static PhysicianProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PhysicianProfileFragmentArgs __result = new PhysicianProfileFragmentArgs();
    // Sets the class loader the bundle uses to unparcel its contents before any value is read from
    // it.
    bundle.setClassLoader(PhysicianProfileFragmentArgs.class.getClassLoader());
    // A key that is present must map to a non-null string. Only an absent key gets the literal
    // default "physicianProfileId".
    if (bundle.containsKey("lhd_physician_profile_id")) {
      String lhdPhysicianProfileId;
      lhdPhysicianProfileId = bundle.getString("lhd_physician_profile_id");
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
    } else {
      __result.arguments.put("lhd_physician_profile_id", "physicianProfileId");
    }
    if (bundle.containsKey("lhd_physician_launched_from_physician_search")) {
      boolean lhdPhysicianLaunchedFromPhysicianSearch;
      // Bundle.getBoolean returns false when the key maps to a value that is not a boolean, so a
      // mistyped entry reads the same as the default.
      lhdPhysicianLaunchedFromPhysicianSearch = bundle.getBoolean("lhd_physician_launched_from_physician_search");
      __result.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
    } else {
      __result.arguments.put("lhd_physician_launched_from_physician_search", false);
    }
    if (bundle.containsKey("lhd_physician_list_position")) {
      int lhdPhysicianListPosition;
      // Bundle.getInt returns 0 for a present key of the wrong type, so such an entry yields 0
      // rather than the -1 used for an absent key.
      lhdPhysicianListPosition = bundle.getInt("lhd_physician_list_position");
      __result.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
    } else {
      __result.arguments.put("lhd_physician_list_position", -1);
    }
    if (bundle.containsKey("lhd_physician_practice_location_id")) {
      String lhdPhysicianPracticeLocationId;
      lhdPhysicianPracticeLocationId = bundle.getString("lhd_physician_practice_location_id");
      // A present but null location id throws here, before the remaining keys are read.
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
    } else {
      __result.arguments.put("lhd_physician_practice_location_id", "physicianPracticeLocationId");
    }
    if (bundle.containsKey("lhd_came_from_condition")) {
      boolean lhdCameFromCondition;
      lhdCameFromCondition = bundle.getBoolean("lhd_came_from_condition");
      __result.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
    } else {
      __result.arguments.put("lhd_came_from_condition", false);
    }
    return __result;
  }

  @NonNull
  public static PhysicianProfileFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Applies the same keys, null checks and defaults as fromBundle, but reads raw objects from
    // the handle. A stored value of the wrong type fails with ClassCastException at the assignment
    // instead of being coerced.
    PhysicianProfileFragmentArgs __result = new PhysicianProfileFragmentArgs();
    if (savedStateHandle.contains("lhd_physician_profile_id")) {
      String lhdPhysicianProfileId;
      lhdPhysicianProfileId = savedStateHandle.get("lhd_physician_profile_id");
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
    } else {
      __result.arguments.put("lhd_physician_profile_id", "physicianProfileId");
    }
    if (savedStateHandle.contains("lhd_physician_launched_from_physician_search")) {
      boolean lhdPhysicianLaunchedFromPhysicianSearch;
      lhdPhysicianLaunchedFromPhysicianSearch = savedStateHandle.get("lhd_physician_launched_from_physician_search");
      __result.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
    } else {
      __result.arguments.put("lhd_physician_launched_from_physician_search", false);
    }
    if (savedStateHandle.contains("lhd_physician_list_position")) {
      int lhdPhysicianListPosition;
      lhdPhysicianListPosition = savedStateHandle.get("lhd_physician_list_position");
      __result.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
    } else {
      __result.arguments.put("lhd_physician_list_position", -1);
    }
    if (savedStateHandle.contains("lhd_physician_practice_location_id")) {
      String lhdPhysicianPracticeLocationId;
      lhdPhysicianPracticeLocationId = savedStateHandle.get("lhd_physician_practice_location_id");
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
    } else {
      __result.arguments.put("lhd_physician_practice_location_id", "physicianPracticeLocationId");
    }
    if (savedStateHandle.contains("lhd_came_from_condition")) {
      boolean lhdCameFromCondition;
      lhdCameFromCondition = savedStateHandle.get("lhd_came_from_condition");
      __result.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
    } else {
      __result.arguments.put("lhd_came_from_condition", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhdPhysicianProfileId() {
    // Never null on instances from fromBundle or fromSavedStateHandle, because those either store
    // a non-null string or throw.
    return (String) arguments.get("lhd_physician_profile_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
    // Unboxes the stored Boolean into a primitive.
    return (boolean) arguments.get("lhd_physician_launched_from_physician_search");
  }

  @SuppressWarnings("unchecked")
  public int getLhdPhysicianListPosition() {
    // Unboxes the stored Integer. The from methods use -1 when the position key is missing.
    return (int) arguments.get("lhd_physician_list_position");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhdPhysicianPracticeLocationId() {
    return (String) arguments.get("lhd_physician_practice_location_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getLhdCameFromCondition() {
    return (boolean) arguments.get("lhd_came_from_condition");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, storing each value in a new SavedStateHandle through set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lhd_physician_profile_id")) {
      String lhdPhysicianProfileId = (String) arguments.get("lhd_physician_profile_id");
      __result.set("lhd_physician_profile_id", lhdPhysicianProfileId);
    } else {
      __result.set("lhd_physician_profile_id", "physicianProfileId");
    }
    if (arguments.containsKey("lhd_physician_launched_from_physician_search")) {
      boolean lhdPhysicianLaunchedFromPhysicianSearch = (boolean) arguments.get("lhd_physician_launched_from_physician_search");
      __result.set("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
    } else {
      __result.set("lhd_physician_launched_from_physician_search", false);
    }
    if (arguments.containsKey("lhd_physician_list_position")) {
      int lhdPhysicianListPosition = (int) arguments.get("lhd_physician_list_position");
      __result.set("lhd_physician_list_position", lhdPhysicianListPosition);
    } else {
      __result.set("lhd_physician_list_position", -1);
    }
    if (arguments.containsKey("lhd_physician_practice_location_id")) {
      String lhdPhysicianPracticeLocationId = (String) arguments.get("lhd_physician_practice_location_id");
      __result.set("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
    } else {
      __result.set("lhd_physician_practice_location_id", "physicianPracticeLocationId");
    }
    if (arguments.containsKey("lhd_came_from_condition")) {
      boolean lhdCameFromCondition = (boolean) arguments.get("lhd_came_from_condition");
      __result.set("lhd_came_from_condition", lhdCameFromCondition);
    } else {
      __result.set("lhd_came_from_condition", false);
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
    PhysicianProfileFragmentArgs that = (PhysicianProfileFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the five values in declared order, multiplying by 31 at each step, with flags counting
    // 1 or 0 and null strings counting 0. For example, a profile id hashing to 10, launched true
    // and position 2 give 31*1+10=41, then 41*31+1=1272, then 1272*31+2=39434, before the last two
    // steps. Overflow wraps as Java int arithmetic does.
    int result = 1;
    result = 31 * result + (getLhdPhysicianProfileId() != null ? getLhdPhysicianProfileId().hashCode() : 0);
    result = 31 * result + (getLhdPhysicianLaunchedFromPhysicianSearch() ? 1 : 0);
    result = 31 * result + getLhdPhysicianListPosition();
    result = 31 * result + (getLhdPhysicianPracticeLocationId() != null ? getLhdPhysicianPracticeLocationId().hashCode() : 0);
    result = 31 * result + (getLhdCameFromCondition() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Builds the text from the getter values, in the same order the fields appear in equals and
    // hashCode.
    return "PhysicianProfileFragmentArgs{"
        + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
        + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
        + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
        + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
        + ", lhdCameFromCondition=" + getLhdCameFromCondition()
        + "}";
  }

  /**
   * Mutable holder with its own map. Each setter returns this so that calls can be chained before
   * build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PhysicianProfileFragmentArgs original) {
      // Copies the original's entries, so later set calls on this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys. Any key that is never set stays absent in the built instance, though
     * toBundle and toSavedStateHandle still write defaults for it.
     */
    public Builder() {
    }

    @NonNull
    public PhysicianProfileFragmentArgs build() {
      // Each call makes a new instance from a copy of the current map, so the Builder can keep
      // being changed and reused afterward.
      PhysicianProfileFragmentArgs result = new PhysicianProfileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLhdPhysicianProfileId(@NonNull String lhdPhysicianProfileId) {
      // Checks for null at runtime, because the NonNull annotation by itself does not stop a null
      // from being passed.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public Builder setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      // Overwrites any earlier value for this key, including one copied from an original instance.
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public Builder setLhdPhysicianListPosition(int lhdPhysicianListPosition) {
      // Accepts any int, negatives included. -1 is the value the from methods store when the key
      // is missing.
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public Builder setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      // Rejects a null location id just as the profile id setter rejects a null profile id.
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public Builder setLhdCameFromCondition(boolean lhdCameFromCondition) {
      // Stores the flag boxed as a Boolean, which the getters later unbox.
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianProfileId() {
      // The Builder's getters read its current map, so they return the most recently set or copied
      // value.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      return (boolean) arguments.get("lhd_physician_launched_from_physician_search");
    }

    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      return (int) arguments.get("lhd_physician_list_position");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianPracticeLocationId() {
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      return (boolean) arguments.get("lhd_came_from_condition");
    }
  }
}
