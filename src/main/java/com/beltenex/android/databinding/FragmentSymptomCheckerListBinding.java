/*
 * Wraps the symptom-checker list layout: a RelativeLayout root holding an ad FrameLayout and a
 * ListView that uses the platform id android.R.id.list. inflate builds the view tree and calls
 * bind, which checks the ad frame and then the list, and returns a binding only when both are
 * present. The root is exposed both through getRoot() and through bodyListRelativeLayout.
 */
package com.beltenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.android.R;

public final class FragmentSymptomCheckerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContentFrame;

  @NonNull
  public final RelativeLayout bodyListRelativeLayout;

  @NonNull
  public final ListView list;

  private FragmentSymptomCheckerListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContentFrame, @NonNull RelativeLayout bodyListRelativeLayout,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.adContentFrame = adContentFrame;
    this.bodyListRelativeLayout = bodyListRelativeLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymptomCheckerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymptomCheckerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent true the view is added afterwards, so parent
    // must not be null then.
    View root = inflater.inflate(R.layout.fragment_symptom_checker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymptomCheckerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_content_frame;
      FrameLayout adContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (adContentFrame == null) {
        break missingId;
      }

      // Taken from the root by a cast, so there is no missing-id check for it. A root that is not
      // a RelativeLayout throws ClassCastException.
      RelativeLayout bodyListRelativeLayout = (RelativeLayout) rootView;

      // This is the framework's own id rather than one from the app's R class, so its resource
      // name in the error message would be android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentSymptomCheckerListBinding((RelativeLayout) rootView, adContentFrame,
          bodyListRelativeLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
