/*
 * Shows one row per submenu entry of a physician profile, inflating each row through data binding
 * and handing the entry to the view holder to fill in. The holder also receives the physician
 * response and location. Both are fixed at construction and are the same for every row, so only
 * the submenu entry differs between rows.
 */
package com.welrafen.wbmddirectory.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.ViewHolderPhysicianProfileSubmenusBinding;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.viewholder.PhysicianProfileListViewHolder;

import java.util.List;

public class PhysicianProfileAdapter extends RecyclerView.Adapter<PhysicianProfileListViewHolder>
{
    private List<SubmenuItem> submenuItems;
    private PhysicianProfileResponse physician;
    private PhysicianLocation physicianLocation;

    public PhysicianProfileAdapter(List<SubmenuItem> submenuItems, PhysicianProfileResponse physician, PhysicianLocation physicianLocation)
    {
        this.submenuItems = submenuItems;
        this.physician = physician;
        this.physicianLocation = physicianLocation;
    }

    /**
     * Rows are inflated with attachToRoot false because RecyclerView adds each holder's view to
     * the parent itself.
     */
    @NonNull
    @Override
    public PhysicianProfileListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ViewHolderPhysicianProfileSubmenusBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.view_holder_physician_profile_submenus, parent, false);

        return new PhysicianProfileListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhysicianProfileListViewHolder holder, int position)
    {
        // getAdapterPosition gives the holder's current position in the adapter rather than the
        // value passed in, so a row moved since layout reads the matching entry.
        holder.bindPhysicianDetails(submenuItems.get(holder.getAdapterPosition()), physician, physicianLocation);
    }


    /**
     * Delegating to the base class gives the default type 0 for every row, so one holder kind
     * serves the whole list.
     */
    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount()
    {
        // A null list is reported as zero rows, so onBindViewHolder is never asked to read from
        // it.
        if(submenuItems == null || submenuItems.size() == 0)
        {
            return 0;
        }
        else
        {
            return submenuItems.size();
        }
    }
}
