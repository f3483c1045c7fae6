/*
 * Gives typed access to the views of the lhd_physician_search_list_row layout and carries a
 * PhysicianSearchListRowViewModel for those views. Callers get an instance in one of two ways:
 * inflate builds the layout resource, and bind wraps a view already built from it. Both routes go
 * through ViewDataBinding, using the default binding component unless one is passed in. The
 * constructor only stores the view references it receives, so a subclass decides which view fills
 * which field. This class reads the view model through its getter but leaves setting it to that
 * subclass.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welrafen.wbmddirectory.CircularImageView;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel;

/**
 * Abstract because setVmPhysicianSearchRow has no body here. A subclass must store the model and
 * arrange for the views to be updated from it.
 */
public abstract class LhdPhysicianSearchListRowBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once, in the constructor. It refers to a view inside
   * the root passed to super, so changes made through it show on screen.
   */
  @NonNull
  public final TextView acceptingNewPatients;

  @NonNull
  public final FrameLayout docIconInitialContainer;

  @NonNull
  public final TextView lhdPhysicianSearchListAddress;

  @NonNull
  public final TextView lhdPhysicianSearchListName;

  @NonNull
  public final CircularImageView lhdPhysicianSearchListPhoto;

  @NonNull
  public final RatingBar lhdPhysicianSearchListRatingBar;

  @NonNull
  public final TextView lhdPhysicianSearchListRatingsNumber;

  @NonNull
  public final TextView lhdPhysicianSearchListSpecialty;

  @NonNull
  public final TextView lhdPhysicianSearchListYearsExperience;

  @NonNull
  public final TextView lhdPhysicianSearchSponsoredResult;

  @NonNull
  public final MaterialButton phoneButton;

  @NonNull
  public final MaterialButton requestAppointmentButton;

  @Bindable
  protected PhysicianSearchListRowViewModel mVmPhysicianSearchRow;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments must arrive in the same order as the parameters, because each one is stored
   * positionally.
   */
  protected LhdPhysicianSearchListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView acceptingNewPatients, FrameLayout docIconInitialContainer,
      TextView lhdPhysicianSearchListAddress, TextView lhdPhysicianSearchListName,
      CircularImageView lhdPhysicianSearchListPhoto, RatingBar lhdPhysicianSearchListRatingBar,
      TextView lhdPhysicianSearchListRatingsNumber, TextView lhdPhysicianSearchListSpecialty,
      TextView lhdPhysicianSearchListYearsExperience, TextView lhdPhysicianSearchSponsoredResult,
      MaterialButton phoneButton, MaterialButton requestAppointmentButton) {
    // Java requires the super call before any field assignment. The fields are final, so these
    // assignments are their only writes.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptingNewPatients = acceptingNewPatients;
    this.docIconInitialContainer = docIconInitialContainer;
    this.lhdPhysicianSearchListAddress = lhdPhysicianSearchListAddress;
    this.lhdPhysicianSearchListName = lhdPhysicianSearchListName;
    this.lhdPhysicianSearchListPhoto = lhdPhysicianSearchListPhoto;
    this.lhdPhysicianSearchListRatingBar = lhdPhysicianSearchListRatingBar;
    this.lhdPhysicianSearchListRatingsNumber = lhdPhysicianSearchListRatingsNumber;
    this.lhdPhysicianSearchListSpecialty = lhdPhysicianSearchListSpecialty;
    this.lhdPhysicianSearchListYearsExperience = lhdPhysicianSearchListYearsExperience;
    this.lhdPhysicianSearchSponsoredResult = lhdPhysicianSearchSponsoredResult;
    this.phoneButton = phoneButton;
    this.requestAppointmentButton = requestAppointmentButton;
  }

  /**
   * Accepts null, which leaves the row without a model to read from.
   */
  public abstract void setVmPhysicianSearchRow(
      @Nullable PhysicianSearchListRowViewModel vmPhysicianSearchRow);

  /**
   * Returns whatever the subclass setter last stored, or null if nothing has been set yet.
   */
  @Nullable
  public PhysicianSearchListRowViewModel getVmPhysicianSearchRow() {
    return mVmPhysicianSearchRow;
  }

  @NonNull
  public static LhdPhysicianSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, adding DataBindingUtil's default component, so both
    // forms build the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdPhysicianSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Either way, root supplies the
    // layout parameters when it is non-null.
    return ViewDataBinding.<LhdPhysicianSearchListRowBinding>inflateInternal(inflater, R.layout.lhd_physician_search_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static LhdPhysicianSearchListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the row's root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdPhysicianSearchListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false mirrors LayoutInflater's detached inflation. The caller must
    // add the view to a container itself.
    return ViewDataBinding.<LhdPhysicianSearchListRowBinding>inflateInternal(inflater, R.layout.lhd_physician_search_list_row, null, false, component);
  }

  @NonNull
  public static LhdPhysicianSearchListRowBinding bind(@NonNull View view) {
    // The view must have come from lhd_physician_search_list_row. The layout id passed along picks
    // which binding class DataBindingUtil builds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LhdPhysicianSearchListRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the binding built for this layout id is a subclass of this type.
    return (LhdPhysicianSearchListRowBinding)bind(component, view, R.layout.lhd_physician_search_list_row);
  }
}
