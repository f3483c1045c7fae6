/*
 * Gives typed, final references to the views of the possible_conditions layout: its LinearLayout
 * root, a nested LinearLayout, an ad FrameLayout, a ProgressBar and a ListView. Both inflate
 * overloads end in bind, which finds each child by id and hands them to the private constructor.
 * bind can also be called directly on a root inflated elsewhere.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class PossibleConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout YourSymptomLinearLayout;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ListView yourSymptomsList;

  private PossibleConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout YourSymptomLinearLayout, @NonNull FrameLayout adContentFrame,
      @NonNull ProgressBar progress, @NonNull ListView yourSymptomsList) {
    this.rootView = rootView;
    this.YourSymptomLinearLayout = YourSymptomLinearLayout;
    this.adContentFrame = adContentFrame;
    this.progress = progress;
    this.yourSymptomsList = yourSymptomsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PossibleConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PossibleConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use it for layout parameters while
    // still returning this layout's root, which bind needs. Attaching happens next, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.possible_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PossibleConditionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left early, id
    // still holds that view's id and the exception names it. Lookups run in field order, so the
    // first missing view is the one reported.
    missingId: {
      id = R.id.Your_symptom_linear_layout;
      LinearLayout YourSymptomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (YourSymptomLinearLayout == null) {
        break missingId;
      }

      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.your_symptoms_list;
      ListView yourSymptomsList = ViewBindings.findChildViewById(rootView, id);
      if (yourSymptomsList == null) {
        break missingId;
      }

      return new PossibleConditionsBinding((LinearLayout) rootView, YourSymptomLinearLayout,
          adContentFrame, progress, yourSymptomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
