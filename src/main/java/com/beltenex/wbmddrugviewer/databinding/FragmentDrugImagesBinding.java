/*
 * Binds the drug images layout, whose root is itself a RecyclerView, so no children are looked up.
 * The same view is exposed both through getRoot and as the list field, so either reference reaches
 * one object.
 */
package com.beltenex.wbmddrugviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltenex.wbmddrugviewer.R;

public final class FragmentDrugImagesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  private FragmentDrugImagesBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrugImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrugImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drug_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrugImagesBinding bind(@NonNull View rootView) {
    // Checks for a null root explicitly, since the @NonNull annotation on the parameter is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id search is done: the root is the list, so a root that is not a RecyclerView fails this
    // cast with ClassCastException.
    RecyclerView list = (RecyclerView) rootView;

    return new FragmentDrugImagesBinding((RecyclerView) rootView, list);
  }
}
