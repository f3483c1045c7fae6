/*
 * Holds the inflated copy-write layout, a LinearLayout root with a single CustomFontTextView
 * exposed as copyWriteTextView. Inflating and binding are split: a view already in the hierarchy
 * can be bound with bind alone, while the inflate overloads create the tree first and then call
 * bind.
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

public final class ViewCopyWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView copyWriteTextView;

  private ViewCopyWriteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView copyWriteTextView) {
    this.rootView = rootView;
    this.copyWriteTextView = copyWriteTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCopyWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCopyWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_copy_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCopyWriteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.copy_write_text_view;
      CustomFontTextView copyWriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyWriteTextView == null) {
        break missingId;
      }

      return new ViewCopyWriteBinding((LinearLayout) rootView, copyWriteTextView);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name, so
    // a missing copy_write_text_view produces a message that ends in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
