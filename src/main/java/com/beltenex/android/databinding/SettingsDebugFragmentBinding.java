/*
 * Binds a settings_debug_fragment layout rooted at a NestedScrollView, exposing a button, a
 * LinearLayout and six text views through public fields. The inflate overloads produce the
 * unattached tree, attach it to parent when asked, and delegate to bind. bind looks up the eight
 * children one after another, stops at the first one absent and throws NullPointerException
 * carrying its resource name; only when all eight exist does it call the private constructor, so a
 * returned binding has no null field.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SettingsDebugFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button settingsButtonForceCrash;

  @NonNull
  public final LinearLayout settingsMenuDebug;

  @NonNull
  public final TextView textViewAuthId;

  @NonNull
  public final TextView textViewDeviceId;

  @NonNull
  public final TextView textViewInstanceId;

  @NonNull
  public final TextView textViewLoggedUserId;

  @NonNull
  public final TextView textViewUserId;

  @NonNull
  public final TextView tvAppId;

  private SettingsDebugFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull Button settingsButtonForceCrash, @NonNull LinearLayout settingsMenuDebug,
      @NonNull TextView textViewAuthId, @NonNull TextView textViewDeviceId,
      @NonNull TextView textViewInstanceId, @NonNull TextView textViewLoggedUserId,
      @NonNull TextView textViewUserId, @NonNull TextView tvAppId) {
    this.rootView = rootView;
    this.settingsButtonForceCrash = settingsButtonForceCrash;
    this.settingsMenuDebug = settingsMenuDebug;
    this.textViewAuthId = textViewAuthId;
    this.textViewDeviceId = textViewDeviceId;
    this.textViewInstanceId = textViewInstanceId;
    this.textViewLoggedUserId = textViewLoggedUserId;
    this.textViewUserId = textViewUserId;
    this.tvAppId = tvAppId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDebugFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the scroll view root itself for bind; parent is only a source of
    // layout params unless attachToParent is true, when it must be non-null for addView.
    View root = inflater.inflate(R.layout.settings_debug_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDebugFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with id holding that view's ID.
    int id;
    // Each step overwrites id before its lookup, so the exception reflects the first failure in
    // this order. For example, if text_view_device_id and tv_app_id are both missing, id holds
    // text_view_device_id at the break and tv_app_id is never searched.
    missingId: {
      id = R.id.settings_button_force_crash;
      Button settingsButtonForceCrash = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonForceCrash == null) {
        break missingId;
      }

      // settings_menu_debug is typed as LinearLayout here; a view with that ID of another type
      // throws ClassCastException from this assignment rather than the missing-view exception.
      id = R.id.settings_menu_debug;
      LinearLayout settingsMenuDebug = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuDebug == null) {
        break missingId;
      }

      id = R.id.text_view_auth_id;
      TextView textViewAuthId = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuthId == null) {
        break missingId;
      }

      id = R.id.text_view_device_id;
      TextView textViewDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceId == null) {
        break missingId;
      }

      id = R.id.text_view_instance_id;
      TextView textViewInstanceId = ViewBindings.findChildViewById(rootView, id);
      if (textViewInstanceId == null) {
        break missingId;
      }

      id = R.id.text_view_logged_user_id;
      TextView textViewLoggedUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoggedUserId == null) {
        break missingId;
      }

      id = R.id.text_view_user_id;
      TextView textViewUserId = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserId == null) {
        break missingId;
      }

      // tv_app_id is the last lookup, so it is reported missing only when all seven views before
      // it were found.
      id = R.id.tv_app_id;
      TextView tvAppId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppId == null) {
        break missingId;
      }

      // The NestedScrollView cast runs after all lookups, so a different root type surfaces as
      // ClassCastException only once every child has been found.
      return new SettingsDebugFragmentBinding((NestedScrollView) rootView,
          settingsButtonForceCrash, settingsMenuDebug, textViewAuthId, textViewDeviceId,
          textViewInstanceId, textViewLoggedUserId, textViewUserId, tvAppId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
