/*
 * Inflates or binds activity_my_track_symptom_list and looks up each required child view once, so
 * callers reach the views as final fields instead of calling findViewById. Every inflate overload
 * ends in bind, which checks the views in a fixed order, casts the root to CoordinatorLayout and
 * fails at once, naming the first view it cannot find.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

/**
 * Binds activity_my_track_symptom_list: a toolbar with the list and chart buttons, the container
 * that holds either fragment, and the button that adds an entry.
 */
public final class ActivityMyTrackSymptomListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnList;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button mySymptomEntriesButtonAdd;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMyTrackSymptomListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnList,
      @NonNull Button btnChart,
      @NonNull FrameLayout fragmentContainer,
      @NonNull Button mySymptomEntriesButtonAdd,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.btnChart = btnChart;
    this.fragmentContainer = fragmentContainer;
    this.mySymptomEntriesButtonAdd = mySymptomEntriesButtonAdd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTrackSymptomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyTrackSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the inflater still takes layout params
    // from parent, and adds the view itself afterwards; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_track_symptom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTrackSymptomListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found; with
    // btn_chart absent, the error names btn_chart even if later views are also absent.
    missingId: {
      id = R.id.btn_List;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_chart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mySymptomEntriesButtonAdd;
      Button mySymptomEntriesButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (mySymptomEntriesButtonAdd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityMyTrackSymptomListBinding((CoordinatorLayout) rootView, btnList, btnChart, fragmentContainer, mySymptomEntriesButtonAdd, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
