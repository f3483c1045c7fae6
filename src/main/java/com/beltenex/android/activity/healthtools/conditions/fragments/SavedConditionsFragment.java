/*
 * Rebuilds the list on every onResume from the saved rows of the conditions type in PapixDbHelper,
 * so items saved or removed on other screens show when the tab comes back. Each row becomes a
 * ConditionsListItem whose name is the saved title and whose only chronic id is the saved item id.
 * Taps go to the callback given to getInstance.
 */
package com.beltenex.android.activity.healthtools.conditions.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;
import com.beltenex.android.activity.healthtools.conditions.adapters.ConditionsListAdapter;
import com.beltenex.android.databinding.FragmentSavedConditionsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * The "my conditions" tab: the conditions the user saved (read again each time the tab shows),
 * or the empty state when there are none.
 */
public class SavedConditionsFragment extends Fragment {

    /**
     * Set by the factory only, not stored in arguments.
     */
    private ICallbackEvent<ConditionsListItem, Exception> mOnConditionSelected;
    private FragmentSavedConditionsBinding mBinding;
    private ConditionsListAdapter mAdapter;

    public static SavedConditionsFragment getInstance(ICallbackEvent<ConditionsListItem, Exception> onConditionSelected) {
        SavedConditionsFragment fragment = new SavedConditionsFragment();
        fragment.mOnConditionSelected = onConditionSelected;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentSavedConditionsBinding.inflate(inflater, container, false);
        // Null items give zero rows until onResume fills the list.
        mAdapter = new ConditionsListAdapter(null, mOnConditionSelected);
        mBinding.savedItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.savedItemsRecyclerView.setAdapter(mAdapter);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        // onResume runs after onCreateView, so mAdapter and mBinding exist here.
        super.onResume();
        List<ConditionsListItem> conditions = new ArrayList<>();
        for (SavedPapixData saved : PapixDbHelper.getInstance(requireContext())
                .getSavedDbDataForType(SavedPapixContentType.conditions.toString())) {
            ConditionsListItem item = new ConditionsListItem();
            item.setName(saved.getTitle());
            // Wrapped in an ArrayList rather than left as the fixed-size singleton list, so the
            // item's id list can still be changed.
            item.setConditionsChronicIds(new ArrayList<>(Collections.singletonList(saved.getItemId())));
            conditions.add(item);
        }
        mAdapter.setItems(conditions);
        mAdapter.notifyDataSetChanged();
        // All three views follow one flag, so the empty state and the list never show together.
        boolean empty = conditions.isEmpty();
        mBinding.layoutNoSavedItems.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.noSaveImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.savedItemsRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
