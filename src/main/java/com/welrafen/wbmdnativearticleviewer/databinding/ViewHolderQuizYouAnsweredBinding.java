/*
 * Binds the quiz "you answered" layout: a LinearLayout root with four required children. Three are
 * text views (the description, the correct answer and the reply shown as the user's) and one is an
 * icon image. The inflate overloads inflate that layout and hand the root to bind. bind looks up
 * the four children in a set order and builds the holder only if all exist. Otherwise it throws,
 * naming the first one missing.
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

public final class ViewHolderQuizYouAnsweredBinding implements ViewBinding {
  /**
   * Reached only through getRoot. The child fields are separate, final references into the same
   * tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView quizAnsDescription;

  @NonNull
  public final CustomFontTextView quizCorrectAnswer;

  @NonNull
  public final CustomFontTextView quizYouAnswered;

  @NonNull
  public final ImageView quizYouAnsweredIcon;

  private ViewHolderQuizYouAnsweredBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView quizAnsDescription,
      @NonNull CustomFontTextView quizCorrectAnswer, @NonNull CustomFontTextView quizYouAnswered,
      @NonNull ImageView quizYouAnsweredIcon) {
    this.rootView = rootView;
    this.quizAnsDescription = quizAnsDescription;
    this.quizCorrectAnswer = quizCorrectAnswer;
    this.quizYouAnswered = quizYouAnswered;
    this.quizYouAnsweredIcon = quizYouAnsweredIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizYouAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not derived from any container, and the
    // returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizYouAnsweredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater build matching layout params while
    // leaving the single attach to the addView below.
    View root = inflater.inflate(R.layout.view_holder_quiz_you_answered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizYouAnsweredBinding bind(@NonNull View rootView) {
    // Holds the id currently being checked. Because it lives outside the labelled block, the throw
    // can read the id that failed.
    int id;
    missingId: {
      // Order decides which id is reported. For example, if quiz_correct_answer and
      // quiz_you_answered_icon are both missing, the second check fails first, so
      // quiz_correct_answer is named.
      id = R.id.quiz_ans_description;
      CustomFontTextView quizAnsDescription = ViewBindings.findChildViewById(rootView, id);
      if (quizAnsDescription == null) {
        break missingId;
      }

      id = R.id.quiz_correct_answer;
      CustomFontTextView quizCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (quizCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.quiz_you_answered;
      CustomFontTextView quizYouAnswered = ViewBindings.findChildViewById(rootView, id);
      if (quizYouAnswered == null) {
        break missingId;
      }

      id = R.id.quiz_you_answered_icon;
      ImageView quizYouAnsweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (quizYouAnsweredIcon == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. A root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new ViewHolderQuizYouAnsweredBinding((LinearLayout) rootView, quizAnsDescription,
          quizCorrectAnswer, quizYouAnswered, quizYouAnsweredIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
