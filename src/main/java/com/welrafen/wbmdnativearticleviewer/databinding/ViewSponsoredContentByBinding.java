/*
 * Binds the sponsored-content line layout to typed fields. `inflate` builds
 * R.layout.view_sponsored_content_by, optionally attaches it, and calls `bind`. `bind` looks up
 * the two custom font text views under the root and wraps them with the root. A missing child ends
 * in a NullPointerException that names the id.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewSponsoredContentByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSponsored;

  @NonNull
  public final CustomFontTextView textSponsoredBy;

  private ViewSponsoredContentByBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textSponsored, @NonNull CustomFontTextView textSponsoredBy) {
    this.rootView = rootView;
    this.textSponsored = textSponsored;
    this.textSponsoredBy = textSponsoredBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root carries no container layout params.
   */
  @NonNull
  public static ViewSponsoredContentByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSponsoredContentByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here because attachToRoot is false.
    // Attaching happens after inflation, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_sponsored_content_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSponsoredContentByBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing child. For example,
    // text_sponsored present and text_sponsored_by absent reports text_sponsored_by.
    missingId: {
      id = R.id.text_sponsored;
      CustomFontTextView textSponsored = ViewBindings.findChildViewById(rootView, id);
      if (textSponsored == null) {
        break missingId;
      }

      id = R.id.text_sponsored_by;
      CustomFontTextView textSponsoredBy = ViewBindings.findChildViewById(rootView, id);
      if (textSponsoredBy == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ViewSponsoredContentByBinding((LinearLayout) rootView, textSponsored,
          textSponsoredBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
