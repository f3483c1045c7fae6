/*
 * Binds the quiz result-text layout. Its one required text view is found under the id
 * quiz_question_text, the same id the question-text binding looks up, and is exposed as
 * quizQuestionText. The inflate overloads inflate the result-text layout and delegate to bind.
 * bind resolves the view and returns a holder whose references are final.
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

public final class ViewHolderQuizResultTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView quizQuestionText;

  private ViewHolderQuizResultTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView quizQuestionText) {
    this.rootView = rootView;
    this.quizQuestionText = quizQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params at inflation; the root joins the parent solely
    // through the addView below.
    View root = inflater.inflate(R.layout.view_holder_quiz_result_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizResultTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quiz_question_text;
      CustomFontTextView quizQuestionText = ViewBindings.findChildViewById(rootView, id);
      // A null lookup jumps past the constructor to the throw, which reports the id still stored
      // in id.
      if (quizQuestionText == null) {
        break missingId;
      }

      // The bound root has to be a LinearLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ViewHolderQuizResultTextBinding((LinearLayout) rootView, quizQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
