/*
 * Holds typed references to the system type screen: a LinearLayout root with six Spinners and an
 * okay Button. The inflate overloads build the tree from R.layout.layout_system_type and pass it
 * to bind, which callers may also use on an existing root. bind returns only when all seven views
 * were found and otherwise throws.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutSystemTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner adsSpinner;

  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final Button okay;

  @NonNull
  public final Spinner regSpinner;

  @NonNull
  public final Spinner searchSpinner;

  @NonNull
  public final Spinner sympCheckerSpinner;

  @NonNull
  public final Spinner walgreensSpinner;

  private LayoutSystemTypeBinding(@NonNull LinearLayout rootView, @NonNull Spinner adsSpinner,
      @NonNull Spinner dataSpinner, @NonNull Button okay, @NonNull Spinner regSpinner,
      @NonNull Spinner searchSpinner, @NonNull Spinner sympCheckerSpinner,
      @NonNull Spinner walgreensSpinner) {
    this.rootView = rootView;
    this.adsSpinner = adsSpinner;
    this.dataSpinner = dataSpinner;
    this.okay = okay;
    this.regSpinner = regSpinner;
    this.searchSpinner = searchSpinner;
    this.sympCheckerSpinner = sympCheckerSpinner;
    this.walgreensSpinner = walgreensSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. It receives the root through addView
   * only when attachToParent is true, and then it must be non-null.
   */
  @NonNull
  public static LayoutSystemTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_system_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads_spinner;
      Spinner adsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (adsSpinner == null) {
        break missingId;
      }

      id = R.id.data_spinner;
      Spinner dataSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSpinner == null) {
        break missingId;
      }

      id = R.id.okay;
      Button okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.reg_spinner;
      Spinner regSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regSpinner == null) {
        break missingId;
      }

      id = R.id.search_spinner;
      Spinner searchSpinner = ViewBindings.findChildViewById(rootView, id);
      if (searchSpinner == null) {
        break missingId;
      }

      id = R.id.symp_checker_spinner;
      Spinner sympCheckerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sympCheckerSpinner == null) {
        break missingId;
      }

      id = R.id.walgreens_spinner;
      Spinner walgreensSpinner = ViewBindings.findChildViewById(rootView, id);
      if (walgreensSpinner == null) {
        break missingId;
      }

      return new LayoutSystemTypeBinding((LinearLayout) rootView, adsSpinner, dataSpinner, okay,
          regSpinner, searchSpinner, sympCheckerSpinner, walgreensSpinner);
    }
    // getResourceName resolves the ID to its full package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
