/*
 * View binding for a newsletter row made of a ConstraintLayout holding a description, a subtitle
 * and a Switch. inflate builds the layout and passes its root to bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore always has all three fields set, and its root is typed as ConstraintLayout.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class ViewholderNewsletterItemBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewHolderNewsletterDescription;

  @NonNull
  public final TextView viewHolderNewsletterSubtitle;

  @NonNull
  public final Switch viewHolderNewsletterSwitchTitle;

  private ViewholderNewsletterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewHolderNewsletterDescription,
      @NonNull TextView viewHolderNewsletterSubtitle,
      @NonNull Switch viewHolderNewsletterSwitchTitle) {
    this.rootView = rootView;
    this.viewHolderNewsletterDescription = viewHolderNewsletterDescription;
    this.viewHolderNewsletterSubtitle = viewHolderNewsletterSubtitle;
    this.viewHolderNewsletterSwitchTitle = viewHolderNewsletterSwitchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout with no parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsletterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the row itself. The parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.viewholder_newsletter_item, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsletterItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labeled block leaves id set to the missing view and jumps to the throw.
    // Only a full match reaches the return.
    missingId: {
      id = R.id.viewHolderNewsletterDescription;
      // findChildViewById searches the views below rootView for this id.
      TextView viewHolderNewsletterDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterDescription == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSubtitle;
      TextView viewHolderNewsletterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSubtitle == null) {
        break missingId;
      }

      id = R.id.viewHolderNewsletterSwitchTitle;
      // The result is assigned to a Switch, so the view under this id must be a Switch or a
      // subclass of it.
      Switch viewHolderNewsletterSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHolderNewsletterSwitchTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root view throws ClassCastException once
      // all three ids have been found.
      return new ViewholderNewsletterItemBinding((ConstraintLayout) rootView,
          viewHolderNewsletterDescription, viewHolderNewsletterSubtitle,
          viewHolderNewsletterSwitchTitle);
    }
    // The numeric id is turned into its package:type/name resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
