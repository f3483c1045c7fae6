/*
 * Builds navigation directions out of the physician filter screen to two destinations, each
 * carrying an R.id action and a Bundle of arguments. A static factory returns an empty direction;
 * callers chain setters that fill a private map, and the navigation code then reads getActionId
 * and getArguments. getArguments writes every argument key, using a default for any that was never
 * set, while the getters return only what was actually set. equals and hashCode both include the
 * action id, so directions with equal arguments but different actions are unequal.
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

public class PhysicianFilterDirections {
    /**
     * Not instantiable; only the static factory methods are meant to be used.
     */
    private PhysicianFilterDirections() {
    }

    @NonNull
    public static ActionPhysicianFilterFragmnetToFilterFacetActivity actionPhysicianFilterFragmnetToFilterFacetActivity() {
        return new ActionPhysicianFilterFragmnetToFilterFacetActivity();
    }

    @NonNull
    public static ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment actionPhysicianFilterFragmnetToPhysicianSearchResultListFragment(
    ) {
        return new ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment();
    }

    /**
     * Direction to the filter facet activity, with a title, a selected option and an int filter
     * code.
     */
    public static class ActionPhysicianFilterFragmnetToFilterFacetActivity implements NavDirections {
        /**
         * Holds only values passed through setters, keyed by the same strings used in the bundle.
         */
        private final HashMap arguments = new HashMap();
        private ActionPhysicianFilterFragmnetToFilterFacetActivity() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToFilterFacetActivity setTitle(@NonNull String title) {
            // The @NonNull annotation is not checked at run time, hence the explicit check.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("title", title);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToFilterFacetActivity setSelectedOption(
                @NonNull String selectedOption) {
            if (selectedOption == null) {
                throw new IllegalArgumentException("Argument \"selectedOption\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedOption", selectedOption);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToFilterFacetActivity setFilter(int filter) {
            // The int is boxed to an Integer; getArguments and getFilter unbox it again.
            this.arguments.put("filter", filter);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            } else {
                // Defaults are "Insurance" for title, a single space for selectedOption and 1 for
                // filter; for example, calling only setFilter(3) yields a bundle with title
                // "Insurance", selectedOption " " and filter 3.
                __result.putString("title", "Insurance");
            }
            if (arguments.containsKey("selectedOption")) {
                String selectedOption = (String) arguments.get("selectedOption");
                __result.putString("selectedOption", selectedOption);
            } else {
                __result.putString("selectedOption", " ");
            }
            if (arguments.containsKey("filter")) {
                // The cast to Integer matches the boxed value that setFilter stored.
                int filter = (Integer) arguments.get("filter");
                __result.putInt("filter", filter);
            } else {
                __result.putInt("filter", 1);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // This resource id links the direction to the matching action in the navigation graph.
            return R.id.action_physicianFilterFragmnet_to_filterFacetActivity;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            // Returns null if setTitle was never called, even though the bundle would carry
            // "Insurance".
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSelectedOption() {
            return (String) arguments.get("selectedOption");
        }

        @SuppressWarnings("unchecked")
        public int getFilter() {
            return (Integer) arguments.get("filter");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianFilterFragmnetToFilterFacetActivity that = (ActionPhysicianFilterFragmnetToFilterFacetActivity) object;
            // Key presence is compared first, so a direction with the title set differs from one
            // where it is unset, even if the set value equals the default.
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (arguments.containsKey("selectedOption") != that.arguments.containsKey("selectedOption")) {
                return false;
            }
            if (getSelectedOption() != null ? !getSelectedOption().equals(that.getSelectedOption()) : that.getSelectedOption() != null) {
                return false;
            }
            if (arguments.containsKey("filter") != that.arguments.containsKey("filter")) {
                return false;
            }
            // Filter is a primitive, so it is compared with != rather than equals.
            if (getFilter() != that.getFilter()) {
                return false;
            }
            // Both instances are the same class, so the action ids always match here; the check
            // mirrors the hash.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
            result = 31 * result + (getSelectedOption() != null ? getSelectedOption().hashCode() : 0);
            // The filter is added as a raw int; for example, with title and selectedOption unset
            // and filter 2, the result goes 1, 31, 961, then 29791 + 2 = 29793 before the action
            // id is mixed in.
            result = 31 * result + getFilter();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionPhysicianFilterFragmnetToFilterFacetActivity(actionId=" + getActionId() + "){"
                    + "title=" + getTitle()
                    + ", selectedOption=" + getSelectedOption()
                    + ", filter=" + getFilter()
                    + "}";
        }
    }

    /**
     * Direction to the physician search result list, carrying a location, a location-search flag,
     * a required text and a condition driver.
     */
    public static class ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment implements NavDirections {
        private final HashMap arguments = new HashMap();
        private ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment setLhdLocation(
                @Nullable Location lhdLocation) {
            // Null is allowed and still marks the key as set.
            this.arguments.put("lhd_location", lhdLocation);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment setLhdIsLocationSearch(
                boolean lhdIsLocationSearch) {
            // Stored boxed; getArguments and the getter unbox it.
            this.arguments.put("lhd_is_location_search", lhdIsLocationSearch);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment setLhCurrentText(
                @NonNull String lhCurrentText) {
            // Explicit null check, because the annotation alone does not stop null.
            if (lhCurrentText == null) {
                throw new IllegalArgumentException("Argument \"lh_current_text\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("lh_current_text", lhCurrentText);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment setLhdConditionDriver(
                @Nullable ConditionsLhdDriver lhdConditionDriver) {
            this.arguments.put("lhd_condition_driver", lhdConditionDriver);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("lhd_location")) {
                Location lhdLocation = (Location) arguments.get("lhd_location");
                // Decides by the declared class: null or a Parcelable type goes through
                // putParcelable, otherwise a Serializable type goes through putSerializable; if
                // neither applies, the exception is thrown here, when the bundle is built, not
                // when the setter ran.
                if (Parcelable.class.isAssignableFrom(Location.class) || lhdLocation == null) {
                    __result.putParcelable("lhd_location", (Parcelable) Parcelable.class.cast(lhdLocation));
                } else if (Serializable.class.isAssignableFrom(Location.class)) {
                    __result.putSerializable("lhd_location", (Serializable) Serializable.class.cast(lhdLocation));
                } else {
                    throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // An unset location is written as a null entry so that the key is always present
                // in the bundle.
                __result.putSerializable("lhd_location", null);
            }
            if (arguments.containsKey("lhd_is_location_search")) {
                boolean lhdIsLocationSearch = (Boolean) arguments.get("lhd_is_location_search");
                __result.putBoolean("lhd_is_location_search", lhdIsLocationSearch);
            } else {
                // Defaults to false when the flag was never set.
                __result.putBoolean("lhd_is_location_search", false);
            }
            if (arguments.containsKey("lh_current_text")) {
                String lhCurrentText = (String) arguments.get("lh_current_text");
                __result.putString("lh_current_text", lhCurrentText);
            } else {
                // Defaults to the empty string when no text was set.
                __result.putString("lh_current_text", "");
            }
            if (arguments.containsKey("lhd_condition_driver")) {
                ConditionsLhdDriver lhdConditionDriver = (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
                // Same dispatch by declared class as for the location.
                if (Parcelable.class.isAssignableFrom(ConditionsLhdDriver.class) || lhdConditionDriver == null) {
                    __result.putParcelable("lhd_condition_driver", (Parcelable) Parcelable.class.cast(lhdConditionDriver));
                } else if (Serializable.class.isAssignableFrom(ConditionsLhdDriver.class)) {
                    __result.putSerializable("lhd_condition_driver", (Serializable) Serializable.class.cast(lhdConditionDriver));
                } else {
                    throw new UnsupportedOperationException(ConditionsLhdDriver.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // Unset driver is written as null, so every one of the four keys appears in the
                // bundle.
                __result.putSerializable("lhd_condition_driver", null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the graph action to the search result list.
            return R.id.action_physicianFilterFragmnet_to_physicianSearchResultListFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Location getLhdLocation() {
            // Returns null both when no location was set and when null was set; only equals tells
            // these apart.
            return (Location) arguments.get("lhd_location");
        }

        @SuppressWarnings("unchecked")
        public boolean getLhdIsLocationSearch() {
            return (Boolean) arguments.get("lhd_is_location_search");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getLhCurrentText() {
            return (String) arguments.get("lh_current_text");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public ConditionsLhdDriver getLhdConditionDriver() {
            return (ConditionsLhdDriver) arguments.get("lhd_condition_driver");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment that = (ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment) object;
            if (arguments.containsKey("lhd_location") != that.arguments.containsKey("lhd_location")) {
                return false;
            }
            if (getLhdLocation() != null ? !getLhdLocation().equals(that.getLhdLocation()) : that.getLhdLocation() != null) {
                return false;
            }
            if (arguments.containsKey("lhd_is_location_search") != that.arguments.containsKey("lhd_is_location_search")) {
                return false;
            }
            // Boolean primitives are compared directly.
            if (getLhdIsLocationSearch() != that.getLhdIsLocationSearch()) {
                return false;
            }
            if (arguments.containsKey("lh_current_text") != that.arguments.containsKey("lh_current_text")) {
                return false;
            }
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
            result = 31 * result + (getLhdLocation() != null ? getLhdLocation().hashCode() : 0);
            // The flag adds 1 for true and 0 for false to the running hash.
            result = 31 * result + (getLhdIsLocationSearch() ? 1 : 0);
            result = 31 * result + (getLhCurrentText() != null ? getLhCurrentText().hashCode() : 0);
            result = 31 * result + (getLhdConditionDriver() != null ? getLhdConditionDriver().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The action id is placed before the argument list so that directions to different
            // destinations print differently.
            return "ActionPhysicianFilterFragmnetToPhysicianSearchResultListFragment(actionId=" + getActionId() + "){"
                    + "lhdLocation=" + getLhdLocation()
                    + ", lhdIsLocationSearch=" + getLhdIsLocationSearch()
                    + ", lhCurrentText=" + getLhCurrentText()
                    + ", lhdConditionDriver=" + getLhdConditionDriver()
                    + "}";
        }
    }
}
