/*
 * Inflates or binds the home_symptom_card layout and holds its root LinearLayout and the symptom
 * checker CardView, which bind looks up once.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

/**
 * Binding for home_symptom_card: a LinearLayout root holding the symptom checker card.
 */
public final class HomeSymptomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView homeSymptomCheckerCard;

  private HomeSymptomCardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView homeSymptomCheckerCard) {
    this.rootView = rootView;
    this.homeSymptomCheckerCard = homeSymptomCheckerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSymptomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, so the
    // caller supplies layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSymptomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout parameters but never attaches there. Attaching is
    // done separately, so bind runs the same way in both cases; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.home_symptom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSymptomCardBinding bind(@NonNull View rootView) {
    int id = R.id.home_symptom_checker_card;
    CardView homeSymptomCheckerCard = ViewBindings.findChildViewById(rootView, id);
    // A layout without the card fails here at once, with the resource name in the message.
    if (homeSymptomCheckerCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws if the layout's root is not a LinearLayout.
    return new HomeSymptomCardBinding((LinearLayout) rootView, homeSymptomCheckerCard);
  }
}
