/*
 * Fills one reused row of the saved coupons list from an RxCoupon and its RxCouponData. bind
 * rewrites every text and listener each time, so a reused row keeps nothing from its previous
 * coupon. bind never touches the background; only setBackgroundForSelected changes it.
 */
package com.beltenex.android.activity.healthtools.saved.viewholders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.android.R;
import com.beltenex.android.databinding.ViewholderSavedMyRxItemBinding;

import java.text.DecimalFormat;

import beltenex.com.papixinteractionmodule.models.RxCoupon;
import beltenex.com.papixinteractionmodule.models.RxCouponData;

/**
 * A saved Rx coupon row: drug, form, dosage and quantity, pharmacy and price, with the button that
 * shows the coupon (the same action as tapping the row).
 */
public class SavedRxCouponViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept only to look up the selection colour.
     */
    private final Context mContext;
    private final ViewholderSavedMyRxItemBinding mBinding;

    public SavedRxCouponViewHolder(ViewholderSavedMyRxItemBinding binding, Context context) {
        super(binding.getRoot());
        mBinding = binding;
        mContext = context;
    }

    public void bind(RxCoupon coupon, View.OnClickListener onClickListener, View.OnLongClickListener onLongClickListener) {
        RxCouponData data = coupon.getData();
        mBinding.textRxDrugName.setText(data.getDrugName());
        // The quantity drops trailing zeros and keeps at most two decimals, so 30.0 shows as 30
        // and 2.5 as 2.5.
        mBinding.rxDrugFormDosageQuantity.setText(data.getForm() + ", " + data.getDosage() + ", "
                + new DecimalFormat("0.##").format(data.getQuantity()));
        mBinding.textRxCouponPharmacyName.setText(data.getPharmacyName());
        // The price may come with or without its dollar sign, and exactly one is shown: both
        // "12.50" and "$12.50" read "$12.50".
        mBinding.textRxPrice.setText(coupon.getPrice().startsWith("$") ? coupon.getPrice() : "$" + coupon.getPrice());
        itemView.setOnClickListener(onClickListener);
        itemView.setOnLongClickListener(onLongClickListener);
        // The button shares the row's click listener, so tapping either does the same thing; only
        // the row takes a long press.
        mBinding.buttonShowCoupon.setOnClickListener(onClickListener);
    }

    public void setBackgroundForSelected(boolean selected) {
        // An unselected row goes transparent rather than to a fixed colour, so whatever lies
        // behind it shows through.
        itemView.setBackgroundColor(selected ? mContext.getResources().getColor(R.color.colorPrimary) : Color.TRANSPARENT);
    }
}
