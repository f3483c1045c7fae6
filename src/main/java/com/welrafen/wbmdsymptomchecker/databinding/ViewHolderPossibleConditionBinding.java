/*
 * Binds a possible-condition row made of a name label, an urgent label and four bar views. bind
 * checks the six ids one at a time and builds the binding only when every one resolves; otherwise
 * it reports the first id it could not find. Both inflate overloads go through bind, so these
 * checks run on every creation path.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.welrafen.wbmdsymptomchecker.R;

/**
 * A view binding class for the view_holder_possible_condition.xml layout
 */
public final class ViewHolderPossibleConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView conditionName;

  /**
   * The four stregnBar fields are typed as plain View, so callers can change properties such as
   * visibility or background but get no widget-specific API.
   */
  @NonNull
  public final View stregnBar0;

  @NonNull
  public final View stregnBar1;

  @NonNull
  public final View stregnBar2;

  @NonNull
  public final View stregnBar3;

  @NonNull
  public final CustomFontTextView urgentLabel;

  private ViewHolderPossibleConditionBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView conditionName, @NonNull View stregnBar0,
      @NonNull View stregnBar1, @NonNull View stregnBar2, @NonNull View stregnBar3,
      @NonNull CustomFontTextView urgentLabel) {
    this.rootView = rootView;
    this.conditionName = conditionName;
    this.stregnBar0 = stregnBar0;
    this.stregnBar1 = stregnBar1;
    this.stregnBar2 = stregnBar2;
    this.stregnBar3 = stregnBar3;
    this.urgentLabel = urgentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPossibleConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPossibleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row itself. attachToParent true then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_possible_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPossibleConditionBinding bind(@NonNull View rootView) {
    int id;
    // Example: if condition_name and stregn_bar_0 resolve but stregn_bar_1 does not, the break at
    // that check leaves id set to R.id.stregn_bar_1. The remaining lookups are skipped and the
    // exception names that id.
    missingId: {
      id = R.id.condition_name;
      CustomFontTextView conditionName = ViewBindings.findChildViewById(rootView, id);
      if (conditionName == null) {
        break missingId;
      }

      id = R.id.stregn_bar_0;
      View stregnBar0 = ViewBindings.findChildViewById(rootView, id);
      if (stregnBar0 == null) {
        break missingId;
      }

      id = R.id.stregn_bar_1;
      View stregnBar1 = ViewBindings.findChildViewById(rootView, id);
      if (stregnBar1 == null) {
        break missingId;
      }

      id = R.id.stregn_bar_2;
      View stregnBar2 = ViewBindings.findChildViewById(rootView, id);
      if (stregnBar2 == null) {
        break missingId;
      }

      id = R.id.stregn_bar_3;
      View stregnBar3 = ViewBindings.findChildViewById(rootView, id);
      if (stregnBar3 == null) {
        break missingId;
      }

      id = R.id.urgent_label;
      CustomFontTextView urgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (urgentLabel == null) {
        break missingId;
      }

      // This line is reached only after all six lookups return non-null, which is what lets every
      // field be marked NonNull.
      return new ViewHolderPossibleConditionBinding((LinearLayout) rootView, conditionName,
          stregnBar0, stregnBar1, stregnBar2, stregnBar3, urgentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
