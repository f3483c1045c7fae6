/*
 * Binds the layout_health_tools_symptom_list layout: a RelativeLayout root holding a FrameLayout,
 * a ProgressBar and a StickyListHeadersListView. The inflate overloads create the tree and pass it
 * to bind. bind finds each required child in turn and throws on the first one missing. The root
 * also serves as listLinearLayout, so that field and getRoot() return the same view.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public final class LayoutHealthToolsSymptomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final RelativeLayout listLinearLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final StickyListHeadersListView symptomList;

  private LayoutHealthToolsSymptomListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull RelativeLayout listLinearLayout,
      @NonNull ProgressBar progress, @NonNull StickyListHeadersListView symptomList) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.listLinearLayout = listLinearLayout;
    this.progress = progress;
    this.symptomList = symptomList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthToolsSymptomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthToolsSymptomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the view is added only by the explicit addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_health_tools_symptom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthToolsSymptomListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // listLinearLayout is taken from the root by a cast, not a search, so id is not updated
      // here. If progress is missing next, the message still names R.id.progress and never this
      // field.
      RelativeLayout listLinearLayout = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.symptom_list;
      // findChildViewById returns the view cast to the declared type. The list view comes from the
      // stickylistheaders library, and the search matches only on ID.
      StickyListHeadersListView symptomList = ViewBindings.findChildViewById(rootView, id);
      if (symptomList == null) {
        break missingId;
      }

      return new LayoutHealthToolsSymptomListBinding((RelativeLayout) rootView, adContentFrame,
          listLinearLayout, progress, symptomList);
    }
    // Reached only by a break, so id is always the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
