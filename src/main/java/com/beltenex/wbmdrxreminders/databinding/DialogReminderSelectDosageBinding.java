/*
 * Holds typed references to the dosage dialog's root LinearLayout, its dosage RecyclerView, its
 * custom-dosage text and its progress bar. inflate always inflates the layout unattached, adds the
 * root to parent only when attachToParent is true, and passes the root to bind. bind resolves each
 * child by id in turn. If a child is missing, it throws a NullPointerException that carries that
 * id's resource name. It builds the binding only after all three children are found.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltenex.wbmdrxreminders.R;

/**
 * View binding for dialog_reminder_select_dosage: the drug's dosages, a loading bar and the custom dosage link.
 */
public final class DialogReminderSelectDosageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dosageList;

  @NonNull
  public final TextView enterCustomDosageText;

  @NonNull
  public final ProgressBar progressBar;

  private DialogReminderSelectDosageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dosageList, @NonNull TextView enterCustomDosageText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dosageList = dosageList;
    this.enterCustomDosageText = enterCustomDosageText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReminderSelectDosageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The three-argument overload dereferences
    // parent whenever attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReminderSelectDosageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply the layout params, while the explicit
    // addView below controls the attaching.
    View root = inflater.inflate(R.layout.dialog_reminder_select_dosage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReminderSelectDosageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the child that was missing.
    int id;
    missingId: {
      id = R.id.dosage_list;
      RecyclerView dosageList = ViewBindings.findChildViewById(rootView, id);
      if (dosageList == null) {
        break missingId;
      }

      id = R.id.enter_custom_dosage_text;
      TextView enterCustomDosageText = ViewBindings.findChildViewById(rootView, id);
      if (enterCustomDosageText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root of dialog_reminder_select_dosage to be a LinearLayout.
      return new DialogReminderSelectDosageBinding((LinearLayout) rootView, dosageList, enterCustomDosageText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
