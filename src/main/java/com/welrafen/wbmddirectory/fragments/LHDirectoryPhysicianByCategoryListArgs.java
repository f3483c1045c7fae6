/*
 * Carries six navigation arguments for a physician-by-category list screen and converts them
 * between a Bundle, a SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read
 * each key, reject a present-but-null string, and put a fixed default string or null for keys that
 * are absent. toBundle and toSavedStateHandle write all six keys back, using the same defaults for
 * missing entries, so reading a written bundle gives equal string values. The nested Builder fills
 * its own map and hands it to the private constructor, which copies it.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Four string arguments are non-null with literal defaults; the physician array and the hospital
 * profile are nullable and default to null.
 */
public class LHDirectoryPhysicianByCategoryListArgs implements NavArgs {
  /**
   * Raw map keyed by the same strings used in the Bundle and SavedStateHandle. The typed getters
   * cast entries back out, so each key must hold a value of its getter's type or be absent.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static factories, which then put all six keys into the map themselves.
   */
  private LHDirectoryPhysicianByCategoryListArgs() {
  }

  /**
   * putAll copies the Builder's entries into this instance's own map, so later Builder setter
   * calls do not change arguments already built; the array and Profile objects themselves are
   * shared, not copied.
   */
  @SuppressWarnings("unchecked")
  private LHDirectoryPhysicianByCategoryListArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Example: a bundle holding only lh_speciality = "Cardiology" gives getLhSpeciality()
   * "Cardiology", getLhProfileName() "lhProfile" and null for the array and profile. A key that is
   * present with a null string value throws IllegalArgumentException rather than falling back to
   * the default.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static LHDirectoryPhysicianByCategoryListArgs fromBundle(@NonNull Bundle bundle) {
    LHDirectoryPhysicianByCategoryListArgs __result = new LHDirectoryPhysicianByCategoryListArgs();
    // Set before any read so the bundle can unmarshal this app's Parcelable classes, such as
    // Profile and the physician array elements, with a loader that can see them.
    bundle.setClassLoader(LHDirectoryPhysicianByCategoryListArgs.class.getClassLoader());
    if (bundle.containsKey("lh_profile_name")) {
      String lhProfileName;
      lhProfileName = bundle.getString("lh_profile_name");
      if (lhProfileName == null) {
        throw new IllegalArgumentException("Argument \"lh_profile_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_profile_name", lhProfileName);
    } else {
      __result.arguments.put("lh_profile_name", "lhProfile");
    }
    if (bundle.containsKey("lh_speciality")) {
      String lhSpeciality;
      lhSpeciality = bundle.getString("lh_speciality");
      if (lhSpeciality == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_speciality", lhSpeciality);
    } else {
      __result.arguments.put("lh_speciality", "lhSpeciality");
    }
    if (bundle.containsKey("lh_speciality_id")) {
      String lhSpecialityId;
      lhSpecialityId = bundle.getString("lh_speciality_id");
      if (lhSpecialityId == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_speciality_id", lhSpecialityId);
    } else {
      __result.arguments.put("lh_speciality_id", "lhSpecialityId");
    }
    if (bundle.containsKey("lh_hospital_name")) {
      String lhHospitalName;
      lhHospitalName = bundle.getString("lh_hospital_name");
      if (lhHospitalName == null) {
        throw new IllegalArgumentException("Argument \"lh_hospital_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_hospital_name", lhHospitalName);
    } else {
      __result.arguments.put("lh_hospital_name", "lhHospitalName");
    }
    // The array key is optional: when it is absent, or present with a null value, the stored value
    // is null and nothing is thrown.
    if (bundle.containsKey("lh_physician_list_item_view_holder_parceable")) {
      PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable;
      // getParcelableArray returns a Parcelable[] instance, which cannot be cast to
      // PhysicianListItemViewHolder[], so its elements are copied into a new array of the right
      // type.
      Parcelable[] __array = bundle.getParcelableArray("lh_physician_list_item_view_holder_parceable");
      if (__array != null) {
        lhPhysicianListItemViewHolderParceable = new PhysicianListItemViewHolder[__array.length];
        // Example: a stored array of three items yields a new PhysicianListItemViewHolder[3] with
        // the same element references. An element of any other type makes arraycopy throw
        // ArrayStoreException.
        System.arraycopy(__array, 0, lhPhysicianListItemViewHolderParceable, 0, __array.length);
      } else {
        lhPhysicianListItemViewHolderParceable = null;
      }
      __result.arguments.put("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
    } else {
      __result.arguments.put("lh_physician_list_item_view_holder_parceable", null);
    }
    if (bundle.containsKey("lh_hospital_profile")) {
      // The test depends only on the Profile class, not on the stored value, so it gives the same
      // result on every call; if it fails, the method throws whenever the key is present.
      if (Parcelable.class.isAssignableFrom(Profile.class) || Serializable.class.isAssignableFrom(Profile.class)) {
        // bundle.get returns whatever object was stored; a value that is not a Profile throws
        // ClassCastException here.
        Profile lhHospitalProfile = (Profile) bundle.get("lh_hospital_profile");
        __result.arguments.put("lh_hospital_profile", lhHospitalProfile);
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("lh_hospital_profile", null);
    }
    return __result;
  }

  /**
   * Uses the same key rules and defaults as fromBundle. No class loader step or array copy is
   * needed because SavedStateHandle hands back the stored objects directly.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static LHDirectoryPhysicianByCategoryListArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LHDirectoryPhysicianByCategoryListArgs __result = new LHDirectoryPhysicianByCategoryListArgs();
    if (savedStateHandle.contains("lh_profile_name")) {
      String lhProfileName;
      lhProfileName = savedStateHandle.get("lh_profile_name");
      if (lhProfileName == null) {
        throw new IllegalArgumentException("Argument \"lh_profile_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_profile_name", lhProfileName);
    } else {
      __result.arguments.put("lh_profile_name", "lhProfile");
    }
    if (savedStateHandle.contains("lh_speciality")) {
      String lhSpeciality;
      lhSpeciality = savedStateHandle.get("lh_speciality");
      if (lhSpeciality == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_speciality", lhSpeciality);
    } else {
      __result.arguments.put("lh_speciality", "lhSpeciality");
    }
    if (savedStateHandle.contains("lh_speciality_id")) {
      String lhSpecialityId;
      lhSpecialityId = savedStateHandle.get("lh_speciality_id");
      if (lhSpecialityId == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_speciality_id", lhSpecialityId);
    } else {
      __result.arguments.put("lh_speciality_id", "lhSpecialityId");
    }
    if (savedStateHandle.contains("lh_hospital_name")) {
      String lhHospitalName;
      lhHospitalName = savedStateHandle.get("lh_hospital_name");
      if (lhHospitalName == null) {
        throw new IllegalArgumentException("Argument \"lh_hospital_name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_hospital_name", lhHospitalName);
    } else {
      __result.arguments.put("lh_hospital_name", "lhHospitalName");
    }
    if (savedStateHandle.contains("lh_physician_list_item_view_holder_parceable")) {
      PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable;
      // The value is taken as stored, so it must already be a PhysicianListItemViewHolder[]. A
      // plain Parcelable[] would fail the implicit cast on this assignment.
      lhPhysicianListItemViewHolderParceable = savedStateHandle.get("lh_physician_list_item_view_holder_parceable");
      __result.arguments.put("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
    } else {
      __result.arguments.put("lh_physician_list_item_view_holder_parceable", null);
    }
    if (savedStateHandle.contains("lh_hospital_profile")) {
      Profile lhHospitalProfile;
      lhHospitalProfile = savedStateHandle.get("lh_hospital_profile");
      __result.arguments.put("lh_hospital_profile", lhHospitalProfile);
    } else {
      __result.arguments.put("lh_hospital_profile", null);
    }
    return __result;
  }

  /**
   * The four string getters return null only when their key was never put, which can happen for an
   * instance built from an empty Builder; both factories always fill the key.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhProfileName() {
    return (String) arguments.get("lh_profile_name");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhSpeciality() {
    return (String) arguments.get("lh_speciality");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhSpecialityId() {
    return (String) arguments.get("lh_speciality_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhHospitalName() {
    return (String) arguments.get("lh_hospital_name");
  }

  /**
   * Returns the array reference held in the map, so changing its elements also changes what
   * toBundle and equals see.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public PhysicianListItemViewHolder[] getLhPhysicianListItemViewHolderParceable() {
    return (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Profile getLhHospitalProfile() {
    return (Profile) arguments.get("lh_hospital_profile");
  }

  /**
   * Every key is written, and missing keys get the same defaults that fromBundle uses, so
   * fromBundle(toBundle()) gives back equal string arguments.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("lh_profile_name")) {
      String lhProfileName = (String) arguments.get("lh_profile_name");
      __outBundle.putString("lh_profile_name", lhProfileName);
    } else {
      __outBundle.putString("lh_profile_name", "lhProfile");
    }
    if (arguments.containsKey("lh_speciality")) {
      String lhSpeciality = (String) arguments.get("lh_speciality");
      __outBundle.putString("lh_speciality", lhSpeciality);
    } else {
      __outBundle.putString("lh_speciality", "lhSpeciality");
    }
    if (arguments.containsKey("lh_speciality_id")) {
      String lhSpecialityId = (String) arguments.get("lh_speciality_id");
      __outBundle.putString("lh_speciality_id", lhSpecialityId);
    } else {
      __outBundle.putString("lh_speciality_id", "lhSpecialityId");
    }
    if (arguments.containsKey("lh_hospital_name")) {
      String lhHospitalName = (String) arguments.get("lh_hospital_name");
      __outBundle.putString("lh_hospital_name", lhHospitalName);
    } else {
      __outBundle.putString("lh_hospital_name", "lhHospitalName");
    }
    if (arguments.containsKey("lh_physician_list_item_view_holder_parceable")) {
      PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable = (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
      // The typed array is stored as is; reading it back with getParcelableArray yields a
      // Parcelable[], which is why fromBundle copies it.
      __outBundle.putParcelableArray("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
    } else {
      __outBundle.putParcelableArray("lh_physician_list_item_view_holder_parceable", null);
    }
    if (arguments.containsKey("lh_hospital_profile")) {
      Profile lhHospitalProfile = (Profile) arguments.get("lh_hospital_profile");
      // A null profile takes this branch, and Parcelable.class.cast(null) returns null, so a null
      // Profile is stored as a null Parcelable whatever Profile implements.
      if (Parcelable.class.isAssignableFrom(Profile.class) || lhHospitalProfile == null) {
        __outBundle.putParcelable("lh_hospital_profile", (Parcelable) Parcelable.class.cast(lhHospitalProfile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __outBundle.putSerializable("lh_hospital_profile", (Serializable) Serializable.class.cast(lhHospitalProfile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key and an explicit null both end up as a null value under the key, so
      // fromBundle reads either one back as null.
      __outBundle.putSerializable("lh_hospital_profile", null);
    }
    return __outBundle;
  }

  /**
   * Follows the same order and defaults as toBundle but sets objects directly, with no
   * Parcelable-array conversion.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("lh_profile_name")) {
      String lhProfileName = (String) arguments.get("lh_profile_name");
      __outSavedStateHandle.set("lh_profile_name", lhProfileName);
    } else {
      __outSavedStateHandle.set("lh_profile_name", "lhProfile");
    }
    if (arguments.containsKey("lh_speciality")) {
      String lhSpeciality = (String) arguments.get("lh_speciality");
      __outSavedStateHandle.set("lh_speciality", lhSpeciality);
    } else {
      __outSavedStateHandle.set("lh_speciality", "lhSpeciality");
    }
    if (arguments.containsKey("lh_speciality_id")) {
      String lhSpecialityId = (String) arguments.get("lh_speciality_id");
      __outSavedStateHandle.set("lh_speciality_id", lhSpecialityId);
    } else {
      __outSavedStateHandle.set("lh_speciality_id", "lhSpecialityId");
    }
    if (arguments.containsKey("lh_hospital_name")) {
      String lhHospitalName = (String) arguments.get("lh_hospital_name");
      __outSavedStateHandle.set("lh_hospital_name", lhHospitalName);
    } else {
      __outSavedStateHandle.set("lh_hospital_name", "lhHospitalName");
    }
    if (arguments.containsKey("lh_physician_list_item_view_holder_parceable")) {
      PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable = (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
      __outSavedStateHandle.set("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
    } else {
      __outSavedStateHandle.set("lh_physician_list_item_view_holder_parceable", null);
    }
    if (arguments.containsKey("lh_hospital_profile")) {
      Profile lhHospitalProfile = (Profile) arguments.get("lh_hospital_profile");
      if (Parcelable.class.isAssignableFrom(Profile.class) || lhHospitalProfile == null) {
        __outSavedStateHandle.set("lh_hospital_profile", (Parcelable) Parcelable.class.cast(lhHospitalProfile));
      } else if (Serializable.class.isAssignableFrom(Profile.class)) {
        __outSavedStateHandle.set("lh_hospital_profile", (Serializable) Serializable.class.cast(lhHospitalProfile));
      } else {
        throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outSavedStateHandle.set("lh_hospital_profile", null);
    }
    return __outSavedStateHandle;
  }

  /**
   * For each key, the two instances must agree on whether the key exists and then on its value.
   * Strings and Profile use equals.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    LHDirectoryPhysicianByCategoryListArgs that = (LHDirectoryPhysicianByCategoryListArgs) object;
    if (arguments.containsKey("lh_profile_name") != that.arguments.containsKey("lh_profile_name")) {
      return false;
    }
    if (getLhProfileName() != null ? !getLhProfileName().equals(that.getLhProfileName()) : that.getLhProfileName() != null) {
      return false;
    }
    if (arguments.containsKey("lh_speciality") != that.arguments.containsKey("lh_speciality")) {
      return false;
    }
    if (getLhSpeciality() != null ? !getLhSpeciality().equals(that.getLhSpeciality()) : that.getLhSpeciality() != null) {
      return false;
    }
    if (arguments.containsKey("lh_speciality_id") != that.arguments.containsKey("lh_speciality_id")) {
      return false;
    }
    if (getLhSpecialityId() != null ? !getLhSpecialityId().equals(that.getLhSpecialityId()) : that.getLhSpecialityId() != null) {
      return false;
    }
    if (arguments.containsKey("lh_hospital_name") != that.arguments.containsKey("lh_hospital_name")) {
      return false;
    }
    if (getLhHospitalName() != null ? !getLhHospitalName().equals(that.getLhHospitalName()) : that.getLhHospitalName() != null) {
      return false;
    }
    if (arguments.containsKey("lh_physician_list_item_view_holder_parceable") != that.arguments.containsKey("lh_physician_list_item_view_holder_parceable")) {
      return false;
    }
    // Arrays do not override equals, so this compares the array references. Two instances with
    // separate arrays of equal contents are not equal.
    if (getLhPhysicianListItemViewHolderParceable() != null ? !getLhPhysicianListItemViewHolderParceable().equals(that.getLhPhysicianListItemViewHolderParceable()) : that.getLhPhysicianListItemViewHolderParceable() != null) {
      return false;
    }
    if (arguments.containsKey("lh_hospital_profile") != that.arguments.containsKey("lh_hospital_profile")) {
      return false;
    }
    return getLhHospitalProfile() != null ? getLhHospitalProfile().equals(that.getLhHospitalProfile()) : that.getLhHospitalProfile() == null;
  }

  /**
   * Combines the six values with the usual 31 multiplier, using 0 for null. Arrays.hashCode hashes
   * the array contents, and equal instances share one array reference, so they still get equal
   * hashes. Key presence is not hashed: an absent key and a null value contribute the same 0.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getLhProfileName() != null ? getLhProfileName().hashCode() : 0);
    result = 31 * result + (getLhSpeciality() != null ? getLhSpeciality().hashCode() : 0);
    result = 31 * result + (getLhSpecialityId() != null ? getLhSpecialityId().hashCode() : 0);
    result = 31 * result + (getLhHospitalName() != null ? getLhHospitalName().hashCode() : 0);
    // Arrays.hashCode(null) returns 0, so no null check is needed here.
    result = 31 * result + Arrays.hashCode(getLhPhysicianListItemViewHolderParceable());
    result = 31 * result + (getLhHospitalProfile() != null ? getLhHospitalProfile().hashCode() : 0);
    return result;
  }

  /**
   * The array is concatenated directly, so it prints as its type and identity hash rather than its
   * elements.
   */
  @Override
  public String toString() {
    return "LHDirectoryPhysicianByCategoryListArgs{"
        + "lhProfileName=" + getLhProfileName()
        + ", lhSpeciality=" + getLhSpeciality()
        + ", lhSpecialityId=" + getLhSpecialityId()
        + ", lhHospitalName=" + getLhHospitalName()
        + ", lhPhysicianListItemViewHolderParceable=" + getLhPhysicianListItemViewHolderParceable()
        + ", lhHospitalProfile=" + getLhHospitalProfile()
        + "}";
  }

  /**
   * Mutable collector of argument values. Setters return the Builder so calls can be chained, and
   * build() may be called repeatedly.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with no keys. If build() is called without setters, the string getters of the result
     * return null, while toBundle and toSavedStateHandle still write the defaults.
     */
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull LHDirectoryPhysicianByCategoryListArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LHDirectoryPhysicianByCategoryListArgs build() {
      LHDirectoryPhysicianByCategoryListArgs result = new LHDirectoryPhysicianByCategoryListArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhProfileName(@NonNull String lhProfileName) {
      if (lhProfileName == null) {
        throw new IllegalArgumentException("Argument \"lh_profile_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_profile_name", lhProfileName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhSpeciality(@NonNull String lhSpeciality) {
      if (lhSpeciality == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_speciality", lhSpeciality);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhSpecialityId(@NonNull String lhSpecialityId) {
      if (lhSpecialityId == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_speciality_id", lhSpecialityId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhHospitalName(@NonNull String lhHospitalName) {
      if (lhHospitalName == null) {
        throw new IllegalArgumentException("Argument \"lh_hospital_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_hospital_name", lhHospitalName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhPhysicianListItemViewHolderParceable(
        @Nullable PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable) {
      this.arguments.put("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhHospitalProfile(@Nullable Profile lhHospitalProfile) {
      this.arguments.put("lh_hospital_profile", lhHospitalProfile);
      return this;
    }

    /**
     * The Builder getters read the current map, so each returns null for a key that was never set
     * or copied in, despite the non-null annotation on the string getters.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhProfileName() {
      return (String) arguments.get("lh_profile_name");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhSpeciality() {
      return (String) arguments.get("lh_speciality");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhSpecialityId() {
      return (String) arguments.get("lh_speciality_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhHospitalName() {
      return (String) arguments.get("lh_hospital_name");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PhysicianListItemViewHolder[] getLhPhysicianListItemViewHolderParceable() {
      return (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Profile getLhHospitalProfile() {
      return (Profile) arguments.get("lh_hospital_profile");
    }
  }
}
