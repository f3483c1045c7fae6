/*
 * Binds the viewholder_newsletter_view_more layout: a FrameLayout root holding a single
 * MaterialButton. inflate builds the tree and hands it to bind, which finds the button by ID. It
 * returns a binding when the button is present and throws naming its ID when it is not.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import beltenex.com.consumerauthentication.R;

public final class ViewholderNewsletterViewMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnViewMore;

  private ViewholderNewsletterViewMoreBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnViewMore) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderNewsletterViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderNewsletterViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true adds the root below and so needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_newsletter_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderNewsletterViewMoreBinding bind(@NonNull View rootView) {
    // With a single lookup, the missing-ID report is inline rather than in a labeled block.
    int id = R.id.btnViewMore;
    MaterialButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
    if (btnViewMore == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast throws ClassCastException if the root is of another type, even though
    // the button was found.
    return new ViewholderNewsletterViewMoreBinding((FrameLayout) rootView, btnViewMore);
  }
}
