/*
 * Binds a quiz-answers layout: a LinearLayout root that holds a RecyclerView exposed as
 * quizAnswers. bind finds the RecyclerView by id and throws when it is absent. The binding sets no
 * adapter or layout manager on quizAnswers.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderQuizAnswersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView quizAnswers;

  private ViewHolderQuizAnswersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView quizAnswers) {
    this.rootView = rootView;
    this.quizAnswers = quizAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the LinearLayout itself. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_quiz_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizAnswersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.quiz_answers;
      RecyclerView quizAnswers = ViewBindings.findChildViewById(rootView, id);
      if (quizAnswers == null) {
        break missingId;
      }

      // Reached only when quiz_answers was found. The cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewHolderQuizAnswersBinding((LinearLayout) rootView, quizAnswers);
    }
    // getResourceName converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
