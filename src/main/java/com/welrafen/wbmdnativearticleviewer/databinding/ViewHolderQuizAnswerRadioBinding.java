/*
 * Binds a layout made of a single RadioGroup, which is both the root and quizAnswersRadioGroup. No
 * radio buttons are bound here; bind only null-checks and casts the view it receives.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderQuizAnswerRadioBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup quizAnswersRadioGroup;

  private ViewHolderQuizAnswerRadioBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup quizAnswersRadioGroup) {
    this.rootView = rootView;
    this.quizAnswersRadioGroup = quizAnswersRadioGroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizAnswerRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizAnswerRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_quiz_answer_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizAnswerRadioBinding bind(@NonNull View rootView) {
    // There is no child lookup to catch a null view, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup quizAnswersRadioGroup = (RadioGroup) rootView;

    // Both fields reference one RadioGroup. A view of another type has already thrown
    // ClassCastException at the cast above.
    return new ViewHolderQuizAnswerRadioBinding((RadioGroup) rootView, quizAnswersRadioGroup);
  }
}
