/*
 * Holds typed references to the views of the warnings dialog layout: a title, a text area, a
 * scroll view, a divider and a close image under a ConstraintLayout root. A caller gets an
 * instance from inflate, which builds the layout and hands the new root to bind, or by calling
 * bind on a view tree it already has. bind finds each required child by id and throws an exception
 * naming the first one it cannot find, so a returned binding has all five views set.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmddrugviewer.R;

public final class DialogWarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final ImageView warningClose;

  @NonNull
  public final View warningDivider;

  @NonNull
  public final TextView warningsText;

  @NonNull
  public final TextView warningsTitle;

  private DialogWarningsBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollLayout,
      @NonNull ImageView warningClose, @NonNull View warningDivider, @NonNull TextView warningsText,
      @NonNull TextView warningsTitle) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.warningClose = warningClose;
    this.warningDivider = warningDivider;
    this.warningsText = warningsText;
    this.warningsTitle = warningsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters from it, while attaching
    // stays false here and is done by hand below, so the root is never added twice.
    View root = inflater.inflate(R.layout.dialog_warnings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving this labeled block by break leaves id
    // holding the first view that was not found, which the code after the block turns into the
    // error message.
    missingId: {
      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.warning_close;
      ImageView warningClose = ViewBindings.findChildViewById(rootView, id);
      if (warningClose == null) {
        break missingId;
      }

      id = R.id.warning_divider;
      View warningDivider = ViewBindings.findChildViewById(rootView, id);
      if (warningDivider == null) {
        break missingId;
      }

      id = R.id.warnings_text;
      TextView warningsText = ViewBindings.findChildViewById(rootView, id);
      if (warningsText == null) {
        break missingId;
      }

      id = R.id.warnings_title;
      TextView warningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningsTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException even after every lookup has passed.
      return new DialogWarningsBinding((ConstraintLayout) rootView, scrollLayout, warningClose,
          warningDivider, warningsText, warningsTitle);
    }
    // Turns the numeric id into its resource name so the exception says which view is absent
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
