/*
 * Shows a paged list of physician search results in which each entry also says whether its row is
 * a physician, a loading spinner or a blank row. It asks for the next page when the user scrolls
 * near the end. The constructor registers a scroll listener that sets the loading flag and calls
 * the OnLoadMoreListener. The caller must clear the flag with setLoading(false) once a page is
 * handled, or no further page is requested. The caller keeps contents in step through setItems and
 * setTotalResultsCount, and physician rows report taps to the IPhysicianClickListener with their
 * current position.
 */
package com.welrafen.wbmddirectory.adapter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.LhdPhysicianSearchListRowBinding;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.intf.OnLoadMoreListener;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.viewholder.EmptyItemViewHolder;
import com.welrafen.wbmddirectory.viewholder.PhysicianListItemViewHolder;
import com.welrafen.wbmddirectory.viewholder.PhysicianResultListViewHolder;
import com.welrafen.wbmddirectory.viewholder.ProgressViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhysicianSearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Row type codes produced by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ, and any other value falls through to a blank row.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    private final int VIEW_GONE = 3;
    boolean mCameFromHospital;
    private Application mApplication;
    private List<PhysicianListItemViewHolder> mData = new ArrayList<>();
    private HashMap<String, Sponsor> mSponsorshipDataMap;
    private IPhysicianClickListener mPhysicianClick;
    private OnLoadMoreListener onLoadMoreListener;
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Set by the scroll listener when a page is requested and cleared only through setLoading, so
     * at most one request is outstanding at a time.
     */
    private boolean loading;
    int resultsCount = 0;
    /**
     * How many rows from the end the last visible row may be before the next page is requested.
     */
    private int visibleThreshold = 2;
    private HashMap<String, Sponsor> mSponsorshipData;
    private long mTotalResultsCount = 0;


    public PhysicianSearchResultAdapter(List<PhysicianListItemViewHolder> mData, HashMap<String, Sponsor> sponsorshipData,
                                        RecyclerView recyclerView, Application mApplication,
                                        IPhysicianClickListener mPhysicianClick,
                                        boolean cameFromHospital, long totalResultsCount)
    {
        // Ids come from getItemId, which returns the position itself.
        setHasStableIds(true);
        this.mData = mData;
        this.mApplication = mApplication;
        this.mPhysicianClick = mPhysicianClick;
        this.mSponsorshipDataMap = sponsorshipData;
        this.mCameFromHospital = cameFromHospital;

        mTotalResultsCount = totalResultsCount;
        Trace.d("mvvm", "totalResultsCount in adapter = " + mTotalResultsCount);
        // The load-more trigger is installed only when the layout manager is a LinearLayoutManager
        // at construction time; with any other layout the list never pages.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();

                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 rows and the last visible row at position 18, 20 <= 18 + 2
                    // holds, so a page is requested; at position 17 it does not. totalItemCount
                    // counts every row, loading and blank ones included.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold))
                    {
                        Trace.d("mvvm", "TotalResultsCount: " + mTotalResultsCount + " mData.size: " + PhysicianSearchResultAdapter.this.mData.size());
                        // Paging stops once the list holds as many entries as the total passed in
                        // through the constructor or setTotalResultsCount; mData.size() also
                        // counts loading and blank entries.
                        if(PhysicianSearchResultAdapter.this.mData.size() < mTotalResultsCount)
                        {
                            loading = true;
                            // loading is set before the null check, so without a listener the flag
                            // stays set and later scrolls do not retry until setLoading(false).
                            if (onLoadMoreListener != null)
                            {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Physician rows are inflated through data binding; VIEW_GONE and any unrecognised type
        // both get the blank empty_item layout.
        if (viewType == VIEW_ITEM)
        {
            LhdPhysicianSearchListRowBinding binding = DataBindingUtil
                    .inflate(inflater, R.layout.lhd_physician_search_list_row, parent, false);

            viewHolder = new PhysicianResultListViewHolder(binding, mApplication);
        }
        else if (viewType == VIEW_GONE)
        {
            View emptyView = inflater.inflate(R.layout.empty_item, parent, false);
            viewHolder = new EmptyItemViewHolder(emptyView);
        }
        else if (viewType == VIEW_PROG)
        {
            View loadingView = inflater.inflate(R.layout.progress_bar_layout, parent, false);
            viewHolder = new ProgressViewHolder(loadingView);
        }
        else
        {
            View emptyView = inflater.inflate(R.layout.empty_item, parent, false);
            viewHolder = new EmptyItemViewHolder(emptyView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder instanceof PhysicianResultListViewHolder)
        {
            // The holder's current position is checked against the list size because setItems can
            // swap the list; an entry with no physician response leaves the holder's views
            // untouched.
            if (mData != null && mData.size() > holder.getAdapterPosition())
            {
                Response physicianListPhysician = mData.get(holder.getAdapterPosition()).getSearchResponsePhysician_v2();
                if(physicianListPhysician != null)
                {
                    ((PhysicianResultListViewHolder) holder).bindPhysician(physicianListPhysician, mSponsorshipDataMap, mPhysicianClick, mCameFromHospital);
                    ((PhysicianResultListViewHolder) holder).binding.getRoot().setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The position is read when the tap happens, not when the row was
                            // bound, so it still matches if rows moved in between.
                            mPhysicianClick.onPhysicianClicked(holder.getAdapterPosition(), view);
                        }
                    });
                }
            }
        }
        else if (holder instanceof ProgressViewHolder)
        {
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount()
    {
        if (mData == null || mData.size() == 0)
        {
            return 0;
        }
        else
        {
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Entries marked "LOADING" become spinner rows and "GONE" become blank rows; every other
        // value is a physician row.
        if (mData.get(position).getViewType().equals("LOADING"))
        {
            return VIEW_PROG;
        }
        else if (mData.get(position).getViewType().equals("GONE"))
        {
            return VIEW_GONE;
        }
        else
        {
            return VIEW_ITEM;
        }
    }

    /**
     * Call with false after each page is handled to re-arm the scroll trigger.
     */
    public void setLoading(boolean loading)
    {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListenerCall)
    {
        this.onLoadMoreListener = onLoadMoreListenerCall;
    }

    public void setResultsCount(int resultsCount)
    {
        this.resultsCount = resultsCount;
    }

    public List<PhysicianListItemViewHolder> getItems()
    {
        return mData;
    }

    /**
     * Replaces the list reference only; nothing is notified here, so the caller must tell
     * RecyclerView about the change.
     */
    public void setItems(List<PhysicianListItemViewHolder> data)
    {
        this.mData = data;
    }

    /**
     * Raising the total lets paging resume if the list had already reached the previous total.
     */
    public void setTotalResultsCount(long totalResultsCount)
    {
        Trace.d("mvvm", "Call setTotalResultsCount = " + totalResultsCount);
        mTotalResultsCount = totalResultsCount;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
