/*
 * Binds the match-strength layout, whose root is a ScrollView, to four fields. One of them is the
 * binding of an included layout rather than a view. bind looks up each id in order, and a missing
 * view stops the walk with a NullPointerException naming it. The included layout's root is found
 * first and handed to LayoutBulletMatchStrengthBinding.bind, so its own children are resolved
 * before the remaining views here.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class FragmentMatchStrengthBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds a nested binding object, not a View, so callers reach the included layout's children
   * through its fields.
   */
  @NonNull
  public final LayoutBulletMatchStrengthBinding bulletLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomFontTextView matchStrengthMsg;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private FragmentMatchStrengthBinding(@NonNull ScrollView rootView,
      @NonNull LayoutBulletMatchStrengthBinding bulletLayout, @NonNull View divider,
      @NonNull RelativeLayout header, @NonNull CustomFontTextView matchStrengthMsg) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.divider = divider;
    this.header = header;
    this.matchStrengthMsg = matchStrengthMsg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_match_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchStrengthBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.bullet_layout;
      // The included layout's root is located by the include's id and held as a plain View until
      // it is wrapped below.
      View bulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (bulletLayout == null) {
        break missingId;
      }
      // Runs before the divider, header and message lookups, so any failure inside the included
      // layout's own bind surfaces first.
      LayoutBulletMatchStrengthBinding bulletLayout_ = LayoutBulletMatchStrengthBinding.bind(bulletLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.match_strength_msg;
      CustomFontTextView matchStrengthMsg = ViewBindings.findChildViewById(rootView, id);
      if (matchStrengthMsg == null) {
        break missingId;
      }

      return new FragmentMatchStrengthBinding((ScrollView) rootView, bulletLayout_, divider, header,
          matchStrengthMsg);
    }
    // Example: if match_strength_msg were absent, the earlier three lookups succeed and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
