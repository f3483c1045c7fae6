/*
 * Single-choice radio list of filter strings. A tap or setSelectedPosition records the position
 * and rebinds every row. The row at that position is checked and reports its string to the
 * listener, and all others are unchecked. clearCheckedItems resets the position to -1, which
 * matches no row.
 */
package com.welrafen.wbmddirectory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.intf.IStringSelectedListener;
import com.welrafen.wbmddirectory.viewholder.FilterViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

  private List<String> filters = new ArrayList<>();
  private IStringSelectedListener mListener;
  /**
   * -1 means no row is selected.
   */
  private int selectedPosition = -1;

  public FilterAdapter(IStringSelectedListener listener) {
    mListener = listener;
  }

  @Override
  public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_radio, parent, false);
    return new FilterViewHolder(view);
  }

  @Override
  public void onBindViewHolder(FilterViewHolder holder, int position) {
    String filter = filters.get(holder.getAdapterPosition());
    holder.onBind(filter, new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        selectedPosition = holder.getAdapterPosition();
        notifyDataSetChanged();
      }
    });

    setSelectedFilter(holder, filter);
  }

  private void setSelectedFilter(FilterViewHolder holder, String filter) {
    if (selectedPosition == holder.getAdapterPosition()) {
      holder.radioButton.setChecked(true);
      // Runs on every bind of the selected row, so the listener can receive the same string again
      // whenever that row is rebound, for example after a data change or when it scrolls back into
      // view.
      mListener.onSelected(filter);
    } else {
      holder.radioButton.setChecked(false);
    }
  }

  public void clearCheckedItems() {
    selectedPosition = -1;
    notifyDataSetChanged();
  }

  /**
   * Copies into the adapter's own list, so later changes to filtersList do not affect the rows.
   */
  public void updateAdapter(List<String> filtersList) {
    filters.clear();
    filters.addAll(filtersList);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    if (filters.size() > 0) {
      return filters.size();
    }
    return 0;
  }

  public void setSelectedPosition(int position) {
    selectedPosition = position;
    notifyDataSetChanged();
  }
}
