/*
 * Binds the layout_bullet_match_strength layout: a LinearLayout root holding three bullet
 * ImageViews and three CustomFontTextView labels, paired by their number. Inflation passes the
 * root to bind, which looks up all six children by ID. bind builds the binding only when every
 * child is found; otherwise it throws, naming the first one missing.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class LayoutBulletMatchStrengthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bullet1;

  @NonNull
  public final ImageView bullet2;

  @NonNull
  public final ImageView bullet3;

  @NonNull
  public final CustomFontTextView bulletText1;

  @NonNull
  public final CustomFontTextView bulletText2;

  @NonNull
  public final CustomFontTextView bulletText3;

  private LayoutBulletMatchStrengthBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bullet1, @NonNull ImageView bullet2, @NonNull ImageView bullet3,
      @NonNull CustomFontTextView bulletText1, @NonNull CustomFontTextView bulletText2,
      @NonNull CustomFontTextView bulletText3) {
    this.rootView = rootView;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.bulletText1 = bulletText1;
    this.bulletText2 = bulletText2;
    this.bulletText3 = bulletText3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulletMatchStrengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulletMatchStrengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than the parent. The root
    // is added to parent afterwards only when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_bullet_match_strength, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulletMatchStrengthBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing ID is reported.
    int id;
    // The lookups run in a fixed order, images before labels, and each failure breaks out with id
    // still set to the failed ID. For example, if bullet_2 and bullet_text_1 are both absent, the
    // block stops at bullet_2 and that ID is reported.
    missingId: {
      id = R.id.bullet_1;
      ImageView bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet_2;
      ImageView bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet_3;
      ImageView bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.bullet_text_1;
      CustomFontTextView bulletText1 = ViewBindings.findChildViewById(rootView, id);
      if (bulletText1 == null) {
        break missingId;
      }

      id = R.id.bullet_text_2;
      CustomFontTextView bulletText2 = ViewBindings.findChildViewById(rootView, id);
      if (bulletText2 == null) {
        break missingId;
      }

      id = R.id.bullet_text_3;
      CustomFontTextView bulletText3 = ViewBindings.findChildViewById(rootView, id);
      if (bulletText3 == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new LayoutBulletMatchStrengthBinding((LinearLayout) rootView, bullet1, bullet2,
          bullet3, bulletText1, bulletText2, bulletText3);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
