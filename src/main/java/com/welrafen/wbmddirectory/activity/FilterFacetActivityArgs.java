/*
 * Holds three screen arguments, title, selectedOption and filter, in one map and moves them
 * between a Bundle, a SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle read
 * each key. They fill in "Insurance", a single space or 1 when a key is absent and reject a null
 * string. toBundle and toSavedStateHandle write the map back out with the same defaults for any
 * missing key. A key can only be missing in an instance built by a Builder whose setters were not
 * all called. equals, hashCode and toString all read the three getters.
 */
package com.welrafen.wbmddirectory.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FilterFacetActivityArgs implements NavArgs {

  /**
   * Raw map keyed by argument name: String values for title and selectedOption and an Integer for
   * filter, matching the casts in every getter.
   */
  private final HashMap arguments = new HashMap();

  private FilterFacetActivityArgs() {

  }

  /**
   * Copies the Builder's entries into this instance's own map, so later Builder calls do not
   * change it.
   */
  @SuppressWarnings("unchecked")
  private FilterFacetActivityArgs(@NonNull HashMap argumentsMap) {
    arguments.putAll(argumentsMap);
  }

  /**
   * A key that is present but holds a null string throws IllegalArgumentException, while an absent
   * key takes its default, so an empty Bundle yields title "Insurance", selectedOption " " and
   * filter 1.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterFacetActivityArgs fromBundle(@NonNull Bundle bundle) {
    FilterFacetActivityArgs __result = new FilterFacetActivityArgs();
    // Set before any read so the Bundle's contents are unparcelled with this class's loader.
    bundle.setClassLoader(FilterFacetActivityArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      @Nullable String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Insurance");
    }
    if (bundle.containsKey("selectedOption")) {
      @Nullable String selectedOption;
      selectedOption = bundle.getString("selectedOption");
      if (selectedOption == null) {
        throw new IllegalArgumentException("Argument \"selectedOption\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedOption", selectedOption);
    } else {
      __result.arguments.put("selectedOption", " ");
    }
    if (bundle.containsKey("filter")) {
      int filter;
      // Bundle.getInt returns 0 when the stored value is not an int, so a wrongly typed filter
      // arrives as 0 rather than as an error.
      filter = bundle.getInt("filter");
      __result.arguments.put("filter", filter);
    } else {
      __result.arguments.put("filter", 1);
    }
    return __result;
  }

  /**
   * Applies the same presence, null and default rules as fromBundle to a SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static FilterFacetActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FilterFacetActivityArgs __result = new FilterFacetActivityArgs();
    if (savedStateHandle.contains("title")) {
      @Nullable String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", "Insurance");
    }
    if (savedStateHandle.contains("selectedOption")) {
      @Nullable String selectedOption;
      selectedOption = savedStateHandle.get("selectedOption");
      if (selectedOption == null) {
        throw new IllegalArgumentException("Argument \"selectedOption\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedOption", selectedOption);
    } else {
      __result.arguments.put("selectedOption", " ");
    }
    if (savedStateHandle.contains("filter")) {
      int filter;
      // The Integer is unboxed here, so a present key holding null throws NullPointerException
      // rather than the IllegalArgumentException the string keys raise.
      filter = savedStateHandle.<Integer>get("filter");
      __result.arguments.put("filter", filter);
    } else {
      __result.arguments.put("filter", 1);
    }
    return __result;
  }

  /**
   * Returns null only for an instance built by a Builder on which setTitle was never called; every
   * other path stores a title.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSelectedOption() {
    return (String) arguments.get("selectedOption");
  }

  @SuppressWarnings("unchecked")
  public int getFilter() {
    return (int) arguments.get("filter");
  }

  /**
   * The else branches repeat fromBundle's defaults, so passing the result back through fromBundle
   * gives an instance equal to this one.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Insurance");
    }
    if (arguments.containsKey("selectedOption")) {
      String selectedOption = (String) arguments.get("selectedOption");
      __result.putString("selectedOption", selectedOption);
    } else {
      __result.putString("selectedOption", " ");
    }
    if (arguments.containsKey("filter")) {
      int filter = (int) arguments.get("filter");
      __result.putInt("filter", filter);
    } else {
      __result.putInt("filter", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    } else {
      __result.set("title", "Insurance");
    }
    if (arguments.containsKey("selectedOption")) {
      String selectedOption = (String) arguments.get("selectedOption");
      __result.set("selectedOption", selectedOption);
    } else {
      __result.set("selectedOption", " ");
    }
    if (arguments.containsKey("filter")) {
      int filter = (int) arguments.get("filter");
      __result.set("filter", filter);
    } else {
      __result.set("filter", 1);
    }
    return __result;
  }

  /**
   * Equal only when each key is present in both or absent in both and the values match: strings by
   * equals, filter by ==.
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
    FilterFacetActivityArgs that = (FilterFacetActivityArgs) object;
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
    if (getFilter() != that.getFilter()) {
      return false;
    }
    return true;
  }

  /**
   * Combines the same three values that equals compares, starting from 1:
   * 31*(31*(31+titleHash)+optionHash)+filter, so equal instances hash alike.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSelectedOption() != null ? getSelectedOption().hashCode() : 0);
    result = 31 * result + getFilter();
    return result;
  }

  @Override
  public String toString() {
    return "FilterFacetActivityArgs{"
        + "title=" + getTitle()
        + ", selectedOption=" + getSelectedOption()
        + ", filter=" + getFilter()
        + "}";
  }

  /**
   * Collects values in its own map; build copies that map into a new instance, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FilterFacetActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public FilterFacetActivityArgs build() {
      FilterFacetActivityArgs result = new FilterFacetActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      // Checked at run time because Java callers can pass null despite the annotation.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setSelectedOption(@NonNull String selectedOption) {
      if (selectedOption == null) {
        throw new IllegalArgumentException("Argument \"selectedOption\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedOption", selectedOption);
      return this;
    }

    @NonNull
    public Builder setFilter(int filter) {
      // Stored boxed; any int is accepted, with no range check.
      this.arguments.put("filter", filter);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSelectedOption() {
      return (String) arguments.get("selectedOption");
    }

    /**
     * Unboxes the stored value, so it needs setFilter to have been called or the Builder to have
     * been copied from an instance.
     */
    @SuppressWarnings("unchecked")
    public int getFilter() {
      return (int) arguments.get("filter");
    }
  }
}
