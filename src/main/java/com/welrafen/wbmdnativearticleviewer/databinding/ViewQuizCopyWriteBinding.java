/*
 * Exposes the two custom-font text views of the view_quiz_copy_write layout under a LinearLayout
 * root. inflate builds the tree and hands its root to bind, which resolves copy_write_text_view
 * before text_single and throws on the first that is absent; callers then use the public final
 * fields.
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

public final class ViewQuizCopyWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView copyWriteTextView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewQuizCopyWriteBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView copyWriteTextView, @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.copyWriteTextView = copyWriteTextView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuizCopyWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuizCopyWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_quiz_copy_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuizCopyWriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // If copy_write_text_view is absent, text_single is never searched, so in that case the
    // message always names the earlier view.
    missingId: {
      id = R.id.copy_write_text_view;
      CustomFontTextView copyWriteTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyWriteTextView == null) {
        break missingId;
      }

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      // Both arguments are CustomFontTextView, so their order against the constructor's parameters
      // is what keeps each field on its intended view.
      return new ViewQuizCopyWriteBinding((LinearLayout) rootView, copyWriteTextView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
