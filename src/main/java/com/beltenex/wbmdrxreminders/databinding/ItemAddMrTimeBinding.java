/*
 * Holds the views of one reminder-time row: a LinearLayout root and a nested time-picker field
 * that is bound through its own binding class. inflate always inflates detached and adds the root
 * itself when asked. bind looks up the nested field by id and throws if the layout lacks it.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.databinding.LayoutAddMrEditTimeFieldBinding;

/**
 * View binding for item_add_mr_time, one reminder time in the list.
 */
public final class ItemAddMrTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAddMrEditTimeFieldBinding inputTimePickerField;

  private ItemAddMrTimeBinding(@NonNull LinearLayout rootView, @NonNull LayoutAddMrEditTimeFieldBinding inputTimePickerField) {
    this.rootView = rootView;
    this.inputTimePickerField = inputTimePickerField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMrTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMrTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root rather than the parent, and bind
    // needs that root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_add_mr_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMrTimeBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this labeled block when the field is missing, so the code after it turns the id
    // into its full resource name for the exception message.
    missingId: {
      id = R.id.inputTimePickerField;
      View inputTimePickerFieldView = ViewBindings.findChildViewById(rootView, id);
      if (inputTimePickerFieldView == null) {
        break missingId;
      }
      LayoutAddMrEditTimeFieldBinding inputTimePickerField = LayoutAddMrEditTimeFieldBinding.bind(inputTimePickerFieldView);

      // The cast holds only while the layout's root is a LinearLayout.
      return new ItemAddMrTimeBinding((LinearLayout) rootView, inputTimePickerField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
