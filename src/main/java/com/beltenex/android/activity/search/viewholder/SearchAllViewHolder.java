/*
 * Holds the row's binding so bind can set the header text each time the list reuses the row. The
 * title is shown exactly as it is passed in.
 */
package com.beltenex.android.activity.search.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.databinding.SearchAllStickySectionHeaderBinding;

/**
 * Sticky section header of a sectioned list (saved items by type): shows the section's title.
 */
public class SearchAllViewHolder extends RecyclerView.ViewHolder {

    private final SearchAllStickySectionHeaderBinding mBinding;

    public SearchAllViewHolder(SearchAllStickySectionHeaderBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(String title) {
        mBinding.headerTextView.setText(title);
    }
}
