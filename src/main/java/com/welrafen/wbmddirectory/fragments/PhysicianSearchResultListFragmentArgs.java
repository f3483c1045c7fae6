/*
 * Carries the four navigation arguments of a physician search result list screen: an optional
 * location, a location-search flag, the current text and an optional condition driver. Values live
 * in one untyped map keyed by the argument names. They enter through fromBundle,
 * fromSavedStateHandle or the Builder, are read through typed getters, and leave through toBundle
 * or toSavedStateHandle. When a key is absent, the readers and writers fill in defaults: null for
 * the two objects, false for the flag and an empty string for the text.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmddirectory.model.Location;

import java.io.Serializable;
import java.util.HashMap;

public class PhysicianSearchResultListFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; a null value and a missing key are kept apart, and
   * equals checks both. The raw HashMap lets one map hold a Location, a Boolean, a String and a
   * ConditionsLhdDriver, and the getters cast them back.
   */
  private final HashMap arguments = new HashMap();

  private PhysicianSearchResultListFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so later builder calls do not change an
   * instance already built.
   */
  private PhysicianSearchResultListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhysicianSearchResultListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Every branch below puts its key, so an instance from here always holds all four keys and its
    // getters never unbox a missing boolean.
    PhysicianSearchResultListFragmentArgs __result = new PhysicianSearchResultListFragmentArgs();
    // The bundle must resolve the app's own Parcelable or Serializable classes when get is called
    // below; without its class loader that unmarshalling can fail.
    bundle.setClassLoader(PhysicianSearchResultListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lhd_location")) {
      // The check depends only on the class, so it is either always true or always false; if
      // Location implemented neither interface, any bundle holding this key would throw here.
      if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
        // bundle.get returns whatever object is stored, so a value of some other type fails at
        // this cast with ClassCastException.
        Location lhdLocation = (Location) bundle.get("lhd_location");
        __result.arguments.put("lhd_location", lhdLocation);
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("lhd_location", null);
    }
    if (bundle.containsKey("lhd_is_location_search")) {
      // getBoolean yields false when the stored value is not a boolean, so a wrongly typed entry
      // reads the same as false.
      boolean lhdIsLocationSearch = bundle.getBoolean("lhd_is_location_search");
      __result.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
    } else {
      __result.arguments.put("lhd_is_location_search", false);
    }
    if (bundle.containsKey("lh_current_text")) {
      String lhCurrentText;
      lhCurrentText = bundle.getString("lh_current_text");
      // A key that is present with a null value is rejected rather than replaced by the
      // empty-string default, which covers only an absent key.
      if (lhCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_current_text", lhCurrentText);
    } else {
      __result.arguments.put("lh_current_text", "");
    }
    if (bundle.containsKey("lhd_condition_driver")) {
      if (Parcelable.class.isAssignableFrom(ConditionsLhdDriver.class) || Serializable.class.isAssignableFrom(ConditionsLhdDriver.class)) {
        ConditionsLhdDriver lhdConditionDriver = (ConditionsLhdDriver) bundle.get("lhd_condition_driver");
        __result.arguments.put("lhd_condition_driver", lhdConditionDriver);
      } else {
        throw new UnsupportedOperationException(ConditionsLhdDriver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("lhd_condition_driver", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhysicianSearchResultListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, the handle already holds deserialized objects, so no class loader or
    // interface check is needed; each value is read and cast by assignment.
    PhysicianSearchResultListFragmentArgs __result = new PhysicianSearchResultListFragmentArgs();
    if (savedStateHandle.contains("lhd_location")) {
      Location lhdLocation;
      lhdLocation = savedStateHandle.get("lhd_location");
      __result.arguments.put("lhd_location", lhdLocation);
    } else {
      __result.arguments.put("lhd_location", null);
    }
    if (savedStateHandle.contains("lhd_is_location_search")) {
      boolean lhdIsLocationSearch;
      // Assigning the result of get to a primitive unboxes it, so a stored null here throws
      // NullPointerException instead of falling back to false.
      lhdIsLocationSearch = savedStateHandle.get("lhd_is_location_search");
      __result.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
    } else {
      __result.arguments.put("lhd_is_location_search", false);
    }
    if (savedStateHandle.contains("lh_current_text")) {
      String lhCurrentText;
      lhCurrentText = savedStateHandle.get("lh_current_text");
      if (lhCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_current_text", lhCurrentText);
    } else {
      __result.arguments.put("lh_current_text", "");
    }
    if (savedStateHandle.contains("lhd_condition_driver")) {
      ConditionsLhdDriver lhdConditionDriver;
      lhdConditionDriver = savedStateHandle.get("lhd_condition_driver");
      __result.arguments.put("lhd_condition_driver", lhdConditionDriver);
    } else {
      __result.arguments.put("lhd_condition_driver", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Location getLhdLocation() {
    // The cast is unchecked at compile time; it returns null both for a stored null and for a key
    // that was never put.
    return (Location) arguments.get("lhd_location");
  }

  @SuppressWarnings("unchecked")
  public boolean getLhdIsLocationSearch() {
    // The cast unboxes a Boolean, so it needs the key to be present with a non-null value;
    // instances from fromBundle or fromSavedStateHandle always satisfy this, while one built from
    // an empty Builder does not.
    return (boolean) arguments.get("lhd_is_location_search");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhCurrentText() {
    // Declared non-null, but an instance built without setLhCurrentText returns null here, because
    // only the readers and writers fill in the empty-string default.
    return (String) arguments.get("lh_current_text");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ConditionsLhdDriver getLhdConditionDriver() {
    return (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lhd_location")) {
      Location lhdLocation = (Location) arguments.get("lhd_location");
      // A null value takes this branch even when Location is not Parcelable, since
      // Parcelable.class.cast(null) returns null and putParcelable stores a null entry.
      if (Parcelable.class.isAssignableFrom(Location.class) || lhdLocation == null) {
        __result.putParcelable("lhd_location", (Parcelable) Parcelable.class.cast(lhdLocation));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        // Reached only for a non-null value of a class that is Serializable but not Parcelable.
        __result.putSerializable("lhd_location", (Serializable) Serializable.class.cast(lhdLocation));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is still written, as a null entry, so fromBundle on the result sees the key
      // and reads null, matching its own default.
      __result.putSerializable("lhd_location", null);
    }
    if (arguments.containsKey("lhd_is_location_search")) {
      boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
      __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
    } else {
      // Writing false for a missing key keeps a toBundle and fromBundle round trip equal to the
      // source.
      __result.putBoolean("lhd_is_location_search", false);
    }
    if (arguments.containsKey("lh_current_text")) {
      String lhCurrentText = (String) arguments.get("lh_current_text");
      __result.putString("lh_current_text", lhCurrentText);
    } else {
      // Fills the empty-string default, so the non-null check in fromBundle passes when this
      // bundle is read back.
      __result.putString("lh_current_text", "");
    }
    if (arguments.containsKey("lhd_condition_driver")) {
      ConditionsLhdDriver lhdConditionDriver = (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
      // Same rule as for lhd_location: null always goes through putParcelable, and non-null values
      // choose Parcelable over Serializable.
      if (Parcelable.class.isAssignableFrom(ConditionsLhdDriver.class) || lhdConditionDriver == null) {
        __result.putParcelable("lhd_condition_driver", (Parcelable) Parcelable.class.cast(lhdConditionDriver));
      } else if (Serializable.class.isAssignableFrom(ConditionsLhdDriver.class)) {
        __result.putSerializable("lhd_condition_driver", (Serializable) Serializable.class.cast(lhdConditionDriver));
      } else {
        throw new UnsupportedOperationException(ConditionsLhdDriver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("lhd_condition_driver", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key by key with the same defaults, so fromSavedStateHandle can read the
    // result back; the casts only choose which set overload is called.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lhd_location")) {
      Location lhdLocation = (Location) arguments.get("lhd_location");
      if (Parcelable.class.isAssignableFrom(Location.class) || lhdLocation == null) {
        __result.set("lhd_location", (Parcelable) Parcelable.class.cast(lhdLocation));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.set("lhd_location", (Serializable) Serializable.class.cast(lhdLocation));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("lhd_location", null);
    }
    if (arguments.containsKey("lhd_is_location_search")) {
      boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
      __result.set("lhd_is_location_search", lhdIsLocationSearch);
    } else {
      __result.set("lhd_is_location_search", false);
    }
    if (arguments.containsKey("lh_current_text")) {
      String lhCurrentText = (String) arguments.get("lh_current_text");
      __result.set("lh_current_text", lhCurrentText);
    } else {
      __result.set("lh_current_text", "");
    }
    if (arguments.containsKey("lhd_condition_driver")) {
      ConditionsLhdDriver lhdConditionDriver = (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
      if (Parcelable.class.isAssignableFrom(ConditionsLhdDriver.class) || lhdConditionDriver == null) {
        __result.set("lhd_condition_driver", (Parcelable) Parcelable.class.cast(lhdConditionDriver));
      } else if (Serializable.class.isAssignableFrom(ConditionsLhdDriver.class)) {
        __result.set("lhd_condition_driver", (Serializable) Serializable.class.cast(lhdConditionDriver));
      } else {
        throw new UnsupportedOperationException(ConditionsLhdDriver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("lhd_condition_driver", null);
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
    PhysicianSearchResultListFragmentArgs that = (PhysicianSearchResultListFragmentArgs) object;
    // Key presence is compared before values, so an instance that holds a null location differs
    // from one that lacks the key, although both getters return null.
    if (arguments.containsKey("lhd_location") != that.arguments.containsKey("lhd_location")) {
      return false;
    }
    if (getLhdLocation() != null ? !getLhdLocation().equals(that.getLhdLocation()) : that.getLhdLocation() != null) {
      return false;
    }
    if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
      return false;
    }
    // Both getters unbox, so comparing instances that lack this key throws NullPointerException
    // rather than returning false.
    if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
      return false;
    }
    if (arguments.containsKey("lh_current_text") != that.arguments.containsKey("lh_current_text")) {
      return false;
    }
    // A null-safe comparison, because a Builder-made instance may hold no text.
    if (getLhCurrentText() != null ? !getLhCurrentText().equals(that.getLhCurrentText()) : that.getLhCurrentText() != null) {
      return false;
    }
    if (arguments.containsKey("lhd_condition_driver") != that.arguments.containsKey("lhd_condition_driver")) {
      return false;
    }
    if (getLhdConditionDriver() != null ? !getLhdConditionDriver().equals(that.getLhdConditionDriver()) : that.getLhdConditionDriver() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each field is folded in with multiplier 31 in a fixed order. Example with all defaults
    // (null, false, "", null): "".hashCode() is 0, so result goes 1, 31, 961, 29791, 923521. With
    // the flag set to true, step two gives 962, then 29822 and 924482.
    result = 31 * result + (getLhdLocation() != null ? getLhdLocation().hashCode() : 0);
    // The flag adds 1 or 0, and the getter unboxes, so this throws when the key is missing, as
    // equals does.
    result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
    result = 31 * result + (getLhCurrentText() != null ? getLhCurrentText().hashCode() : 0);
    result = 31 * result + (getLhdConditionDriver() != null ? getLhdConditionDriver().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls the getters, so it has the same missing-flag behavior as equals and hashCode.
    return "PhysicianSearchResultListFragmentArgs{"
        + "lhdLocation=" + getLhdLocation()
        + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
        + ", lhCurrentText=" + getLhCurrentText()
        + ", lhdConditionDriver=" + getLhdConditionDriver()
        + "}";
  }

  /**
   * Collects argument values before building; a new Builder starts with no keys, so every argument
   * the caller relies on, the flag above all, should be set before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull PhysicianSearchResultListFragmentArgs original) {
      // Copies the map entries but not the values, so the Location and driver objects are shared
      // with the original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public PhysicianSearchResultListFragmentArgs build() {
      // The constructor copies this map, so one builder can build several independent instances
      // and may be changed between builds.
      PhysicianSearchResultListFragmentArgs result = new PhysicianSearchResultListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLhdLocation(@Nullable Location lhdLocation) {
      this.arguments.put("lhd_location", lhdLocation);
      return this;
    }

    @NonNull
    public Builder setLhdIsLocationSearch(boolean lhdIsLocationSearch) {
      this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @NonNull
    public Builder setLhCurrentText(@NonNull String lhCurrentText) {
      // The @NonNull annotation is not enforced at run time, so this explicit check keeps null out
      // of the text argument that fromBundle and fromSavedStateHandle also reject.
      if (lhCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_current_text", lhCurrentText);
      return this;
    }

    @NonNull
    public Builder setLhdConditionDriver(@Nullable ConditionsLhdDriver lhdConditionDriver) {
      // Null is accepted and stored as a present key, which equals treats differently from a key
      // never set.
      this.arguments.put("lhd_condition_driver", lhdConditionDriver);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLhdLocation() {
      return (Location) arguments.get("lhd_location");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      // Throws NullPointerException on unboxing if setLhdIsLocationSearch was not called and the
      // builder did not copy an instance that holds the flag.
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhCurrentText() {
      // Returns null until setLhCurrentText is called, unless the builder was copied from an
      // instance that holds text.
      return (String) arguments.get("lh_current_text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ConditionsLhdDriver getLhdConditionDriver() {
      return (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
    }
  }
}
