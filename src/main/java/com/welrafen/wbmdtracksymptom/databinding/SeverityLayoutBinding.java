/*
 * Gives typed access to the four severity labels (none, mild, moderate and severe) in one inflated
 * severity layout, plus the layout's root. The inflate overloads pass the new root to bind. bind
 * looks up the labels by id in the order mild, moderate, none, severe, then reuses the root as
 * severityMainlayout. A missing label makes bind throw.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class SeverityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mild;

  @NonNull
  public final TextView moderate;

  @NonNull
  public final TextView none;

  @NonNull
  public final TextView severe;

  /**
   * The same LinearLayout object as rootView, so changes through either field affect one view.
   */
  @NonNull
  public final LinearLayout severityMainlayout;

  private SeverityLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mild,
      @NonNull TextView moderate, @NonNull TextView none, @NonNull TextView severe,
      @NonNull LinearLayout severityMainlayout) {
    this.rootView = rootView;
    this.mild = mild;
    this.moderate = moderate;
    this.none = none;
    this.severe = severe;
    this.severityMainlayout = severityMainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeverityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeverityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the next lines attach when asked and then need parent to be
    // non-null.
    View root = inflater.inflate(R.layout.severity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeverityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mild;
      TextView mild = ViewBindings.findChildViewById(rootView, id);
      if (mild == null) {
        break missingId;
      }

      id = R.id.moderate;
      TextView moderate = ViewBindings.findChildViewById(rootView, id);
      if (moderate == null) {
        break missingId;
      }

      // Lookup order decides which id the message names: with both none and severe missing, it
      // names none.
      id = R.id.none;
      TextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.severe;
      TextView severe = ViewBindings.findChildViewById(rootView, id);
      if (severe == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because findChildViewById searches the root's
      // children and would not match the root's own id.
      LinearLayout severityMainlayout = (LinearLayout) rootView;

      // Both casts throw ClassCastException if the layout's root is not a LinearLayout.
      return new SeverityLayoutBinding((LinearLayout) rootView, mild, moderate, none, severe,
          severityMainlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
