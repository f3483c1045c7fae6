/*
 * Binds the list_imprint_search_result layout by finding its two TextViews and an inner
 * LinearLayout by id under the LinearLayout root and keeping them in final fields. inflate creates
 * the tree and passes it to bind, which returns a complete instance or throws, naming the first id
 * it cannot find.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

public final class ListImprintSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listImprintResult;

  @NonNull
  public final TextView listImprintResult2;

  @NonNull
  public final LinearLayout listImprintResultLayout;

  private ListImprintSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listImprintResult, @NonNull TextView listImprintResult2,
      @NonNull LinearLayout listImprintResultLayout) {
    this.rootView = rootView;
    this.listImprintResult = listImprintResult;
    this.listImprintResult2 = listImprintResult2;
    this.listImprintResultLayout = listImprintResultLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListImprintSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListImprintSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below, so inflate returns this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.list_imprint_search_result, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListImprintSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing id. Lookups run
    // in this order, so an absent list_imprint_result is reported before the other two.
    missingId: {
      id = R.id.list_imprint_result;
      TextView listImprintResult = ViewBindings.findChildViewById(rootView, id);
      if (listImprintResult == null) {
        break missingId;
      }

      id = R.id.list_imprint_result2;
      TextView listImprintResult2 = ViewBindings.findChildViewById(rootView, id);
      if (listImprintResult2 == null) {
        break missingId;
      }

      id = R.id.list_imprint_result_layout;
      LinearLayout listImprintResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (listImprintResultLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ListImprintSearchResultBinding((LinearLayout) rootView, listImprintResult,
          listImprintResult2, listImprintResultLayout);
    }
    // The message carries the resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
