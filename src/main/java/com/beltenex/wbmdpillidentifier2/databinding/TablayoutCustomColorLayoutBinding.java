/*
 * Binds the tablayout_custom_color_layout layout by holding its LinearLayout root with the image
 * view and text view found under it. inflate builds the tree and passes it to bind, which checks
 * the icon id and then the title id, and either returns a complete instance or throws, naming the
 * first one that is missing.
 */
package com.beltenex.wbmdpillidentifier2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltenex.wbmdpillidentifier2.R;

public final class TablayoutCustomColorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView tabColorIcon;

  @NonNull
  public final AppCompatTextView tabColorTitle;

  private TablayoutCustomColorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView tabColorIcon, @NonNull AppCompatTextView tabColorTitle) {
    this.rootView = rootView;
    this.tabColorIcon = tabColorIcon;
    this.tabColorTitle = tabColorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutCustomColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. If a parent is given, it
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.tablayout_custom_color_layout, parent, false);
    // A caller passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutCustomColorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw with id still set to the missing view's id.
    // tab_color_icon is checked first.
    missingId: {
      id = R.id.tab_color_icon;
      AppCompatImageView tabColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabColorIcon == null) {
        break missingId;
      }

      id = R.id.tab_color_title;
      AppCompatTextView tabColorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabColorTitle == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout root to be a LinearLayout.
      return new TablayoutCustomColorLayoutBinding((LinearLayout) rootView, tabColorIcon,
          tabColorTitle);
    }
    // Names the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
