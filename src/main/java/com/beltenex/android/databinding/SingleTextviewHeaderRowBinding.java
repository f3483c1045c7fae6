/*
 * Holds a typed reference to the single title TextView of a header row whose root is a
 * RelativeLayout. inflate creates the row from its layout resource and hands the root to bind.
 * bind throws a NullPointerException naming headerRowTitle when that child is missing.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SingleTextviewHeaderRowBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the id headerRowTitle, which is distinct from the rowTitle id used by the
   * other row layouts.
   */
  @NonNull
  public final TextView headerRowTitle;

  private SingleTextviewHeaderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerRowTitle) {
    this.rootView = rootView;
    this.headerRowTitle = headerRowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextviewHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextviewHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent yields suitable layout params; attach is false so the root itself is
    // returned.
    View root = inflater.inflate(R.layout.single_textview_header_row, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextviewHeaderRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.headerRowTitle;
      TextView headerRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerRowTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SingleTextviewHeaderRowBinding((RelativeLayout) rootView, headerRowTitle);
    }
    // Only one lookup exists, so the message can only name headerRowTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
