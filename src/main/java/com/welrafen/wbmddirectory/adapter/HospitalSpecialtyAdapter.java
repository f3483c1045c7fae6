/*
 * Lists Specialty objects through data-bound rows and reports the tapped specialty's name to the
 * listener. The adapter keeps its own list, which starts empty, so nothing shows until updateData
 * copies entries in and redraws every row. Every position uses the single item view type.
 */
package com.welrafen.wbmddirectory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.LhdHospitalSpecialtyListRowBinding;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.intf.ISpecialtySelectedListener;
import com.welrafen.wbmddirectory.viewholder.HospitalSpecialtyVH;

import java.util.ArrayList;
import java.util.List;

public class HospitalSpecialtyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<Specialty> mData = new ArrayList<>();
    private final int VIEW_INSURANCE_HEADER = 2;
    private final int VIEW_ITEM = 0;
    private final int VIEW_AD = 1;
    private boolean mIsAdLoaded;
    private String mHeaderText = "";
    private Context mContext;
    ISpecialtySelectedListener mListener;

    public HospitalSpecialtyAdapter(Context context, ISpecialtySelectedListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the item type creates a holder, which is enough because getItemViewType always
        // returns VIEW_ITEM.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            // DataBindingUtil.inflate returns the generated binding, and the holder is built from
            // its root view.
            LhdHospitalSpecialtyListRowBinding lhdHospitalSpecialtyListRowBinding = DataBindingUtil.inflate(inflater, R.layout.lhd_hospital_specialty_list_row, parent, false);
            vh = new HospitalSpecialtyVH(lhdHospitalSpecialtyListRowBinding.getRoot());
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (mData != null && mData.size() > position) {
            Specialty item = mData.get(position);
            if (item != null) {
                HospitalSpecialtyVH vh = (HospitalSpecialtyVH) viewHolder;
                // Sets the model on the holder's binding for the layout's expressions, then onBind
                // gets the same item.
                vh.binding.setSpecialtyModel((Specialty) item);
                vh.onBind(item);

                // Replaced on every bind so a recycled row reports the specialty it now shows; the
                // listener is checked for null at click time.
                vh.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null)
                            mListener.onSpecialtySelected(item.getName());
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_ITEM;
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() == 0) {
            return 0;
        }
        return mData.size();
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears all rows.
     */
    public void updateData(List<Specialty> specialty) {
        if (specialty == null)
            return;

        // Copies the entries into the adapter's own list, so later changes to the argument do not
        // change the rows.
        mData.clear();
        mData.addAll(specialty);
        // Redraws every row, since no finer change information is kept.
        notifyDataSetChanged();


        Trace.d("mvvm", "Hospital Specialty Adapter - update specialties, count - " + specialty.size());
    }
}
