/*
 * Binds the settings web layout: a FrameLayout root whose only required child is a WebView.
 * inflate builds the view tree and passes it to bind, which finds the WebView by id and constructs
 * the binding, or throws if the WebView is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentSettingsWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView settingsWebContainer;

  private FragmentSettingsWebBinding(@NonNull FrameLayout rootView,
      @NonNull WebView settingsWebContainer) {
    this.rootView = rootView;
    this.settingsWebContainer = settingsWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsWebBinding bind(@NonNull View rootView) {
    // With one required view the block needs a single check. id is declared outside the block so
    // the failure path can name the view it was looking for.
    int id;
    missingId: {
      id = R.id.settings_web_container;
      WebView settingsWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsWebContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, even though the
      // WebView was found.
      return new FragmentSettingsWebBinding((FrameLayout) rootView, settingsWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
