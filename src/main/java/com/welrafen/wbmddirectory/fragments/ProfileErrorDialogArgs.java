/*
 * Holds the one string argument of the profile error dialog and converts it to and from the
 * navigation component's Bundle and SavedStateHandle forms. fromBundle and fromSavedStateHandle
 * read the message, or store a default text when the key is absent. toBundle and
 * toSavedStateHandle write it back with the same fallback. Builder fills a map that build() copies
 * into a new instance. Equality and hashing depend on the message.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileErrorDialogArgs implements NavArgs {
  /**
   * This is a raw map keyed by the argument name, so each reader casts the stored value back to
   * String.
   */
  private final HashMap arguments = new HashMap();

  private ProfileErrorDialogArgs() {
  }

  private ProfileErrorDialogArgs(HashMap argumentsMap) {
    // Copying the entries means later Builder setter calls do not change an instance that has
    // already been built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProfileErrorDialogArgs fromBundle(Bundle bundle) {
    ProfileErrorDialogArgs __result = new ProfileErrorDialogArgs();
    // The class loader is set before any read so the bundle can unparcel values with this app's
    // classes.
    bundle.setClassLoader(ProfileErrorDialogArgs.class.getClassLoader());
    // When the key is missing, the default message is stored instead. When the key is present with
    // a null value, the null is kept and the getter returns null.
    if (bundle.containsKey("lhd_profile_dialog_error_message")) {
      String lhdProfileDialogErrorMessage;
      lhdProfileDialogErrorMessage = bundle.getString("lhd_profile_dialog_error_message");
      __result.arguments.put("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
    } else {
      __result.arguments.put("lhd_profile_dialog_error_message", "Opps something went wrong.");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ProfileErrorDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ProfileErrorDialogArgs __result = new ProfileErrorDialogArgs();
    // The fallback is the same as in fromBundle. The stored value is taken as it is and treated as
    // a String.
    if (savedStateHandle.contains("lhd_profile_dialog_error_message")) {
      String lhdProfileDialogErrorMessage;
      lhdProfileDialogErrorMessage = savedStateHandle.get("lhd_profile_dialog_error_message");
      __result.arguments.put("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
    } else {
      __result.arguments.put("lhd_profile_dialog_error_message", "Opps something went wrong.");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLhdProfileDialogErrorMessage() {
    return (String) arguments.get("lhd_profile_dialog_error_message");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances from the two factory methods always hold the key. The else branch is reached only
    // by a Builder-made instance whose message was never set.
    if (arguments.containsKey("lhd_profile_dialog_error_message")) {
      String lhdProfileDialogErrorMessage = (String) arguments.get("lhd_profile_dialog_error_message");
      __result.putString("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
    } else {
      __result.putString("lhd_profile_dialog_error_message", "Opps something went wrong.");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lhd_profile_dialog_error_message")) {
      String lhdProfileDialogErrorMessage = (String) arguments.get("lhd_profile_dialog_error_message");
      __result.set("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
    } else {
      __result.set("lhd_profile_dialog_error_message", "Opps something went wrong.");
    }
    return __result;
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
    ProfileErrorDialogArgs that = (ProfileErrorDialogArgs) object;
    // Key presence is compared first, so an instance without the key and one holding null under it
    // are unequal, even though both getters return null.
    if (arguments.containsKey("lhd_profile_dialog_error_message") != that.arguments.containsKey("lhd_profile_dialog_error_message")) {
      return false;
    }
    if (getLhdProfileDialogErrorMessage() != null ? !getLhdProfileDialogErrorMessage().equals(that.getLhdProfileDialogErrorMessage()) : that.getLhdProfileDialogErrorMessage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is built from the message alone. Any two instances that equals accepts have equal
    // messages, so they also get equal hashes.
    result = 31 * result + (getLhdProfileDialogErrorMessage() != null ? getLhdProfileDialogErrorMessage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileErrorDialogArgs{"
        + "lhdProfileDialogErrorMessage=" + getLhdProfileDialogErrorMessage()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProfileErrorDialogArgs original) {
      // Copies the original's entries so the caller can change the message without affecting the
      // original.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public ProfileErrorDialogArgs build() {
      ProfileErrorDialogArgs result = new ProfileErrorDialogArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLhdProfileDialogErrorMessage(@NonNull String lhdProfileDialogErrorMessage) {
      // The value is stored as given. @NonNull only guides callers and static checks.
      arguments.put("lhd_profile_dialog_error_message", lhdProfileDialogErrorMessage);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLhdProfileDialogErrorMessage() {
      // A Builder made with the no-argument constructor returns null here until the setter has
      // been called.
      return (String) arguments.get("lhd_profile_dialog_error_message");
    }
  }
}
