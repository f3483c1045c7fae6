/*
 * Shows hospital search results from SimpleSearchListViewModel's hospitals LiveData and requests
 * the next page as the user scrolls down. Each entry is a hospital row, a "LOADING" progress row
 * or a "GONE" empty row. The adapter keeps no list of its own: item count, view types and bound
 * data are read from the LiveData's current value on every call. The scroll listener calls
 * onLoadMore and sets mLoading. The caller must call setLoading(false) once the page has arrived
 * before another request can start.
 */
package com.welrafen.wbmddirectory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.LhdHospitalSearchListItemLayoutBinding;
import com.welrafen.wbmddirectory.http.responses.hospital.search_response.Hospital;
import com.welrafen.wbmddirectory.intf.IHospitalSelectedListener;
import com.welrafen.wbmddirectory.intf.OnLoadMoreListener;
import com.welrafen.wbmddirectory.view_model.SimpleSearchListViewModel;
import com.welrafen.wbmddirectory.viewholder.EmptyItemViewHolder;
import com.welrafen.wbmddirectory.viewholder.ProgressViewHolder;

public class HospitalSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Codes for the three row kinds; onCreateViewHolder gives the progress layout to any code other
   * than VIEW_ITEM or VIEW_GONE.
   */
  private static final int VIEW_PROG = 0;
  private static final int VIEW_ITEM = 1;
  private static final int VIEW_GONE = 3;

  /**
   * True from a load request until setLoading(false); while true, scrolling makes no further
   * onLoadMore calls.
   */
  private boolean mLoading;
  private OnLoadMoreListener onLoadMoreListener;
  /**
   * How close to the last row the last visible position must be before a load starts.
   */
  private int visibleThreshold = 2;
  private SimpleSearchListViewModel mSearchViewModel;
  private IHospitalSelectedListener listener;

  public HospitalSearchResultAdapter(SimpleSearchListViewModel searchViewModel, RecyclerView recyclerView,
                                     IHospitalSelectedListener listener) {
    this.listener = listener;
    mSearchViewModel = searchViewModel;

    // Ids come from getItemId, which returns the position itself.
    setHasStableIds(true);

    // The paging listener is attached only for a LinearLayoutManager; with any other layout
    // manager no further pages are requested.
    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

      final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
          .getLayoutManager();

      recyclerView
          .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);

              // Only downward scrolls can start a load.
              if (dy > 0) {
                int totalItemCount = linearLayoutManager.getItemCount();

                int lastVisibleItem = linearLayoutManager
                    .findLastVisibleItemPosition();
                // Loads when the last visible row is within visibleThreshold of the end and fewer
                // entries than the total are loaded. Example: 20 entries, last visible 18,
                // threshold 2 gives 20 <= 20, so with a total of 50 a load starts; at 17 it does
                // not. The loaded size counts every entry, placeholder rows included.
                if (!mLoading
                    && totalItemCount <= (lastVisibleItem + visibleThreshold)
                    && mSearchViewModel.getHospitalsLiveData().getValue().size() < mSearchViewModel
                    .getTotalResultCount()) {
                  if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                  }
                  // Set even without a registered listener, so the flag then stays true until
                  // setLoading(false).
                  mLoading = true;
                }
              }
            }
          });
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;

    if (viewType == VIEW_ITEM) {
      LhdHospitalSearchListItemLayoutBinding binding = DataBindingUtil
          .bind(LayoutInflater.from(parent.getContext())
              .inflate(R.layout.lhd_hospital_search_list_item_layout, parent, false));

      vh = new HospitalSearchResultViewHolder(binding);
    } else if (viewType == VIEW_GONE) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_item, parent, false);
      vh = new EmptyItemViewHolder(v);
    } else {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_bar_layout, parent, false);

      vh = new ProgressViewHolder(v);
    }
    return vh;
  }

  @Override
  public int getItemViewType(int position) {
    // The entry's viewType string picks the layout: "LOADING" gives a progress row, "GONE" an
    // empty row, anything else a hospital row.
    if (mSearchViewModel.getHospitalsLiveData().getValue().get(position).getViewType().equals(
        "LOADING")) {
      return VIEW_PROG;
    } else if (mSearchViewModel.getHospitalsLiveData().getValue().get(position).getViewType().equals(
        "GONE")) {
      return VIEW_GONE;
    } else {
      return VIEW_ITEM;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    if (holder instanceof HospitalSearchResultViewHolder) {
      // Skips binding when the LiveData holds no list or the list is shorter than the position.
      if (mSearchViewModel.getHospitalsLiveData().getValue() != null && mSearchViewModel.getHospitalsLiveData().getValue()
          .size() > position) {
        Hospital hospital = mSearchViewModel.getHospitalsLiveData().getValue().get(position).getHospital();

        if (hospital != null) {
          HospitalSearchResultViewHolder viewHolder = (HospitalSearchResultViewHolder) holder;
          viewHolder.mBinding.setHospital(hospital);
          // Set on each bind and captures this entry's hospital, so a recycled row reports the
          // hospital it currently shows.
          viewHolder.mBinding.hospitalSearchResultRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              listener.onHospitalSelected(hospital);
            }
          });
        }
      }
    } else if (holder instanceof ProgressViewHolder) {
      ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
    }
  }

  @Override
  public int getItemCount() {
    // 0 until the LiveData has been given a list.
    if (mSearchViewModel.getHospitalsLiveData().getValue() == null) {
      return 0;
    }

    return mSearchViewModel.getHospitalsLiveData().getValue().size();
  }

  public void setLoading(boolean loading) {
    mLoading = loading;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    this.onLoadMoreListener = onLoadMoreListener;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Keeps the row's data-binding object so onBindViewHolder can set the hospital and the click
   * listener on it.
   */
  public static class HospitalSearchResultViewHolder extends RecyclerView.ViewHolder {

    LhdHospitalSearchListItemLayoutBinding mBinding;

    public HospitalSearchResultViewHolder(LhdHospitalSearchListItemLayoutBinding binding) {
      super(binding.getRoot());
      mBinding = binding;
    }
  }

}
