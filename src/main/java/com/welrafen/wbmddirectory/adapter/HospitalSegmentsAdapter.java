/*
 * Shows a list of strings in a RecyclerView, where an entry equal to "insurance_header" becomes a
 * header row and every other entry becomes a row labelled with the text before its first
 * underscore. Tapping a row passes the full, unsplit string to the listener; with no listener,
 * rows hide their arrow and get no click handler. The list is held by reference from the
 * constructor, so the caller owns it and must notify the adapter after changing it.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.ISpecialtySelectedListener;
import com.welrafen.wbmddirectory.viewholder.HospitalSegmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HospitalSegmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; the values only
     * need to differ from each other.
     */
    private final int VIEW_INSURANCE_HEADER = 2;
    private final int VIEW_ITEM = 0;
    private boolean mIsAdLoaded;
    /**
     * Starts empty, so with the three-argument constructor the header row never gets its text set
     * and keeps what its layout shows.
     */
    private String mHeaderText = "";
    private Context mContext;
    List<String> mData = new ArrayList<>();
    ISpecialtySelectedListener mListener;

    public HospitalSegmentsAdapter(Context context, List<String> list, ISpecialtySelectedListener listener) {
        mContext = context;
        mData = list;
        mListener = listener;
    }

    /**
     * The only constructor that supplies header text for the "insurance_header" row.
     */
    public HospitalSegmentsAdapter(Context context, List<String> list, ISpecialtySelectedListener listener, String headerText) {
        mContext = context;
        mData = list;
        mListener = listener;
        mHeaderText = headerText;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two below; getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.lhd_hospital_segment_list_row, parent, false);
            vh = new HospitalSegmentViewHolder(view);
        } else if (viewType == VIEW_INSURANCE_HEADER) {
            view = inflater.inflate(R.layout.insurance_header_directory, parent, false);
            vh = new InsuranceHeaderHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binding when the list is null or the position is past its end.
        if (mData != null && mData.size() > position) {
            if (viewHolder instanceof HospitalSegmentViewHolder) {
                // Keeps the part before the first underscore, e.g. "Cardiology_12" shows
                // "Cardiology"; a string with no underscore is shown whole.
                String item = mData.get(position).split("_")[0];
                if (item != null) {
                    HospitalSegmentViewHolder vh = (HospitalSegmentViewHolder) viewHolder;
                    vh.bindItem(item);
                    if (mListener != null) {
                        vh.arrow.setVisibility(View.VISIBLE);
                        vh.specialtyRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the original entry, e.g. "Cardiology_12", not the label
                                // shown on the row.
                                mListener.onSpecialtySelected(mData.get(position));
                            }
                        });
                    } else {
                        vh.arrow.setVisibility(View.GONE);
                    }
                }
            } else if (viewHolder instanceof InsuranceHeaderHolder) {
                // Empty header text leaves the header view as its layout set it.
                if (StringExtensions.isNotEmpty(mHeaderText)) {
                    InsuranceHeaderHolder insuranceHeaderHolder = (InsuranceHeaderHolder) viewHolder;
                    insuranceHeaderHolder.mName.setText(mHeaderText);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Exact, case-sensitive match on the whole entry; any other string, including null, is an
        // item row.
        if ("insurance_header".equals(mData.get(position))) {
            return VIEW_INSURANCE_HEADER;
        } else {
            return VIEW_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so getItemViewType, which reads mData without a null check,
        // is not reached.
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    /**
     * Header row holder; mName is the text view that receives the header text.
     */
    public class InsuranceHeaderHolder extends RecyclerView.ViewHolder {
        TextView mName;

        public InsuranceHeaderHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.insurance_details_doctors_name);
        }
    }
}
