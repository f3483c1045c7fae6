/*
 * Binds the activity_pin layout, whose root is a LinearLayout, to typed fields for a toolbar and a
 * skip text view. Both inflate methods end in bind. bind checks pin_activity_toolbar_skip and then
 * pin_toolbar, and throws a NullPointerException naming the first one it cannot find.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import beltenex.com.consumerauthentication.R;

public final class ActivityPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinActivityToolbarSkip;

  @NonNull
  public final Toolbar pinToolbar;

  private ActivityPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pinActivityToolbarSkip, @NonNull Toolbar pinToolbar) {
    this.rootView = rootView;
    this.pinActivityToolbarSkip = pinActivityToolbarSkip;
    this.pinToolbar = pinToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent to derive layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.pin_activity_toolbar_skip;
      TextView pinActivityToolbarSkip = ViewBindings.findChildViewById(rootView, id);
      if (pinActivityToolbarSkip == null) {
        break missingId;
      }

      id = R.id.pin_toolbar;
      Toolbar pinToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pinToolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root passes both lookups and then fails this
      // cast.
      return new ActivityPinBinding((LinearLayout) rootView, pinActivityToolbarSkip, pinToolbar);
    }
    // id still holds the id that failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
