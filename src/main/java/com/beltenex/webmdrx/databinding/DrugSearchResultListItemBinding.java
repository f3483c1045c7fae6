/*
 * Binds the drug_search_result_list_item layout: a LinearLayout root, exposed through both getRoot
 * and the root field, plus one CustomFontTextView found by text_label. The inflate overloads
 * inflate detached, optionally add the view to parent, and hand it to bind. If the label is
 * absent, bind throws a NullPointerException naming the id.
 */
package com.beltenex.webmdrx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.customviews.CustomFontTextView;
import com.beltenex.webmdrx.R;

public final class DrugSearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, set from the cast in bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomFontTextView textLabel;

  private DrugSearchResultListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull CustomFontTextView textLabel) {
    this.rootView = rootView;
    this.root = root;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation detached; attachToParent true with a null parent then fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.drug_search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSearchResultListItemBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a wrong root type fails with ClassCastException
    // before the label lookup.
    LinearLayout root = (LinearLayout) rootView;

    int id;
    missingId: {
      // The label must sit below the root; the root's own id is not checked.
      id = R.id.text_label;
      CustomFontTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      return new DrugSearchResultListItemBinding((LinearLayout) rootView, root, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
