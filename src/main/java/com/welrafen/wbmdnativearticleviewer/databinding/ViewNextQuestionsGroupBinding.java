/*
 * Binds the view_next_questions_group layout, whose root LinearLayout doubles as the
 * layoutTextSingle field, so only the text_single child is searched for. inflate produces the tree
 * and delegates to bind, which throws NullPointerException if that child is absent.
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

public final class ViewNextQuestionsGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate nested view.
   */
  @NonNull
  public final LinearLayout layoutTextSingle;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewNextQuestionsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTextSingle, @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.layoutTextSingle = layoutTextSingle;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNextQuestionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNextQuestionsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_next_questions_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNextQuestionsGroupBinding bind(@NonNull View rootView) {
    // The root layout itself is the layoutTextSingle view.
    int id;
    missingId: {
      // Taken directly from the root with no id lookup, so a root that is not a LinearLayout fails
      // here with ClassCastException before text_single is checked.
      LinearLayout layoutTextSingle = (LinearLayout) rootView;

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      return new ViewNextQuestionsGroupBinding((LinearLayout) rootView, layoutTextSingle,
          textSingle);
    }
    // Reached only when text_single is missing; id then holds that view's value, which is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
