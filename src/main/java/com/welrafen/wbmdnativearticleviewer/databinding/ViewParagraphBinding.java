/*
 * Wraps the view_paragraph layout: inflate builds the tree from the resource and passes its root
 * to bind, which finds the one required paragraph text view and returns a holder with final
 * references to it and the root LinearLayout. A missing child is reported through a
 * NullPointerException naming the absent id.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewParagraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView paragraphTextView;

  private ViewParagraphBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView paragraphTextView) {
    this.rootView = rootView;
    this.paragraphTextView = paragraphTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params during inflation; the view is added to it only if
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.view_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParagraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.paragraph_text_view;
      CustomFontTextView paragraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTextView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new ViewParagraphBinding((LinearLayout) rootView, paragraphTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
