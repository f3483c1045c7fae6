/*
 * Holds the five navigation arguments a practice sub-menu screen receives, keyed by their string
 * names in one HashMap, and converts them between a Bundle, a SavedStateHandle and typed getters.
 * fromBundle and fromSavedStateHandle read each key and fill any absent one with a default: null
 * for the practice and the language array, -1 for both ints, and "lhPracticeName" for the title.
 * Instances they build therefore always carry all five keys. toBundle and toSavedStateHandle write
 * the same keys back out, and the nested Builder either copies an existing instance's map or
 * assembles a new one and passes it to the private map constructor. equals, hashCode and toString
 * all read through the getters.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPractice;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class PracticeSubMenuFragmentArgs implements NavArgs {
  /**
   * Maps each argument name to its value; ints are stored boxed as Integer, so the int getters
   * unbox them and need the key to be present.
   */
  private final HashMap arguments = new HashMap();

  private PracticeSubMenuFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private PracticeSubMenuFragmentArgs(HashMap argumentsMap) {
    // Copies the entries rather than keeping the caller's map, so later Builder setters do not
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PracticeSubMenuFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PracticeSubMenuFragmentArgs __result = new PracticeSubMenuFragmentArgs();
    // Gives the bundle this class's loader so it can rebuild a stored LHDirectoryPractice when the
    // entry is read.
    bundle.setClassLoader(PracticeSubMenuFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lh_practice")) {
      // The test is on the class, not the value, so for a given build it either always passes or
      // always throws once the key is present; bundle.get then accepts either a Parcelable or a
      // Serializable entry.
      if (Parcelable.class.isAssignableFrom(LHDirectoryPractice.class) || Serializable.class.isAssignableFrom(LHDirectoryPractice.class)) {
        LHDirectoryPractice lhPractice = (LHDirectoryPractice) bundle.get("lh_practice");
        __result.arguments.put("lh_practice", lhPractice);
      } else {
        throw new UnsupportedOperationException(LHDirectoryPractice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent practice is stored as an explicit null so the key still exists for equals and
      // toBundle.
      __result.arguments.put("lh_practice", null);
    }
    if (bundle.containsKey("lh_practice_location_intex")) {
      int lhPracticeLocationIntex = bundle.getInt("lh_practice_location_intex");
      __result.arguments.put("lh_practice_location_intex", lhPracticeLocationIntex);
    } else {
      // Missing int keys fall back to -1; for example, a bundle holding only lh_manu_title gives
      // getLhPracticeLocationIntex() == -1 and getLhMenuToLoad() == -1.
      __result.arguments.put("lh_practice_location_intex", -1);
    }
    if (bundle.containsKey("lh_manu_title")) {
      String lhManuTitle;
      lhManuTitle = bundle.getString("lh_manu_title");
      // A key that is present with a null string is rejected, while an absent key gets the
      // "lhPracticeName" default, so getLhManuTitle never returns null for instances built here.
      if (lhManuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_manu_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_manu_title", lhManuTitle);
    } else {
      __result.arguments.put("lh_manu_title", "lhPracticeName");
    }
    if (bundle.containsKey("lh_menu_to_load")) {
      int lhMenuToLoad = bundle.getInt("lh_menu_to_load");
      __result.arguments.put("lh_menu_to_load", lhMenuToLoad);
    } else {
      __result.arguments.put("lh_menu_to_load", -1);
    }
    if (bundle.containsKey("lh_practice_language_spoken")) {
      String[] lhPracticeLanguageSpoken;
      lhPracticeLanguageSpoken = bundle.getStringArray("lh_practice_language_spoken");
      // The array is stored as returned, null included, with no further check.
      __result.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
    } else {
      __result.arguments.put("lh_practice_language_spoken", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PracticeSubMenuFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PracticeSubMenuFragmentArgs __result = new PracticeSubMenuFragmentArgs();
    if (savedStateHandle.contains("lh_practice")) {
      LHDirectoryPractice lhPractice;
      // SavedStateHandle.get is generic, so the stored value is cast on assignment and a value of
      // another type fails with ClassCastException.
      lhPractice = savedStateHandle.get("lh_practice");
      __result.arguments.put("lh_practice", lhPractice);
    } else {
      __result.arguments.put("lh_practice", null);
    }
    if (savedStateHandle.contains("lh_practice_location_intex")) {
      int lhPracticeLocationIntex;
      // Assigning to int unboxes the stored Integer, so a key that is present with a null value
      // throws NullPointerException here instead of taking the -1 default.
      lhPracticeLocationIntex = savedStateHandle.get("lh_practice_location_intex");
      __result.arguments.put("lh_practice_location_intex", lhPracticeLocationIntex);
    } else {
      __result.arguments.put("lh_practice_location_intex", -1);
    }
    if (savedStateHandle.contains("lh_manu_title")) {
      String lhManuTitle;
      lhManuTitle = savedStateHandle.get("lh_manu_title");
      // Same null rule as fromBundle: present-but-null throws, while absent takes the default.
      if (lhManuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_manu_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_manu_title", lhManuTitle);
    } else {
      __result.arguments.put("lh_manu_title", "lhPracticeName");
    }
    if (savedStateHandle.contains("lh_menu_to_load")) {
      int lhMenuToLoad;
      lhMenuToLoad = savedStateHandle.get("lh_menu_to_load");
      __result.arguments.put("lh_menu_to_load", lhMenuToLoad);
    } else {
      __result.arguments.put("lh_menu_to_load", -1);
    }
    if (savedStateHandle.contains("lh_practice_language_spoken")) {
      String[] lhPracticeLanguageSpoken;
      lhPracticeLanguageSpoken = savedStateHandle.get("lh_practice_language_spoken");
      __result.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
    } else {
      __result.arguments.put("lh_practice_language_spoken", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public LHDirectoryPractice getLhPractice() {
    // The getters read straight from the map and apply no defaults, so they rely on the factory
    // methods or the Builder having put each key.
    return (LHDirectoryPractice) arguments.get("lh_practice");
  }

  @SuppressWarnings("unchecked")
  public int getLhPracticeLocationIntex() {
    // Throws NullPointerException if the key was never put, as happens for an instance built from
    // an empty Builder.
    return (int) arguments.get("lh_practice_location_intex");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLhManuTitle() {
    return (String) arguments.get("lh_manu_title");
  }

  @SuppressWarnings("unchecked")
  public int getLhMenuToLoad() {
    return (int) arguments.get("lh_menu_to_load");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String[] getLhPracticeLanguageSpoken() {
    return (String[]) arguments.get("lh_practice_language_spoken");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lh_practice")) {
      LHDirectoryPractice lhPractice = (LHDirectoryPractice) arguments.get("lh_practice");
      // A null practice takes the Parcelable branch whatever the class implements, because casting
      // null to Parcelable succeeds. A non-null value goes to putSerializable only when the class
      // is Serializable but not Parcelable.
      if (Parcelable.class.isAssignableFrom(LHDirectoryPractice.class) || lhPractice == null) {
        __result.putParcelable("lh_practice", (Parcelable) Parcelable.class.cast(lhPractice));
      } else if (Serializable.class.isAssignableFrom(LHDirectoryPractice.class)) {
        __result.putSerializable("lh_practice", (Serializable) Serializable.class.cast(lhPractice));
      } else {
        throw new UnsupportedOperationException(LHDirectoryPractice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached only for maps that lack the key, such as one from a Builder that never set it.
      __result.putSerializable("lh_practice", null);
    }
    if (arguments.containsKey("lh_practice_location_intex")) {
      int lhPracticeLocationIntex = (int) arguments.get("lh_practice_location_intex");
      __result.putInt("lh_practice_location_intex", lhPracticeLocationIntex);
    } else {
      __result.putInt("lh_practice_location_intex", -1);
    }
    if (arguments.containsKey("lh_manu_title")) {
      String lhManuTitle = (String) arguments.get("lh_manu_title");
      __result.putString("lh_manu_title", lhManuTitle);
    } else {
      __result.putString("lh_manu_title", "lhPracticeName");
    }
    if (arguments.containsKey("lh_menu_to_load")) {
      int lhMenuToLoad = (int) arguments.get("lh_menu_to_load");
      __result.putInt("lh_menu_to_load", lhMenuToLoad);
    } else {
      __result.putInt("lh_menu_to_load", -1);
    }
    if (arguments.containsKey("lh_practice_language_spoken")) {
      String[] lhPracticeLanguageSpoken = (String[]) arguments.get("lh_practice_language_spoken");
      __result.putStringArray("lh_practice_language_spoken", lhPracticeLanguageSpoken);
    } else {
      __result.putStringArray("lh_practice_language_spoken", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lh_practice")) {
      LHDirectoryPractice lhPractice = (LHDirectoryPractice) arguments.get("lh_practice");
      // Same branch choice as toBundle, applied to SavedStateHandle.set.
      if (Parcelable.class.isAssignableFrom(LHDirectoryPractice.class) || lhPractice == null) {
        __result.set("lh_practice", (Parcelable) Parcelable.class.cast(lhPractice));
      } else if (Serializable.class.isAssignableFrom(LHDirectoryPractice.class)) {
        __result.set("lh_practice", (Serializable) Serializable.class.cast(lhPractice));
      } else {
        throw new UnsupportedOperationException(LHDirectoryPractice.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("lh_practice", null);
    }
    if (arguments.containsKey("lh_practice_location_intex")) {
      int lhPracticeLocationIntex = (int) arguments.get("lh_practice_location_intex");
      __result.set("lh_practice_location_intex", lhPracticeLocationIntex);
    } else {
      __result.set("lh_practice_location_intex", -1);
    }
    if (arguments.containsKey("lh_manu_title")) {
      String lhManuTitle = (String) arguments.get("lh_manu_title");
      __result.set("lh_manu_title", lhManuTitle);
    } else {
      __result.set("lh_manu_title", "lhPracticeName");
    }
    if (arguments.containsKey("lh_menu_to_load")) {
      int lhMenuToLoad = (int) arguments.get("lh_menu_to_load");
      __result.set("lh_menu_to_load", lhMenuToLoad);
    } else {
      __result.set("lh_menu_to_load", -1);
    }
    if (arguments.containsKey("lh_practice_language_spoken")) {
      String[] lhPracticeLanguageSpoken = (String[]) arguments.get("lh_practice_language_spoken");
      __result.set("lh_practice_language_spoken", lhPracticeLanguageSpoken);
    } else {
      __result.set("lh_practice_language_spoken", null);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PracticeSubMenuFragmentArgs that = (PracticeSubMenuFragmentArgs) object;
    // Key presence is compared before values, so an instance lacking a key never equals one that
    // holds that key, even if the held value equals the default.
    if (arguments.containsKey("lh_practice") != that.arguments.containsKey("lh_practice")) {
      return false;
    }
    // Practices are compared with LHDirectoryPractice.equals, with null equal only to null.
    if (getLhPractice() != null ? !getLhPractice().equals(that.getLhPractice()) : that.getLhPractice() != null) {
      return false;
    }
    if (arguments.containsKey("lh_practice_location_intex") != that.arguments.containsKey("lh_practice_location_intex")) {
      return false;
    }
    if (getLhPracticeLocationIntex() != that.getLhPracticeLocationIntex()) {
      return false;
    }
    if (arguments.containsKey("lh_manu_title") != that.arguments.containsKey("lh_manu_title")) {
      return false;
    }
    if (getLhManuTitle() != null ? !getLhManuTitle().equals(that.getLhManuTitle()) : that.getLhManuTitle() != null) {
      return false;
    }
    if (arguments.containsKey("lh_menu_to_load") != that.arguments.containsKey("lh_menu_to_load")) {
      return false;
    }
    if (getLhMenuToLoad() != that.getLhMenuToLoad()) {
      return false;
    }
    if (arguments.containsKey("lh_practice_language_spoken") != that.arguments.containsKey("lh_practice_language_spoken")) {
      return false;
    }
    if (getLhPracticeLanguageSpoken() != null ? !getLhPracticeLanguageSpoken().equals(that.getLhPracticeLanguageSpoken()) : that.getLhPracticeLanguageSpoken() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields are folded in as result = 31 * result + part. For a null practice and a location
    // index of -1, the first two steps give 31 * 1 + 0 = 31, then 31 * 31 - 1 = 960.
    result = 31 * result + (getLhPractice() != null ? getLhPractice().hashCode() : 0);
    result = 31 * result + getLhPracticeLocationIntex();
    result = 31 * result + (getLhManuTitle() != null ? getLhManuTitle().hashCode() : 0);
    result = 31 * result + getLhMenuToLoad();
    result = 31 * result + Arrays.hashCode(getLhPracticeLanguageSpoken());
    return result;
  }

  @Override
  public String toString() {
    return "PracticeSubMenuFragmentArgs{"
        + "lhPractice=" + getLhPractice()
        + ", lhPracticeLocationIntex=" + getLhPracticeLocationIntex()
        + ", lhManuTitle=" + getLhManuTitle()
        + ", lhMenuToLoad=" + getLhMenuToLoad()
        + ", lhPracticeLanguageSpoken=" + getLhPracticeLanguageSpoken()
        + "}";
  }

  /**
   * Builds instances from scratch or from a copy of an existing instance's map. Unlike fromBundle,
   * it applies no defaults, so build() carries only the keys that were set or copied.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(PracticeSubMenuFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PracticeSubMenuFragmentArgs build() {
      // Passes the live map, which the constructor copies, so the Builder can keep being changed
      // and reused after build().
      PracticeSubMenuFragmentArgs result = new PracticeSubMenuFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhPractice(@Nullable LHDirectoryPractice lhPractice) {
      this.arguments.put("lh_practice", lhPractice);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhPracticeLocationIntex(int lhPracticeLocationIntex) {
      this.arguments.put("lh_practice_location_intex", lhPracticeLocationIntex);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhManuTitle(@NonNull String lhManuTitle) {
      // Checked at runtime as well, since the @NonNull annotation does not stop a null at the call
      // site.
      if (lhManuTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_manu_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_manu_title", lhManuTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhMenuToLoad(int lhMenuToLoad) {
      this.arguments.put("lh_menu_to_load", lhMenuToLoad);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhPracticeLanguageSpoken(@Nullable String[] lhPracticeLanguageSpoken) {
      this.arguments.put("lh_practice_language_spoken", lhPracticeLanguageSpoken);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public LHDirectoryPractice getLhPractice() {
      return (LHDirectoryPractice) arguments.get("lh_practice");
    }

    @SuppressWarnings("unchecked")
    public int getLhPracticeLocationIntex() {
      // Unboxing throws NullPointerException unless setLhPracticeLocationIntex was called or the
      // entry was copied from an instance that had it; the same holds for getLhMenuToLoad.
      return (int) arguments.get("lh_practice_location_intex");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhManuTitle() {
      return (String) arguments.get("lh_manu_title");
    }

    @SuppressWarnings("unchecked")
    public int getLhMenuToLoad() {
      return (int) arguments.get("lh_menu_to_load");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getLhPracticeLanguageSpoken() {
      return (String[]) arguments.get("lh_practice_language_spoken");
    }
  }
}
