/*
 * Binds the physician filter dialog layout to typed fields for its title, list, footer wrapper and
 * clear and OK buttons. inflate creates the view tree and passes its root to bind. bind looks up
 * five required descendants by id in a fixed order, then constructs the holder around the
 * LinearLayout root. Any absent id stops bind with an exception naming it, so a returned instance
 * has every field set. getRoot returns the LinearLayout root so it can be placed into a window or
 * container.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmddirectory.R;

public final class DialogPhysicianFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * clearButton and okButton are looked up from the root by their own ids, not through this
   * layout, so callers need not search inside it.
   */
  @NonNull
  public final RelativeLayout stickyFooterButtons;

  @NonNull
  public final TextView title;

  private DialogPhysicianFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button clearButton, @NonNull Button okButton, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout stickyFooterButtons, @NonNull TextView title) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
    this.stickyFooterButtons = stickyFooterButtons;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhysicianFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhysicianFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view for bind, while parent still
    // supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_physician_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhysicianFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view in the sequence that
    // was not found.
    int id;
    missingId: {
      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // findChildViewById checks the root's children in child order and returns the first match,
      // so if an id is duplicated the earlier view is bound.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sticky_footer_buttons;
      RelativeLayout stickyFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (stickyFooterButtons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPhysicianFilterBinding((LinearLayout) rootView, clearButton, okButton,
          recyclerView, stickyFooterButtons, title);
    }
    // Turns the numeric id into its package:type/name form; for example, a missing title gives a
    // name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
