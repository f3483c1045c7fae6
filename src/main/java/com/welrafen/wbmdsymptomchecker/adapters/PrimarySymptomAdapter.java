/*
 * Lists type-ahead symptom matches as rows and reports the tapped one through
 * ISelectedPrimaryCondition. updateAdapter replaces the list and refreshes the RecyclerView; each
 * bound row gets a click handler that calls the listener for its symptom and then rebinds every
 * row.
 */
package com.welrafen.wbmdsymptomchecker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.callbacks.ISelectedPrimaryCondition;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.viewholders.PrimarySymptomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PrimarySymptomAdapter extends RecyclerView.Adapter<PrimarySymptomViewHolder> {
    private ISelectedPrimaryCondition mListener;

    public PrimarySymptomAdapter(ISelectedPrimaryCondition listener) {
        mListener = listener;
    }

    private List<SymptomCheckerTypeAheadResponse> mSymptomList = new ArrayList<>();

    @Override
    public PrimarySymptomViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_holder_primary_symptom, parent, false);
        return new PrimarySymptomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PrimarySymptomViewHolder viewHolder, final int position) {
        // The symptom is looked up by the holder's current adapter position, not by the position
        // argument.
        final SymptomCheckerTypeAheadResponse symptom = mSymptomList.get(viewHolder.getAdapterPosition());
        viewHolder.onBind(symptom, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onPrimaryConditionSelected(symptom);
                // All rows are rebound after the listener call returns.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mSymptomList.size() > 0) {
            return mSymptomList.size();
        } else {
            return 0;
        }
    }

    /**
     * Copies the entries into a new list, so later changes to the caller's list do not alter the
     * rows; the entries themselves are shared.
     */
    public void updateAdapter(List<SymptomCheckerTypeAheadResponse> symptList) {
        mSymptomList = new ArrayList<>();
        mSymptomList.addAll(symptList);
        notifyDataSetChanged();
    }

}
