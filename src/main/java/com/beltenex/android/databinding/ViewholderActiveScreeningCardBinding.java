/*
 * Declares the data-binding base for the active screening card, holding the card and its title,
 * subtitle, find-doctors text and mark-as-done button as final fields set by a subclass
 * constructor. The static factories inflate or bind the card layout through ViewDataBinding and
 * DataBindingUtil. The overloads without a component fill in DataBindingUtil's default component,
 * and the deprecated overloads take the component explicitly.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenex.android.R;

public abstract class ViewholderActiveScreeningCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView findDoctorsTextview;

  @NonNull
  public final CardView homeCardScreening;

  @NonNull
  public final Button markAsDoneButton;

  @NonNull
  public final TextView screeningSubtitle;

  @NonNull
  public final TextView screeningTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of local fields it observes. The
   * view references are assigned only after super returns.
   */
  protected ViewholderActiveScreeningCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView findDoctorsTextview, CardView homeCardScreening,
      Button markAsDoneButton, TextView screeningSubtitle, TextView screeningTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findDoctorsTextview = findDoctorsTextview;
    this.homeCardScreening = homeCardScreening;
    this.markAsDoneButton = markAsDoneButton;
    this.screeningSubtitle = screeningSubtitle;
    this.screeningTitle = screeningTitle;
  }

  @NonNull
  public static ViewholderActiveScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderActiveScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card layout and builds its binding through DataBindingUtil, so
    // the object returned is whichever binding the library maps to this layout id.
    return ViewDataBinding.<ViewholderActiveScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_active_screening_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderActiveScreeningCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderActiveScreeningCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ViewholderActiveScreeningCardBinding>inflateInternal(inflater, R.layout.viewholder_active_screening_card, null, false, component);
  }

  public static ViewholderActiveScreeningCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderActiveScreeningCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding through DataBindingUtil by layout id.
    // The cast succeeds only when that lookup yields a binding of this type.
    return (ViewholderActiveScreeningCardBinding)bind(component, view, R.layout.viewholder_active_screening_card);
  }
}
