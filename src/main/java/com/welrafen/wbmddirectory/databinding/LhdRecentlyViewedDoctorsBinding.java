/*
 * Gives typed access to the views of the lhd_recently_viewed_doctors layout: an image and initials
 * in a frame, name and specialty text, and a rating bar with a count. The constructor stores
 * references that a subclass pulls out of the inflated view tree. The layout declares no data
 * variable, so other code fills these views directly. Instances are created through inflate, which
 * builds the layout, or bind, which wraps an existing view of it.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.CircularImageView;
import com.welrafen.wbmddirectory.R;

/**
 * Abstract so that a concrete subclass can perform the view lookup and rebind bookkeeping that
 * ViewDataBinding requires.
 */
public abstract class LhdRecentlyViewedDoctorsBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only in the constructor. Each one refers to a live view in
   * the bound tree.
   */
  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final TextView profileImageInitials;

  @NonNull
  public final FrameLayout recentDoctorImageLayout;

  @NonNull
  public final TextView recentDoctorName;

  @NonNull
  public final RatingBar recentDoctorRatingBar;

  @NonNull
  public final TextView recentDoctorRatingNo;

  @NonNull
  public final LinearLayout recentDoctorRatingsLayout;

  @NonNull
  public final TextView recentDoctorSpecialty;

  /**
   * Holds the root view of the layout, which is a CardView. It is stored like any other child so
   * callers can style the whole card.
   */
  @NonNull
  public final CardView recentlyViewedRootLayout;

  @NonNull
  public final ConstraintLayout reminderCardContent;

  /**
   * The view arguments are assigned positionally. A caller that swaps two views of the same type,
   * such as two TextViews, would silently bind the wrong one.
   */
  protected LhdRecentlyViewedDoctorsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularImageView profileImage, TextView profileImageInitials,
      FrameLayout recentDoctorImageLayout, TextView recentDoctorName,
      RatingBar recentDoctorRatingBar, TextView recentDoctorRatingNo,
      LinearLayout recentDoctorRatingsLayout, TextView recentDoctorSpecialty,
      CardView recentlyViewedRootLayout, ConstraintLayout reminderCardContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileImageInitials = profileImageInitials;
    this.recentDoctorImageLayout = recentDoctorImageLayout;
    this.recentDoctorName = recentDoctorName;
    this.recentDoctorRatingBar = recentDoctorRatingBar;
    this.recentDoctorRatingNo = recentDoctorRatingNo;
    this.recentDoctorRatingsLayout = recentDoctorRatingsLayout;
    this.recentDoctorSpecialty = recentDoctorSpecialty;
    this.recentlyViewedRootLayout = recentlyViewedRootLayout;
    this.reminderCardContent = reminderCardContent;
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, as does every non-deprecated factory here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds R.layout.lhd_recently_viewed_doctors under root. With attachToRoot false the result
    // gets root's layout parameters but is not added to it.
    return ViewDataBinding.<LhdRecentlyViewedDoctorsBinding>inflateInternal(inflater, R.layout.lhd_recently_viewed_doctors, root, attachToRoot, component);
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so parent-dependent layout attributes on the card are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LhdRecentlyViewedDoctorsBinding>inflateInternal(inflater, R.layout.lhd_recently_viewed_doctors, null, false, component);
  }

  @NonNull
  public static LhdRecentlyViewedDoctorsBinding bind(@NonNull View view) {
    // Wraps a view already built from lhd_recently_viewed_doctors. The layout id selects the
    // binding class that is created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdRecentlyViewedDoctorsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LhdRecentlyViewedDoctorsBinding)bind(component, view, R.layout.lhd_recently_viewed_doctors);
  }
}
