/*
 * Single-choice list of facet names that marks the chosen row with a checkmark and reports its
 * name to IInsuranceSelectedListener. A tap sets selectedPosition and a flag, then rebinds all
 * rows. When the selected row binds, it reports the name with that flag and clears it. A tap
 * therefore reports true once, while setSelectedPosition and later rebinds report false.
 */
package com.welrafen.wbmddirectory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.IInsuranceSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.viewholder.FilterFacetItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterFacetAdapter extends RecyclerView.Adapter<FilterFacetItemViewHolder> {

  private List<Facet> mList = new ArrayList<>();
  private IInsuranceSelectedListener mListener;
  private int selectedPosition = -1;
  /**
   * True only between a tap and the next bind of the selected row.
   */
  private boolean mShouldFinishActivity = false;


  /**
   * Keeps the given list itself rather than a copy, so updateAdapter clears and refills the
   * caller's list.
   */
  public FilterFacetAdapter(IInsuranceSelectedListener listener, List<Facet> list) {
    this.mList = list;
    mListener = listener;
  }

  @Override
  public FilterFacetItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_facet_item, parent, false);
    return new FilterFacetItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(FilterFacetItemViewHolder holder, int position) {
    String item = mList.get(holder.getAdapterPosition()).getName();
    holder.onBind(item, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        selectedPosition = holder.getAdapterPosition();
        mShouldFinishActivity = true;
        notifyDataSetChanged();
      }
    });

    setSelectedCheckboxFilter(holder, item, mShouldFinishActivity);
  }

  private void setSelectedCheckboxFilter(FilterFacetItemViewHolder holder, String item, Boolean shouldFinishActivity) {
    if (selectedPosition == holder.getAdapterPosition()) {
      holder.checkmark.setVisibility(View.VISIBLE);
      mListener.onSelected(item, shouldFinishActivity);
      // Reset after the report, so only the first bind following a tap passes true.
      mShouldFinishActivity = false;
    } else {
      holder.checkmark.setVisibility(View.INVISIBLE);
    }
  }

  public void clearCheckedItems() {
    selectedPosition = -1;
    notifyDataSetChanged();
  }

  public void updateAdapter(List<Facet> list) {
    // A null list is ignored and the current rows stay.
    if (list == null) {
      return;
    }
    mList.clear();
    mList.addAll(list);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // Also returns 0 when the constructor was given null.
    if (mList != null && !mList.isEmpty()) {
      return mList.size();
    } else {
      return 0;
    }
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }
}
