/*
 * Binds a panel with an add-new-med button and two text views under a RelativeLayout root, and
 * exposes that root as layoutDontSeeYourMed as well. bind searches for add_new_med,
 * dont_see_your_meds and try_a_different_one in that order. The first one missing ends the labeled
 * block, and the code after the block throws a NullPointerException naming that id. inflate builds
 * the tree detached and passes it through bind.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class LayoutDontSeeYourDrugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The generic lookup casts to Button on assignment, so a view of another type under add_new_med
   * throws ClassCastException.
   */
  @NonNull
  public final Button addNewMed;

  @NonNull
  public final TextView dontSeeYourMeds;

  /**
   * This is the same object as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutDontSeeYourMed;

  @NonNull
  public final TextView tryADifferentOne;

  private LayoutDontSeeYourDrugBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNewMed, @NonNull TextView dontSeeYourMeds,
      @NonNull RelativeLayout layoutDontSeeYourMed, @NonNull TextView tryADifferentOne) {
    this.rootView = rootView;
    this.addNewMed = addNewMed;
    this.dontSeeYourMeds = dontSeeYourMeds;
    this.layoutDontSeeYourMed = layoutDontSeeYourMed;
    this.tryADifferentOne = tryADifferentOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDontSeeYourDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDontSeeYourDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is left unattached, so inflate returns the RelativeLayout root that bind needs.
    View root = inflater.inflate(R.layout.layout_dont_see_your_drug, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, a NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDontSeeYourDrugBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the exception
    int id;
    // Example: if dont_see_your_meds is absent, add_new_med passes, id becomes
    // R.id.dont_see_your_meds, the null check breaks, and neither the root cast nor the last
    // lookup runs.
    missingId: {
      id = R.id.add_new_med;
      Button addNewMed = ViewBindings.findChildViewById(rootView, id);
      if (addNewMed == null) {
        break missingId;
      }

      id = R.id.dont_see_your_meds;
      TextView dontSeeYourMeds = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeYourMeds == null) {
        break missingId;
      }

      RelativeLayout layoutDontSeeYourMed = (RelativeLayout) rootView;

      id = R.id.try_a_different_one;
      TextView tryADifferentOne = ViewBindings.findChildViewById(rootView, id);
      if (tryADifferentOne == null) {
        break missingId;
      }

      return new LayoutDontSeeYourDrugBinding((RelativeLayout) rootView, addNewMed, dontSeeYourMeds,
          layoutDontSeeYourMed, tryADifferentOne);
    }
    // Only a break reaches this line, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
