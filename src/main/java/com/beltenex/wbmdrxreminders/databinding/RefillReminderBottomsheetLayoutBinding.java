/*
 * Binds the whole refill-reminder bottom sheet: an OK and a Cancel TextView plus four included
 * rows, each wrapped in its own RefillReminderBottomsheetItemLayoutBinding. inflate creates the
 * layout and hands its root to bind. bind finds each child by id in a fixed order and, for the
 * four row containers, at once calls the row binding's bind on them. Construction succeeds only
 * when both buttons and all four rows are present, along with every view inside each row; the
 * first missing id aborts with an exception.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdrxreminders.R;

public final class RefillReminderBottomsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  /**
   * The four row fields are nested bindings, so a caller reaches a row's picker as, for example,
   * pillsPerDoseBs.refillReminderBottomsheetPicker.
   */
  @NonNull
  public final RefillReminderBottomsheetItemLayoutBinding pillsPerBottleBs;

  @NonNull
  public final RefillReminderBottomsheetItemLayoutBinding pillsPerDoseBs;

  @NonNull
  public final RefillReminderBottomsheetItemLayoutBinding pillsRemainingBs;

  @NonNull
  public final RefillReminderBottomsheetItemLayoutBinding sendReminderAtBs;

  private RefillReminderBottomsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView okButton,
      @NonNull RefillReminderBottomsheetItemLayoutBinding pillsPerBottleBs,
      @NonNull RefillReminderBottomsheetItemLayoutBinding pillsPerDoseBs,
      @NonNull RefillReminderBottomsheetItemLayoutBinding pillsRemainingBs,
      @NonNull RefillReminderBottomsheetItemLayoutBinding sendReminderAtBs) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.pillsPerBottleBs = pillsPerBottleBs;
    this.pillsPerDoseBs = pillsPerDoseBs;
    this.pillsRemainingBs = pillsRemainingBs;
    this.sendReminderAtBs = sendReminderAtBs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefillReminderBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefillReminderBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the row binding: inflate detached so the result is this sheet's own root,
    // then add it to parent only when asked.
    View root = inflater.inflate(R.layout.refill_reminder_bottomsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefillReminderBottomsheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pills_per_bottle_bs;
      // The included row is found only as a plain View; its children are resolved by the nested
      // bind call that follows.
      View pillsPerBottleBs = ViewBindings.findChildViewById(rootView, id);
      if (pillsPerBottleBs == null) {
        break missingId;
      }
      // The nested bind can throw by itself, naming an id inside the row rather than one of this
      // sheet's ids. A row missing its title or picker therefore fails there, before the remaining
      // rows are looked up.
      RefillReminderBottomsheetItemLayoutBinding binding_pillsPerBottleBs = RefillReminderBottomsheetItemLayoutBinding.bind(pillsPerBottleBs);

      id = R.id.pills_per_dose_bs;
      View pillsPerDoseBs = ViewBindings.findChildViewById(rootView, id);
      if (pillsPerDoseBs == null) {
        break missingId;
      }
      RefillReminderBottomsheetItemLayoutBinding binding_pillsPerDoseBs = RefillReminderBottomsheetItemLayoutBinding.bind(pillsPerDoseBs);

      id = R.id.pills_remaining_bs;
      View pillsRemainingBs = ViewBindings.findChildViewById(rootView, id);
      if (pillsRemainingBs == null) {
        break missingId;
      }
      RefillReminderBottomsheetItemLayoutBinding binding_pillsRemainingBs = RefillReminderBottomsheetItemLayoutBinding.bind(pillsRemainingBs);

      id = R.id.send_reminder_at_bs;
      View sendReminderAtBs = ViewBindings.findChildViewById(rootView, id);
      if (sendReminderAtBs == null) {
        break missingId;
      }
      RefillReminderBottomsheetItemLayoutBinding binding_sendReminderAtBs = RefillReminderBottomsheetItemLayoutBinding.bind(sendReminderAtBs);

      // Reached only when every lookup and nested bind has returned; the root cast requires a
      // ConstraintLayout root.
      return new RefillReminderBottomsheetLayoutBinding((ConstraintLayout) rootView, cancelButton,
          okButton, binding_pillsPerBottleBs, binding_pillsPerDoseBs, binding_pillsRemainingBs,
          binding_sendReminderAtBs);
    }
    // id holds whichever of the six top-level ids was not found, because each one is assigned just
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
