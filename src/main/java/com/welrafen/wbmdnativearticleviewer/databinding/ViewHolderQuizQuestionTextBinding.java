/*
 * Binds the quiz-question layout, a LinearLayout root with one required text view under the id
 * quiz_question_text. The inflate methods create the tree from that layout and call bind on its
 * root. bind performs the only lookup and either returns a holder of final references or throws
 * when the view is absent. bind also works on a tree inflated elsewhere.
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

public final class ViewHolderQuizQuestionTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView quizQuestionText;

  private ViewHolderQuizQuestionTextBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderQuizQuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizQuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root only; attaching is done separately below,
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.view_holder_quiz_question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizQuestionTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quiz_question_text;
      CustomFontTextView quizQuestionText = ViewBindings.findChildViewById(rootView, id);
      // If the text view is not under the root, control breaks to the throw with id still set, so
      // the error names this view.
      if (quizQuestionText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ViewHolderQuizQuestionTextBinding((LinearLayout) rootView, quizQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
