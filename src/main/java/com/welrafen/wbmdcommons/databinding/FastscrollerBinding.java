/*
 * Binds the fast scroller layout, which is inflated straight into a required parent, so the parent
 * becomes the binding's root. bind searches the given root's children for the bubble image, the
 * handle frame and the handle text, in that order. The first one not found ends the search and
 * raises a NullPointerException that names its resource. A binding is created only when all three
 * views exist.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrafen.wbmdcommons.R;

public final class FastscrollerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fastscrollerBubble;

  @NonNull
  public final FrameLayout fastscrollerHandle;

  @NonNull
  public final TextView fastscrollerHandleText;

  private FastscrollerBinding(@NonNull View rootView, @NonNull ImageView fastscrollerBubble,
      @NonNull FrameLayout fastscrollerHandle, @NonNull TextView fastscrollerHandleText) {
    this.rootView = rootView;
    this.fastscrollerBubble = fastscrollerBubble;
    this.fastscrollerHandle = fastscrollerHandle;
    this.fastscrollerHandleText = fastscrollerHandleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other view bindings, this one has no detached form: inflate(inflater, parent)
   * attaches the layout's top-level views to parent. The binding is then built over parent, so
   * getRoot returns the container, not a new view.
   */
  @NonNull
  public static FastscrollerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflating, so a missing parent fails here with the name "parent"
    // rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.fastscroller, parent);
    return bind(parent);
  }

  @NonNull
  public static FastscrollerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before searching, so the value still held when control leaves the block
    // belongs to the view that was missing. Only the return inside the block avoids the throw
    // below.
    missingId: {
      id = R.id.fastscroller_bubble;
      ImageView fastscrollerBubble = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerBubble == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle;
      FrameLayout fastscrollerHandle = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandle == null) {
        break missingId;
      }

      id = R.id.fastscroller_handle_text;
      TextView fastscrollerHandleText = ViewBindings.findChildViewById(rootView, id);
      if (fastscrollerHandleText == null) {
        break missingId;
      }

      return new FastscrollerBinding(rootView, fastscrollerBubble, fastscrollerHandle,
          fastscrollerHandleText);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
