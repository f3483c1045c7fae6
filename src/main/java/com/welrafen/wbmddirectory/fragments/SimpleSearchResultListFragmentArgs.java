/*
 * Holds four navigation arguments for a search result list screen in one map and converts them
 * between a Bundle, a SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle fill
 * all four keys, using -1, false, null and the empty string for keys that are absent. toBundle and
 * toSavedStateHandle write the same keys back out with the same defaults. The nested Builder keeps
 * its own map, which build() copies into a new instance, and it applies no defaults, so values are
 * present only where a setter ran. equals, hashCode and toString all read through the getters.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.model.Location;

import java.io.Serializable;
import java.util.HashMap;

public class SimpleSearchResultListFragmentArgs implements NavArgs {
    /**
     * Maps each argument key to its boxed value. The raw map lets Integer, Boolean, Location and
     * String values share one table, and every getter casts on read, so a value of the wrong type
     * under a key fails with ClassCastException there.
     */
    private final HashMap arguments = new HashMap();

    private SimpleSearchResultListFragmentArgs() {
    }

    /**
     * Copies the builder's entries, so setters called on that builder later do not change an
     * instance already built.
     */
    private SimpleSearchResultListFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads each key from the bundle, storing the bundle's value when present and a default
     * otherwise, so an instance from here always has all four keys. For example, a bundle holding
     * only lh_current_text = "abc" yields search type -1, location search false, a null location
     * and text "abc".
     */
    public static SimpleSearchResultListFragmentArgs fromBundle(Bundle bundle) {
        SimpleSearchResultListFragmentArgs simpleSearchResultListFragmentArgs = new SimpleSearchResultListFragmentArgs();
        // Sets the class loader the bundle uses when it unparcels stored objects, so the app's
        // Location class can be resolved when lhd_location is read.
        bundle.setClassLoader(SimpleSearchResultListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("lhd_search_type")) {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_search_type", Integer.valueOf(bundle.getInt("lhd_search_type")));
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_search_type", -1);
        }
        if (bundle.containsKey("lhd_is_location_search")) {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_is_location_search", Boolean.valueOf(bundle.getBoolean("lhd_is_location_search")));
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_is_location_search", false);
        }
        if (bundle.containsKey("lhd_location")) {
            // Location is a fixed class, so this check gives the same answer on every call. The
            // stored object is cast to Location, which throws ClassCastException if the bundle
            // holds another type under this key.
            if (Parcelable.class.isAssignableFrom(Location.class) || Serializable.class.isAssignableFrom(Location.class)) {
                simpleSearchResultListFragmentArgs.arguments.put("lhd_location", (Location) bundle.get("lhd_location"));
            } else {
                throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_location", null);
        }
        if (bundle.containsKey("lh_current_text")) {
            String string = bundle.getString("lh_current_text");
            // A key that is present with a null value is rejected; the empty-string default
            // applies only when the key is absent.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
            }
            simpleSearchResultListFragmentArgs.arguments.put("lh_current_text", string);
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lh_current_text", "");
        }
        return simpleSearchResultListFragmentArgs;
    }

    /**
     * Mirrors fromBundle with the same defaults but reads already-typed values from the handle. A
     * present search-type or flag key holding null throws NullPointerException when it is unboxed.
     */
    public static SimpleSearchResultListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SimpleSearchResultListFragmentArgs simpleSearchResultListFragmentArgs = new SimpleSearchResultListFragmentArgs();
        if (savedStateHandle.contains("lhd_search_type")) {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_search_type", Integer.valueOf(((Integer) savedStateHandle.get("lhd_search_type")).intValue()));
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_search_type", -1);
        }
        if (savedStateHandle.contains("lhd_is_location_search")) {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_is_location_search", Boolean.valueOf(((Boolean) savedStateHandle.get("lhd_is_location_search")).booleanValue()));
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_is_location_search", false);
        }
        if (savedStateHandle.contains("lhd_location")) {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_location", (Location) savedStateHandle.get("lhd_location"));
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lhd_location", null);
        }
        if (savedStateHandle.contains("lh_current_text")) {
            String str = (String) savedStateHandle.get("lh_current_text");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
            }
            simpleSearchResultListFragmentArgs.arguments.put("lh_current_text", str);
        } else {
            simpleSearchResultListFragmentArgs.arguments.put("lh_current_text", "");
        }
        return simpleSearchResultListFragmentArgs;
    }

    /**
     * Unboxes the stored Integer. Both factories always store one, but an instance built from a
     * Builder whose setter was never called has none, and this throws NullPointerException.
     */
    public int getLhdSearchType() {
        return ((Integer) this.arguments.get("lhd_search_type")).intValue();
    }

    public boolean getLhdIsLocationSearch() {
        return ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue();
    }

    /**
     * Returns null when no location was passed, which is also the default that both factories
     * store.
     */
    public Location getLhdLocation() {
        return (Location) this.arguments.get("lhd_location");
    }

    @NonNull
    public String getLhCurrentText() {
        return (String) this.arguments.get("lh_current_text");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("lhd_search_type")) {
            bundle.putInt("lhd_search_type", ((Integer) this.arguments.get("lhd_search_type")).intValue());
        } else {
            bundle.putInt("lhd_search_type", -1);
        }
        if (this.arguments.containsKey("lhd_is_location_search")) {
            bundle.putBoolean("lhd_is_location_search", ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue());
        } else {
            bundle.putBoolean("lhd_is_location_search", false);
        }
        if (this.arguments.containsKey("lhd_location")) {
            Location location = (Location) this.arguments.get("lhd_location");
            // A null location goes through putParcelable, which accepts null, so the null case
            // needs neither interface. A non-null location is stored as Parcelable when Location
            // implements it, and otherwise as Serializable.
            if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
                bundle.putParcelable("lhd_location", (Parcelable) Parcelable.class.cast(location));
            } else if (Serializable.class.isAssignableFrom(Location.class)) {
                bundle.putSerializable("lhd_location", (Serializable) Serializable.class.cast(location));
            } else {
                throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent location is written as an explicit null entry, so the key exists in the
            // output either way.
            bundle.putSerializable("lhd_location", null);
        }
        if (this.arguments.containsKey("lh_current_text")) {
            bundle.putString("lh_current_text", (String) this.arguments.get("lh_current_text"));
        } else {
            bundle.putString("lh_current_text", "");
        }
        return bundle;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Performs the same key-by-key conversion as toBundle, with the same defaults, into a new
        // SavedStateHandle.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("lhd_search_type")) {
            savedStateHandle.set("lhd_search_type", Integer.valueOf(((Integer) this.arguments.get("lhd_search_type")).intValue()));
        } else {
            savedStateHandle.set("lhd_search_type", -1);
        }
        if (this.arguments.containsKey("lhd_is_location_search")) {
            savedStateHandle.set("lhd_is_location_search", Boolean.valueOf(((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue()));
        } else {
            savedStateHandle.set("lhd_is_location_search", false);
        }
        if (this.arguments.containsKey("lhd_location")) {
            Location location = (Location) this.arguments.get("lhd_location");
            if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
                savedStateHandle.set("lhd_location", (Parcelable) Parcelable.class.cast(location));
            } else if (Serializable.class.isAssignableFrom(Location.class)) {
                savedStateHandle.set("lhd_location", (Serializable) Serializable.class.cast(location));
            } else {
                throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            savedStateHandle.set("lhd_location", null);
        }
        if (this.arguments.containsKey("lh_current_text")) {
            savedStateHandle.set("lh_current_text", (String) this.arguments.get("lh_current_text"));
        } else {
            savedStateHandle.set("lh_current_text", "");
        }
        return savedStateHandle;
    }

    /**
     * Two instances are equal when each key is present in both or in neither and the values match.
     * Location and text use equals, with null matching only null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SimpleSearchResultListFragmentArgs simpleSearchResultListFragmentArgs = (SimpleSearchResultListFragmentArgs) obj;
        // The presence checks are short-circuited ahead of each value comparison, so a key held by
        // only one side returns false before its getter runs.
        if (this.arguments.containsKey("lhd_search_type") != simpleSearchResultListFragmentArgs.arguments.containsKey("lhd_search_type") || getLhdSearchType() != simpleSearchResultListFragmentArgs.getLhdSearchType() || this.arguments.containsKey("lhd_is_location_search") != simpleSearchResultListFragmentArgs.arguments.containsKey("lhd_is_location_search") || getLhdIsLocationSearch() != simpleSearchResultListFragmentArgs.getLhdIsLocationSearch() || this.arguments.containsKey("lhd_location") != simpleSearchResultListFragmentArgs.arguments.containsKey("lhd_location")) {
            return false;
        }
        if (getLhdLocation() != null ? !getLhdLocation().equals(simpleSearchResultListFragmentArgs.getLhdLocation()) : simpleSearchResultListFragmentArgs.getLhdLocation() != null) {
            return false;
        }
        if (this.arguments.containsKey("lh_current_text") != simpleSearchResultListFragmentArgs.arguments.containsKey("lh_current_text")) {
            return false;
        }
        return getLhCurrentText() != null ? getLhCurrentText().equals(simpleSearchResultListFragmentArgs.getLhCurrentText()) : simpleSearchResultListFragmentArgs.getLhCurrentText() == null;
    }

    public int hashCode() {
        // Combines the four values with multiplier 31, starting from search type + 31. For the
        // all-default arguments (-1, false, null, ""): (-1 + 31) * 31 = 930, then 930 * 31 =
        // 28830, then 28830 * 31 = 893730, plus 0 for the empty string's hash, giving 893730.
        return ((((((getLhdSearchType() + 31) * 31) + (getLhdIsLocationSearch() ? 1 : 0)) * 31) + (getLhdLocation() != null ? getLhdLocation().hashCode() : 0)) * 31) + (getLhCurrentText() != null ? getLhCurrentText().hashCode() : 0);
    }

    public String toString() {
        return "SimpleSearchResultListFragmentArgs{lhdSearchType=" + getLhdSearchType() + ", lhdIsLocationSearch=" + getLhdIsLocationSearch() + ", lhdLocation=" + getLhdLocation() + ", lhCurrentText=" + getLhCurrentText() + "}";
    }

    /**
     * Builds arguments in code without defaults. A key is present only if its setter was called or
     * it was copied from an existing instance, so reading an unset search type or flag here or on
     * the built instance throws NullPointerException.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Starts from a copy of another instance's entries, so setters here leave that instance
         * unchanged.
         */
        public Builder(SimpleSearchResultListFragmentArgs simpleSearchResultListFragmentArgs) {
            this.arguments.putAll(simpleSearchResultListFragmentArgs.arguments);
        }

        @NonNull
        public SimpleSearchResultListFragmentArgs build() {
            // Each call returns a new instance with its own copy of the current entries, so one
            // Builder can produce several independent instances.
            return new SimpleSearchResultListFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setLhdSearchType(int i) {
            this.arguments.put("lhd_search_type", Integer.valueOf(i));
            return this;
        }

        @NonNull
        public Builder setLhdIsLocationSearch(boolean z) {
            this.arguments.put("lhd_is_location_search", Boolean.valueOf(z));
            return this;
        }

        @NonNull
        public Builder setLhdLocation(Location location) {
            this.arguments.put("lhd_location", location);
            return this;
        }

        @NonNull
        public Builder setLhCurrentText(@NonNull String str) {
            if (str != null) {
                this.arguments.put("lh_current_text", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
        }

        public int getLhdSearchType() {
            return ((Integer) this.arguments.get("lhd_search_type")).intValue();
        }

        public boolean getLhdIsLocationSearch() {
            return ((Boolean) this.arguments.get("lhd_is_location_search")).booleanValue();
        }

        public Location getLhdLocation() {
            return (Location) this.arguments.get("lhd_location");
        }

        @NonNull
        public String getLhCurrentText() {
            return (String) this.arguments.get("lh_current_text");
        }
    }
}
