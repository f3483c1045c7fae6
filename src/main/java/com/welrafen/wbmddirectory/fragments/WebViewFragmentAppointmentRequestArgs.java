/*
 * Carries the two string navigation arguments for the appointment-request web view,
 * appointmentProviderUrl and lh_title, in a single map keyed by the same names used in Bundle and
 * SavedStateHandle. The fromBundle and fromSavedStateHandle factories read each key, throw
 * IllegalArgumentException for a key present with a null value, and fill an absent key with a
 * fixed default string. toBundle and toSavedStateHandle write the map back out using the same
 * defaults. The Builder keeps its own map, starting empty or copied from an existing instance, and
 * build copies that map into a new instance.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentAppointmentRequestArgs implements NavArgs {
  /**
   * Values are Strings in every path here, because each put in this class stores a String that was
   * checked for null first.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which then put both keys themselves.
   */
  private WebViewFragmentAppointmentRequestArgs() {
  }

  /**
   * Copies the entries rather than keeping the map it is given, so the new instance does not share
   * the builder's map.
   */
  private WebViewFragmentAppointmentRequestArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentAppointmentRequestArgs fromBundle(Bundle bundle) {
    WebViewFragmentAppointmentRequestArgs __result = new WebViewFragmentAppointmentRequestArgs();
    // Sets this class's loader on the Bundle before any key is read from it.
    bundle.setClassLoader(WebViewFragmentAppointmentRequestArgs.class.getClassLoader());
    // A missing key is not an error: the argument falls back to the literal string
    // "appointmentProviderUrl", so after this method both keys are always in the map.
    if (bundle.containsKey("appointmentProviderUrl")) {
      String appointmentProviderUrl;
      appointmentProviderUrl = bundle.getString("appointmentProviderUrl");
      // A key that is present but maps to null is rejected rather than defaulted; for example, a
      // Bundle built with putString("appointmentProviderUrl", null) throws here.
      if (appointmentProviderUrl == null) {
        throw new IllegalArgumentException("Argument \"appointmentProviderUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("appointmentProviderUrl", appointmentProviderUrl);
    } else {
      __result.arguments.put("appointmentProviderUrl", "appointmentProviderUrl");
    }
    if (bundle.containsKey("lh_title")) {
      String lhTitle;
      lhTitle = bundle.getString("lh_title");
      if (lhTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_title", lhTitle);
    } else {
      // An absent lh_title gets the value "lhTitle", while the map key stays "lh_title".
      __result.arguments.put("lh_title", "lhTitle");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentAppointmentRequestArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    WebViewFragmentAppointmentRequestArgs __result = new WebViewFragmentAppointmentRequestArgs();
    // Follows the same rules as fromBundle: a present null value throws and an absent key gets its
    // default string.
    if (savedStateHandle.contains("appointmentProviderUrl")) {
      String appointmentProviderUrl;
      appointmentProviderUrl = savedStateHandle.get("appointmentProviderUrl");
      if (appointmentProviderUrl == null) {
        throw new IllegalArgumentException("Argument \"appointmentProviderUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("appointmentProviderUrl", appointmentProviderUrl);
    } else {
      __result.arguments.put("appointmentProviderUrl", "appointmentProviderUrl");
    }
    if (savedStateHandle.contains("lh_title")) {
      String lhTitle;
      lhTitle = savedStateHandle.get("lh_title");
      if (lhTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lh_title", lhTitle);
    } else {
      __result.arguments.put("lh_title", "lhTitle");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAppointmentProviderUrl() {
    // Returns null only when the map lacks the key, which can happen for an instance built from an
    // empty Builder; the factories always fill it.
    return (String) arguments.get("appointmentProviderUrl");
  }

  @SuppressWarnings("unchecked")
  public String getLhTitle() {
    return (String) arguments.get("lh_title");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch covers Builder-made instances whose key was never set and writes the same
    // default the factories use, so passing the result to fromBundle gives the same two values.
    if (arguments.containsKey("appointmentProviderUrl")) {
      String appointmentProviderUrl = (String) arguments.get("appointmentProviderUrl");
      __result.putString("appointmentProviderUrl", appointmentProviderUrl);
    } else {
      __result.putString("appointmentProviderUrl", "appointmentProviderUrl");
    }
    if (arguments.containsKey("lh_title")) {
      String lhTitle = (String) arguments.get("lh_title");
      __result.putString("lh_title", lhTitle);
    } else {
      __result.putString("lh_title", "lhTitle");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, including the default strings for missing entries.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("appointmentProviderUrl")) {
      String appointmentProviderUrl = (String) arguments.get("appointmentProviderUrl");
      __result.set("appointmentProviderUrl", appointmentProviderUrl);
    } else {
      __result.set("appointmentProviderUrl", "appointmentProviderUrl");
    }
    if (arguments.containsKey("lh_title")) {
      String lhTitle = (String) arguments.get("lh_title");
      __result.set("lh_title", lhTitle);
    } else {
      __result.set("lh_title", "lhTitle");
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
    WebViewFragmentAppointmentRequestArgs that = (WebViewFragmentAppointmentRequestArgs) object;
    // Key presence is compared before the values; the value check that follows is null-aware, so
    // two instances that both lack a key still match on it.
    if (arguments.containsKey("appointmentProviderUrl") != that.arguments.containsKey("appointmentProviderUrl")) {
      return false;
    }
    if (getAppointmentProviderUrl() != null ? !getAppointmentProviderUrl().equals(that.getAppointmentProviderUrl()) : that.getAppointmentProviderUrl() != null) {
      return false;
    }
    if (arguments.containsKey("lh_title") != that.arguments.containsKey("lh_title")) {
      return false;
    }
    if (getLhTitle() != null ? !getLhTitle().equals(that.getLhTitle()) : that.getLhTitle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in each value with multiplier 31; with both keys absent the result is
    // 31*(31*1+0)+0 = 961.
    result = 31 * result + (getAppointmentProviderUrl() != null ? getAppointmentProviderUrl().hashCode() : 0);
    result = 31 * result + (getLhTitle() != null ? getLhTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentAppointmentRequestArgs{"
        + "appointmentProviderUrl=" + getAppointmentProviderUrl()
        + ", lhTitle=" + getLhTitle()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts empty or as a copy of an existing instance's entries, and is never shared with a
     * built instance.
     */
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(WebViewFragmentAppointmentRequestArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public WebViewFragmentAppointmentRequestArgs build() {
      // The constructor copies this map, so setting values on the builder after build leaves the
      // returned instance unchanged.
      WebViewFragmentAppointmentRequestArgs result = new WebViewFragmentAppointmentRequestArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAppointmentProviderUrl(@NonNull String appointmentProviderUrl) {
      // The @NonNull annotation alone does not stop a null at runtime, so this explicit check
      // throws IllegalArgumentException.
      if (appointmentProviderUrl == null) {
        throw new IllegalArgumentException("Argument \"appointmentProviderUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appointmentProviderUrl", appointmentProviderUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLhTitle(@NonNull String lhTitle) {
      if (lhTitle == null) {
        throw new IllegalArgumentException("Argument \"lh_title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lh_title", lhTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAppointmentProviderUrl() {
      // Returns null if the setter was never called on a builder started empty; no default is
      // substituted here, unlike in toBundle.
      return (String) arguments.get("appointmentProviderUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhTitle() {
      return (String) arguments.get("lh_title");
    }
  }
}
