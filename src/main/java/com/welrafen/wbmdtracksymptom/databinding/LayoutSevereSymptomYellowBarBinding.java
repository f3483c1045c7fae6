/*
 * Binds the severe-symptom yellow banner layout, rooted at a LinearLayout, to its banner text, its
 * warning image and the root itself as signInBanner. inflate builds the tree and bind looks up the
 * text and then the image, throwing a NullPointerException naming the first one it cannot find.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutSevereSymptomYellowBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final ImageView imgYellowBannerSevere;

  /**
   * Same object as rootView; the root element holds this id, so bind reuses the cast root rather
   * than searching beneath it.
   */
  @NonNull
  public final LinearLayout signInBanner;

  /**
   * Private, and called only once both child lookups in bind have returned non-null views.
   */
  private LayoutSevereSymptomYellowBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerText, @NonNull ImageView imgYellowBannerSevere,
      @NonNull LinearLayout signInBanner) {
    this.rootView = rootView;
    this.bannerText = bannerText;
    this.imgYellowBannerSevere = imgYellowBannerSevere;
    this.signInBanner = signInBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSevereSymptomYellowBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the banner detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSevereSymptomYellowBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives proper layout parameters without adding the
    // view; addView below adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_severe_symptom_yellow_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSevereSymptomYellowBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming that view; if banner_text is missing,
    // img_yellow_banner_severe is never checked and only banner_text is reported.
    missingId: {
      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.img_yellow_banner_severe;
      ImageView imgYellowBannerSevere = ViewBindings.findChildViewById(rootView, id);
      if (imgYellowBannerSevere == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a LinearLayout throws ClassCastException
      // only once both children have been found.
      LinearLayout signInBanner = (LinearLayout) rootView;

      return new LayoutSevereSymptomYellowBarBinding((LinearLayout) rootView, bannerText,
          imgYellowBannerSevere, signInBanner);
    }
    // Reached only through a break, with id naming the missing child in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
