/*
 * Backs a drug search suggestion list in which each non-null entry is a drug row and each null
 * entry is a loading row with a visible progress bar. Tapping either the row or its add button
 * passes the same Drug to the OnDrugSelected listener.
 */
package com.welrafen.wbmddruginteractions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddrugscommons.model.Drug;
import com.welrafen.wbmddrugscommons.viewholder.LoadingViewHolder;

import java.util.List;

public class InteractionCheckerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_LOADING = 1;
	List<Drug> mData;
	private Context mContext;
	private OnDrugSelected mListener;

	public InteractionCheckerSearchAdapter(Context context, List<Drug> data, OnDrugSelected listener) {
		mData = data;
		mContext = context;
		mListener = listener;
	}

	/**
	 * Only swaps the list reference; the RecyclerView shows the new data once the caller notifies
	 * the adapter.
	 */
	public void setData(List<Drug> suggestions) {
		mData = suggestions;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_ITEM) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interaction_checker_search,
					parent, false);
			return new InterCheckerSearchViewHolder(view);
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading,
					parent, false);
			return new LoadingViewHolder(view);
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof InterCheckerSearchViewHolder) {
			populateItemRows((InterCheckerSearchViewHolder) holder, position);
		} else if (holder instanceof LoadingViewHolder) {
			showLoadingView((LoadingViewHolder) holder, position);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter shows zero rows before any data arrives.
		return (mData != null && !mData.isEmpty()) ? mData.size() : 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Null marks a loading row, so a caller shows a progress row by putting null into the
		// list.
		if (mData.get(position) == null)
			return VIEW_TYPE_LOADING;
		return VIEW_TYPE_ITEM;
	}

	private void populateItemRows(final InterCheckerSearchViewHolder viewHolder, int position) {
		viewHolder.drugName.setText(mData.get(position).getDrugName());
		// The drug is captured by value in both click handlers, so each tap reports the drug this
		// holder was last bound to, not whatever later sits at its old position.
		final Drug drug = mData.get(position);

		viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onDrugSelected(drug);
			}
		});

		viewHolder.addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mListener.onDrugSelected(drug);
			}
		});
	}

	private void showLoadingView(LoadingViewHolder viewHolder, int position) {
		//ProgressBar would be displayed
		viewHolder.progressBar.setVisibility(View.VISIBLE);
	}

	public interface OnDrugSelected {
		void onDrugSelected(Drug drug);
	}

	/**
	 * Looks up the three views once per inflated row, so rebinding only sets text and listeners.
	 */
	private class InterCheckerSearchViewHolder extends RecyclerView.ViewHolder {

		public TextView drugName;
		ImageView addButton;

		RelativeLayout rootLayout;

		InterCheckerSearchViewHolder(View itemView) {
			super(itemView);
			drugName = itemView.findViewById(R.id.li_inter_search_drug_name);
			rootLayout = itemView.findViewById(R.id.list_inter_checker_search_layout);
			addButton = itemView.findViewById(R.id.li_inter_add_button);
		}

	}


}
