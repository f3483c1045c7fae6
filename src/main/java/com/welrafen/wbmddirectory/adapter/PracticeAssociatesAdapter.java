/*
 * Lists a practice's associate physicians. Each row shows the doctor's name in
 * first-name-last-name form and the associate's specialties joined into one phrase. Tapping a row
 * passes the associate profile's string id and integer id to the
 * IPracticeAssociateSelectedListener given at construction; when that listener is null, rows get
 * no click handler. The list is held by reference from the constructor and read again on every
 * bind.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysicianProfile;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPracticeAssociate;
import com.welrafen.wbmddirectory.detailed_models.LHDirectorySpecialty;
import com.welrafen.wbmddirectory.intf.IPracticeAssociateSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class PracticeAssociatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final int VIEW_ITEM = 0;
    private final int VIEW_AD = 1;
    List<LHDirectoryPracticeAssociate> mData = new ArrayList<>();
    Context mContext;
    IPracticeAssociateSelectedListener iAssociateSelectedListener;

    public PracticeAssociatesAdapter(List<LHDirectoryPracticeAssociate> data,
                                     Context context, IPracticeAssociateSelectedListener listener)
    {
        mData = data;
        mContext = context;
        iAssociateSelectedListener = listener;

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
                LHDirectoryPracticeAssociate associate = mData.get(position);

                Holder localHolder = (Holder) holder;
                localHolder.mRowTitle.setText(associate.getProfile()
                        .prettyPrintDoctorName(LHDirectoryPhysicianProfile.DisplayNameFormat.firstNameLastName));

                localHolder.mRowDescription.setText(getCommaSeparatedStringFromList(associate.getSpecialties()));

                // The listener is fixed at construction, so every row, recycled or new, either
                // always gets a handler or never does.
                if (iAssociateSelectedListener != null)
                {
                    localHolder.layout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            // The associate is captured at bind time, so the tap reports the entry
                            // the row showed when it was last bound.
                            iAssociateSelectedListener.onPracticeAssociateSelected(associate.getProfile()
                                    .getId(), associate.getProfile().getIntId());
                        }
                    });
                }
            }
        }
    }

    /**
     * Joins specialty names with ", " and puts " and " before the last one. For example,
     * Cardiology, Surgery and Oncology give "Cardiology, Surgery and Oncology", two names give
     * "Cardiology and Surgery", and one name is returned alone. A null or empty list gives an
     * empty string.
     */
    private String getCommaSeparatedStringFromList(List<LHDirectorySpecialty> list)
    {
        String returnValue = "";
        if(list == null || list.isEmpty())
        {
            return returnValue;
        }

        for(int i = 0; i < list.size(); i++)
        {
            returnValue += list.get(i).getName();
            // The last index gets no separator, the one before it gets " and ", and all earlier
            // ones get ", ".
            if(i < (list.size() - 1))
            {
                if(i == list.size() - 2)
                {
                    returnValue += " and ";
                }
                else
                {
                    returnValue += ", ";
                }
            }
        }

        return returnValue;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Null entries map to VIEW_AD and every other entry to VIEW_ITEM.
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
     * Looks up the title, description and clickable row container once per inflated view, so
     * binding does not repeat findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder
    {
        public TextView mRowTitle;
        public TextView mRowDescription;
        public RelativeLayout layout;

        public Holder(View v)
        {
            super(v);
            mRowTitle = v.findViewById(R.id.rowTitle);
            mRowDescription = v.findViewById(R.id.rowDescription);
            layout = v.findViewById(R.id.recycle_view_item_row);
        }
    }
}
