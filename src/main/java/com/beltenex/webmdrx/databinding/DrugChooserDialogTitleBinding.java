/*
 * Binds the drug_chooser_dialog_title layout, whose root is itself the single TextView exposed as
 * drugChooserTitle. inflate inflates detached and optionally adds the view to parent; bind only
 * checks for null and casts, with no child lookups.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltenex.webmdrx.R;

public final class DrugChooserDialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView drugChooserTitle;

  private DrugChooserDialogTitleBinding(@NonNull TextView rootView,
      @NonNull TextView drugChooserTitle) {
    this.rootView = rootView;
    this.drugChooserTitle = drugChooserTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugChooserDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugChooserDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by inflate, so attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.drug_chooser_dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugChooserDialogTitleBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; a root that is not a TextView throws ClassCastException here.
    TextView drugChooserTitle = (TextView) rootView;

    return new DrugChooserDialogTitleBinding((TextView) rootView, drugChooserTitle);
  }
}
