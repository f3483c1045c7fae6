/*
 * Gives typed access to a label and a source text view in the view_qna_from_reference layout.
 * inflate creates the view tree and passes its root to bind, which looks up label_reference and
 * then text_parent_source, returning a holder only when both exist under a LinearLayout root.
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

public final class ViewQnaFromReferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView labelReference;

  @NonNull
  public final CustomFontTextView textParentSource;

  private ViewQnaFromReferenceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView labelReference, @NonNull CustomFontTextView textParentSource) {
    this.rootView = rootView;
    this.labelReference = labelReference;
    this.textParentSource = textParentSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQnaFromReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQnaFromReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_qna_from_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQnaFromReferenceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If label_reference is missing, the block exits before text_parent_source is searched, so one
    // missing view is reported per call even when both are absent.
    missingId: {
      id = R.id.label_reference;
      CustomFontTextView labelReference = ViewBindings.findChildViewById(rootView, id);
      if (labelReference == null) {
        break missingId;
      }

      id = R.id.text_parent_source;
      CustomFontTextView textParentSource = ViewBindings.findChildViewById(rootView, id);
      if (textParentSource == null) {
        break missingId;
      }

      // Both children share a type, so the argument order here is what decides which field gets
      // which view.
      return new ViewQnaFromReferenceBinding((LinearLayout) rootView, labelReference,
          textParentSource);
    }
    // id is assigned before each break, so it is definitely set on this path; getResourceName then
    // yields a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
