/*
 * Displays pharmacy search results read from the view model's live data list, where each entry's
 * view type string picks a pharmacy row, a progress row ("LOADING") or an empty row ("GONE"). A
 * scroll listener added in the constructor asks for the next page when a downward scroll brings
 * the last visible position within visibleThreshold of the end and fewer entries are loaded than
 * the reported total. mLoading blocks repeat requests after one fires, so the caller must clear it
 * through setLoading when the page arrives, or paging stops. Tapping a row passes that entry's
 * PharmacyModel to the listener.
 */
package com.welrafen.wbmddirectory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.LhdPharmacySearchListItemLayoutBinding;
import com.welrafen.wbmddirectory.intf.IPharmacySelectedListener;
import com.welrafen.wbmddirectory.intf.OnLoadMoreListener;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.view_model.SimpleSearchListViewModel;
import com.welrafen.wbmddirectory.viewholder.EmptyItemViewHolder;
import com.welrafen.wbmddirectory.viewholder.ProgressViewHolder;
import com.welrafen.wbmddirectory.viewholder.SimpleSearchListItemViewHolderData;

import java.util.List;

public class PharmacySearchResultAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * How close to the end the last visible row must be, e.g. 20 rows with the last visible at
     * index 18 gives 20 <= 20 and triggers a load.
     */
    private int visibleThreshold = 2;

    /**
     * Set once a load is triggered; only setLoading clears it.
     */
    private boolean mLoading;

    private OnLoadMoreListener onLoadMoreListener;
    private SimpleSearchListViewModel mSearchViewModel;
    private IPharmacySelectedListener listener;
    /**
     * VIEW_PROG is also the fallback in onCreateViewHolder for any type other than VIEW_ITEM or
     * VIEW_GONE.
     */
    private static final int VIEW_PROG = 0;
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_GONE = 3;

    public PharmacySearchResultAdapter(SimpleSearchListViewModel viewModel, RecyclerView recyclerView,
                                       IPharmacySelectedListener pharmacySelectedListener) {
        mSearchViewModel = viewModel;
        listener = pharmacySelectedListener;
        // Stable ids come from getItemId, which returns the position.
        setHasStableIds(true);

        // The load-more listener is added only if a LinearLayoutManager is already set when the
        // adapter is built; otherwise no next page is ever requested.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // Only downward scrolls can trigger a load.
                            if(dy > 0) {
                                int totalItemCount = linearLayoutManager.getItemCount();
                                // Holds the last visible position, which is compared against the
                                // total count below.
                                int firstVisibleItem = linearLayoutManager
                                        .findLastVisibleItemPosition();
                                // The loaded count is the live data list's size, which includes
                                // entries of every view type, compared with the view model's total
                                // result count.
                                if (!mLoading
                                        && (totalItemCount <= (firstVisibleItem + visibleThreshold))
                                        && mSearchViewModel.getPharmaciesLiveData().getValue().size() < mSearchViewModel.getTotalResultCount()) {
                                    // mLoading is set whether or not a listener is registered.
                                    if(onLoadMoreListener != null) {
                                        onLoadMoreListener.onLoadMore();
                                    }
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
            // The view is inflated first and then bound, giving the generated binding for the row.
            LhdPharmacySearchListItemLayoutBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.lhd_pharmacy_search_list_item_layout, parent, false));
            vh = new PharmacySearchResultListViewHolder(binding);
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PharmacySearchResultListViewHolder) {
            // Guards against a list shorter than the position.
            if(mSearchViewModel.getPharmaciesLiveData().getValue().size() > position) {
                PharmacyModel item = mSearchViewModel.getPharmaciesLiveData().getValue().get(position).getPharmacy();
                if (item != null) {
                    PharmacySearchResultListViewHolder vh = (PharmacySearchResultListViewHolder) holder;
                    vh.mBinding.setPharmacy(item);
                    vh.mBinding.pharmacyRow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the list again at click time, so it reports whatever entry is
                            // at this position when tapped.
                            listener.onPharmacySelected(mSearchViewModel.getPharmaciesLiveData().getValue().get(position).getPharmacy());
                        }
                    });

                }
            }
        } else if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
            // The progress row has no data to bind; it only spins.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null live data value gives zero rows.
        return mSearchViewModel.getPharmaciesLiveData().getValue() == null ? 0 : mSearchViewModel.getPharmaciesLiveData().getValue().size();
    }

    @Override
    public int getItemViewType(int position) {
        // "LOADING" gives VIEW_PROG, "GONE" gives VIEW_GONE, any other string gives VIEW_ITEM; a
        // null view type string would throw here.
        return mSearchViewModel.getPharmaciesLiveData().getValue().get(position).getViewType().equals("LOADING")
                ? VIEW_PROG : mSearchViewModel.getPharmaciesLiveData().getValue().get(position).getViewType().equals("GONE") ? VIEW_GONE : VIEW_ITEM;
    }

    /**
     * Called by the owner when a requested page has been handled, so the next page can be
     * requested.
     */
    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the generated binding so onBindViewHolder can set the pharmacy and reach pharmacyRow.
     */
    public static class PharmacySearchResultListViewHolder extends RecyclerView.ViewHolder {

        LhdPharmacySearchListItemLayoutBinding mBinding;
        public PharmacySearchResultListViewHolder(LhdPharmacySearchListItemLayoutBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
