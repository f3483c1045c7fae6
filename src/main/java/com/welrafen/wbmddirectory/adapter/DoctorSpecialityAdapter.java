/*
 * Shows a mixed list of Reference and Specialty objects as search result rows. Each row is bound
 * through DoctorSpecialityViewHolder together with the search string that produced the list.
 * setItemsForRequest replaces the list and string together but does not notify the RecyclerView,
 * so the caller must trigger the refresh. The listener from the first constructor is handed to
 * each holder as it binds.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.IDoctorSpecialityObjectSelectedListener;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.model.Specialty;
import com.welrafen.wbmddirectory.viewholder.DoctorSpecialityViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DoctorSpecialityAdapter extends RecyclerView.Adapter<DoctorSpecialityViewHolder> {

    private Context mContext;
    private IDoctorSpecialityObjectSelectedListener mListener;

    /**
     * Passed to every holder with its item; null until setItemsForRequest is called.
     */
    private String mRequestedSearchString;

    private List<Object> mItems = new ArrayList<>();

    /**
     * Type code for the row being bound: 0 for a Reference, 1 for a Specialty.
     */
    private int type;

    public DoctorSpecialityAdapter(Context context, IDoctorSpecialityObjectSelectedListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * No listener is stored here, so setListener is never called on holders made by this adapter.
     */
    public DoctorSpecialityAdapter(Context context, List<Object> items) {
        mItems = new ArrayList<>();
        mContext = context;
        mItems = items;
    }

    @NonNull
    @Override
    public DoctorSpecialityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_item, parent, false);

        return new DoctorSpecialityViewHolder(v, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorSpecialityViewHolder holder, int position) {
        // Skips binding when the list is null or shorter than the requested position.
        if (mItems != null && mItems.size() > position) {
            Object object = mItems.get(position);

            if(object instanceof Reference) {
                type = 0;
            } else if(object instanceof Specialty) {
                type = 1;
            }

            if (object != null && mListener != null) {
                holder.setListener(mListener);
            }
            holder.bindSpecialtyView(mItems.get(position), type, mRequestedSearchString);
        }
    }

    @Override
    public int getItemCount() {
        if (mItems == null || mItems.size() == 0) {
            return 0;
        }

        return mItems.size();
    }

    public void setItemsForRequest(String requestString, List<Object> items) {
        mRequestedSearchString = requestString;
        mItems = items;
    }
}
