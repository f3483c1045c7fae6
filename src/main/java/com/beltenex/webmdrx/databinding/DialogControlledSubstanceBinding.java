/*
 * Wraps the views of the dialog_controlled_substance layout. inflate builds the view tree and
 * hands its root to bind. bind looks up three required text views below that root and throws if
 * any is absent, so a returned instance always holds non-null header, description and close views
 * alongside the ConstraintLayout root.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class DialogControlledSubstanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView tvClose;

  @NonNull
  public final CustomFontTextView tvDesc;

  @NonNull
  public final CustomFontTextView tvHeader;

  private DialogControlledSubstanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView tvClose, @NonNull CustomFontTextView tvDesc,
      @NonNull CustomFontTextView tvHeader) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlledSubstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlledSubstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching is requested, because with
    // attachToRoot true the inflater returns the parent instead of the layout's own root. Passing
    // the parent still gives the root layout params built from it.
    View root = inflater.inflate(R.layout.dialog_controlled_substance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlledSubstanceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // For example, if tv_close is found but tv_desc is not, the error names tv_desc and tv_header
    // is never searched.
    missingId: {
      id = R.id.tv_close;
      CustomFontTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomFontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      CustomFontTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new DialogControlledSubstanceBinding((ConstraintLayout) rootView, tvClose, tvDesc,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
