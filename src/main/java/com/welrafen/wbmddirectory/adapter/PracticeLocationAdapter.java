/*
 * Lists a practice's locations, each row showing the practice name and full address, and marks the
 * selected location with a tinted check mark. A row counts as selected when its location profile's
 * id equals the id given at construction, and nothing in this class reassigns that id. Tapping a
 * row passes the location's id and its parent practice id to the IPracticeLocationChangedListener;
 * with a null listener, rows get no click handler.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeLocation;
import com.welrafen.wbmddirectory.intf.IPracticeLocationChangedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PracticeLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final int VIEW_ITEM = 0;
    private final int VIEW_AD = 1;
    List<LHDirectoryPracticeLocation> mData = new ArrayList<>();
    Context mContext;
    /**
     * Id of the location to mark; compared against each row's profile id on every bind.
     */
    String mSelectedLocationId;
    IPracticeLocationChangedListener iPracticeLocationChangedListener;

    public PracticeLocationAdapter(List<LHDirectoryPracticeLocation> data,
                                   Context context, IPracticeLocationChangedListener locationChangedListener, String selectedLocationId)
    {
        mData = data;
        mContext = context;
        iPracticeLocationChangedListener = locationChangedListener;
        mSelectedLocationId = selectedLocationId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == VIEW_ITEM)
        {
            View itemView = inflater.inflate(R.layout.two_textviews_row_with_icon, parent, false);
            viewHolder = new Holder(itemView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The position is checked against the list size before reading, so a position past the end
        // leaves the row as it was.
        if (mData != null && mData.size() > position)
        {
            if (holder instanceof Holder)
            {
                LHDirectoryPracticeLocation location = mData.get(position);

                Holder localHolder = (Holder) holder;
                localHolder.mRowTitle.setText(location.getProfile().getPracticeName());

                localHolder.mRowDescription.setText(location.getProfile().getLocation().getFullAddress());

                // Objects.equals accepts null on either side, and two null ids count as a match.
                if(Objects.equals(location.getProfile().getId(), mSelectedLocationId))
                {
                    localHolder.mRowIcon.setVisibility(View.VISIBLE);
                    localHolder.mRowIcon.setImageResource(R.drawable.ic_check_mark);
                    // SRC_IN keeps the drawable's shape and fills it with the blue color, so the
                    // check mark takes that tint whatever its own color.
                    localHolder.mRowIcon.setColorFilter(mContext.getResources().getColor(R.color.webmdblue), PorterDuff.Mode.SRC_IN);
                }
                else
                {
                    // Recycled holders keep the icon state of their previous row, so unselected
                    // rows must hide it explicitly; INVISIBLE keeps its space so row text stays
                    // aligned.
                    localHolder.mRowIcon.setVisibility(View.INVISIBLE);
                }

                if (iPracticeLocationChangedListener != null)
                {
                    localHolder.layout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The location is captured at bind time, so the tap reports the entry
                            // the row showed when it was last bound.
                            iPracticeLocationChangedListener.onPracticeLocationChanged(location.getProfile()
                                    .getId(), location.getProfile().getParentPracticeId());
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (mData.get(position) == null)
        {
            return VIEW_AD;
        }
        else
        {
            return VIEW_ITEM;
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

    /**
     * Same lookups as the associates row, plus the icon used for the selection check mark.
     */
    public class Holder extends RecyclerView.ViewHolder
    {
        TextView mRowTitle;
        TextView mRowDescription;
        RelativeLayout layout;
        ImageView mRowIcon;

        public Holder(View v)
        {
            super(v);
            mRowTitle = v.findViewById(R.id.rowTitle);
            mRowDescription = v.findViewById(R.id.rowDescription);
            layout = v.findViewById(R.id.recycle_view_item_row);
            mRowIcon = v.findViewById(R.id.rowIcon);
        }
    }
}
