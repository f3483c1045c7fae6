/*
 * Declares the data-binding contract for the view_holder_physician_profile_submenus layout. It
 * holds typed references to a logo image, the row RelativeLayout, a row image and a title, plus a
 * bindable PhysicianSubMenuViewModel. setVmPhsSubMenu is left abstract for a subclass to
 * implement. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * builds the concrete binding. The overloads that take no component use DataBindingUtil's default
 * component.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel;

public abstract class ViewHolderPhysicianProfileSubmenusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout physicianDetailsSubMenuRow;

  @NonNull
  public final ImageView rowImage;

  @NonNull
  public final TextView rowTitle;

  /**
   * The subclass setter writes this field and schedules a rebind; getVmPhsSubMenu simply returns
   * it, so it is null until a view model is set.
   */
  @Bindable
  protected PhysicianSubMenuViewModel mVmPhsSubMenu;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the Impl passes 1,
   * for the row field. The four views arrive already located by the caller.
   */
  protected ViewHolderPhysicianProfileSubmenusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logo, RelativeLayout physicianDetailsSubMenuRow,
      ImageView rowImage, TextView rowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.physicianDetailsSubMenuRow = physicianDetailsSubMenuRow;
    this.rowImage = rowImage;
    this.rowTitle = rowTitle;
  }

  public abstract void setVmPhsSubMenu(@Nullable PhysicianSubMenuViewModel vmPhsSubMenu);

  @Nullable
  public PhysicianSubMenuViewModel getVmPhsSubMenu() {
    return mVmPhsSubMenu;
  }

  @NonNull
  public static ViewHolderPhysicianProfileSubmenusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both overloads share a
    // single inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPhysicianProfileSubmenusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root and attachToRoot have
    // their usual LayoutInflater meaning.
    return ViewDataBinding.<ViewHolderPhysicianProfileSubmenusBinding>inflateInternal(inflater, R.layout.view_holder_physician_profile_submenus, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPhysicianProfileSubmenusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPhysicianProfileSubmenusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root gets no parent layout params and is never attached.
    return ViewDataBinding.<ViewHolderPhysicianProfileSubmenusBinding>inflateInternal(inflater, R.layout.view_holder_physician_profile_submenus, null, false, component);
  }

  public static ViewHolderPhysicianProfileSubmenusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPhysicianProfileSubmenusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding registered for this layout id on an existing view. The cast assumes the
    // view was inflated from this layout.
    return (ViewHolderPhysicianProfileSubmenusBinding)bind(component, view, R.layout.view_holder_physician_profile_submenus);
  }
}
