/*
 * Holds a typed reference to the one Switch in a LinearLayout-rooted layout, exposed as
 * switchDisplayScBody. inflate creates the view from its layout resource, attaching it to a parent
 * only on request, and passes the root to bind. bind throws a NullPointerException naming the id
 * when the Switch is absent.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class SwitchViewShouldDisplayScBodyBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switchDisplayScBody;

  private SwitchViewShouldDisplayScBodyBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchDisplayScBody) {
    this.rootView = rootView;
    this.switchDisplayScBody = switchDisplayScBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchViewShouldDisplayScBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchViewShouldDisplayScBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, so the returned view is the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.switch_view_should_display_sc_body, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchViewShouldDisplayScBodyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.switchDisplayScBody;
      Switch switchDisplayScBody = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayScBody == null) {
        break missingId;
      }

      // Reached only when the Switch was found; the cast requires the root to be a LinearLayout.
      return new SwitchViewShouldDisplayScBodyBinding((LinearLayout) rootView, switchDisplayScBody);
    }
    // The single lookup means the message always names switchDisplayScBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
