/*
 * Shows a checkable list of symptoms in which entries whose id equals HEADER are drawn as
 * plain-text header rows and all others as checkbox rows. The chosen symptoms live in the
 * adapter's mSelectedSymptoms, which the inner SelectSymptomViewHolder reads when binding and
 * toggles on taps. After each toggle it reports the new count and list through ISelectSymptom.
 * setSymptoms swaps the displayed list while keeping the selection.
 */
package com.welrafen.wbmdsymptomchecker.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.callbacks.ISelectSymptom;
import com.welrafen.wbmdsymptomchecker.databinding.FragmentSelectSymptomsListRowBinding;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.viewholders.SingleTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectSymptomsAdapter extends RecyclerView.Adapter {

    /**
     * Symptoms with this id become header rows; getItemViewType compares it with equals.
     */
    public static final String HEADER = "0";
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_SYMPTOM = 1;

    private List<SymptomCheckerTypeAheadResponse> mSymptoms;
    /**
     * Kept across setSymptoms, so a symptom stays checked when it shows up in a new list;
     * membership is decided by contains, that is by the symptoms' equals.
     */
    private List<SymptomCheckerTypeAheadResponse> mSelectedSymptoms = new ArrayList<>();

    private ISelectSymptom mOnSymptomSelected;

    public SelectSymptomsAdapter(List<SymptomCheckerTypeAheadResponse> symptomList, ISelectSymptom onSymptomSelected) {
        mSymptoms = symptomList;
        mOnSymptomSelected = onSymptomSelected;
    }

    /**
     * Stores the list by reference and does not notify the RecyclerView.
     */
    public void setSymptoms(List<SymptomCheckerTypeAheadResponse> symptoms){
        mSymptoms = symptoms;
    }

    /**
     * A non-static inner class, so bind and selectSymptom reach the adapter's selection list
     * directly.
     */
    public class SelectSymptomViewHolder extends RecyclerView.ViewHolder {
        FragmentSelectSymptomsListRowBinding mBinding;

        public SelectSymptomViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(final SymptomCheckerTypeAheadResponse symptom, int position) {
            if (symptom != null) {
                mBinding.scSelectSymptomText.setText(symptom.getName());
                // The checkbox is set on every bind because a recycled row still shows the state
                // of the symptom it held before.
                if (mSelectedSymptoms != null && mSelectedSymptoms.contains(symptom)) {
                    Trace.d("sc__", "Symptom was added, checkbox selected " + symptom.getName());
                    mBinding.checkboxSelectSymptom.setChecked(true);
                } else {
                    mBinding.checkboxSelectSymptom.setChecked(false);
                    Trace.d("sc__", "Symptom was not added, checkbox deselected " + symptom.getName());
                }

                // Row and checkbox share the same toggle. A tap on the checkbox flips it before
                // this listener runs, and selectSymptom then sets the checked state from the list,
                // so box and list end up in agreement.
                mBinding.selectSymptomRowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSymptom(symptom);
                    }
                });
                mBinding.checkboxSelectSymptom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectSymptom(symptom);
                    }
                });
            }
        }

        /**
         * Toggles membership: a selected symptom is removed and unchecked, any other is added and
         * checked, creating the list first if it is null.
         */
        private void selectSymptom(SymptomCheckerTypeAheadResponse symptom) {
            int pos = getAdapterPosition();

            if (mSelectedSymptoms != null && mSelectedSymptoms.contains(symptom)) {
                mBinding.checkboxSelectSymptom.setChecked(false);
                mSelectedSymptoms.remove(symptom);
                Trace.d("sc__", "UnSelected item: " + pos + " " + symptom.getName());
            } else {
                mBinding.checkboxSelectSymptom.setChecked(true);
                if(mSelectedSymptoms == null){
                    mSelectedSymptoms = new ArrayList<>();
                }
                mSelectedSymptoms.add(symptom);
                Trace.d("sc__", "Selected item: " + pos + " " + symptom.getName());
            }

            if(mOnSymptomSelected != null){
                // The callback receives the adapter's own list, not a copy, so it goes on
                // reflecting later toggles.
                mOnSymptomSelected.onSymptomSelected(mSelectedSymptoms.size(), mSelectedSymptoms);
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if(viewType == VIEW_TYPE_HEADER){
            View headerSingleText = inflater.inflate(R.layout.item_single_text, viewGroup, false);
            return new SingleTextViewHolder(headerSingleText);
        } else {
            View itemLayoutView = inflater.inflate(R.layout.fragment_select_symptoms_list_row, viewGroup, false);
            return new SelectSymptomViewHolder(itemLayoutView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A null or empty list binds nothing.
        if (mSymptoms == null || mSymptoms.isEmpty()) {
            return;
        }
        final SymptomCheckerTypeAheadResponse symptom = mSymptoms.get(position);
        if(viewHolder instanceof SelectSymptomViewHolder){
            ((SelectSymptomViewHolder) viewHolder).bind(symptom, position);
        } else if(viewHolder instanceof SingleTextViewHolder){
            ((SingleTextViewHolder) viewHolder).bind(symptom.getName());
        }
    }

    @Override
    public int getItemCount() {
        return mSymptoms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getId() is called on every entry, so each symptom needs a non-null id here.
        if(mSymptoms.get(position).getId().equals(HEADER)){
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_SYMPTOM;
        }
    }
}
