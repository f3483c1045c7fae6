/*
 * Declares the abstract data binding for the location search layout: public references to its
 * views, the bindable view model variable, and static factories. Every factory hands the layout id
 * to the data binding library, which builds the generated subclass that does the actual binding.
 * The overloads without a component fill in DataBindingUtil's default component.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.view_model.LocationSearchViewModel;

public abstract class FragmentLocationSearchBinding extends ViewDataBinding {
  public final TextView noResults;

  public final View noResultsUnderline;

  public final LinearLayout rootView;

  public final NestedScrollView scrollviewFragmentLocationSearch;

  public final ProgressBar searchLoadingSpinner;

  public final RecyclerView searchRecyclerView;

  public final TextView searchRecyclerViewHeader;

  public final LinearLayout searchRecyclerViewHeaderLocation;

  public final TextView textLabel;

  /**
   * Stays null until setLocationSearchViewModel is called on the generated subclass, which also
   * marks the binding dirty.
   */
  @Bindable
  protected LocationSearchViewModel mLocationSearchViewModel;

  /**
   * _localFieldCount is how many observable values the subclass tracks. The views arrive already
   * resolved by the subclass.
   */
  protected FragmentLocationSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noResults, View noResultsUnderline, LinearLayout rootView,
      NestedScrollView scrollviewFragmentLocationSearch, ProgressBar searchLoadingSpinner,
      RecyclerView searchRecyclerView, TextView searchRecyclerViewHeader,
      LinearLayout searchRecyclerViewHeaderLocation, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResults = noResults;
    this.noResultsUnderline = noResultsUnderline;
    this.rootView = rootView;
    this.scrollviewFragmentLocationSearch = scrollviewFragmentLocationSearch;
    this.searchLoadingSpinner = searchLoadingSpinner;
    this.searchRecyclerView = searchRecyclerView;
    this.searchRecyclerViewHeader = searchRecyclerViewHeader;
    this.searchRecyclerViewHeaderLocation = searchRecyclerViewHeaderLocation;
    this.textLabel = textLabel;
  }

  /**
   * Abstract because setting the model must also flag pending changes and schedule a rebind, which
   * only the generated subclass does.
   */
  public abstract void setLocationSearchViewModel(LocationSearchViewModel locationSearchViewModel);

  public LocationSearchViewModel getLocationSearchViewModel() {
    // Returns null until a view model has been set.
    return mLocationSearchViewModel;
  }

  public static FragmentLocationSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the generated binding for it; when
    // attachToRoot is true, the view is added to root.
    return ViewDataBinding.<FragmentLocationSearchBinding>inflateInternal(inflater, R.layout.fragment_location_search, root, attachToRoot, component);
  }

  public static FragmentLocationSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and false leave the view unattached, with no parent to supply layout params.
    return ViewDataBinding.<FragmentLocationSearchBinding>inflateInternal(inflater, R.layout.fragment_location_search, null, false, component);
  }

  public static FragmentLocationSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationSearchBinding bind(View view, Object component) {
    // The library's bind returns a general ViewDataBinding for the layout id, so the result is
    // cast.
    return (FragmentLocationSearchBinding)bind(component, view, R.layout.fragment_location_search);
  }
}
