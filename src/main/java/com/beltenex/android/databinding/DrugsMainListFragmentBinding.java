/*
 * Binds the drugs_main_list_fragment layout: a RelativeLayout root around a single ListView held
 * in alphabetList. bind checks that this one child exists before building the binding, and
 * otherwise throws a NullPointerException carrying the alphabet_list resource name.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class DrugsMainListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView alphabetList;

  private DrugsMainListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView alphabetList) {
    this.rootView = rootView;
    this.alphabetList = alphabetList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugsMainListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugsMainListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.drugs_main_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugsMainListFragmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // With one required view, the only way out of this block by break is a missing alphabet_list,
    // so id at the throw is always that ID.
    missingId: {
      id = R.id.alphabet_list;
      ListView alphabetList = ViewBindings.findChildViewById(rootView, id);
      if (alphabetList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new DrugsMainListFragmentBinding((RelativeLayout) rootView, alphabetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
