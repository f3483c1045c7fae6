/*
 * Binds the quiz image-and-title layout and exposes ten child views through final fields: three
 * image views (the picture and the left and right arrows), two containers (title and results) and
 * five text views (title, score and answer counts). The inflate overloads produce the tree and
 * hand its root to bind. bind looks each child up in turn and builds the holder only when every
 * one is found. Once built, the holder stays tied to the single tree it was bound from.
 */
package com.welrafen.wbmdnativearticleviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdnativearticleviewer.R;

public final class ViewHolderQuizImageTitleBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView quizAnsweredCorrect;

  @NonNull
  public final CustomFontTextView quizAnsweredWrong;

  @NonNull
  public final ImageView quizImageView;

  @NonNull
  public final ImageView quizLeftArrow;

  @NonNull
  public final LinearLayout quizResultsLayout;

  @NonNull
  public final ImageView quizRightArrow;

  @NonNull
  public final CustomFontTextView quizScore;

  @NonNull
  public final CustomFontTextView quizTitle;

  @NonNull
  public final LinearLayout quizTitleLayout;

  @NonNull
  public final CustomFontTextView quizUserCorrectlyAnswered;

  private ViewHolderQuizImageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView quizAnsweredCorrect,
      @NonNull CustomFontTextView quizAnsweredWrong, @NonNull ImageView quizImageView,
      @NonNull ImageView quizLeftArrow, @NonNull LinearLayout quizResultsLayout,
      @NonNull ImageView quizRightArrow, @NonNull CustomFontTextView quizScore,
      @NonNull CustomFontTextView quizTitle, @NonNull LinearLayout quizTitleLayout,
      @NonNull CustomFontTextView quizUserCorrectlyAnswered) {
    this.rootView = rootView;
    this.quizAnsweredCorrect = quizAnsweredCorrect;
    this.quizAnsweredWrong = quizAnsweredWrong;
    this.quizImageView = quizImageView;
    this.quizLeftArrow = quizLeftArrow;
    this.quizResultsLayout = quizResultsLayout;
    this.quizRightArrow = quizRightArrow;
    this.quizScore = quizScore;
    this.quizTitle = quizTitle;
    this.quizTitleLayout = quizTitleLayout;
    this.quizUserCorrectlyAnswered = quizUserCorrectlyAnswered;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderQuizImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive the root's layout params.
    // The tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderQuizImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params match that container. Attaching is left to
    // the explicit addView that follows, which prevents a second add.
    View root = inflater.inflate(R.layout.view_holder_quiz_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderQuizImageTitleBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after the block can still read the last id
    // that was tried.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first gap. For example, if both
      // quiz_score and quiz_title are absent, quiz_score is checked first, so it is the one named
      // in the exception.
      id = R.id.quiz_answered_correct;
      CustomFontTextView quizAnsweredCorrect = ViewBindings.findChildViewById(rootView, id);
      if (quizAnsweredCorrect == null) {
        break missingId;
      }

      id = R.id.quiz_answered_wrong;
      CustomFontTextView quizAnsweredWrong = ViewBindings.findChildViewById(rootView, id);
      if (quizAnsweredWrong == null) {
        break missingId;
      }

      id = R.id.quiz_image_view;
      ImageView quizImageView = ViewBindings.findChildViewById(rootView, id);
      // Each failed lookup breaks straight to the throw below. The later children are never
      // searched, and no partly filled holder is ever built.
      if (quizImageView == null) {
        break missingId;
      }

      id = R.id.quiz_left_arrow;
      ImageView quizLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (quizLeftArrow == null) {
        break missingId;
      }

      id = R.id.quiz_results_layout;
      LinearLayout quizResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizResultsLayout == null) {
        break missingId;
      }

      id = R.id.quiz_right_arrow;
      ImageView quizRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (quizRightArrow == null) {
        break missingId;
      }

      id = R.id.quiz_score;
      CustomFontTextView quizScore = ViewBindings.findChildViewById(rootView, id);
      if (quizScore == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      CustomFontTextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      id = R.id.quiz_title_layout;
      LinearLayout quizTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizTitleLayout == null) {
        break missingId;
      }

      id = R.id.quiz_user_correctly_answered;
      CustomFontTextView quizUserCorrectlyAnswered = ViewBindings.findChildViewById(rootView, id);
      if (quizUserCorrectlyAnswered == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded. The cast requires the bound root to be
      // a RelativeLayout; any other root type fails here with a ClassCastException.
      return new ViewHolderQuizImageTitleBinding((RelativeLayout) rootView, quizAnsweredCorrect,
          quizAnsweredWrong, quizImageView, quizLeftArrow, quizResultsLayout, quizRightArrow,
          quizScore, quizTitle, quizTitleLayout, quizUserCorrectlyAnswered);
    }
    // getResourceName turns the numeric id into its readable package:type/name form, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
