/*
 * Binds the home_internet_error_card layout to a root CardView, a cloud icon and three text views.
 * Both inflate overloads inflate the layout without attaching, add it to the parent on request and
 * then call bind. bind looks up error_message, ic_cloud, pull_refresh and some_content in that
 * order. It returns a binding once all four are found, and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class HomeInternetErrorCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final AppCompatImageView icCloud;

  @NonNull
  public final TextView pullRefresh;

  @NonNull
  public final TextView someContent;

  private HomeInternetErrorCardBinding(@NonNull CardView rootView, @NonNull TextView errorMessage,
      @NonNull AppCompatImageView icCloud, @NonNull TextView pullRefresh,
      @NonNull TextView someContent) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.icCloud = icCloud;
    this.pullRefresh = pullRefresh;
    this.someContent = someContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeInternetErrorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeInternetErrorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself rather than the parent. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.home_internet_error_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeInternetErrorCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so that the message after a break names the view
    // that was missing.
    int id;
    // A break from any lookup skips the return and reaches the throw below.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ic_cloud;
      AppCompatImageView icCloud = ViewBindings.findChildViewById(rootView, id);
      if (icCloud == null) {
        break missingId;
      }

      id = R.id.pull_refresh;
      TextView pullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullRefresh == null) {
        break missingId;
      }

      id = R.id.some_content;
      TextView someContent = ViewBindings.findChildViewById(rootView, id);
      if (someContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView, or it throws ClassCastException.
      return new HomeInternetErrorCardBinding((CardView) rootView, errorMessage, icCloud,
          pullRefresh, someContent);
    }
    // getResourceName returns the full package:type/name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
