/*
 * Binds the "don't see your med" layout, whose root is a RelativeLayout holding a button and two
 * TextViews. inflate always inflates detached and attaches by hand when asked, then calls bind.
 * bind finds each child by id in a fixed order and throws a NullPointerException naming the first
 * one missing. The root is exposed twice, through getRoot and through layoutDontSeeYourMed.
 * FragmentListAToZBinding reuses this bind for its nested block.
 */
package com.welrafen.wbmdcommons.databinding;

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

import com.welrafen.wbmdcommons.R;

public final class FragmentDontSeeYourMedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNewMed;

  @NonNull
  public final TextView dontSeeYourMeds;

  @NonNull
  public final RelativeLayout layoutDontSeeYourMed;

  @NonNull
  public final TextView tryADifferentOne;

  private FragmentDontSeeYourMedBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDontSeeYourMedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDontSeeYourMedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the RelativeLayout itself as the value passed to
    // bind. attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dont_see_your_med, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDontSeeYourMedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // The lookup order is add_new_med, dont_see_your_meds, then try_a_different_one. When several
    // views are missing, the exception names the earliest in that order.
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

      // This view is not searched for: it is the root cast to RelativeLayout, so it and getRoot
      // return the same object. A root of another type throws ClassCastException here, after the
      // first two lookups have already succeeded.
      RelativeLayout layoutDontSeeYourMed = (RelativeLayout) rootView;

      id = R.id.try_a_different_one;
      TextView tryADifferentOne = ViewBindings.findChildViewById(rootView, id);
      if (tryADifferentOne == null) {
        break missingId;
      }

      return new FragmentDontSeeYourMedBinding((RelativeLayout) rootView, addNewMed,
          dontSeeYourMeds, layoutDontSeeYourMed, tryADifferentOne);
    }
    // Reached only through a break, when id holds the missing view's resource id, which becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
