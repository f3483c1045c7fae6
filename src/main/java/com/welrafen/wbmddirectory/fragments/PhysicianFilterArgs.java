/*
 * Holds the arguments for a physician filter screen: a required text under "current_text" and an
 * optional Facet under "selected_insurance", kept in one untyped map keyed by those strings.
 * Instances come from fromBundle or fromSavedStateHandle, which store a default (empty string or
 * null) for a missing key, or from Builder, which copies its map and adds no defaults. toBundle
 * and toSavedStateHandle write the same two keys back, so a value survives a round trip. equals
 * checks both whether each key is present and what it holds.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrafen.wbmddirectory.model.Facet;

import java.io.Serializable;
import java.util.HashMap;

public class PhysicianFilterArgs implements NavArgs {
    /**
     * Every reader and writer uses the same two key strings, and the getters cast on the
     * assumption that "current_text" holds a String and "selected_insurance" holds a Facet.
     */
    private final HashMap arguments = new HashMap();
    /**
     * Used by the factory methods, which fill the map after construction.
     */
    private PhysicianFilterArgs() {
    }

    @SuppressWarnings("unchecked")
    private PhysicianFilterArgs(HashMap argumentsMap) {
        // putAll copies the entries into this instance's own map, so later setter calls on the
        // Builder that supplied the map do not change an instance it already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static PhysicianFilterArgs fromBundle(@NonNull Bundle bundle) {
        PhysicianFilterArgs __result = new PhysicianFilterArgs();
        // Gives the bundle this class's loader so that a custom type such as Facet can be resolved
        // when its stored value is read back.
        bundle.setClassLoader(PhysicianFilterArgs.class.getClassLoader());
        if (bundle.containsKey("current_text")) {
            String currentText;
            currentText = bundle.getString("current_text");
            // Only a missing key gets the empty-string default; a key that is present but holds
            // null is rejected.
            if (currentText == null) {
                throw new IllegalArgumentException("Argument \"current_text\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("current_text", currentText);
        } else {
            __result.arguments.put("current_text", "");
        }
        if (bundle.containsKey("selected_insurance")) {
            Facet selectedInsurance;
            // The test is on the Facet class, not on the value, so it gives the same answer on
            // every call; if it failed, any bundle holding this key would throw.
            if (Parcelable.class.isAssignableFrom(Facet.class) || Serializable.class.isAssignableFrom(Facet.class)) {
                selectedInsurance = (Facet) bundle.get("selected_insurance");
            } else {
                throw new UnsupportedOperationException(Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("selected_insurance", selectedInsurance);
        } else {
            // The key is stored even when absent so that containsKey is true afterwards, which
            // equals relies on.
            __result.arguments.put("selected_insurance", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static PhysicianFilterArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PhysicianFilterArgs __result = new PhysicianFilterArgs();
        // Same rules as fromBundle, but no class loader is set and no type check is made; the
        // generic get supplies the cast to String or Facet.
        if (savedStateHandle.contains("current_text")) {
            String currentText;
            currentText = savedStateHandle.get("current_text");
            if (currentText == null) {
                throw new IllegalArgumentException("Argument \"current_text\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("current_text", currentText);
        } else {
            __result.arguments.put("current_text", "");
        }
        if (savedStateHandle.contains("selected_insurance")) {
            Facet selectedInsurance;
            selectedInsurance = savedStateHandle.get("selected_insurance");
            __result.arguments.put("selected_insurance", selectedInsurance);
        } else {
            __result.arguments.put("selected_insurance", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentText() {
        // Reads the map as it is, so an instance built without setCurrentText returns null here
        // rather than the empty-string default.
        return (String) arguments.get("current_text");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Facet getSelectedInsurance() {
        return (Facet) arguments.get("selected_insurance");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key is written as "", the same default fromBundle uses, so
        // fromBundle(toBundle()) yields an equal object.
        if (arguments.containsKey("current_text")) {
            String currentText = (String) arguments.get("current_text");
            __result.putString("current_text", currentText);
        } else {
            __result.putString("current_text", "");
        }
        if (arguments.containsKey("selected_insurance")) {
            Facet selectedInsurance = (Facet) arguments.get("selected_insurance");
            // A null value always takes the Parcelable branch, since casting null succeeds for any
            // class.
            if (Parcelable.class.isAssignableFrom(Facet.class) || selectedInsurance == null) {
                __result.putParcelable("selected_insurance", (Parcelable) Parcelable.class.cast(selectedInsurance));
            } else if (Serializable.class.isAssignableFrom(Facet.class)) {
                __result.putSerializable("selected_insurance", (Serializable) Serializable.class.cast(selectedInsurance));
            } else {
                throw new UnsupportedOperationException(Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writing a null entry keeps the key present, so fromBundle later reads null rather
            // than filling its own default.
            __result.putSerializable("selected_insurance", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("current_text")) {
            String currentText = (String) arguments.get("current_text");
            __result.set("current_text", currentText);
        } else {
            __result.set("current_text", "");
        }
        if (arguments.containsKey("selected_insurance")) {
            Facet selectedInsurance = (Facet) arguments.get("selected_insurance");
            if (Parcelable.class.isAssignableFrom(Facet.class) || selectedInsurance == null) {
                // Same type dispatch as toBundle; a null value is stored under the key as well.
                __result.set("selected_insurance", (Parcelable) Parcelable.class.cast(selectedInsurance));
            } else if (Serializable.class.isAssignableFrom(Facet.class)) {
                __result.set("selected_insurance", (Serializable) Serializable.class.cast(selectedInsurance));
            } else {
                throw new UnsupportedOperationException(Facet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("selected_insurance", null);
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
        PhysicianFilterArgs that = (PhysicianFilterArgs) object;
        // Presence is compared before value, so a Builder instance that never set the insurance
        // differs from fromBundle of an empty bundle, even though both getters return null.
        if (arguments.containsKey("current_text") != that.arguments.containsKey("current_text")) {
            return false;
        }
        if (getCurrentText() != null ? !getCurrentText().equals(that.getCurrentText()) : that.getCurrentText() != null) {
            return false;
        }
        if (arguments.containsKey("selected_insurance") != that.arguments.containsKey("selected_insurance")) {
            return false;
        }
        if (getSelectedInsurance() != null ? !getSelectedInsurance().equals(that.getSelectedInsurance()) : that.getSelectedInsurance() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier mix of both values; key presence is ignored here, so
        // instances that differ only in presence share a hash, which equals allows.
        result = 31 * result + (getCurrentText() != null ? getCurrentText().hashCode() : 0);
        result = 31 * result + (getSelectedInsurance() != null ? getSelectedInsurance().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhysicianFilterArgs{"
                + "currentText=" + getCurrentText()
                + ", selectedInsurance=" + getSelectedInsurance()
                + "}";
    }

    /**
     * Mutable collector of the same two keys; build copies the map, so one Builder can produce
     * several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull PhysicianFilterArgs original) {
            // Copies every entry of the original, including defaults filled by fromBundle.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public PhysicianFilterArgs build() {
            PhysicianFilterArgs result = new PhysicianFilterArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCurrentText(@NonNull String currentText) {
            // The annotation is not enforced at run time, so null is rejected explicitly.
            if (currentText == null) {
                throw new IllegalArgumentException("Argument \"current_text\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("current_text", currentText);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setSelectedInsurance(@Nullable Facet selectedInsurance) {
            // Null is accepted and still makes the key present.
            this.arguments.put("selected_insurance", selectedInsurance);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCurrentText() {
            return (String) arguments.get("current_text");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Facet getSelectedInsurance() {
            return (Facet) arguments.get("selected_insurance");
        }
    }
}
