/*
 * Holds typed references to the views of the activity_login layout so callers need no repeated id
 * lookups. Both inflate methods create the layout and pass its root to bind, and callers with an
 * existing root can call bind directly. bind finds each required child by id and wraps the
 * container_register child in a ContentLoginBinding. If an id cannot be found, it throws a
 * NullPointerException that names it. An instance only stores what bind found, in final fields and
 * behind getRoot.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoginBinding containerRegister;

  @NonNull
  public final MaterialToolbar logInToolbar;

  @NonNull
  public final AppBarLayout loginActionBar;

  /**
   * This is the same object as the root view, cast to ConstraintLayout, so getRoot and this field
   * return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoginBinding containerRegister, @NonNull MaterialToolbar logInToolbar,
      @NonNull AppBarLayout loginActionBar, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerRegister = containerRegister;
    this.logInToolbar = logInToolbar;
    this.loginActionBar = loginActionBar;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters from parent
    // without attaching. The view is added below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container_register;
      View containerRegister = ViewBindings.findChildViewById(rootView, id);
      if (containerRegister == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups run.
      ContentLoginBinding binding_containerRegister = ContentLoginBinding.bind(containerRegister);

      id = R.id.log_in_toolbar;
      MaterialToolbar logInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logInToolbar == null) {
        break missingId;
      }

      id = R.id.login_action_bar;
      AppBarLayout loginActionBar = ViewBindings.findChildViewById(rootView, id);
      if (loginActionBar == null) {
        break missingId;
      }

      // There is no lookup here. rootView itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, binding_containerRegister,
          logInToolbar, loginActionBar, rootLayout, title);
    }
    // id still holds the id whose lookup failed, so the message names the first missing view, e.g.
    // ending in id/title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
