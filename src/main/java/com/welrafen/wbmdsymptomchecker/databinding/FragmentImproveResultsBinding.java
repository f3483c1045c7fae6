/*
 * Binds the improve-results layout, whose root is a RelativeLayout, to fifteen typed fields.
 * Fourteen are children found by id, and contentWrapper is the root itself. inflate builds the
 * tree and then calls bind. bind walks the ids in a fixed order inside a labeled block, so the
 * first view it cannot find stops the walk and is reported by name in a NullPointerException.
 * Callers therefore receive either a binding with every field set or an exception, never a partly
 * filled object. getRoot returns the same RelativeLayout that contentWrapper holds.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welrafen.wbmdcommons.customviews.CustomFontCheckedTextView;
import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

public final class FragmentImproveResultsBinding implements ViewBinding {
  /**
   * Private; getRoot exposes this same object, which is also stored in contentWrapper.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonNoPregnant;

  @NonNull
  public final Button buttonYesPregnant;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout contentWrapper;

  @NonNull
  public final LinearLayout currentMedicationButtonWrapper;

  @NonNull
  public final FrameLayout currentSymptomsFragment;

  @NonNull
  public final View historyDivider;

  @NonNull
  public final FlexboxLayout myHistoryLl;

  @NonNull
  public final LinearLayout myHistoryWrapper;

  @NonNull
  public final LinearLayout preExistingConditionsButtonWrapper;

  @NonNull
  public final LinearLayout pregnantWrapper;

  @NonNull
  public final RecyclerView radioRecyclerview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectPrimarySymptomLayout;

  @NonNull
  public final CustomFontTextView textViewMyHistory;

  @NonNull
  public final CustomFontCheckedTextView textViewSkipStep;

  /**
   * Private, so only bind creates instances, and only once all fourteen lookups have succeeded.
   */
  private FragmentImproveResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonNoPregnant, @NonNull Button buttonYesPregnant,
      @NonNull RelativeLayout contentWrapper,
      @NonNull LinearLayout currentMedicationButtonWrapper,
      @NonNull FrameLayout currentSymptomsFragment, @NonNull View historyDivider,
      @NonNull FlexboxLayout myHistoryLl, @NonNull LinearLayout myHistoryWrapper,
      @NonNull LinearLayout preExistingConditionsButtonWrapper,
      @NonNull LinearLayout pregnantWrapper, @NonNull RecyclerView radioRecyclerview,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectPrimarySymptomLayout,
      @NonNull CustomFontTextView textViewMyHistory,
      @NonNull CustomFontCheckedTextView textViewSkipStep) {
    this.rootView = rootView;
    this.buttonNoPregnant = buttonNoPregnant;
    this.buttonYesPregnant = buttonYesPregnant;
    this.contentWrapper = contentWrapper;
    this.currentMedicationButtonWrapper = currentMedicationButtonWrapper;
    this.currentSymptomsFragment = currentSymptomsFragment;
    this.historyDivider = historyDivider;
    this.myHistoryLl = myHistoryLl;
    this.myHistoryWrapper = myHistoryWrapper;
    this.preExistingConditionsButtonWrapper = preExistingConditionsButtonWrapper;
    this.pregnantWrapper = pregnantWrapper;
    this.radioRecyclerview = radioRecyclerview;
    this.scrollView = scrollView;
    this.selectPrimarySymptomLayout = selectPrimarySymptomLayout;
    this.textViewMyHistory = textViewMyHistory;
    this.textViewSkipStep = textViewSkipStep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImproveResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImproveResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // bind still receives the layout's own root. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_improve_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImproveResultsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies which required view was
    // missing.
    int id;
    missingId: {
      id = R.id.button_no_pregnant;
      // findChildViewById searches below rootView and returns null when no child has the id.
      Button buttonNoPregnant = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoPregnant == null) {
        break missingId;
      }

      id = R.id.button_yes_pregnant;
      Button buttonYesPregnant = ViewBindings.findChildViewById(rootView, id);
      if (buttonYesPregnant == null) {
        break missingId;
      }

      // Taken from the root without a search. If the root is not a RelativeLayout, this cast
      // throws ClassCastException before any later id is checked.
      RelativeLayout contentWrapper = (RelativeLayout) rootView;

      id = R.id.current_medication_button_wrapper;
      LinearLayout currentMedicationButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currentMedicationButtonWrapper == null) {
        break missingId;
      }

      id = R.id.current_symptoms_fragment;
      // The id current_symptoms_fragment also appears in the enter-symptoms binding. Each binding
      // searches only under its own root, so the two lookups do not interfere.
      FrameLayout currentSymptomsFragment = ViewBindings.findChildViewById(rootView, id);
      if (currentSymptomsFragment == null) {
        break missingId;
      }

      id = R.id.history_divider;
      View historyDivider = ViewBindings.findChildViewById(rootView, id);
      if (historyDivider == null) {
        break missingId;
      }

      id = R.id.my_history_ll;
      FlexboxLayout myHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (myHistoryLl == null) {
        break missingId;
      }

      id = R.id.my_history_wrapper;
      LinearLayout myHistoryWrapper = ViewBindings.findChildViewById(rootView, id);
      if (myHistoryWrapper == null) {
        break missingId;
      }

      id = R.id.pre_existing_conditions_button_wrapper;
      LinearLayout preExistingConditionsButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (preExistingConditionsButtonWrapper == null) {
        break missingId;
      }

      id = R.id.pregnant_wrapper;
      LinearLayout pregnantWrapper = ViewBindings.findChildViewById(rootView, id);
      if (pregnantWrapper == null) {
        break missingId;
      }

      id = R.id.radio_recyclerview;
      RecyclerView radioRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (radioRecyclerview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The id scroll_view is a NestedScrollView here, while the current-symptoms binding casts
      // its scroll_view to a different class. Each binding uses the type declared in its own
      // layout.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_primary_symptom_layout;
      LinearLayout selectPrimarySymptomLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectPrimarySymptomLayout == null) {
        break missingId;
      }

      id = R.id.text_view_my_history;
      CustomFontTextView textViewMyHistory = ViewBindings.findChildViewById(rootView, id);
      if (textViewMyHistory == null) {
        break missingId;
      }

      id = R.id.text_view_skip_step;
      // The last lookup; reaching the return below means every required view was present.
      CustomFontCheckedTextView textViewSkipStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkipStep == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root is passed both as
      // rootView and as contentWrapper.
      return new FragmentImproveResultsBinding((RelativeLayout) rootView, buttonNoPregnant,
          buttonYesPregnant, contentWrapper, currentMedicationButtonWrapper, currentSymptomsFragment,
          historyDivider, myHistoryLl, myHistoryWrapper, preExistingConditionsButtonWrapper,
          pregnantWrapper, radioRecyclerview, scrollView, selectPrimarySymptomLayout,
          textViewMyHistory, textViewSkipStep);
    }
    // Example: if pregnant_wrapper were missing, the lookups before it succeed and id stays
    // R.id.pregnant_wrapper. The message then names that resource, and the views after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
