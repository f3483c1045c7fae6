/*
 * Shows one office-info row per practice location, giving each row the location, its profile's
 * office hours and one language list shared by all rows. Null entries in the list get an empty row
 * instead. The list is held by reference from the constructor, so the caller must notify the
 * adapter after changing it.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PracticeLocation;
import com.welrafen.wbmddirectory.viewholder.EmptyItemViewHolder;
import com.welrafen.wbmddirectory.viewholder.OfficeInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OfficeInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<PracticeLocation> mData = new ArrayList();
    List<String> officeLanguages = new ArrayList();
    Context mContext;
    /**
     * VIEW_ITEM is used for non-null entries; VIEW_AD marks null entries, which get the empty_item
     * layout.
     */
    private final int VIEW_ITEM = 0;
    private final int VIEW_AD = 1;

    public OfficeInfoAdapter(List<PracticeLocation> list, List<String> languagesList, Context context) {
        mData = list;
        officeLanguages = languagesList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Any type other than VIEW_ITEM falls to the empty row.
        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.physician_office_info_layout, parent, false);
            vh = new OfficeInfoViewHolder(view, mContext);
        } else {
            view = inflater.inflate(R.layout.empty_item, parent, false);
            vh = new EmptyItemViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mData != null && mData.size() > position) {
            if (viewHolder instanceof OfficeInfoViewHolder) {
                PracticeLocation profile = mData.get(position);
                // A location without a profile is not bound, so its row keeps its layout defaults
                // or a recycled row's earlier contents.
                if (profile != null && profile.getProfile() != null) {
                    OfficeInfoViewHolder vh = (OfficeInfoViewHolder) viewHolder;
                    // The same officeLanguages list goes to every row.
                    vh.bindItem(profile, profile.getProfile().getOfficeHours(), officeLanguages);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the empty row, e.g. [location, null] gives types 0 and 1.
        if (mData.get(position) != null) {
            return VIEW_ITEM;
        }
        return VIEW_AD;
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

}
