/*
 * Binds the physician office-hours layout to typed fields: an ad frame, two text labels, three
 * RecyclerViews, two LinearLayout sections and a custom scroll container. inflate creates the view
 * tree and passes its root to bind. bind looks up the nine children in the alphabetical order of
 * their id names and stops at the first one it cannot find. A binding exists only when every
 * lookup succeeds, so its public fields are never null.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.views.OffSetNestedScrollView;

/**
 * Each public field is final and points into the same view tree that getRoot returns.
 */
public final class FragmentLhdPhysicianSubMenusOfficeHoursBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final TextView officeDetailHospitalText;

  @NonNull
  public final TextView officeDetailOtherPhysiciansText;

  @NonNull
  public final RecyclerView officeDetailsHospitalAffiliationRecycleView;

  @NonNull
  public final RecyclerView officeDetailsOtherPhysiciansRecycleView;

  @NonNull
  public final RecyclerView officeDetailsRecycleView;

  @NonNull
  public final LinearLayout otherPhysiciansHeaderLayout;

  @NonNull
  public final LinearLayout otherPhysiciansLayout;

  /**
   * Found as a descendant of the LinearLayout root, not as the root itself, so the scroll
   * container sits somewhere inside the outer layout.
   */
  @NonNull
  public final OffSetNestedScrollView scrollRoot;

  /**
   * Only bind calls this, after all nine views are confirmed non-null.
   */
  private FragmentLhdPhysicianSubMenusOfficeHoursBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull TextView officeDetailHospitalText,
      @NonNull TextView officeDetailOtherPhysiciansText,
      @NonNull RecyclerView officeDetailsHospitalAffiliationRecycleView,
      @NonNull RecyclerView officeDetailsOtherPhysiciansRecycleView,
      @NonNull RecyclerView officeDetailsRecycleView,
      @NonNull LinearLayout otherPhysiciansHeaderLayout,
      @NonNull LinearLayout otherPhysiciansLayout, @NonNull OffSetNestedScrollView scrollRoot) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.officeDetailHospitalText = officeDetailHospitalText;
    this.officeDetailOtherPhysiciansText = officeDetailOtherPhysiciansText;
    this.officeDetailsHospitalAffiliationRecycleView = officeDetailsHospitalAffiliationRecycleView;
    this.officeDetailsOtherPhysiciansRecycleView = officeDetailsOtherPhysiciansRecycleView;
    this.officeDetailsRecycleView = officeDetailsRecycleView;
    this.otherPhysiciansHeaderLayout = otherPhysiciansHeaderLayout;
    this.otherPhysiciansLayout = otherPhysiciansLayout;
    this.scrollRoot = scrollRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusOfficeHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusOfficeHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false, so the inflater never attaches the view itself. A
    // non-null parent here only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_lhd_physician_sub_menus_office_hours, parent, false);
    // Attachment is done manually before bind runs, so a true flag needs a non-null parent or
    // addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLhdPhysicianSubMenusOfficeHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The checks run in the alphabetical order of their id names, and that order decides which id
    // is reported. If both office_details_recycle_view and scroll_root are missing, the message
    // names office_details_recycle_view, because it is checked first and the break leaves id at
    // its value.
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.office_detail_hospital_text;
      TextView officeDetailHospitalText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailHospitalText == null) {
        break missingId;
      }

      id = R.id.office_detail_other_physicians_text;
      TextView officeDetailOtherPhysiciansText = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailOtherPhysiciansText == null) {
        break missingId;
      }

      id = R.id.office_details_hospital_affiliation_recycle_view;
      RecyclerView officeDetailsHospitalAffiliationRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsHospitalAffiliationRecycleView == null) {
        break missingId;
      }

      id = R.id.office_details_other_physicians_recycle_view;
      RecyclerView officeDetailsOtherPhysiciansRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsOtherPhysiciansRecycleView == null) {
        break missingId;
      }

      // This id is also looked up by the practice office-info binding, so the two layouts share
      // the name office_details_recycle_view.
      id = R.id.office_details_recycle_view;
      RecyclerView officeDetailsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (officeDetailsRecycleView == null) {
        break missingId;
      }

      id = R.id.other_physicians_header_layout;
      LinearLayout otherPhysiciansHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPhysiciansHeaderLayout == null) {
        break missingId;
      }

      id = R.id.other_physicians_layout;
      LinearLayout otherPhysiciansLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPhysiciansLayout == null) {
        break missingId;
      }

      id = R.id.scroll_root;
      OffSetNestedScrollView scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      // Runs only when no lookup broke out. The cast requires the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentLhdPhysicianSubMenusOfficeHoursBinding((LinearLayout) rootView,
          adContentFrame, officeDetailHospitalText, officeDetailOtherPhysiciansText,
          officeDetailsHospitalAffiliationRecycleView, officeDetailsOtherPhysiciansRecycleView,
          officeDetailsRecycleView, otherPhysiciansHeaderLayout, otherPhysiciansLayout,
          scrollRoot);
    }
    // Converts the id that failed into its full package:type/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see a missing view as a failure and never as a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
