/*
 * Binds the dialog_gender_item layout, which is a single CheckedTextView with no children. inflate
 * builds that view and passes it to bind, which wraps the root as both getRoot and text1.
 */
package beltenex.com.consumerauthentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import beltenex.com.consumerauthentication.R;

public final class DialogGenderItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private DialogGenderItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gender_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and produce a binding holding nulls, so an explicit
    // check rejects a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root itself is the text view, so text1 and rootView refer to
    // the same object.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new DialogGenderItemBinding((CheckedTextView) rootView, text1);
  }
}
