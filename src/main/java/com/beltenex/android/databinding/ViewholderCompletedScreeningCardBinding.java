/*
 * Declares the data-binding base for the completed screening card. It holds a checked image, the
 * date placeholder and value texts, an edit text, the card container and the title and subtitle as
 * final fields filled by a subclass constructor. Every static factory inflates or binds the
 * completed card layout through ViewDataBinding and DataBindingUtil. The overloads without a
 * component pass DataBindingUtil's default component, and the deprecated overloads take it as an
 * argument.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class ViewholderCompletedScreeningCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkedImg;

  @NonNull
  public final TextView dateCompletedPlaceholder;

  @NonNull
  public final TextView dateCompletedValue;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final CardView homeCardScreening;

  @NonNull
  public final TextView screeningSubtitle;

  @NonNull
  public final TextView screeningTitle;

  /**
   * Hands the component, the root and the local field count to ViewDataBinding first, then stores
   * the seven views received from the subclass.
   */
  protected ViewholderCompletedScreeningCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkedImg, TextView dateCompletedPlaceholder,
      TextView dateCompletedValue, TextView editButton, CardView homeCardScreening,
      TextView screeningSubtitle, TextView screeningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedImg = checkedImg;
    this.dateCompletedPlaceholder = dateCompletedPlaceholder;
    this.dateCompletedValue = dateCompletedValue;
    this.editButton = editButton;
    this.homeCardScreening = homeCardScreening;
    this.screeningSubtitle = screeningSubtitle;
    this.screeningTitle = screeningTitle;
  }

  @NonNull
  public static ViewholderCompletedScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCompletedScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the completed card layout and creates its binding through
    // DataBindingUtil, honouring root and attachToRoot as a normal inflate would.
    return ViewDataBinding.<ViewholderCompletedScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_completed_screening_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCompletedScreeningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCompletedScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the root for the caller to place.
    return ViewDataBinding.<ViewholderCompletedScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_completed_screening_card, null, false, component);
  }

  public static ViewholderCompletedScreeningCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCompletedScreeningCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for this layout id through DataBindingUtil; the cast holds only when
    // the view was inflated from the completed card layout.
    return (ViewholderCompletedScreeningCardBinding)bind(component, view, R.layout.viewholder_completed_screening_card);
  }
}
