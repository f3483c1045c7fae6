/*
 * Gives typed access to the text and up-arrow Triangle of one inflated tooltip layout, plus its
 * root. The inflate overloads hand the new root to bind. bind finds the text by id, takes the root
 * itself as tooltipRoot, then finds the arrow. It builds the instance through the private
 * constructor and throws if either child is absent.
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

import com.welrafen.wbmdcommons.customviews.Triangle;
import com.welrafen.wbmdtracksymptom.R;

public final class TsTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView toolTip;

  /**
   * The same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout tooltipRoot;

  @NonNull
  public final Triangle upArrow;

  private TsTooltipLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolTip,
      @NonNull ConstraintLayout tooltipRoot, @NonNull Triangle upArrow) {
    this.rootView = rootView;
    this.toolTip = toolTip;
    this.tooltipRoot = tooltipRoot;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TsTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attaching is left to the next lines.
    View root = inflater.inflate(R.layout.ts_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TsTooltipLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tool_tip;
      TextView toolTip = ViewBindings.findChildViewById(rootView, id);
      if (toolTip == null) {
        break missingId;
      }

      // Cast between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before up_arrow is searched for.
      ConstraintLayout tooltipRoot = (ConstraintLayout) rootView;

      id = R.id.up_arrow;
      // A view with this id that is not a Triangle fails the cast on assignment with
      // ClassCastException.
      Triangle upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      return new TsTooltipLayoutBinding((ConstraintLayout) rootView, toolTip, tooltipRoot, upArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
