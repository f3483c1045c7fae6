/*
 * Lists other physicians as rows showing a full name and the first consumer specialty name, and
 * reports the tapped physician's provider id to the listener. getItemViewType is not overridden,
 * so every position uses one row layout. The list, listener and context are fixed at construction,
 * and the list is held by reference.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Otherphysician;
import com.welrafen.wbmddirectory.intf.IOtherDoctorSelectedListener;
import com.welrafen.wbmddirectory.viewholder.OtherDoctorsViewHolder;

import java.util.List;

public class OtherPhysiciansSegmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Otherphysician> mData;
    private final IOtherDoctorSelectedListener mListener;
    private final Context mContext;

    public OtherPhysiciansSegmentsAdapter(Context context, List<Otherphysician> list, IOtherDoctorSelectedListener listener) {
        mContext = context;
        mData = list;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One layout serves every row because there is only the default view type.
        View mosView = inflater.inflate(R.layout.lhd_other_physician_segment_list_row, parent, false);
        return new OtherDoctorsViewHolder(mosView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mData != null && mData.size() > position) {
            if (viewHolder instanceof OtherDoctorsViewHolder) {
                // A null or empty full name becomes "", which the check below uses to skip the
                // row.
                String fullname = !StringExtensions.isNullOrEmpty(mData.get(position).getFullname()) ? mData.get(position).getFullname() : "";
                // Takes only the first specialty, e.g. ["Cardiology", "Internal Medicine"] shows
                // "Cardiology"; a null or empty list gives "".
                String specialty = mData.get(position).getSpecialtyConsumernameMvs() != null && mData.get(position).getSpecialtyConsumernameMvs().size() > 0 ? mData.get(position).getSpecialtyConsumernameMvs().get(0) : "";
                // Rows without a name are not bound, so a recycled holder keeps what it showed
                // before.
                if (!StringExtensions.isNullOrEmpty(fullname)) {
                    OtherDoctorsViewHolder otherDoctorsViewHolder = (OtherDoctorsViewHolder) viewHolder;
                    otherDoctorsViewHolder.bindItem(fullname, specialty);
                    // The arrow shows only when taps do something.
                    if (mListener != null) {
                        otherDoctorsViewHolder.mArrow.setVisibility(View.VISIBLE);
                        otherDoctorsViewHolder.mOtherDoctorsRow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the provider id at click time through the position
                                // captured at bind time.
                                mListener.onOtherDoctorSelectedListener(mData.get(position).getProviderid());
                            }
                        });
                    } else {
                        otherDoctorsViewHolder.mArrow.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mData == null || mData.size() == 0 ? 0 : mData.size();
    }

}
