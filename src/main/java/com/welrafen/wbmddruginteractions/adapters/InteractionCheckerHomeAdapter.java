/*
 * Binds each Drug of the caller's list to an inflated row that shows its name, and passes taps on
 * the row's remove button to the IAdapterItemEvent listener as a position. The adapter keeps a
 * reference to the caller's list, not a copy. Removing a drug therefore means changing that list
 * and then notifying the adapter. getItemCount reads the list's size on every call.
 */
package com.welrafen.wbmddruginteractions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.IAdapterItemEvent;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddrugscommons.model.Drug;

import java.util.List;

/**
 * The drugs on the interaction checker, each with a remove button that reports the row's position
 * to the listener.
 */
public class InteractionCheckerHomeAdapter extends RecyclerView.Adapter<InteractionCheckerHomeAdapter.DrugViewHolder> {

    private final Context mContext;
    /**
     * This is the caller's own list, so its size and order decide the rows shown.
     */
    private final List<Drug> mData;
    private final IAdapterItemEvent mListener;

    public InteractionCheckerHomeAdapter(Context context, List<Drug> data, IAdapterItemEvent listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public DrugViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_interaction_checker, parent, false);
        return new DrugViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DrugViewHolder holder, int position) {
        holder.drugName.setText(mData.get(position).getDrugName());
        // Each bind sets a new listener, which replaces the one left from the drug this row showed
        // before.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so a row that has
                // moved since binding reports where it is now. While a change is pending this can
                // be RecyclerView.NO_POSITION, and the listener receives that value as it is.
                mListener.onItemEvent(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class DrugViewHolder extends RecyclerView.ViewHolder {

        final TextView drugName;
        final ImageView removeButton;

        DrugViewHolder(View itemView) {
            super(itemView);
            drugName = itemView.findViewById(R.id.li_inter_check_home_drug_name);
            removeButton = itemView.findViewById(R.id.li_inter_remove_button);
        }
    }
}
