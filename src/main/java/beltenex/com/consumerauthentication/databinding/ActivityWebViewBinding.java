/*
 * Holds typed references to the views of the activity_web_view layout: a title, an app bar, a
 * toolbar and a container child that is bound through ContentWebViewBinding. Either inflate method
 * ends in bind. bind resolves the ids in a fixed order and builds the nested binding as soon as
 * its container is found. It throws a NullPointerException naming the first id that is missing.
 * rootLayout refers to the same ConstraintLayout that getRoot returns.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound through ContentWebViewBinding while keeping the containerRegister name and
   * the container_register id that the login and register bindings also use.
   */
  @NonNull
  public final ContentWebViewBinding containerRegister;

  /**
   * It is resolved from the login_action_bar id, the same id name the login binding uses for its
   * app bar.
   */
  @NonNull
  public final AppBarLayout loginActionBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar webViewToolbar;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentWebViewBinding containerRegister, @NonNull AppBarLayout loginActionBar,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView title,
      @NonNull MaterialToolbar webViewToolbar) {
    this.rootView = rootView;
    this.containerRegister = containerRegister;
    this.loginActionBar = loginActionBar;
    this.rootLayout = rootLayout;
    this.title = title;
    this.webViewToolbar = webViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. The view is attached below if
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // container_register is looked up first, so it is the one reported when every view is
      // absent.
      id = R.id.container_register;
      View containerRegister = ViewBindings.findChildViewById(rootView, id);
      if (containerRegister == null) {
        break missingId;
      }
      ContentWebViewBinding binding_containerRegister = ContentWebViewBinding.bind(containerRegister);

      id = R.id.login_action_bar;
      AppBarLayout loginActionBar = ViewBindings.findChildViewById(rootView, id);
      if (loginActionBar == null) {
        break missingId;
      }

      // The root doubles as rootLayout without a lookup. This cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view_toolbar;
      MaterialToolbar webViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webViewToolbar == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, binding_containerRegister,
          loginActionBar, rootLayout, title, webViewToolbar);
    }
    // The failed id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
