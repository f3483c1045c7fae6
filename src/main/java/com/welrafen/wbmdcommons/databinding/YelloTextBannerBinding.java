/*
 * Declares the data-binding holder for the yellow text banner: a close image and three text views
 * for title, description and link. Every static inflate and bind overload ends in ViewDataBinding
 * with R.layout.yello_text_banner. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, and YelloTextBannerBindingImpl is
 * the subclass shown here that fills the fields.
 */
package com.welrafen.wbmdcommons.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public abstract class YelloTextBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView txtDesc;

  @NonNull
  public final AppCompatTextView txtLink;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The parameter order differs from the order in which the views are tagged. Subclasses must pass
   * views as close, description, link, title.
   */
  protected YelloTextBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView txtDesc, AppCompatTextView txtLink,
      AppCompatTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.txtDesc = txtDesc;
    this.txtLink = txtLink;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static YelloTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component so callers can ignore components entirely.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static YelloTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates yello_text_banner into root, attaches it only when attachToRoot is
    // true, and returns a binding of this type.
    return ViewDataBinding.<YelloTextBannerBinding>inflateInternal(inflater, R.layout.yello_text_banner, root, attachToRoot, component);
  }

  @NonNull
  public static YelloTextBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static YelloTextBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<YelloTextBannerBinding>inflateInternal(inflater, R.layout.yello_text_banner, null, false, component);
  }

  public static YelloTextBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static YelloTextBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind for this layout id and narrows the result to this
    // class.
    return (YelloTextBannerBinding)bind(component, view, R.layout.yello_text_banner);
  }
}
