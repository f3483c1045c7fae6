/*
 * Binds the next-question text layout to typed fields: a rule view and a custom font text view.
 * `inflate` builds R.layout.view_text_next_question, optionally attaches it, and passes the root
 * to `bind`. `bind` resolves both children or throws, naming the first missing id.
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

public final class ViewTextNextQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so any view class with the bottom_rule id satisfies the lookup.
   */
  @NonNull
  public final View bottomRule;

  @NonNull
  public final CustomFontTextView textSingle;

  private ViewTextNextQuestionBinding(@NonNull LinearLayout rootView, @NonNull View bottomRule,
      @NonNull CustomFontTextView textSingle) {
    this.rootView = rootView;
    this.bottomRule = bottomRule;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root stays unattached and has no container layout params.
   */
  @NonNull
  public static ViewTextNextQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextNextQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false. The addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_next_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextNextQuestionBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // id is reassigned before each lookup, so a break leaves it naming bottom_rule or text_single,
    // whichever is missing first.
    missingId: {
      id = R.id.bottom_rule;
      View bottomRule = ViewBindings.findChildViewById(rootView, id);
      if (bottomRule == null) {
        break missingId;
      }

      id = R.id.text_single;
      CustomFontTextView textSingle = ViewBindings.findChildViewById(rootView, id);
      if (textSingle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewTextNextQuestionBinding((LinearLayout) rootView, bottomRule, textSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
