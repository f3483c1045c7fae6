/*
 * Carries five navigation arguments for a physician practice screen (two location ids, a latitude
 * and longitude held as strings, and an optional array of spoken languages) in one untyped map
 * keyed by their snake_case names. Instances come from a Bundle, a SavedStateHandle or the nested
 * Builder, and convert back to either container, so the same key strings tie every read and write
 * path together. Reading fills a missing string key with a fixed literal and a missing language
 * key with null, and rejects an explicit null for the four required strings. The outer class
 * exposes no setters, so changing a value means going through a Builder, which builds a new
 * instance.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Value holder passed between navigation destinations; equality and hashing are defined over the
 * five argument values, so two instances read from identical bundles compare equal.
 */
public class PhysicianPracticeFragmentArgs implements NavArgs {
    /**
     * Raw map holding String values for four keys and a String[] (or null) for the language key;
     * every getter casts on read, so storing another type under one of these keys would surface as
     * a ClassCastException in the getter, not here.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factory methods, which then fill all five keys directly through the
     * map.
     */
    @SuppressWarnings("unchecked")
    private PhysicianPracticeFragmentArgs() {
    }

    /**
     * Copies the builder's entries rather than keeping its map, so later setter calls on the same
     * Builder do not reach an instance already built.
     */
    @SuppressWarnings("unchecked")
    private PhysicianPracticeFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhysicianPracticeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PhysicianPracticeFragmentArgs __result = new PhysicianPracticeFragmentArgs();
        // Sets the loader before any read, so any value the bundle has to unparcel is resolved
        // against this class's loader.
        bundle.setClassLoader(PhysicianPracticeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("lh_practice_location_id")) {
            String lhPracticeLocationId;
            // Bundle.getString returns null both for an explicit null and for a non-String value
            // stored under this key, so either case ends in the exception below.
            lhPracticeLocationId = bundle.getString("lh_practice_location_id");
            if (lhPracticeLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_location_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_practice_location_id", lhPracticeLocationId);
        } else {
            // With no key present, the entry becomes the fixed literal shown, so the getter still
            // returns a non-null string.
            __result.arguments.put("lh_practice_location_id", "lhPracticeLocationId");
        }
        if (bundle.containsKey("lh_practice_parent_location_id")) {
            String lhPracticeParentLocationId;
            lhPracticeParentLocationId = bundle.getString("lh_practice_parent_location_id");
            if (lhPracticeParentLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_parent_location_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_practice_parent_location_id", lhPracticeParentLocationId);
        } else {
            __result.arguments.put("lh_practice_parent_location_id", "lhPracticeParentLocationId");
        }
        if (bundle.containsKey("lh_practice_language_spoken")) {
            String[] lhPracticeLanguageSpoken;
            // No null check here: the language list is optional, and a non-array value under this
            // key also reads back as null.
            lhPracticeLanguageSpoken = bundle.getStringArray("lh_practice_language_spoken");
            __result.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
        } else {
            // An explicit null entry is stored, so containsKey stays true for this key in
            // toBundle, toSavedStateHandle and equals.
            __result.arguments.put("lh_practice_language_spoken", null);
        }
        if (bundle.containsKey("lh_coordinates_lat")) {
            String lhCoordinatesLat;
            // Coordinates stay as strings; nothing here parses or range-checks them, so a value
            // such as "abc" passes through unchanged.
            lhCoordinatesLat = bundle.getString("lh_coordinates_lat");
            if (lhCoordinatesLat == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_lat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_coordinates_lat", lhCoordinatesLat);
        } else {
            __result.arguments.put("lh_coordinates_lat", "lhCoordinatesLat");
        }
        if (bundle.containsKey("lh_coordinates_long")) {
            String lhCoordinatesLong;
            lhCoordinatesLong = bundle.getString("lh_coordinates_long");
            if (lhCoordinatesLong == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_long\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_coordinates_long", lhCoordinatesLong);
        } else {
            __result.arguments.put("lh_coordinates_long", "lhCoordinatesLong");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhysicianPracticeFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        // Follows the same key order, defaults and null rules as fromBundle, so a handle and a
        // bundle holding the same entries yield equal instances.
        PhysicianPracticeFragmentArgs __result = new PhysicianPracticeFragmentArgs();
        if (savedStateHandle.contains("lh_practice_location_id")) {
            String lhPracticeLocationId;
            // The assignment inserts a cast to String, so a value of another type stored under
            // this key raises ClassCastException before the null check is reached.
            lhPracticeLocationId = savedStateHandle.get("lh_practice_location_id");
            if (lhPracticeLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_location_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_practice_location_id", lhPracticeLocationId);
        } else {
            __result.arguments.put("lh_practice_location_id", "lhPracticeLocationId");
        }
        if (savedStateHandle.contains("lh_practice_parent_location_id")) {
            String lhPracticeParentLocationId;
            lhPracticeParentLocationId = savedStateHandle.get("lh_practice_parent_location_id");
            if (lhPracticeParentLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_parent_location_id\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_practice_parent_location_id", lhPracticeParentLocationId);
        } else {
            __result.arguments.put("lh_practice_parent_location_id", "lhPracticeParentLocationId");
        }
        if (savedStateHandle.contains("lh_practice_language_spoken")) {
            String[] lhPracticeLanguageSpoken;
            // A stored value that is not a String[] fails the implicit cast with
            // ClassCastException; a stored null is accepted.
            lhPracticeLanguageSpoken = savedStateHandle.get("lh_practice_language_spoken");
            __result.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
        } else {
            __result.arguments.put("lh_practice_language_spoken", null);
        }
        if (savedStateHandle.contains("lh_coordinates_lat")) {
            String lhCoordinatesLat;
            lhCoordinatesLat = savedStateHandle.get("lh_coordinates_lat");
            if (lhCoordinatesLat == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_lat\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_coordinates_lat", lhCoordinatesLat);
        } else {
            __result.arguments.put("lh_coordinates_lat", "lhCoordinatesLat");
        }
        if (savedStateHandle.contains("lh_coordinates_long")) {
            String lhCoordinatesLong;
            lhCoordinatesLong = savedStateHandle.get("lh_coordinates_long");
            if (lhCoordinatesLong == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_long\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("lh_coordinates_long", lhCoordinatesLong);
        } else {
            __result.arguments.put("lh_coordinates_long", "lhCoordinatesLong");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhPracticeLocationId() {
        // Non-null holds for instances from the two factory methods; an instance built from a
        // Builder whose setter was never called returns null here.
        return (String) arguments.get("lh_practice_location_id");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhPracticeParentLocationId() {
        return (String) arguments.get("lh_practice_parent_location_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getLhPracticeLanguageSpoken() {
        // Returns the stored array itself, so a caller that writes into it also changes what this
        // instance holds and later writes to a bundle.
        return (String[]) arguments.get("lh_practice_language_spoken");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhCoordinatesLat() {
        return (String) arguments.get("lh_coordinates_lat");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhCoordinatesLong() {
        return (String) arguments.get("lh_coordinates_long");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("lh_practice_location_id")) {
            String lhPracticeLocationId = (String) arguments.get("lh_practice_location_id");
            __result.putString("lh_practice_location_id", lhPracticeLocationId);
        } else {
            __result.putString("lh_practice_location_id", "lhPracticeLocationId");
        }
        if (arguments.containsKey("lh_practice_parent_location_id")) {
            String lhPracticeParentLocationId = (String) arguments.get("lh_practice_parent_location_id");
            __result.putString("lh_practice_parent_location_id", lhPracticeParentLocationId);
        } else {
            __result.putString("lh_practice_parent_location_id", "lhPracticeParentLocationId");
        }
        if (arguments.containsKey("lh_practice_language_spoken")) {
            String[] lhPracticeLanguageSpoken = (String[]) arguments.get("lh_practice_language_spoken");
            __result.putStringArray("lh_practice_language_spoken", lhPracticeLanguageSpoken);
        } else {
            // Writes an explicit null entry, so reading the bundle back with fromBundle finds the
            // key and stores null, matching the absent-key result.
            __result.putStringArray("lh_practice_language_spoken", null);
        }
        if (arguments.containsKey("lh_coordinates_lat")) {
            String lhCoordinatesLat = (String) arguments.get("lh_coordinates_lat");
            __result.putString("lh_coordinates_lat", lhCoordinatesLat);
        } else {
            __result.putString("lh_coordinates_lat", "lhCoordinatesLat");
        }
        if (arguments.containsKey("lh_coordinates_long")) {
            String lhCoordinatesLong = (String) arguments.get("lh_coordinates_long");
            __result.putString("lh_coordinates_long", lhCoordinatesLong);
        } else {
            __result.putString("lh_coordinates_long", "lhCoordinatesLong");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle key for key, writing the same defaults for missing entries, so
        // fromSavedStateHandle can read the result back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("lh_practice_location_id")) {
            String lhPracticeLocationId = (String) arguments.get("lh_practice_location_id");
            __result.set("lh_practice_location_id", lhPracticeLocationId);
        } else {
            __result.set("lh_practice_location_id", "lhPracticeLocationId");
        }
        if (arguments.containsKey("lh_practice_parent_location_id")) {
            String lhPracticeParentLocationId = (String) arguments.get("lh_practice_parent_location_id");
            __result.set("lh_practice_parent_location_id", lhPracticeParentLocationId);
        } else {
            __result.set("lh_practice_parent_location_id", "lhPracticeParentLocationId");
        }
        if (arguments.containsKey("lh_practice_language_spoken")) {
            String[] lhPracticeLanguageSpoken = (String[]) arguments.get("lh_practice_language_spoken");
            __result.set("lh_practice_language_spoken", lhPracticeLanguageSpoken);
        } else {
            __result.set("lh_practice_language_spoken", null);
        }
        if (arguments.containsKey("lh_coordinates_lat")) {
            String lhCoordinatesLat = (String) arguments.get("lh_coordinates_lat");
            __result.set("lh_coordinates_lat", lhCoordinatesLat);
        } else {
            __result.set("lh_coordinates_lat", "lhCoordinatesLat");
        }
        if (arguments.containsKey("lh_coordinates_long")) {
            String lhCoordinatesLong = (String) arguments.get("lh_coordinates_long");
            __result.set("lh_coordinates_long", lhCoordinatesLong);
        } else {
            __result.set("lh_coordinates_long", "lhCoordinatesLong");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses getClass rather than instanceof, so only instances of exactly this class can
        // compare equal.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        @SuppressWarnings("rawtypes")
        PhysicianPracticeFragmentArgs that = (PhysicianPracticeFragmentArgs) object;
        if (arguments.containsKey("lh_practice_location_id") != that.arguments.containsKey("lh_practice_location_id")) {
            return false;
        }
        if (getLhPracticeLocationId() != null ? !getLhPracticeLocationId().equals(that.getLhPracticeLocationId()) : that.getLhPracticeLocationId() != null) {
            return false;
        }
        if (arguments.containsKey("lh_practice_parent_location_id") != that.arguments.containsKey("lh_practice_parent_location_id")) {
            return false;
        }
        if (getLhPracticeParentLocationId() != null ? !getLhPracticeParentLocationId().equals(that.getLhPracticeParentLocationId()) : that.getLhPracticeParentLocationId() != null) {
            return false;
        }
        if (arguments.containsKey("lh_practice_language_spoken") != that.arguments.containsKey("lh_practice_language_spoken")) {
            return false;
        }
        if (getLhPracticeLanguageSpoken() != null ? !getLhPracticeLanguageSpoken().equals(that.getLhPracticeLanguageSpoken()) : that.getLhPracticeLanguageSpoken() != null) {
            return false;
        }
        if (arguments.containsKey("lh_coordinates_lat") != that.arguments.containsKey("lh_coordinates_lat")) {
            return false;
        }
        if (getLhCoordinatesLat() != null ? !getLhCoordinatesLat().equals(that.getLhCoordinatesLat()) : that.getLhCoordinatesLat() != null) {
            return false;
        }
        if (arguments.containsKey("lh_coordinates_long") != that.arguments.containsKey("lh_coordinates_long")) {
            return false;
        }
        if (getLhCoordinatesLong() != null ? !getLhCoordinatesLong().equals(that.getLhCoordinatesLong()) : that.getLhCoordinatesLong() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the five values in a fixed order with multiplier 31, treating null as 0. With all
        // five null the result is 1, then 31, 961, 29791, 923521, and finally 28629151.
        int result = 1;
        result = 31 * result + (getLhPracticeLocationId() != null ? getLhPracticeLocationId().hashCode() : 0);
        result = 31 * result + (getLhPracticeParentLocationId() != null ? getLhPracticeParentLocationId().hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array and otherwise combines the hash codes of its
        // elements in order.
        result = 31 * result + Arrays.hashCode(getLhPracticeLanguageSpoken());
        result = 31 * result + (getLhCoordinatesLat() != null ? getLhCoordinatesLat().hashCode() : 0);
        result = 31 * result + (getLhCoordinatesLong() != null ? getLhCoordinatesLong().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so unset Builder keys print as null.
        return "PhysicianPracticeFragmentArgs{"
                + "lhPracticeLocationId=" + getLhPracticeLocationId()
                + ", lhPracticeParentLocationId=" + getLhPracticeParentLocationId()
                + ", lhPracticeLanguageSpoken=" + getLhPracticeLanguageSpoken()
                + ", lhCoordinatesLat=" + getLhCoordinatesLat()
                + ", lhCoordinatesLong=" + getLhCoordinatesLong()
                + "}";
    }

    /**
     * Mutable staging area for arguments; each setter updates its own map, and build copies that
     * map into a new instance.
     */
    public static final class Builder {
        /**
         * Starts empty, with no defaults applied, unlike fromBundle and fromSavedStateHandle, so
         * any key left unset stays absent in the built instance.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(PhysicianPracticeFragmentArgs original) {
            // Copies the entries of an existing instance, so edits through this Builder leave the
            // original unchanged, though both refer to the same language array.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public PhysicianPracticeFragmentArgs build() {
            // Each call builds a fresh instance from the current entries; calling build again
            // after more setters returns a different instance and leaves earlier ones as they
            // were.
            PhysicianPracticeFragmentArgs result = new PhysicianPracticeFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setLhPracticeLocationId(@NonNull String lhPracticeLocationId) {
            // The annotation does not stop a caller from passing null at run time, so the check
            // rejects it before it can enter the map.
            if (lhPracticeLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_location_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_practice_location_id", lhPracticeLocationId);
            return this;
        }

        @NonNull
        public Builder setLhPracticeParentLocationId(@NonNull String lhPracticeParentLocationId) {
            if (lhPracticeParentLocationId == null) {
                throw new IllegalArgumentException("Argument \"lh_practice_parent_location_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_practice_parent_location_id", lhPracticeParentLocationId);
            return this;
        }

        @NonNull
        public Builder setLhPracticeLanguageSpoken(@Nullable String[] lhPracticeLanguageSpoken) {
            // Accepts null and still stores the key, which makes the built instance equal to one
            // read from a bundle that lacked the language key.
            this.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
            return this;
        }

        @NonNull
        public Builder setLhCoordinatesLat(@NonNull String lhCoordinatesLat) {
            if (lhCoordinatesLat == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_lat\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_coordinates_lat", lhCoordinatesLat);
            return this;
        }

        @NonNull
        public Builder setLhCoordinatesLong(@NonNull String lhCoordinatesLong) {
            if (lhCoordinatesLong == null) {
                throw new IllegalArgumentException("Argument \"lh_coordinates_long\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_coordinates_long", lhCoordinatesLong);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhPracticeLocationId() {
            // Returns null for a key never set on this Builder, even though the annotation says
            // non-null.
            return (String) arguments.get("lh_practice_location_id");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhPracticeParentLocationId() {
            return (String) arguments.get("lh_practice_parent_location_id");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String[] getLhPracticeLanguageSpoken() {
            // Returns null both when the key was never set and when null was set; the two cases
            // differ only once built, in equals and in whether the key is present in the map.
            return (String[]) arguments.get("lh_practice_language_spoken");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhCoordinatesLat() {
            return (String) arguments.get("lh_coordinates_lat");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhCoordinatesLong() {
            return (String) arguments.get("lh_coordinates_long");
        }
    }
}
