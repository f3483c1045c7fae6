/*
 * Builds the two navigation actions that leave the hospital details screen, carrying the arguments
 * each destination needs. A static factory returns a fresh action with an empty argument map.
 * Callers chain setters that store values in that map under their argument names. A navigation
 * controller then reads getActionId to find the destination and getArguments to fill its Bundle,
 * so the setters must be called before navigating. getArguments writes every key and substitutes a
 * default for any argument never set. The typed getters read the raw map and apply no defaults,
 * and equals and hashCode compare which keys were set as well as their values.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;
import com.welrafen.wbmddirectory.http.responses.hospital.Profile;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.search_result.Provider;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;

import java.io.Serializable;
import java.util.HashMap;

public class LHDirectoryHospitalDetailsDirections {
  /**
   * Private so the class is never instantiated; it only groups the static factories and the two
   * action types.
   */
  private LHDirectoryHospitalDetailsDirections() {
  }

  /**
   * Each call returns a new action with its own empty map, so setters applied to one action never
   * affect another.
   */
  @NonNull
  public static ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList actionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList(
      ) {
    return new ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList();
  }

  /**
   * Returns a new action with no arguments set; until setters run, getArguments yields only the
   * defaults.
   */
  @NonNull
  public static ActionLHDirectoryHospitalDetailsToListingsMapViewFragment actionLHDirectoryHospitalDetailsToListingsMapViewFragment(
      ) {
    return new ActionLHDirectoryHospitalDetailsToListingsMapViewFragment();
  }

  /**
   * Action whose arguments are a profile name, a speciality, a speciality id, a hospital name, an
   * array of list items and an optional hospital profile. Every key is written into the Bundle
   * whether or not its setter was called.
   */
  public static class ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList implements NavDirections {
    /**
     * Raw map from argument name to value, shared by the setters, getters, getArguments, equals
     * and hashCode. containsKey marks whether a setter ran, even when the stored value is null,
     * and several methods branch on that presence.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so the only way to obtain an instance is the enclosing class's factory method.
     */
    private ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList() {
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhProfileName(
        @NonNull String lh_profile_name) {
      // The runtime check is needed because @NonNull is only an annotation and does not stop a
      // caller from passing null. The exception message names the argument so the failing call is
      // easy to find.
      if (lh_profile_name == null) {
        throw new IllegalArgumentException("Argument \"lh_profile_name\" is marked as non-null but was passed a null value.");
      }
      // put replaces any earlier value, so the last call wins. Returning this allows chaining, for
      // example factory().setLhProfileName("a").setLhSpeciality("b").
      this.arguments.put("lh_profile_name", lh_profile_name);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhSpeciality(
        @NonNull String lh_speciality) {
      // Same eager null rejection as the profile name, so a set speciality is never null when it
      // reaches the Bundle.
      if (lh_speciality == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_speciality", lh_speciality);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhSpecialityId(
        @NonNull String lh_speciality_id) {
      // Rejects null so getLhSpecialityId never returns null after this setter has run.
      if (lh_speciality_id == null) {
        throw new IllegalArgumentException("Argument \"lh_speciality_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_speciality_id", lh_speciality_id);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhHospitalName(
        @NonNull String lh_hospital_name) {
      // Rejects null so a set hospital name always reaches the Bundle as a real string.
      if (lh_hospital_name == null) {
        throw new IllegalArgumentException("Argument \"lh_hospital_name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_hospital_name", lh_hospital_name);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhPhysicianListItemViewHolderParceable(
        @NonNull PhysicianListItemViewHolder[] lh_physician_list_item_view_holder_parceable) {
      // Unlike the string setters there is no null check here, so whatever reference is passed is
      // stored as is and the key counts as set.
      this.arguments.put("lh_physician_list_item_view_holder_parceable", lh_physician_list_item_view_holder_parceable);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList setLhHospitalProfile(
        @Nullable Profile lh_hospital_profile) {
      // Null is accepted and stored. The key then counts as present, so equals treats an explicit
      // null differently from a profile that was never set.
      this.arguments.put("lh_hospital_profile", lh_hospital_profile);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call from the current map contents, so setters called after
      // one getArguments call show up in the next.
      Bundle __result = new Bundle();
      // Set values are copied through. For an unset name the fixed placeholder below is written
      // instead. For example, an action with only setLhSpeciality("x") produces lh_profile_name
      // "lhProfile" and lh_speciality "x".
      if (arguments.containsKey("lh_profile_name")) {
        String lhProfileName = (String) arguments.get("lh_profile_name");
        __result.putString("lh_profile_name", lhProfileName);
      } else {
        __result.putString("lh_profile_name", "lhProfile");
      }
      if (arguments.containsKey("lh_speciality")) {
        String lhSpeciality = (String) arguments.get("lh_speciality");
        __result.putString("lh_speciality", lhSpeciality);
      } else {
        // Placeholder used when no speciality was set, so the destination always finds a string
        // under this key.
        __result.putString("lh_speciality", "lhSpeciality");
      }
      if (arguments.containsKey("lh_speciality_id")) {
        String lhSpecialityId = (String) arguments.get("lh_speciality_id");
        __result.putString("lh_speciality_id", lhSpecialityId);
      } else {
        // Placeholder for an unset speciality id. It is a fixed text, not an id returned by any
        // lookup.
        __result.putString("lh_speciality_id", "lhSpecialityId");
      }
      if (arguments.containsKey("lh_hospital_name")) {
        String lhHospitalName = (String) arguments.get("lh_hospital_name");
        __result.putString("lh_hospital_name", lhHospitalName);
      } else {
        // Placeholder hospital name for when setLhHospitalName was never called.
        __result.putString("lh_hospital_name", "lhHospitalName");
      }
      if (arguments.containsKey("lh_physician_list_item_view_holder_parceable")) {
        // putParcelableArray takes a Parcelable array, so this line compiles only because the
        // element type implements Parcelable.
        PhysicianListItemViewHolder[] lhPhysicianListItemViewHolderParceable = (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
        __result.putParcelableArray("lh_physician_list_item_view_holder_parceable", lhPhysicianListItemViewHolderParceable);
      } else {
        // The key is still written, with a null value, so the destination sees the key even when
        // no array was supplied.
        __result.putParcelableArray("lh_physician_list_item_view_holder_parceable", null);
      }
      if (arguments.containsKey("lh_hospital_profile")) {
        Profile lhHospitalProfile = (Profile) arguments.get("lh_hospital_profile");
        // The choice is made on the declared class, not the instance: if Profile is Parcelable, or
        // the value is null, putParcelable is used. Otherwise Serializable is tried, and a type
        // that is neither makes the call throw. A null value never reaches the throw.
        if (Parcelable.class.isAssignableFrom(Profile.class) || lhHospitalProfile == null) {
          __result.putParcelable("lh_hospital_profile", (Parcelable) Parcelable.class.cast(lhHospitalProfile));
        } else if (Serializable.class.isAssignableFrom(Profile.class)) {
          __result.putSerializable("lh_hospital_profile", (Serializable) Serializable.class.cast(lhHospitalProfile));
        } else {
          throw new UnsupportedOperationException(Profile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset profile becomes a null entry under the key, so reading it back on the other
        // side gives null rather than a missing key.
        __result.putSerializable("lh_hospital_profile", null);
      }
      return __result;
    }

    /**
     * The navigation graph resolves this resource id to the destination; it is the same for every
     * instance of this class.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_LHDirectoryHospitalDetails_to_LHDirectoryPhysicianByCategoryList;
    }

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
    @NonNull
    public PhysicianListItemViewHolder[] getLhPhysicianListItemViewHolderParceable() {
      return (PhysicianListItemViewHolder[]) arguments.get("lh_physician_list_item_view_holder_parceable");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Profile getLhHospitalProfile() {
      return (Profile) arguments.get("lh_hospital_profile");
    }

    /**
     * Two actions are equal only if the same arguments were set, to equal values, and they share
     * the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList that = (ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList) object;
      // The presence check runs first, so an action with the name set and one without differ even
      // if both values compare equal.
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
      // Arrays are compared with Object.equals, which means by reference. Two actions holding
      // different array objects with the same elements are therefore unequal.
      if (getLhPhysicianListItemViewHolderParceable() != null ? !getLhPhysicianListItemViewHolderParceable().equals(that.getLhPhysicianListItemViewHolderParceable()) : that.getLhPhysicianListItemViewHolderParceable() != null) {
        return false;
      }
      if (arguments.containsKey("lh_hospital_profile") != that.arguments.containsKey("lh_hospital_profile")) {
        return false;
      }
      // Delegates to Profile.equals, so the meaning of a profile match depends on that class.
      if (getLhHospitalProfile() != null ? !getLhHospitalProfile().equals(that.getLhHospitalProfile()) : that.getLhHospitalProfile() != null) {
        return false;
      }
      // Always the same within this class, because getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds each argument into an accumulator starting at 1, multiplying by 31 before adding each
     * field's hash. With name "a" the first step gives 31*1+97 = 128. Null and unset fields add 0,
     * so they hash alike even though equals can tell them apart.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhProfileName() != null ? getLhProfileName().hashCode() : 0);
      result = 31 * result + (getLhSpeciality() != null ? getLhSpeciality().hashCode() : 0);
      result = 31 * result + (getLhSpecialityId() != null ? getLhSpecialityId().hashCode() : 0);
      result = 31 * result + (getLhHospitalName() != null ? getLhHospitalName().hashCode() : 0);
      // Arrays.hashCode hashes the elements and returns 0 for a null array, while equals compares
      // the array by reference. Equal actions still get equal hashes, since the same array yields
      // the same content hash.
      result = 31 * result + java.util.Arrays.hashCode(getLhPhysicianListItemViewHolderParceable());
      result = 31 * result + (getLhHospitalProfile() != null ? getLhHospitalProfile().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Arrays print with the default Object form, their type and identity hash, not their elements;
     * the string is meant for logs only.
     */
    @Override
    public String toString() {
      return "ActionLHDirectoryHospitalDetailsToLHDirectoryPhysicianByCategoryList(actionId=" + getActionId() + "){"
          + "lhProfileName=" + getLhProfileName()
          + ", lhSpeciality=" + getLhSpeciality()
          + ", lhSpecialityId=" + getLhSpecialityId()
          + ", lhHospitalName=" + getLhHospitalName()
          + ", lhPhysicianListItemViewHolderParceable=" + getLhPhysicianListItemViewHolderParceable()
          + ", lhHospitalProfile=" + getLhHospitalProfile()
          + "}";
    }
  }

  /**
   * Action toward the map listing screen. It carries optional arrays of hospitals, pharmacies,
   * providers, responses, practices and physician data. It also carries text, flags, a search type
   * and a practice index.
   */
  public static class ActionLHDirectoryHospitalDetailsToListingsMapViewFragment implements NavDirections {
    /**
     * Same per-instance raw map as the other action. Primitive values are stored boxed, as Boolean
     * or Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionLHDirectoryHospitalDetailsToListingsMapViewFragment() {
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhdScreenCurrentText(
        @NonNull String lhd_screen_current_text) {
      // Runtime null check so a set screen text is always a real string.
      if (lhd_screen_current_text == null) {
        throw new IllegalArgumentException("Argument \"lhd_screen_current_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lhd_screen_current_text", lhd_screen_current_text);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhdIsLocationSearch(
        boolean lhd_is_location_search) {
      // The boolean is autoboxed to Boolean when placed in the map.
      this.arguments.put("lhd_is_location_search", lhd_is_location_search);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapHospital(
        @NonNull Hospital[] lh_map_hospital) {
      // No null check on the array setters, so a null passed here is stored and later written as a
      // null array.
      this.arguments.put("lh_map_hospital", lh_map_hospital);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPharmacy(
        @NonNull PharmacyModel[] lh_map_pharmacy) {
      this.arguments.put("lh_map_pharmacy", lh_map_pharmacy);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPhysicians(
        @NonNull Provider[] lh_map_physicians) {
      this.arguments.put("lh_map_physicians", lh_map_physicians);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPhysiciansV2(
        @NonNull Response[] lh_map_physicians_v2) {
      this.arguments.put("lh_map_physicians_v2", lh_map_physicians_v2);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapDisplayType(
        boolean lh_map_display_type) {
      // Stored boxed. When unset, getArguments writes false instead.
      this.arguments.put("lh_map_display_type", lh_map_display_type);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhSearchType(
        int lh_search_type) {
      // Stored boxed. When unset, getArguments writes -1, which is outside the range of any real
      // array position.
      this.arguments.put("lh_search_type", lh_search_type);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhToolbarText(
        @NonNull String lh_toolbar_text) {
      // Same null rejection as the screen text; the exception names the argument.
      if (lh_toolbar_text == null) {
        throw new IllegalArgumentException("Argument \"lh_toolbar_text\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_toolbar_text", lh_toolbar_text);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPractice(
        @NonNull LHDirectoryPractice[] lh_map_practice) {
      this.arguments.put("lh_map_practice", lh_map_practice);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPracticeIndex(
        int lh_map_practice_index) {
      // When no index is set, getArguments writes -1, so a receiver can test for a value below
      // zero to detect the missing index.
      this.arguments.put("lh_map_practice_index", lh_map_practice_index);
      return this;
    }

    @NonNull
    public ActionLHDirectoryHospitalDetailsToListingsMapViewFragment setLhMapPhysiciansData(
        @NonNull Data[] lh_map_physicians_data) {
      this.arguments.put("lh_map_physicians_data", lh_map_physicians_data);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Like the other action, every key is written into a fresh Bundle, using a default when the
      // setter was never called.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lhd_screen_current_text")) {
        String lhdScreenCurrentText = (String) arguments.get("lhd_screen_current_text");
        __result.putString("lhd_screen_current_text", lhdScreenCurrentText);
      } else {
        // Placeholder text used when the screen text was never set.
        __result.putString("lhd_screen_current_text", "screenCurrentText");
      }
      if (arguments.containsKey("lhd_is_location_search")) {
        // Casting the Object to boolean unboxes the stored Boolean; only the setter puts values
        // here, so the cast matches.
        boolean lhdIsLocationSearch = (boolean) arguments.get("lhd_is_location_search");
        __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
      } else {
        // An unset location-search flag reaches the destination as false.
        __result.putBoolean("lhd_is_location_search", false);
      }
      if (arguments.containsKey("lh_map_hospital")) {
        Hospital[] lhMapHospital = (Hospital[]) arguments.get("lh_map_hospital");
        __result.putParcelableArray("lh_map_hospital", lhMapHospital);
      } else {
        // Each unset array is still written as a null entry under its key, so the destination sees
        // every key.
        __result.putParcelableArray("lh_map_hospital", null);
      }
      if (arguments.containsKey("lh_map_pharmacy")) {
        PharmacyModel[] lhMapPharmacy = (PharmacyModel[]) arguments.get("lh_map_pharmacy");
        __result.putParcelableArray("lh_map_pharmacy", lhMapPharmacy);
      } else {
        __result.putParcelableArray("lh_map_pharmacy", null);
      }
      if (arguments.containsKey("lh_map_physicians")) {
        Provider[] lhMapPhysicians = (Provider[]) arguments.get("lh_map_physicians");
        __result.putParcelableArray("lh_map_physicians", lhMapPhysicians);
      } else {
        __result.putParcelableArray("lh_map_physicians", null);
      }
      if (arguments.containsKey("lh_map_physicians_v2")) {
        Response[] lhMapPhysiciansV2 = (Response[]) arguments.get("lh_map_physicians_v2");
        __result.putParcelableArray("lh_map_physicians_v2", lhMapPhysiciansV2);
      } else {
        __result.putParcelableArray("lh_map_physicians_v2", null);
      }
      if (arguments.containsKey("lh_map_display_type")) {
        boolean lhMapDisplayType = (boolean) arguments.get("lh_map_display_type");
        __result.putBoolean("lh_map_display_type", lhMapDisplayType);
      } else {
        // An unset display type reaches the destination as false.
        __result.putBoolean("lh_map_display_type", false);
      }
      if (arguments.containsKey("lh_search_type")) {
        int lhSearchType = (int) arguments.get("lh_search_type");
        __result.putInt("lh_search_type", lhSearchType);
      } else {
        // Default search type when none was set. For example, a direction with only the toolbar
        // text set produces lh_search_type -1.
        __result.putInt("lh_search_type", -1);
      }
      if (arguments.containsKey("lh_toolbar_text")) {
        String lhToolbarText = (String) arguments.get("lh_toolbar_text");
        __result.putString("lh_toolbar_text", lhToolbarText);
      } else {
        // Placeholder for an unset toolbar text.
        __result.putString("lh_toolbar_text", "toolbarText");
      }
      if (arguments.containsKey("lh_map_practice")) {
        LHDirectoryPractice[] lhMapPractice = (LHDirectoryPractice[]) arguments.get("lh_map_practice");
        __result.putParcelableArray("lh_map_practice", lhMapPractice);
      } else {
        __result.putParcelableArray("lh_map_practice", null);
      }
      if (arguments.containsKey("lh_map_practice_index")) {
        int lhMapPracticeIndex = (int) arguments.get("lh_map_practice_index");
        __result.putInt("lh_map_practice_index", lhMapPracticeIndex);
      } else {
        // Default practice index when none was set, matching the -1 default of the search type.
        __result.putInt("lh_map_practice_index", -1);
      }
      if (arguments.containsKey("lh_map_physicians_data")) {
        Data[] lhMapPhysiciansData = (Data[]) arguments.get("lh_map_physicians_data");
        __result.putParcelableArray("lh_map_physicians_data", lhMapPhysiciansData);
      } else {
        __result.putParcelableArray("lh_map_physicians_data", null);
      }
      // The Bundle now holds all twelve keys, with defaults filling any argument never set.
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_LHDirectoryHospitalDetails_to_listingsMapViewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdScreenCurrentText() {
      // Raw map read with no default, so this is null when the setter was never called.
      return (String) arguments.get("lhd_screen_current_text");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhdIsLocationSearch() {
      // Unboxes the stored Boolean. If the setter was never called, get returns null and the
      // unboxing throws NullPointerException, whereas getArguments would supply false.
      return (boolean) arguments.get("lhd_is_location_search");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Hospital[] getLhMapHospital() {
      return (Hospital[]) arguments.get("lh_map_hospital");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PharmacyModel[] getLhMapPharmacy() {
      return (PharmacyModel[]) arguments.get("lh_map_pharmacy");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Provider[] getLhMapPhysicians() {
      return (Provider[]) arguments.get("lh_map_physicians");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Response[] getLhMapPhysiciansV2() {
      return (Response[]) arguments.get("lh_map_physicians_v2");
    }

    @SuppressWarnings("unchecked")
    public boolean getLhMapDisplayType() {
      return (boolean) arguments.get("lh_map_display_type");
    }

    @SuppressWarnings("unchecked")
    public int getLhSearchType() {
      // Same unboxing as the flags: the map value must have been set first or a
      // NullPointerException results.
      return (int) arguments.get("lh_search_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhToolbarText() {
      return (String) arguments.get("lh_toolbar_text");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LHDirectoryPractice[] getLhMapPractice() {
      return (LHDirectoryPractice[]) arguments.get("lh_map_practice");
    }

    @SuppressWarnings("unchecked")
    public int getLhMapPracticeIndex() {
      // Returns the stored index as is, with no check against the length of the practice array.
      return (int) arguments.get("lh_map_practice_index");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Data[] getLhMapPhysiciansData() {
      return (Data[]) arguments.get("lh_map_physicians_data");
    }

    /**
     * Same rule as the other action: same keys set, equal values and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLHDirectoryHospitalDetailsToListingsMapViewFragment that = (ActionLHDirectoryHospitalDetailsToListingsMapViewFragment) object;
      // The presence of each key is compared before its value, so set and unset arguments never
      // count as equal.
      if (arguments.containsKey("lhd_screen_current_text") != that.arguments.containsKey("lhd_screen_current_text")) {
        return false;
      }
      if (getLhdScreenCurrentText() != null ? !getLhdScreenCurrentText().equals(that.getLhdScreenCurrentText()) : that.getLhdScreenCurrentText() != null) {
        return false;
      }
      if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
        return false;
      }
      // Booleans are compared by value after unboxing rather than through equals.
      if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
        return false;
      }
      if (arguments.containsKey("lh_map_hospital") != that.arguments.containsKey("lh_map_hospital")) {
        return false;
      }
      // Arrays are compared by reference here as well, so equal contents in separate arrays do not
      // make two actions equal.
      if (getLhMapHospital() != null ? !getLhMapHospital().equals(that.getLhMapHospital()) : that.getLhMapHospital() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_pharmacy") != that.arguments.containsKey("lh_map_pharmacy")) {
        return false;
      }
      if (getLhMapPharmacy() != null ? !getLhMapPharmacy().equals(that.getLhMapPharmacy()) : that.getLhMapPharmacy() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_physicians") != that.arguments.containsKey("lh_map_physicians")) {
        return false;
      }
      if (getLhMapPhysicians() != null ? !getLhMapPhysicians().equals(that.getLhMapPhysicians()) : that.getLhMapPhysicians() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_physicians_v2") != that.arguments.containsKey("lh_map_physicians_v2")) {
        return false;
      }
      if (getLhMapPhysiciansV2() != null ? !getLhMapPhysiciansV2().equals(that.getLhMapPhysiciansV2()) : that.getLhMapPhysiciansV2() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_display_type") != that.arguments.containsKey("lh_map_display_type")) {
        return false;
      }
      if (getLhMapDisplayType() != that.getLhMapDisplayType()) {
        return false;
      }
      if (arguments.containsKey("lh_search_type") != that.arguments.containsKey("lh_search_type")) {
        return false;
      }
      // The int arguments are compared directly as numbers.
      if (getLhSearchType() != that.getLhSearchType()) {
        return false;
      }
      if (arguments.containsKey("lh_toolbar_text") != that.arguments.containsKey("lh_toolbar_text")) {
        return false;
      }
      if (getLhToolbarText() != null ? !getLhToolbarText().equals(that.getLhToolbarText()) : that.getLhToolbarText() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_practice") != that.arguments.containsKey("lh_map_practice")) {
        return false;
      }
      if (getLhMapPractice() != null ? !getLhMapPractice().equals(that.getLhMapPractice()) : that.getLhMapPractice() != null) {
        return false;
      }
      if (arguments.containsKey("lh_map_practice_index") != that.arguments.containsKey("lh_map_practice_index")) {
        return false;
      }
      if (getLhMapPracticeIndex() != that.getLhMapPracticeIndex()) {
        return false;
      }
      if (arguments.containsKey("lh_map_physicians_data") != that.arguments.containsKey("lh_map_physicians_data")) {
        return false;
      }
      if (getLhMapPhysiciansData() != null ? !getLhMapPhysiciansData().equals(that.getLhMapPhysiciansData()) : that.getLhMapPhysiciansData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds all twelve arguments and the action id in the same fixed order, each step multiplying
     * the running value by 31. Arrays contribute their content hash, with 0 for null.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLhdScreenCurrentText() != null ? getLhdScreenCurrentText().hashCode() : 0);
      result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
      result = 31 * result + java.util.Arrays.hashCode(getLhMapHospital());
      result = 31 * result + java.util.Arrays.hashCode(getLhMapPharmacy());
      result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysicians());
      result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysiciansV2());
      result = 31 * result + (getLhMapDisplayType() ? 1 : 0);
      // The int argument is added directly, so the default -1 changes the result just as any other
      // value would.
      result = 31 * result + getLhSearchType();
      result = 31 * result + (getLhToolbarText() != null ? getLhToolbarText().hashCode() : 0);
      result = 31 * result + java.util.Arrays.hashCode(getLhMapPractice());
      result = 31 * result + getLhMapPracticeIndex();
      result = 31 * result + java.util.Arrays.hashCode(getLhMapPhysiciansData());
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists all twelve arguments after the action id; arrays appear in the default Object form,
     * without their elements.
     */
    @Override
    public String toString() {
      return "ActionLHDirectoryHospitalDetailsToListingsMapViewFragment(actionId=" + getActionId() + "){"
          + "lhdScreenCurrentText=" + getLhdScreenCurrentText()
          + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
          + ", lhMapHospital=" + getLhMapHospital()
          + ", lhMapPharmacy=" + getLhMapPharmacy()
          + ", lhMapPhysicians=" + getLhMapPhysicians()
          + ", lhMapPhysiciansV2=" + getLhMapPhysiciansV2()
          + ", lhMapDisplayType=" + getLhMapDisplayType()
          + ", lhSearchType=" + getLhSearchType()
          + ", lhToolbarText=" + getLhToolbarText()
          + ", lhMapPractice=" + getLhMapPractice()
          + ", lhMapPracticeIndex=" + getLhMapPracticeIndex()
          + ", lhMapPhysiciansData=" + getLhMapPhysiciansData()
          + "}";
    }
  }
}
