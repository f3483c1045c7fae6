/*
 * Carries the web view's title and a provider identifier, webViewTitle and doctorProviderNameGUID,
 * as strings in a map keyed by their Bundle names. Both factories validate each key, throw
 * IllegalArgumentException when a key is present with a null value, and supply a default string
 * equal to the key name when it is absent. The to-methods write entries back out with those same
 * defaults. The nested Builder assembles an instance from setters or from a copy of an existing
 * one.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  /**
   * Each value stored in this map is a non-null String, since both the factories and the builder
   * setters reject null before any put.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  private WebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // The Bundle's class loader is set before any key is read.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    // An absent webViewTitle becomes the string "webViewTitle", so a Bundle with neither key
    // yields an instance whose two values equal their key names.
    if (bundle.containsKey("webViewTitle")) {
      String webViewTitle;
      webViewTitle = bundle.getString("webViewTitle");
      if (webViewTitle == null) {
        throw new IllegalArgumentException("Argument \"webViewTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webViewTitle", webViewTitle);
    } else {
      __result.arguments.put("webViewTitle", "webViewTitle");
    }
    // The second key is checked only after the first has passed, so a null title throws before the
    // identifier is looked at.
    if (bundle.containsKey("doctorProviderNameGUID")) {
      String doctorProviderNameGUID;
      doctorProviderNameGUID = bundle.getString("doctorProviderNameGUID");
      if (doctorProviderNameGUID == null) {
        throw new IllegalArgumentException("Argument \"doctorProviderNameGUID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doctorProviderNameGUID", doctorProviderNameGUID);
    } else {
      __result.arguments.put("doctorProviderNameGUID", "doctorProviderNameGUID");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // Reads values straight from the handle, with the same null check and key-name defaults as
    // fromBundle.
    if (savedStateHandle.contains("webViewTitle")) {
      String webViewTitle;
      webViewTitle = savedStateHandle.get("webViewTitle");
      if (webViewTitle == null) {
        throw new IllegalArgumentException("Argument \"webViewTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("webViewTitle", webViewTitle);
    } else {
      __result.arguments.put("webViewTitle", "webViewTitle");
    }
    if (savedStateHandle.contains("doctorProviderNameGUID")) {
      String doctorProviderNameGUID;
      doctorProviderNameGUID = savedStateHandle.get("doctorProviderNameGUID");
      if (doctorProviderNameGUID == null) {
        throw new IllegalArgumentException("Argument \"doctorProviderNameGUID\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doctorProviderNameGUID", doctorProviderNameGUID);
    } else {
      __result.arguments.put("doctorProviderNameGUID", "doctorProviderNameGUID");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getWebViewTitle() {
    // Returns null only for a builder-made instance where setWebViewTitle was never called;
    // factory-made instances always hold both keys.
    return (String) arguments.get("webViewTitle");
  }

  @SuppressWarnings("unchecked")
  public String getDoctorProviderNameGUID() {
    return (String) arguments.get("doctorProviderNameGUID");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The fallback branch runs only for builder-made instances missing this key, and writes the
    // same default the factories would have chosen.
    if (arguments.containsKey("webViewTitle")) {
      String webViewTitle = (String) arguments.get("webViewTitle");
      __result.putString("webViewTitle", webViewTitle);
    } else {
      __result.putString("webViewTitle", "webViewTitle");
    }
    if (arguments.containsKey("doctorProviderNameGUID")) {
      String doctorProviderNameGUID = (String) arguments.get("doctorProviderNameGUID");
      __result.putString("doctorProviderNameGUID", doctorProviderNameGUID);
    } else {
      __result.putString("doctorProviderNameGUID", "doctorProviderNameGUID");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle each call, so changes made to the returned handle do not reach this
    // instance's map.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("webViewTitle")) {
      String webViewTitle = (String) arguments.get("webViewTitle");
      __result.set("webViewTitle", webViewTitle);
    } else {
      __result.set("webViewTitle", "webViewTitle");
    }
    if (arguments.containsKey("doctorProviderNameGUID")) {
      String doctorProviderNameGUID = (String) arguments.get("doctorProviderNameGUID");
      __result.set("doctorProviderNameGUID", doctorProviderNameGUID);
    } else {
      __result.set("doctorProviderNameGUID", "doctorProviderNameGUID");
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
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Compares whether each side holds the key, then compares the values null-safely; an instance
    // lacking a key never equals one holding it.
    if (arguments.containsKey("webViewTitle") != that.arguments.containsKey("webViewTitle")) {
      return false;
    }
    if (getWebViewTitle() != null ? !getWebViewTitle().equals(that.getWebViewTitle()) : that.getWebViewTitle() != null) {
      return false;
    }
    if (arguments.containsKey("doctorProviderNameGUID") != that.arguments.containsKey("doctorProviderNameGUID")) {
      return false;
    }
    if (getDoctorProviderNameGUID() != null ? !getDoctorProviderNameGUID().equals(that.getDoctorProviderNameGUID()) : that.getDoctorProviderNameGUID() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with multiplier 31 from a seed of 1, giving 961 when both are
    // absent; it uses the same values equals compares, so equal instances hash alike.
    result = 31 * result + (getWebViewTitle() != null ? getWebViewTitle().hashCode() : 0);
    result = 31 * result + (getDoctorProviderNameGUID() != null ? getDoctorProviderNameGUID().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "webViewTitle=" + getWebViewTitle()
        + ", doctorProviderNameGUID=" + getDoctorProviderNameGUID()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder state is kept apart from any instance; the copying constructor takes a snapshot of
     * the original's entries.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public WebViewFragmentArgs build() {
      // Passes the builder map to the private constructor, which copies it, so one builder can
      // produce several independent instances.
      WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setWebViewTitle(@NonNull String webViewTitle) {
      // Throws IllegalArgumentException for null instead of storing it, which keeps every map
      // value a non-null String.
      if (webViewTitle == null) {
        throw new IllegalArgumentException("Argument \"webViewTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("webViewTitle", webViewTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDoctorProviderNameGUID(@NonNull String doctorProviderNameGUID) {
      if (doctorProviderNameGUID == null) {
        throw new IllegalArgumentException("Argument \"doctorProviderNameGUID\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doctorProviderNameGUID", doctorProviderNameGUID);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getWebViewTitle() {
      // Returns whatever was set, or null when nothing was; unlike the to-methods, it applies no
      // default.
      return (String) arguments.get("webViewTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDoctorProviderNameGUID() {
      return (String) arguments.get("doctorProviderNameGUID");
    }
  }
}
