/*
 * Binds the "don't see your symptom" layout, rooted at a RelativeLayout, to fields for its add
 * button, two text views and the root itself. inflate builds the view tree and bind resolves the
 * children in order; a missing child stops binding with a NullPointerException that names its
 * resource id.
 */
package com.welrafen.wbmdtracksymptom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdtracksymptom.R;

public final class LayoutDontSeeYourSymptomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addNewMed;

  @NonNull
  public final TextView dontSeeYourMeds;

  /**
   * Same object as rootView: the root element carries this id, so bind reuses the cast root
   * instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutDontSeeYourMed;

  @NonNull
  public final TextView tryADifferentOne;

  private LayoutDontSeeYourSymptomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addNewMed, @NonNull TextView dontSeeYourMeds,
      @NonNull RelativeLayout layoutDontSeeYourMed, @NonNull TextView tryADifferentOne) {
    this.rootView = rootView;
    this.addNewMed = addNewMed;
    this.dontSeeYourMeds = dontSeeYourMeds;
    this.layoutDontSeeYourMed = layoutDontSeeYourMed;
    this.tryADifferentOne = tryADifferentOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDontSeeYourSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDontSeeYourSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the manual addView below is the only way the view gets attached;
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_dont_see_your_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDontSeeYourSymptomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still naming the view that was not found.
    missingId: {
      id = R.id.add_new_med;
      Button addNewMed = ViewBindings.findChildViewById(rootView, id);
      if (addNewMed == null) {
        break missingId;
      }

      id = R.id.dont_see_your_meds;
      TextView dontSeeYourMeds = ViewBindings.findChildViewById(rootView, id);
      if (dontSeeYourMeds == null) {
        break missingId;
      }

      // No lookup and no id update happen here; if try_a_different_one is missing next, id moves
      // to that value before the break, so the reported name stays correct.
      RelativeLayout layoutDontSeeYourMed = (RelativeLayout) rootView;

      id = R.id.try_a_different_one;
      TextView tryADifferentOne = ViewBindings.findChildViewById(rootView, id);
      if (tryADifferentOne == null) {
        break missingId;
      }

      return new LayoutDontSeeYourSymptomBinding((RelativeLayout) rootView, addNewMed,
          dontSeeYourMeds, layoutDontSeeYourMed, tryADifferentOne);
    }
    // Builds the message from the resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
