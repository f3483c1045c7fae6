/*
 * Gives typed access to the activity_register layout: an action text, a title, an app bar, a
 * toolbar and the container_register child, which is wrapped in its own ContentRegisterBinding.
 * inflate creates the layout and delegates to bind. bind finds each view by id in order and builds
 * the nested binding as soon as the container is found. It throws a NullPointerException naming
 * the first id it cannot resolve. rootLayout and the private root are the same ConstraintLayout.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import beltenex.com.consumerauthentication.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * This is a nested binding over the container_register child, giving access to that child's own
   * views.
   */
  @NonNull
  public final ContentRegisterBinding containerRegister;

  @NonNull
  public final AppBarLayout registerActionBar;

  @NonNull
  public final MaterialToolbar registerToolbar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
      @NonNull ContentRegisterBinding containerRegister,
      @NonNull AppBarLayout registerActionBar, @NonNull MaterialToolbar registerToolbar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.containerRegister = containerRegister;
    this.registerActionBar = registerActionBar;
    this.registerToolbar = registerToolbar;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent-derived layout parameters are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gets layout parameters from parent without
    // attaching. Attaching happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // action is checked first, so if both action and title are absent, the message names action.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.container_register;
      View containerRegister = ViewBindings.findChildViewById(rootView, id);
      if (containerRegister == null) {
        break missingId;
      }
      // The nested binding is built as soon as the container is found, before register_action_bar
      // and the later ids are checked.
      ContentRegisterBinding binding_containerRegister = ContentRegisterBinding.bind(containerRegister);

      id = R.id.register_action_bar;
      AppBarLayout registerActionBar = ViewBindings.findChildViewById(rootView, id);
      if (registerActionBar == null) {
        break missingId;
      }

      id = R.id.register_toolbar;
      MaterialToolbar registerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (registerToolbar == null) {
        break missingId;
      }

      // There is no lookup here. The root itself serves as rootLayout, and this cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, action, binding_containerRegister,
          registerActionBar, registerToolbar, rootLayout, title);
    }
    // id still holds whichever lookup failed, and its full resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
