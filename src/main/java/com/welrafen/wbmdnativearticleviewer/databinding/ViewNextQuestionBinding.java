/*
 * Gives typed access to the four named children of the view_next_question layout: a nested
 * LinearLayout, an arrow ImageView and two custom-font text views. inflate produces the tree and
 * passes its root to bind, which resolves each child by id in a fixed order and stops at the first
 * miss. The result holds final references to the root and all four children.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewNextQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTextSingle;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final CustomFontTextView textFromBeltenex;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewNextQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextSingle, @NonNull ImageView rightArrow,
      @NonNull CustomFontTextView textFromBeltenex, @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.layoutTextSingle = layoutTextSingle;
    this.rightArrow = rightArrow;
    this.textFromBeltenex = textFromBeltenex;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; when attachToParent is true the caller must supply a
    // non-null parent, because it is added with addView just below.
    View root = inflater.inflate(R.layout.view_next_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The lookups run in field order; if, say, layout_text_single is found but right_arrow is not,
    // id still holds right_arrow's value when the block is left, so the error names that view.
    missingId: {
      id = R.id.layout_text_single;
      LinearLayout layoutTextSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextSingle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.text_from_beltenex;
      CustomFontTextView textFromBeltenex = ViewBindings.findChildViewById(rootView, id);
      if (textFromBeltenex == null) {
        break missingId;
      }

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException even after all four lookups succeed.
      return new ViewNextQuestionBinding((LinearLayout) rootView, layoutTextSingle, rightArrow,
          textFromBeltenex, textSingle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message points at the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
