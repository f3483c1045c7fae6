/*
 * Holds the five navigation arguments of the physician sub-menu screen in one untyped map and
 * converts them between that map, a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle read each key and fill any absent one with a fixed default: null, the
 * literal "lhMenuTitle", -1 or false. As a result, every instance they build holds all five keys.
 * The typed getters cast the map values back, and toBundle and toSavedStateHandle write them out
 * under the same string keys, so those key strings must match in every conversion. Builder starts
 * empty or from a copy of an existing instance's map, and build hands that map to the private
 * constructor, which copies it.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;

import java.io.Serializable;
import java.util.HashMap;

public class PhysicianSubMenusArgs implements NavArgs {
  /**
   * Keys are the snake_case argument names; values are String, PhysicianProfileResponse or boxed
   * Integer and Boolean, which is why every getter casts and the int and boolean getters unbox.
   */
  private final HashMap arguments = new HashMap();

  private PhysicianSubMenusArgs() {
  }

  /**
   * putAll copies the entries into this instance's own map, so later puts on the source map, such
   * as further Builder setters, do not reach the built instance.
   */
  private PhysicianSubMenusArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PhysicianSubMenusArgs fromBundle(@NonNull Bundle bundle) {
    PhysicianSubMenusArgs __result = new PhysicianSubMenusArgs();
    // Setting the class loader first lets the Bundle unmarshal the app's own
    // PhysicianProfileResponse class when bundle.get is called below.
    bundle.setClassLoader(PhysicianSubMenusArgs.class.getClassLoader());
    if (bundle.containsKey("lh_physician_responce")) {
      PhysicianProfileResponse lhPhysicianResponce;
      // The test is on the class, not the stored value, so if PhysicianProfileResponse were
      // neither Parcelable nor Serializable, reading would throw whenever the key is present.
      if (Parcelable.class.isAssignableFrom(PhysicianProfileResponse.class) || Serializable.class.isAssignableFrom(PhysicianProfileResponse.class)) {
        // get returns whatever object was stored regardless of which put method stored it; a
        // stored null passes through as null.
        lhPhysicianResponce = (PhysicianProfileResponse) bundle.get("lh_physician_responce");
      } else {
        throw new UnsupportedOperationException(PhysicianProfileResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("lh_physician_responce", lhPhysicianResponce);
    } else {
      __result.arguments.put("lh_physician_responce", null);
    }
    if (bundle.containsKey("lh_physician_nearest_location_id")) {
      String lhPhysicianNearestLocationId;
      lhPhysicianNearestLocationId = bundle.getString("lh_physician_nearest_location_id");
      __result.arguments.put("lh_physician_nearest_location_id", lhPhysicianNearestLocationId);
    } else {
      __result.arguments.put("lh_physician_nearest_location_id", null);
    }
    if (bundle.containsKey("lh_menu_title")) {
      String lhMenuTitle;
      lhMenuTitle = bundle.getString("lh_menu_title");
      // A key that is present but holds null is rejected, while an absent key falls back to the
      // default below.
      if (lhMenuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_menu_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_menu_title", lhMenuTitle);
    } else {
      // An absent title becomes the literal "lhMenuTitle", so getLhMenuTitle does not return null
      // for an instance built here.
      __result.arguments.put("lh_menu_title", "lhMenuTitle");
    }
    if (bundle.containsKey("lh_menu_load")) {
      int lhMenuLoad;
      lhMenuLoad = bundle.getInt("lh_menu_load");
      __result.arguments.put("lh_menu_load", lhMenuLoad);
    } else {
      // Example: a Bundle holding only lh_menu_load=3 yields null, null, "lhMenuTitle", 3 and
      // false for the five arguments.
      __result.arguments.put("lh_menu_load", -1);
    }
    if (bundle.containsKey("lh_from_other_location")) {
      boolean lhFromOtherLocation;
      lhFromOtherLocation = bundle.getBoolean("lh_from_other_location");
      __result.arguments.put("lh_from_other_location", lhFromOtherLocation);
    } else {
      __result.arguments.put("lh_from_other_location", false);
    }
    return __result;
  }

  @NonNull
  public static PhysicianSubMenusArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PhysicianSubMenusArgs __result = new PhysicianSubMenusArgs();
    // Uses the same keys and defaults as fromBundle, but takes values straight from the handle
    // with no class check.
    if (savedStateHandle.contains("lh_physician_responce")) {
      PhysicianProfileResponse lhPhysicianResponce;
      lhPhysicianResponce = savedStateHandle.get("lh_physician_responce");
      __result.arguments.put("lh_physician_responce", lhPhysicianResponce);
    } else {
      __result.arguments.put("lh_physician_responce", null);
    }
    if (savedStateHandle.contains("lh_physician_nearest_location_id")) {
      String lhPhysicianNearestLocationId;
      lhPhysicianNearestLocationId = savedStateHandle.get("lh_physician_nearest_location_id");
      __result.arguments.put("lh_physician_nearest_location_id", lhPhysicianNearestLocationId);
    } else {
      __result.arguments.put("lh_physician_nearest_location_id", null);
    }
    if (savedStateHandle.contains("lh_menu_title")) {
      String lhMenuTitle;
      lhMenuTitle = savedStateHandle.get("lh_menu_title");
      if (lhMenuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_menu_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_menu_title", lhMenuTitle);
    } else {
      __result.arguments.put("lh_menu_title", "lhMenuTitle");
    }
    if (savedStateHandle.contains("lh_menu_load")) {
      int lhMenuLoad;
      // Assigning to int unboxes the stored Integer, so a key that is present with a null value
      // throws NullPointerException here instead of taking the -1 default.
      lhMenuLoad = savedStateHandle.get("lh_menu_load");
      __result.arguments.put("lh_menu_load", lhMenuLoad);
    } else {
      __result.arguments.put("lh_menu_load", -1);
    }
    if (savedStateHandle.contains("lh_from_other_location")) {
      boolean lhFromOtherLocation;
      lhFromOtherLocation = savedStateHandle.get("lh_from_other_location");
      __result.arguments.put("lh_from_other_location", lhFromOtherLocation);
    } else {
      __result.arguments.put("lh_from_other_location", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public PhysicianProfileResponse getLhPhysicianResponce() {
    return (PhysicianProfileResponse) arguments.get("lh_physician_responce");
  }

  @SuppressWarnings("unchecked")
  public String getLhPhysicianNearestLocationId() {
    return (String) arguments.get("lh_physician_nearest_location_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhMenuTitle() {
    return (String) arguments.get("lh_menu_title");
  }

  @SuppressWarnings("unchecked")
  public int getLhMenuLoad() {
    // Unboxing needs the key to be present; instances from fromBundle or fromSavedStateHandle
    // always have it, but one built from an empty Builder without setLhMenuLoad does not.
    return (int) arguments.get("lh_menu_load");
  }

  @SuppressWarnings("unchecked")
  public boolean getLhFromOtherLocation() {
    return (boolean) arguments.get("lh_from_other_location");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes every key even when the map lacks it, so the receiving side always finds all five.
    if (arguments.containsKey("lh_physician_responce")) {
      PhysicianProfileResponse lhPhysicianResponce = (PhysicianProfileResponse) arguments.get("lh_physician_responce");
      // A null value takes the Parcelable branch even when the class is only Serializable, because
      // Parcelable.class.cast(null) returns null and putParcelable accepts it.
      if (Parcelable.class.isAssignableFrom(PhysicianProfileResponse.class) || lhPhysicianResponce == null) {
        __result.putParcelable("lh_physician_responce", (Parcelable) Parcelable.class.cast(lhPhysicianResponce));
      } else if (Serializable.class.isAssignableFrom(PhysicianProfileResponse.class)) {
        __result.putSerializable("lh_physician_responce", (Serializable) Serializable.class.cast(lhPhysicianResponce));
      } else {
        throw new UnsupportedOperationException(PhysicianProfileResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written as an explicit null entry, so containsKey is true when
      // fromBundle reads it back.
      __result.putSerializable("lh_physician_responce", null);
    }
    if (arguments.containsKey("lh_physician_nearest_location_id")) {
      String lhPhysicianNearestLocationId = (String) arguments.get("lh_physician_nearest_location_id");
      __result.putString("lh_physician_nearest_location_id", lhPhysicianNearestLocationId);
    } else {
      __result.putString("lh_physician_nearest_location_id", null);
    }
    if (arguments.containsKey("lh_menu_title")) {
      String lhMenuTitle = (String) arguments.get("lh_menu_title");
      __result.putString("lh_menu_title", lhMenuTitle);
    } else {
      // Writes the same "lhMenuTitle" default that fromBundle uses, so a round trip through a
      // Bundle keeps the value unchanged.
      __result.putString("lh_menu_title", "lhMenuTitle");
    }
    if (arguments.containsKey("lh_menu_load")) {
      int lhMenuLoad = (int) arguments.get("lh_menu_load");
      __result.putInt("lh_menu_load", lhMenuLoad);
    } else {
      __result.putInt("lh_menu_load", -1);
    }
    if (arguments.containsKey("lh_from_other_location")) {
      boolean lhFromOtherLocation = (boolean) arguments.get("lh_from_other_location");
      __result.putBoolean("lh_from_other_location", lhFromOtherLocation);
    } else {
      __result.putBoolean("lh_from_other_location", false);
    }
    return __result;
  }

  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle entry for entry, storing each value with set instead of the typed Bundle
    // puts.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lh_physician_responce")) {
      PhysicianProfileResponse lhPhysicianResponce = (PhysicianProfileResponse) arguments.get("lh_physician_responce");
      if (Parcelable.class.isAssignableFrom(PhysicianProfileResponse.class) || lhPhysicianResponce == null) {
        __result.set("lh_physician_responce", (Parcelable) Parcelable.class.cast(lhPhysicianResponce));
      } else if (Serializable.class.isAssignableFrom(PhysicianProfileResponse.class)) {
        __result.set("lh_physician_responce", (Serializable) Serializable.class.cast(lhPhysicianResponce));
      } else {
        throw new UnsupportedOperationException(PhysicianProfileResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("lh_physician_responce", null);
    }
    if (arguments.containsKey("lh_physician_nearest_location_id")) {
      String lhPhysicianNearestLocationId = (String) arguments.get("lh_physician_nearest_location_id");
      __result.set("lh_physician_nearest_location_id", lhPhysicianNearestLocationId);
    } else {
      __result.set("lh_physician_nearest_location_id", null);
    }
    if (arguments.containsKey("lh_menu_title")) {
      String lhMenuTitle = (String) arguments.get("lh_menu_title");
      __result.set("lh_menu_title", lhMenuTitle);
    } else {
      __result.set("lh_menu_title", "lhMenuTitle");
    }
    if (arguments.containsKey("lh_menu_load")) {
      int lhMenuLoad = (int) arguments.get("lh_menu_load");
      __result.set("lh_menu_load", lhMenuLoad);
    } else {
      __result.set("lh_menu_load", -1);
    }
    if (arguments.containsKey("lh_from_other_location")) {
      boolean lhFromOtherLocation = (boolean) arguments.get("lh_from_other_location");
      __result.set("lh_from_other_location", lhFromOtherLocation);
    } else {
      __result.set("lh_from_other_location", false);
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
    PhysicianSubMenusArgs that = (PhysicianSubMenusArgs) object;
    // Compares key presence before values, so an instance lacking a key differs from one holding
    // null for it, even though both getters return null.
    if (arguments.containsKey("lh_physician_responce") != that.arguments.containsKey("lh_physician_responce")) {
      return false;
    }
    if (getLhPhysicianResponce() != null ? !getLhPhysicianResponce().equals(that.getLhPhysicianResponce()) : that.getLhPhysicianResponce() != null) {
      return false;
    }
    if (arguments.containsKey("lh_physician_nearest_location_id") != that.arguments.containsKey("lh_physician_nearest_location_id")) {
      return false;
    }
    if (getLhPhysicianNearestLocationId() != null ? !getLhPhysicianNearestLocationId().equals(that.getLhPhysicianNearestLocationId()) : that.getLhPhysicianNearestLocationId() != null) {
      return false;
    }
    if (arguments.containsKey("lh_menu_title") != that.arguments.containsKey("lh_menu_title")) {
      return false;
    }
    if (getLhMenuTitle() != null ? !getLhMenuTitle().equals(that.getLhMenuTitle()) : that.getLhMenuTitle() != null) {
      return false;
    }
    if (arguments.containsKey("lh_menu_load") != that.arguments.containsKey("lh_menu_load")) {
      return false;
    }
    // Compared as primitives after unboxing; this needs the key to be present in both instances.
    if (getLhMenuLoad() != that.getLhMenuLoad()) {
      return false;
    }
    if (arguments.containsKey("lh_from_other_location") != that.arguments.containsKey("lh_from_other_location")) {
      return false;
    }
    if (getLhFromOtherLocation() != that.getLhFromOtherLocation()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each getter result into a running 31-multiplied sum starting at 1; a null object
    // contributes 0 and false contributes 0, e.g. a load of -1 adds -1 at its step.
    int result = 1;
    result = 31 * result + (getLhPhysicianResponce() != null ? getLhPhysicianResponce().hashCode() : 0);
    result = 31 * result + (getLhPhysicianNearestLocationId() != null ? getLhPhysicianNearestLocationId().hashCode() : 0);
    result = 31 * result + (getLhMenuTitle() != null ? getLhMenuTitle().hashCode() : 0);
    result = 31 * result + getLhMenuLoad();
    result = 31 * result + (getLhFromOtherLocation() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PhysicianSubMenusArgs{"
        + "lhPhysicianResponce=" + getLhPhysicianResponce()
        + ", lhPhysicianNearestLocationId=" + getLhPhysicianNearestLocationId()
        + ", lhMenuTitle=" + getLhMenuTitle()
        + ", lhMenuLoad=" + getLhMenuLoad()
        + ", lhFromOtherLocation=" + getLhFromOtherLocation()
        + "}";
  }

  /**
   * Collects argument values in its own map before build; each setter overwrites its key and
   * returns this so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(PhysicianSubMenusArgs original) {
      // Copies the original's entries, so setters on this builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no keys at all, unlike fromBundle, so the int and boolean getters fail to unbox
     * until their setters run.
     */
    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public PhysicianSubMenusArgs build() {
      // The private constructor copies this map, so the builder can keep being changed without
      // affecting instances already built.
      PhysicianSubMenusArgs result = new PhysicianSubMenusArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLhPhysicianResponce(PhysicianProfileResponse lhPhysicianResponce) {
      this.arguments.put("lh_physician_responce", lhPhysicianResponce);
      return this;
    }

    @NonNull
    public Builder setLhPhysicianNearestLocationId(
        String lhPhysicianNearestLocationId) {
      this.arguments.put("lh_physician_nearest_location_id", lhPhysicianNearestLocationId);
      return this;
    }

    @NonNull
    public Builder setLhMenuTitle(@NonNull String lhMenuTitle) {
      // @NonNull is not enforced at runtime, so this explicit check is what rejects null.
      if (lhMenuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_menu_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_menu_title", lhMenuTitle);
      return this;
    }

    @NonNull
    public Builder setLhMenuLoad(int lhMenuLoad) {
      this.arguments.put("lh_menu_load", lhMenuLoad);
      return this;
    }

    @NonNull
    public Builder setLhFromOtherLocation(boolean lhFromOtherLocation) {
      this.arguments.put("lh_from_other_location", lhFromOtherLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public PhysicianProfileResponse getLhPhysicianResponce() {
      return (PhysicianProfileResponse) arguments.get("lh_physician_responce");
    }

    @SuppressWarnings("unchecked")
    public String getLhPhysicianNearestLocationId() {
      return (String) arguments.get("lh_physician_nearest_location_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhMenuTitle() {
      return (String) arguments.get("lh_menu_title");
    }

    @SuppressWarnings("unchecked")
    public int getLhMenuLoad() {
      // Unboxes the stored value and needs setLhMenuLoad to have run, or the builder to have been
      // seeded from an instance.
      return (int) arguments.get("lh_menu_load");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhFromOtherLocation() {
      return (boolean) arguments.get("lh_from_other_location");
    }
  }
}
