/*
 * Shows a mixed list of saved items in a RecyclerView: Papix section headers and saved entries, Rx
 * coupons and medication reminder bundles. The rows are grouped under sticky headers by SuperSLIM
 * section layout params. getItemViewType chooses a row kind from each item's runtime class.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder first sets the row's
 * section params and then binds the item. Taps and long presses go to the ISavedCallback with the
 * row's current adapter position. setItems supplies the list that every other method reads, and
 * getItemCount reports zero until it is called.
 */
package com.beltenex.android.activity.healthtools.saved.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmptyViewHolder;
import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.saved.callbacks.ISavedCallback;
import com.beltenex.android.activity.healthtools.saved.viewholders.SavedReminderViewHolder;
import com.beltenex.android.activity.healthtools.saved.viewholders.SavedResponseViewHolder;
import com.beltenex.android.activity.healthtools.saved.viewholders.SavedRxCouponViewHolder;
import com.beltenex.android.activity.search.viewholder.SearchAllViewHolder;
import com.beltenex.android.databinding.SearchAllStickySectionHeaderBinding;
import com.beltenex.android.databinding.ViewholderSavedMyRxItemBinding;
import com.beltenex.wbmdrxreminders.model.ReminderBundle;

import java.util.List;

import beltenex.com.papixinteractionmodule.models.RxCoupon;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class SavedAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    private static final String TAG = SavedAdapter.class.getSimpleName();

    /**
     * Row kinds returned by getItemViewType. onCreateViewHolder has no branch for
     * VIEW_TYPE_SEARCH, so that kind falls through to the saved response layout at the end of the
     * method.
     */
    private static final int VIEW_TYPE_SEARCH = 0;
    private static final int VIEW_TYPE_SEARCH_ALL_HEADER = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPE_RX_COUPON = 3;
    private static final int VIEW_TYPE_MED_REMINDERS = 4;

    /**
     * Receives tap and long-press events from every selectable row.
     */
    private ISavedCallback mCallback;
    /**
     * Passed to the coupon, reminder and response holders, and used in long presses to load the
     * pressed drawable.
     */
    private Context mContext;
    /**
     * Held by reference as given to setItems, so removeItem changes the caller's list as well.
     */
    private List<Object> mItems;

    public SavedAdapter(Context context, ISavedCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Leaves both the context and the callback unset.
     */
    public SavedAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder returnHolder;

        if (viewType == VIEW_TYPE_SEARCH_ALL_HEADER) {
            SearchAllStickySectionHeaderBinding search = SearchAllStickySectionHeaderBinding.inflate(inflater, parent, false);
            returnHolder = new SearchAllViewHolder(search);
            return returnHolder;
        } else if (viewType == VIEW_TYPE_EMPTY) {

            View view = inflater.inflate(R.layout.view_holder_empty, parent, false);
            returnHolder = new EmptyViewHolder(view);

            return returnHolder;
        } else if (viewType == VIEW_TYPE_RX_COUPON) {
            // The layout is inflated first and then bound with DataBindingUtil.bind, which gives
            // the coupon holder its generated binding.
            ViewholderSavedMyRxItemBinding rxItemBinding = DataBindingUtil.bind(inflater.inflate(R.layout.viewholder_saved_my_rx_item, parent, false));
            returnHolder = new SavedRxCouponViewHolder(rxItemBinding, mContext);
            return returnHolder;
        } else if (viewType == VIEW_TYPE_MED_REMINDERS) {
            View view = inflater.inflate(R.layout.viewholder_saved_reminders, parent, false);
            returnHolder = new SavedReminderViewHolder(view, mContext);
            return returnHolder;
        }

        // Fallback for VIEW_TYPE_SEARCH and any other type not matched above.
        View view = inflater.inflate(R.layout.viewholder_saved_response, parent, false);
        returnHolder = new SavedResponseViewHolder(view, mContext);
        return returnHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        View view = holder.itemView;
        // Every row, header or not, gets linear SuperSLIM params and the index of its section's
        // first row, which lets the layout group rows under their header; see getFirstPosition for
        // how that index is found.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(view.getLayoutParams());
        lp.setSlm(LinearSLM.ID);
        lp.setFirstPosition(getFirstPosition(position));
        view.setLayoutParams(lp);

        if (getItemViewType(position) == VIEW_TYPE_SEARCH_ALL_HEADER) {
            SearchAllViewHolder hold = (SearchAllViewHolder) holder;
            // A header row only shows its title and takes no click listeners.
            hold.bind(((SavedPapixData) mItems.get(position)).getTitle());
            return;
        } else if (getItemViewType(position) == VIEW_TYPE_SEARCH) {
            // The instanceof checks guard each cast, so an item of an unexpected class leaves the
            // holder unbound.
            if (mItems.get(position) instanceof SavedPapixData) {
                SavedPapixData result = (SavedPapixData) mItems.get(position);

                SavedResponseViewHolder holder2 = (SavedResponseViewHolder) holder;
                holder2.bind(result, selectOnClick(holder), selectOnLongClick(holder));
                // Selection state comes from SelectableAdapter and decides the row background.
                holder2.setBackgroundForSelected(isSelected(position), (SavedPapixData) mItems.get(holder.getAdapterPosition()));
            }
        } else if (getItemViewType(position) == VIEW_TYPE_RX_COUPON) {
            if (mItems.get(position) instanceof RxCoupon) {
                RxCoupon result = (RxCoupon) mItems.get(position);

                SavedRxCouponViewHolder holder2 = (SavedRxCouponViewHolder) holder;
                holder2.bind(result, selectOnClick(holder), selectOnLongClick(holder));
                holder2.setBackgroundForSelected(isSelected(position));
            }
        } else if (getItemViewType(position) == VIEW_TYPE_MED_REMINDERS) {
            if (mItems.get(position) instanceof ReminderBundle) {
                ReminderBundle result = (ReminderBundle) mItems.get(position);

                SavedReminderViewHolder holder2 = (SavedReminderViewHolder) holder;
                // Reminder rows get a tap listener but no long-press listener.
                holder2.bind(result, selectOnClick(holder));
                holder2.setBackgroundForSelected(isSelected(position));
            }
        }
    }

    /**
     * Builds the tap listener that forwards the tapped item and its position to the callback.
     */
    private View.OnClickListener selectOnClick(final RecyclerView.ViewHolder holder) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than taken from the
                // bind-time position. This keeps the callback on the right item after removeItem
                // has shifted rows. A row already removed has no position and is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mCallback.onSelected(pos, mItems.get(pos));
            }
        };
    }

    private View.OnLongClickListener selectOnLongClick(final RecyclerView.ViewHolder holder) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // As with taps, the position is read at press time, and a row that has already
                // been removed is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return true;
                }
                // Paints the pressed drawable on the view before the callback runs, as immediate
                // feedback.
                view.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.list_pressed_holo_dark));
                mCallback.onLongPressed(pos, mItems.get(pos));
                return true;
            }
        };
    }

    /**
     * Finds the section start for a row by walking backward to the nearest header; the result is 0
     * for non-Papix items and for entries with no header above. For example, with [H, a, b, H2,
     * c], position 2 gives 0, position 4 gives 3, and the header at 3 gives 3.
     */
    private int getFirstPosition(int position) {
        if (mItems.get(position) instanceof SavedPapixData) {
            SavedPapixData currentSavedAapixData = (SavedPapixData) mItems.get(position);
            if (currentSavedAapixData.isHeader()) {
                return position;
            } else {
                for (int i=position-1; i>=0; i--) {
                    if (((SavedPapixData) mItems.get(i)).isHeader()) {
                        return i;
                    }
                }
            }
        }

        return 0;
    }

    @Override
    public int getItemCount() {
        return (mItems != null) ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries, and Papix items with a null title or type, become empty rows.
        if (mItems.get(position) != null) {
            if (mItems.get(position) instanceof SavedPapixData) {
                if (((SavedPapixData) mItems.get(position)).isHeader()) {
                    return VIEW_TYPE_SEARCH_ALL_HEADER;
                } else if (((SavedPapixData) mItems.get(position)).getTitle() != null && ((SavedPapixData) mItems.get(position)).getType() != null) {
                    return VIEW_TYPE_SEARCH;
                }
            } else if (mItems.get(position) instanceof RxCoupon) {
                return  VIEW_TYPE_RX_COUPON;
            } else if (mItems.get(position) instanceof ReminderBundle) {
                return  VIEW_TYPE_MED_REMINDERS;
            }
        }
        return VIEW_TYPE_EMPTY;
    }

    public List<Object> getItems() {
        return mItems;
    }

    public void setItems(List<Object> items) {
        mItems = items;
    }

    /**
     * Negative positions are ignored. notifyItemRemoved lets the RecyclerView animate the removal
     * and shift later rows, and the click listeners pick up the shift through getAdapterPosition.
     */
    public void removeItem(int position) {
        if (position < 0)
            return;

        mItems.remove(position);
        notifyItemRemoved(position);
    }

    public Object getItemAtPosition(int position) {
        // Returns null when the list is unset, empty or shorter than the position.
        if (mItems != null && mItems.size() > 0 && mItems.size() > position) {
            return mItems.get(position);
        }
        return null;
    }
}
