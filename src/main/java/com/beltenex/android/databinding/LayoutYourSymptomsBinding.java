/*
 * Binds the your symptoms screen: a LinearLayout root containing an inner LinearLayout, a
 * RelativeLayout footer, a ProgressBar, an ImageButton and a ListView. inflate builds the tree
 * from R.layout.layout_your_symptoms, and bind fills the five final fields or throws a
 * NullPointerException naming the first ID it cannot find. The instance keeps references only, so
 * it reflects just the one tree passed to bind.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutYourSymptomsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID below the root, so it is a descendant distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout YourSymptomLinearLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton viewConditionsImageButton;

  @NonNull
  public final ListView yourSymptomsList;

  private LayoutYourSymptomsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout YourSymptomLinearLayout, @NonNull RelativeLayout footerLayout,
      @NonNull ProgressBar progress, @NonNull ImageButton viewConditionsImageButton,
      @NonNull ListView yourSymptomsList) {
    this.rootView = rootView;
    this.YourSymptomLinearLayout = YourSymptomLinearLayout;
    this.footerLayout = footerLayout;
    this.progress = progress;
    this.viewConditionsImageButton = viewConditionsImageButton;
    this.yourSymptomsList = yourSymptomsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYourSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYourSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_your_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYourSymptomsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Your_symptom_linear_layout;
      LinearLayout YourSymptomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (YourSymptomLinearLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewConditionsImageButton;
      ImageButton viewConditionsImageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewConditionsImageButton == null) {
        break missingId;
      }

      id = R.id.your_symptoms_list;
      ListView yourSymptomsList = ViewBindings.findChildViewById(rootView, id);
      if (yourSymptomsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new LayoutYourSymptomsBinding((LinearLayout) rootView, YourSymptomLinearLayout,
          footerLayout, progress, viewConditionsImageButton, yourSymptomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
