/*
 * Builds the navigation requests that the location search screen can issue, one request class per
 * destination. Each static factory returns a new request object whose own HashMap starts empty,
 * and callers chain setters to fill it. The navigation library then reads getActionId for the
 * graph action and getArguments for the Bundle. getArguments writes every declared key, and it
 * uses a fixed default for any key whose setter was never called, so the destination always finds
 * each key. equals and hashCode treat two requests as equal when they are the same class with
 * matching argument presence and values.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welrafen.wbmdcommons.model.ConditionsLhdDriver;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.model.Location;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only a holder for the static factories and the nested request classes; it keeps no state of its
 * own.
 */
public class LocationSearchFragmentDirections {
  /**
   * The constructor is private, so the class cannot be instantiated and is reached only through
   * its static members.
   */
  private LocationSearchFragmentDirections() {
  }

  /**
   * This factory and the five below each return a new request with an empty argument map, so two
   * calls never share state; callers fill the map through that request's chained setters before
   * navigating.
   */
  @NonNull
  public static ActionLocationSearchFragmentToLHDirectoryPharmacyDetails actionLocationSearchFragmentToLHDirectoryPharmacyDetails() {
    return new ActionLocationSearchFragmentToLHDirectoryPharmacyDetails();
  }

  @NonNull
  public static ActionLocationSearchFragmentToLHDirectoryHospitalDetails actionLocationSearchFragmentToLHDirectoryHospitalDetails() {
    return new ActionLocationSearchFragmentToLHDirectoryHospitalDetails();
  }

  @NonNull
  public static ActionLocationSearchFragmentToPhysicianProfileFragment actionLocationSearchFragmentToPhysicianProfileFragment() {
    return new ActionLocationSearchFragmentToPhysicianProfileFragment();
  }

  @NonNull
  public static ActionLocationSearchFragmentToPhysicianSearchResultListFragment actionLocationSearchFragmentToPhysicianSearchResultListFragment(
      ) {
    return new ActionLocationSearchFragmentToPhysicianSearchResultListFragment();
  }

  @NonNull
  public static ActionLocationSearchFragmentToSimpleSearchResultListFragment actionLocationSearchFragmentToSimpleSearchResultListFragment(
      ) {
    return new ActionLocationSearchFragmentToSimpleSearchResultListFragment();
  }

  @NonNull
  public static ActionLocationSearchFragmentToErrorFragmentDialog actionLocationSearchFragmentToErrorFragmentDialog(
      ) {
    return new ActionLocationSearchFragmentToErrorFragmentDialog();
  }

  /**
   * Request for the pharmacy details action, carrying a single string argument under the key
   * lh_pharmacy_id.
   */
  public static class ActionLocationSearchFragmentToLHDirectoryPharmacyDetails implements NavDirections {
    /**
     * Maps each Bundle key to its value, with primitives stored boxed. Whether a key is present
     * records whether its setter was called, and both getArguments and equals depend on that
     * distinction.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory, which always starts with an empty
     * map.
     */
    private ActionLocationSearchFragmentToLHDirectoryPharmacyDetails() {
    }

    /**
     * Throws IllegalArgumentException on null before storing, so this key never maps to null. It
     * returns this for chaining, and a second call overwrites the first value.
     */
    @NonNull
    public ActionLocationSearchFragmentToLHDirectoryPharmacyDetails setLhPharmacyId(
        @NonNull String lhPharmacyId) {
      if (lhPharmacyId == null) {
        throw new IllegalArgumentException("Argument \"lh_pharmacy_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_pharmacy_id", lhPharmacyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call and leaves the map unchanged, so repeated calls produce
      // equal contents.
      Bundle __result = new Bundle();
      // When the setter was called, its value is copied into the Bundle; otherwise the fixed
      // string "lhPharmacyId" is written. For example, a fresh request yields lh_pharmacy_id =
      // "lhPharmacyId", and after setLhPharmacyId("42") it yields "42".
      if (arguments.containsKey("lh_pharmacy_id")) {
        String lhPharmacyId = (String) arguments.get("lh_pharmacy_id");
        __result.putString("lh_pharmacy_id", lhPharmacyId);
      }
      else {
        __result.putString("lh_pharmacy_id", "lhPharmacyId");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; the destination it leads to is defined in the
      // navigation graph, not here.
      return R.id.action_locationSearchFragment_to_LHDirectoryPharmacyDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhPharmacyId() {
      // Reads the map directly, so it returns null before the setter runs instead of the default
      // that getArguments would write.
      return (String) arguments.get("lh_pharmacy_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only an instance of exactly this request class
      // can compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToLHDirectoryPharmacyDetails that = (ActionLocationSearchFragmentToLHDirectoryPharmacyDetails) object;
      // Compares presence first: a fresh request and one given setLhPharmacyId("7") differ here
      // and are unequal without any value comparison.
      if (arguments.containsKey("lh_pharmacy_id") != that.arguments.containsKey("lh_pharmacy_id")) {
        return false;
      }
      // Null-safe value comparison. Since the setter rejects null, a null here only means the key
      // was never set.
      if (getLhPharmacyId() != null ? !getLhPharmacyId().equals(that.getLhPharmacyId()) : that.getLhPharmacyId() != null) {
        return false;
      }
      // Both sides return the same constant id, so once the class check has passed this never
      // fails.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines the value hash and the action id with the usual 31 multiplier, and int overflow
      // simply wraps. With the value unset this gives 31 * 31 + actionId = 961 + actionId.
      // Presence is not hashed, which is allowed because equal objects still hash alike.
      int result = 1;
      result = 31 * result + (getLhPharmacyId() != null ? getLhPharmacyId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints null for an argument that was never set, unlike getArguments, which prints the
      // default.
      return "ActionLocationSearchFragmentToLHDirectoryPharmacyDetails(actionId=" + getActionId() + "){"
          + "lhPharmacyId=" + getLhPharmacyId()
          + "}";
    }
  }

  /**
   * Request for the hospital details action, carrying a single nullable string under the key
   * hospital_id_key.
   */
  public static class ActionLocationSearchFragmentToLHDirectoryHospitalDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationSearchFragmentToLHDirectoryHospitalDetails() {
    }

    @NonNull
    public ActionLocationSearchFragmentToLHDirectoryHospitalDetails setHospitalIdKey(
        @Nullable String hospitalIdKey) {
      // Has no null check: a null value is stored and counts as set. So setHospitalIdKey(null)
      // makes getArguments write null, while never calling the setter writes the default.
      this.arguments.put("hospital_id_key", hospitalIdKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("hospital_id_key")) {
        String hospitalIdKey = (String) arguments.get("hospital_id_key");
        __result.putString("hospital_id_key", hospitalIdKey);
      }
      else {
        // The fixed fallback string "hospitalIdKey" is used only when the key was never put, not
        // when it was put as null.
        __result.putString("hospital_id_key", "hospitalIdKey");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_locationSearchFragment_to_LHDirectoryHospitalDetails;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHospitalIdKey() {
      // Returns null both when the key is unset and when it was set to null; only the map's
      // presence check can tell these apart.
      return (String) arguments.get("hospital_id_key");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToLHDirectoryHospitalDetails that = (ActionLocationSearchFragmentToLHDirectoryHospitalDetails) object;
      // This presence check is what separates a request set to null from a fresh one. Both getters
      // return null, so the value comparison below would call them equal; here they differ and
      // equals returns false.
      if (arguments.containsKey("hospital_id_key") != that.arguments.containsKey("hospital_id_key")) {
        return false;
      }
      if (getHospitalIdKey() != null ? !getHospitalIdKey().equals(that.getHospitalIdKey()) : that.getHospitalIdKey() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A request set to null and a fresh one both contribute 0 here, so they share a hash even
      // though equals distinguishes them.
      result = 31 * result + (getHospitalIdKey() != null ? getHospitalIdKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows hospitalIdKey=null for both the unset and the explicitly null cases.
      return "ActionLocationSearchFragmentToLHDirectoryHospitalDetails(actionId=" + getActionId() + "){"
          + "hospitalIdKey=" + getHospitalIdKey()
          + "}";
    }
  }

  /**
   * Request for the physician profile action, carrying two non-null strings, two booleans and one
   * int list position.
   */
  public static class ActionLocationSearchFragmentToPhysicianProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationSearchFragmentToPhysicianProfileFragment() {
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianProfileFragment setLhdPhysicianProfileId(
        @NonNull String lhdPhysicianProfileId) {
      // Rejects null the same way the pharmacy setter does, so a present profile id is always a
      // real string.
      if (lhdPhysicianProfileId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_profile_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_profile_id", lhdPhysicianProfileId);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianProfileFragment setLhdPhysicianLaunchedFromPhysicianSearch(
        boolean lhdPhysicianLaunchedFromPhysicianSearch) {
      // The boolean is autoboxed into the map, and getArguments and the getter unbox it again with
      // a (boolean) cast.
      this.arguments.put("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianProfileFragment setLhdPhysicianListPosition(
        int lhdPhysicianListPosition) {
      // Any int is accepted, including negatives. An explicit -1 yields the same Bundle value as
      // leaving this unset, yet equals still treats the two requests as different because presence
      // differs.
      this.arguments.put("lhd_physician_list_position", lhdPhysicianListPosition);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianProfileFragment setLhdPhysicianPracticeLocationId(
        @NonNull String lhdPhysicianPracticeLocationId) {
      // The same null rejection applies to the practice location id.
      if (lhdPhysicianPracticeLocationId == null) {
        throw new IllegalArgumentException("Argument \"lhd_physician_practice_location_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianProfileFragment setLhdCameFromCondition(
        boolean lhdCameFromCondition) {
      // Stored boxed like the other flag; when unset, getArguments and the getter both use false.
      this.arguments.put("lhd_came_from_condition", lhdCameFromCondition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all five keys every time. Unset keys get these fallbacks: the profile id
      // "physicianProfileId", both flags false, position -1, and the practice location id
      // "physicianPracticeLocationId".
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_physician_profile_id")) {
        String lhdPhysicianProfileId = (String) arguments.get("lhd_physician_profile_id");
        __result.putString("lhd_physician_profile_id", lhdPhysicianProfileId);
      }
      else {
        __result.putString("lhd_physician_profile_id", "physicianProfileId");
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        // The (boolean) cast on the Object from the map unboxes the stored Boolean; this branch
        // runs only when the key is present.
        boolean lhdPhysicianLaunchedFromPhysicianSearch = (boolean) arguments.get("lhd_physician_launched_from_physician_search");
        __result.putBoolean("lhd_physician_launched_from_physician_search", lhdPhysicianLaunchedFromPhysicianSearch);
      }
      else {
        __result.putBoolean("lhd_physician_launched_from_physician_search", false);
      }
      if (arguments.containsKey("lhd_physician_list_position")) {
        int lhdPhysicianListPosition = (int) arguments.get("lhd_physician_list_position");
        __result.putInt("lhd_physician_list_position", lhdPhysicianListPosition);
      }
      else {
        // When the position was never set, the destination reads -1 from the Bundle.
        __result.putInt("lhd_physician_list_position", -1);
      }
      if (arguments.containsKey("lhd_physician_practice_location_id")) {
        String lhdPhysicianPracticeLocationId = (String) arguments.get("lhd_physician_practice_location_id");
        __result.putString("lhd_physician_practice_location_id", lhdPhysicianPracticeLocationId);
      }
      else {
        // This fixed string is used only when the practice location setter was never called, since
        // that setter rejects null.
        __result.putString("lhd_physician_practice_location_id", "physicianPracticeLocationId");
      }
      if (arguments.containsKey("lhd_came_from_condition")) {
        boolean lhdCameFromCondition = (boolean) arguments.get("lhd_came_from_condition");
        __result.putBoolean("lhd_came_from_condition", lhdCameFromCondition);
      }
      else {
        __result.putBoolean("lhd_came_from_condition", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is constant for this class, and equals compares it last.
      return R.id.action_locationSearchFragment_to_physicianProfileFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianProfileId() {
      // Returns null before the setter runs, because it reads the map without the default that
      // getArguments applies.
      return (String) arguments.get("lhd_physician_profile_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdPhysicianLaunchedFromPhysicianSearch() {
      // Unboxes the value stored by the setter, or returns the same false default as getArguments
      // when it was never set.
      return arguments.containsKey("lhd_physician_launched_from_physician_search") ? (boolean) arguments.get("lhd_physician_launched_from_physician_search") : false;
    }

    @SuppressWarnings("unchecked")
    public int getLhdPhysicianListPosition() {
      // Same as above, with the -1 default of getArguments.
      return arguments.containsKey("lhd_physician_list_position") ? (int) arguments.get("lhd_physician_list_position") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdPhysicianPracticeLocationId() {
      // Like the profile id getter, this returns null until the setter has run.
      return (String) arguments.get("lhd_physician_practice_location_id");
    }

    /**
     * Uses the same false default as getArguments, so reading the flag is well defined before any
     * setter call.
     */
    @SuppressWarnings("unchecked")
    public boolean getLhdCameFromCondition() {
      return arguments.containsKey("lhd_came_from_condition") ? (boolean) arguments.get("lhd_came_from_condition") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToPhysicianProfileFragment that = (ActionLocationSearchFragmentToPhysicianProfileFragment) object;
      // Checks each of the five arguments as a presence-then-value pair. For example,
      // setLhdPhysicianListPosition(-1) against a fresh request gives -1 from both getters, but
      // the presence check already makes them unequal.
      if (arguments.containsKey("lhd_physician_profile_id") != that.arguments.containsKey("lhd_physician_profile_id")) {
        return false;
      }
      if (getLhdPhysicianProfileId() != null ? !getLhdPhysicianProfileId().equals(that.getLhdPhysicianProfileId()) : that.getLhdPhysicianProfileId() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_physician_launched_from_physician_search") != that.arguments.containsKey("lhd_physician_launched_from_physician_search")) {
        return false;
      }
      // Both getters fall back to false, so this value check is safe even when neither side set
      // the flag.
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
      // Both sides return the same constant id, so after the class check this comparison cannot
      // fail.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds all five values in declaration order, using 1 or 0 for each boolean and adding the
      // position raw, so an unset position contributes -1 at that step. Int overflow wraps, which
      // is harmless for a hash.
      int result = 1;
      result = 31 * result + (getLhdPhysicianProfileId() != null ? getLhdPhysicianProfileId().hashCode() : 0);
      result = 31 * result + (getLhdPhysicianLaunchedFromPhysicianSearch() ? 1 : 0);
      result = 31 * result + getLhdPhysicianListPosition();
      result = 31 * result + (getLhdPhysicianPracticeLocationId() != null ? getLhdPhysicianPracticeLocationId().hashCode() : 0);
      result = 31 * result + (getLhdCameFromCondition() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument through its getter, so the two strings show null when unset while the
      // flags and position show their defaults.
      return "ActionLocationSearchFragmentToPhysicianProfileFragment(actionId=" + getActionId() + "){"
          + "lhdPhysicianProfileId=" + getLhdPhysicianProfileId()
          + ", lhdPhysicianLaunchedFromPhysicianSearch=" + getLhdPhysicianLaunchedFromPhysicianSearch()
          + ", lhdPhysicianListPosition=" + getLhdPhysicianListPosition()
          + ", lhdPhysicianPracticeLocationId=" + getLhdPhysicianPracticeLocationId()
          + ", lhdCameFromCondition=" + getLhdCameFromCondition()
          + "}";
    }
  }

  /**
   * Request for the physician search result list, carrying a nullable Location, a boolean flag, a
   * non-null text string and a nullable ConditionsLhdDriver.
   */
  public static class ActionLocationSearchFragmentToPhysicianSearchResultListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationSearchFragmentToPhysicianSearchResultListFragment() {
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianSearchResultListFragment setLhdLocation(
        @Nullable Location lhdLocation) {
      // A null Location is stored and counts as set; getArguments then writes null through
      // putParcelable instead of putSerializable.
      this.arguments.put("lhd_location", lhdLocation);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianSearchResultListFragment setLhdIsLocationSearch(
        boolean lhdIsLocationSearch) {
      this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianSearchResultListFragment setLhCurrentText(
        @NonNull String lhCurrentText) {
      // Rejects null, so the text key is either absent or holds a real string.
      if (lhCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_current_text", lhCurrentText);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToPhysicianSearchResultListFragment setLhdConditionDriver(
        @Nullable ConditionsLhdDriver lhdConditionDriver) {
      // Stores the driver as given, and a null value also counts as set.
      this.arguments.put("lhd_condition_driver", lhdConditionDriver);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all four keys every time. The two object arguments go through a
      // Parcelable-or-Serializable choice, and the text defaults to the empty string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_location")) {
        Location lhdLocation = (Location) arguments.get("lhd_location");
        // The choice depends on the declared Location class, not on the runtime object. A null
        // value takes the Parcelable branch because Class.cast returns null for null. If Location
        // were neither Parcelable nor Serializable, the exception would surface only here, when
        // the Bundle is built, not in the setter.
        if (Parcelable.class.isAssignableFrom(Location.class) || lhdLocation == null) {
          __result.putParcelable("lhd_location", (Parcelable) Parcelable.class.cast(lhdLocation));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("lhd_location", (Serializable) Serializable.class.cast(lhdLocation));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // When never set, the key is still written with a null value, so the destination finds the
        // key present.
        __result.putSerializable("lhd_location", null);
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      }
      else {
        // When the flag is unset the Bundle carries false.
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lh_current_text")) {
        String lhCurrentText = (String) arguments.get("lh_current_text");
        __result.putString("lh_current_text", lhCurrentText);
      }
      else {
        // When the text was never set the destination receives the empty string rather than null.
        __result.putString("lh_current_text", "");
      }
      if (arguments.containsKey("lhd_condition_driver")) {
        ConditionsLhdDriver lhdConditionDriver = (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
        // Same branching as for Location: Parcelable first, then Serializable, and null always
        // goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(ConditionsLhdDriver.class) || lhdConditionDriver == null) {
          __result.putParcelable("lhd_condition_driver", (Parcelable) Parcelable.class.cast(lhdConditionDriver));
        } else if (Serializable.class.isAssignableFrom(ConditionsLhdDriver.class)) {
          __result.putSerializable("lhd_condition_driver", (Serializable) Serializable.class.cast(lhdConditionDriver));
        } else {
          throw new UnsupportedOperationException(ConditionsLhdDriver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // Like the Location key, an unset driver is written as null, so the key is still present.
        __result.putSerializable("lhd_condition_driver", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant action id for this request class.
      return R.id.action_locationSearchFragment_to_physicianSearchResultListFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLhdLocation() {
      // Returns null both when unset and when set to null; getArguments writes null to the Bundle
      // in either case.
      return (Location) arguments.get("lhd_location");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhCurrentText() {
      // Returns null until setLhCurrentText runs, whereas getArguments would write the empty
      // string.
      return (String) arguments.get("lh_current_text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ConditionsLhdDriver getLhdConditionDriver() {
      // Returns the stored driver or null; no copy is made.
      return (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToPhysicianSearchResultListFragment that = (ActionLocationSearchFragmentToPhysicianSearchResultListFragment) object;
      // Compares presence and value for each argument in declaration order, so a Location set to
      // null does not equal a fresh request even though both getters return null.
      if (arguments.containsKey("lhd_location") != that.arguments.containsKey("lhd_location")) {
        return false;
      }
      if (getLhdLocation() != null ? !getLhdLocation().equals(that.getLhdLocation()) : that.getLhdLocation() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
        return false;
      }
      if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
        return false;
      }
      if (arguments.containsKey("lh_current_text") != that.arguments.containsKey("lh_current_text")) {
        return false;
      }
      // Uses null-safe String.equals, so two empty texts are equal and an empty text never equals
      // an unset one, because the presence check above already differs.
      if (getLhCurrentText() != null ? !getLhCurrentText().equals(that.getLhCurrentText()) : that.getLhCurrentText() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_condition_driver") != that.arguments.containsKey("lhd_condition_driver")) {
        return false;
      }
      if (getLhdConditionDriver() != null ? !getLhdConditionDriver().equals(that.getLhdConditionDriver()) : that.getLhdConditionDriver() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Object hashes come from Location and ConditionsLhdDriver themselves, so two requests can
      // only hash alike if those types hash equal values alike.
      result = 31 * result + (getLhdLocation() != null ? getLhdLocation().hashCode() : 0);
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      result = 31 * result + (getLhCurrentText() != null ? getLhCurrentText().hashCode() : 0);
      result = 31 * result + (getLhdConditionDriver() != null ? getLhdConditionDriver().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Relies on the toString of Location and ConditionsLhdDriver for their part of the output.
      return "ActionLocationSearchFragmentToPhysicianSearchResultListFragment(actionId=" + getActionId() + "){"
          + "lhdLocation=" + getLhdLocation()
          + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
          + ", lhCurrentText=" + getLhCurrentText()
          + ", lhdConditionDriver=" + getLhdConditionDriver()
          + "}";
    }
  }

  /**
   * Request for the simple search result list, carrying an int search type, a boolean flag, a
   * nullable Location and a non-null text string.
   */
  public static class ActionLocationSearchFragmentToSimpleSearchResultListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationSearchFragmentToSimpleSearchResultListFragment() {
    }

    @NonNull
    public ActionLocationSearchFragmentToSimpleSearchResultListFragment setLhdSearchType(
        int lhdSearchType) {
      // Any int is stored boxed, and getArguments writes -1 when it is unset.
      this.arguments.put("lhd_search_type", lhdSearchType);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToSimpleSearchResultListFragment setLhdIsLocationSearch(
        boolean lhdIsLocationSearch) {
      // Same flag key and false default as the physician list request.
      this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToSimpleSearchResultListFragment setLhdLocation(
        @Nullable Location lhdLocation) {
      // A null Location counts as set, exactly as in the physician list request.
      this.arguments.put("lhd_location", lhdLocation);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToSimpleSearchResultListFragment setLhCurrentText(
        @NonNull String lhCurrentText) {
      // Rejects null, so a present text value is always a real string.
      if (lhCurrentText == null) {
        throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_current_text", lhCurrentText);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all four keys every time. Unset fallbacks are search type -1, flag false, a null
      // Location and the empty string.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_search_type")) {
        int lhdSearchType = (int) arguments.get("lhd_search_type");
        __result.putInt("lhd_search_type", lhdSearchType);
      }
      else {
        // When the search type was never set the destination reads -1.
        __result.putInt("lhd_search_type", -1);
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      }
      else {
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lhd_location")) {
        Location lhdLocation = (Location) arguments.get("lhd_location");
        // The Parcelable branch is taken when the declared Location class implements Parcelable or
        // when the value is null; otherwise Serializable, and failing both an
        // UnsupportedOperationException is thrown from getArguments.
        if (Parcelable.class.isAssignableFrom(Location.class) || lhdLocation == null) {
          __result.putParcelable("lhd_location", (Parcelable) Parcelable.class.cast(lhdLocation));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("lhd_location", (Serializable) Serializable.class.cast(lhdLocation));
        } else {
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // An unset Location is still written as a null entry under its key.
        __result.putSerializable("lhd_location", null);
      }
      if (arguments.containsKey("lh_current_text")) {
        String lhCurrentText = (String) arguments.get("lh_current_text");
        __result.putString("lh_current_text", lhCurrentText);
      }
      else {
        // An unset text becomes the empty string in the Bundle.
        __result.putString("lh_current_text", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant action id for this request class.
      return R.id.action_locationSearchFragment_to_simpleSearchResultListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getLhdSearchType() {
      return (int) arguments.get("lhd_search_type");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Location getLhdLocation() {
      // Returns null both when unset and when set to null.
      return (Location) arguments.get("lhd_location");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getLhCurrentText() {
      // Returns null until setLhCurrentText runs, while getArguments substitutes the empty string.
      return (String) arguments.get("lh_current_text");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToSimpleSearchResultListFragment that = (ActionLocationSearchFragmentToSimpleSearchResultListFragment) object;
      // Runs presence-then-value checks for search type, flag, Location and text in that order,
      // then the action id.
      if (arguments.containsKey("lhd_search_type") != that.arguments.containsKey("lhd_search_type")) {
        return false;
      }
      if (getLhdSearchType() != that.getLhdSearchType()) {
        return false;
      }
      if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
        return false;
      }
      if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
        return false;
      }
      if (arguments.containsKey("lhd_location") != that.arguments.containsKey("lhd_location")) {
        return false;
      }
      if (getLhdLocation() != null ? !getLhdLocation().equals(that.getLhdLocation()) : that.getLhdLocation() != null) {
        return false;
      }
      if (arguments.containsKey("lh_current_text") != that.arguments.containsKey("lh_current_text")) {
        return false;
      }
      if (getLhCurrentText() != null ? !getLhCurrentText().equals(that.getLhCurrentText()) : that.getLhCurrentText() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Adds the search type raw, then the flag as 1 or 0, then the Location and text hashes, then
      // the action id, each time multiplying the running result by 31.
      result = 31 * result + getLhdSearchType();
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      result = 31 * result + (getLhdLocation() != null ? getLhdLocation().hashCode() : 0);
      result = 31 * result + (getLhCurrentText() != null ? getLhCurrentText().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows search type, flag, Location and text in the order they are declared.
      return "ActionLocationSearchFragmentToSimpleSearchResultListFragment(actionId=" + getActionId() + "){"
          + "lhdSearchType=" + getLhdSearchType()
          + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
          + ", lhdLocation=" + getLhdLocation()
          + ", lhCurrentText=" + getLhCurrentText()
          + "}";
    }
  }

  /**
   * Request for the error dialog action, carrying a message string and an int options value.
   */
  public static class ActionLocationSearchFragmentToErrorFragmentDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLocationSearchFragmentToErrorFragmentDialog() {
    }

    @NonNull
    public ActionLocationSearchFragmentToErrorFragmentDialog setLhdErrorDialogMessage(
        @NonNull String lhdErrorDialogMessage) {
      // Stores the message under lhd_error_dialog_message and returns this; a later call replaces
      // the earlier value.
      this.arguments.put("lhd_error_dialog_message", lhdErrorDialogMessage);
      return this;
    }

    @NonNull
    public ActionLocationSearchFragmentToErrorFragmentDialog setLhdErrorDialogOptions(
        int lhdErrorDialogOptions) {
      // The options int is stored boxed, and any value is accepted.
      this.arguments.put("lhd_error_dialog_options", lhdErrorDialogOptions);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes both keys every time. An unset message becomes the fixed string
      // "lhdErrorDialogMessage" and unset options become -1.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_error_dialog_message")) {
        String lhdErrorDialogMessage = (String) arguments.get("lhd_error_dialog_message");
        __result.putString("lhd_error_dialog_message", lhdErrorDialogMessage);
      }
      else {
        __result.putString("lhd_error_dialog_message", "lhdErrorDialogMessage");
      }
      if (arguments.containsKey("lhd_error_dialog_options")) {
        int lhdErrorDialogOptions = (int) arguments.get("lhd_error_dialog_options");
        __result.putInt("lhd_error_dialog_options", lhdErrorDialogOptions);
      }
      else {
        __result.putInt("lhd_error_dialog_options", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Constant action id for this request class.
      return R.id.action_locationSearchFragment_to_errorFragmentDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdErrorDialogMessage() {
      // Returns the stored message, or null if the setter was never called.
      return (String) arguments.get("lhd_error_dialog_message");
    }

    @SuppressWarnings("unchecked")
    public int getLhdErrorDialogOptions() {
      return (int) arguments.get("lhd_error_dialog_options");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLocationSearchFragmentToErrorFragmentDialog that = (ActionLocationSearchFragmentToErrorFragmentDialog) object;
      // Compares the presence and value of the message first, then the options, then the action
      // id.
      if (arguments.containsKey("lhd_error_dialog_message") != that.arguments.containsKey("lhd_error_dialog_message")) {
        return false;
      }
      if (getLhdErrorDialogMessage() != null ? !getLhdErrorDialogMessage().equals(that.getLhdErrorDialogMessage()) : that.getLhdErrorDialogMessage() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_error_dialog_options") != that.arguments.containsKey("lhd_error_dialog_options")) {
        return false;
      }
      if (getLhdErrorDialogOptions() != that.getLhdErrorDialogOptions()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the message hash, the raw options int and the action id with the 31 multiplier,
      // and int overflow wraps.
      result = 31 * result + (getLhdErrorDialogMessage() != null ? getLhdErrorDialogMessage().hashCode() : 0);
      result = 31 * result + getLhdErrorDialogOptions();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the message and options through their getters.
      return "ActionLocationSearchFragmentToErrorFragmentDialog(actionId=" + getActionId() + "){"
          + "lhdErrorDialogMessage=" + getLhdErrorDialogMessage()
          + ", lhdErrorDialogOptions=" + getLhdErrorDialogOptions()
          + "}";
    }
  }
}
