/*
 * Binds the view_qna_disclaimer layout, resolving its single text_single view under a LinearLayout
 * root. inflate builds the tree and hands its root to bind; bind also serves trees inflated
 * elsewhere, throwing NullPointerException with the resource name when the child is missing.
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

public final class ViewQnaDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewQnaDisclaimerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQnaDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQnaDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false here, and calling addView below only when requested, keeps
    // inflation identical for both cases before bind runs.
    View root = inflater.inflate(R.layout.view_qna_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQnaDisclaimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The text_single id is used by several layouts in this package; the lookup is scoped to
      // rootView, so only a match inside this tree counts.
      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      return new ViewQnaDisclaimerBinding((LinearLayout) rootView, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
