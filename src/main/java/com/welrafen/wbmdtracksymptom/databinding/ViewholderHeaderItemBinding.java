/*
 * Gives typed access to the title text of one inflated header item layout. The inflate overloads
 * pass the new root to bind. bind finds the single title by id and builds the instance through the
 * private constructor, or throws if the title is missing.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class ViewholderHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vhHeaderTitle;

  private ViewholderHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vhHeaderTitle) {
    this.rootView = rootView;
    this.vhHeaderTitle = vhHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vhHeaderTitle;
      TextView vhHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (vhHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the header layout's root is not a ConstraintLayout.
      return new ViewholderHeaderItemBinding((ConstraintLayout) rootView, vhHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With only one lookup, the message here always names vhHeaderTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
