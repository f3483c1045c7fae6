/*
 * Binds the layout_health_tools_symptom_checker layout, a LinearLayout root that holds one
 * FrameLayout. Both inflate overloads end in bind, which looks up the frame and throws, naming the
 * ID, if it is absent. The root is exposed twice, as getRoot() and as mainLayout, and both refer
 * to the same object.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class LayoutHealthToolsSymptomCheckerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bodyFragmentFrame;

  @NonNull
  public final LinearLayout mainLayout;

  private LayoutHealthToolsSymptomCheckerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bodyFragmentFrame, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.bodyFragmentFrame = bodyFragmentFrame;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthToolsSymptomCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthToolsSymptomCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so when attachToParent is true the parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.layout_health_tools_symptom_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthToolsSymptomCheckerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_fragment_frame;
      FrameLayout bodyFragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFragmentFrame == null) {
        break missingId;
      }

      // mainLayout is the root view itself, not a child found by search, so it cannot be missing
      // and needs no null check. It fails only through the cast, if the root is not a
      // LinearLayout.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new LayoutHealthToolsSymptomCheckerBinding((LinearLayout) rootView, bodyFragmentFrame,
          mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
