/*
 * Binds one condition row in a results list. It shows or hides an urgent label, sets a title-cased
 * condition name, lights the number of strength bars the caller asks for, and forwards row taps to
 * a callback with the bound condition. The context given at construction supplies the active and
 * inactive bar colours, and the same callback serves every bind of this holder.
 */
package com.welrafen.wbmdsymptomchecker.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.models.Condition;
import com.welrafen.wbmdsymptomchecker.utils.AppUtil;

public class PossibleConditionViewHolder extends RecyclerView.ViewHolder {

    private TextView mConditionNameTextView;
    private TextView mUrgentLabelTextView;
    private View mStrengthBarZero;
    private View mStrengthBarOne;
    private View mStrengthBarTwo;
    private View mStrengthBarThree;
    private static final int MAX_CHARACTERS = 30;

    private View mRootView;

    private Context mContext;
    /**
     * May be null; the tap handler checks it first, so a null callback makes taps do nothing.
     */
    private ICallbackEvent<Condition, Exception> mOnConditionsClicked;


    public PossibleConditionViewHolder(View itemView,
                                       Context context,
                                       final ICallbackEvent<Condition, Exception> onConditionsClicked) {
        super(itemView);

        mContext = context;
        mOnConditionsClicked = onConditionsClicked;

        mConditionNameTextView = itemView.findViewById(R.id.condition_name);
        mUrgentLabelTextView = itemView.findViewById(R.id.urgent_label);
        mStrengthBarZero = itemView.findViewById(R.id.stregn_bar_0);
        mStrengthBarOne = itemView.findViewById(R.id.stregn_bar_1);
        mStrengthBarTwo = itemView.findViewById(R.id.stregn_bar_2);
        mStrengthBarThree = itemView.findViewById(R.id.stregn_bar_3);

        mRootView = itemView;
    }

    /**
     * The condition must be non-null, since isurgent is read without a check. barCount is expected
     * to be 0 to 3, and barCount plus one bars are lit because bar zero is lit even at 0.
     */
    public void bind(final Condition condition, int barCount) {

        if (condition.isurgent()) {
            mUrgentLabelTextView.setVisibility(View.VISIBLE);
        } else {
            mUrgentLabelTextView.setVisibility(View.GONE);
        }

        String conditionName = "";

        // Prefers the beltenex_condition_name, falls back to the name, and shows blank text when both
        // are null or empty.
        if (condition.getBeltenex_condition_name() != null && !condition.getBeltenex_condition_name().isEmpty()) {
            conditionName = AppUtil.convertToTitleCaseFirstWord(condition.getBeltenex_condition_name());
        } else if (condition.getName() != null && !condition.getName().isEmpty()) {
            conditionName = AppUtil.convertToTitleCaseFirstWord(condition.getName());
        } else {
            conditionName = "";
        }

        mConditionNameTextView.setText(conditionName, TextView.BufferType.SPANNABLE);


        // All four bars are reset to the inactive colour first, so a recycled row never keeps lit
        // bars from its previous condition; any barCount outside 0 to 3 leaves all four bars
        // inactive.
        disableStrengthBar(mStrengthBarZero);
        disableStrengthBar(mStrengthBarOne);
        disableStrengthBar(mStrengthBarTwo);
        disableStrengthBar(mStrengthBarThree);

        // Example: barCount 2 lights bars zero, one and two and leaves bar three inactive.
        if (barCount == 0) {
            enableStrengthBar(mStrengthBarZero);
            disableStrengthBar(mStrengthBarOne);
            disableStrengthBar(mStrengthBarTwo);
            disableStrengthBar(mStrengthBarThree);
        } else if (barCount == 1) {
            enableStrengthBar(mStrengthBarZero);
            enableStrengthBar(mStrengthBarOne);
            disableStrengthBar(mStrengthBarTwo);
            disableStrengthBar(mStrengthBarThree);
        } else if (barCount == 2) {
            enableStrengthBar(mStrengthBarZero);
            enableStrengthBar(mStrengthBarOne);
            enableStrengthBar(mStrengthBarTwo);
            disableStrengthBar(mStrengthBarThree);
        } else if (barCount == 3) {
            enableStrengthBar(mStrengthBarZero);
            enableStrengthBar(mStrengthBarOne);
            enableStrengthBar(mStrengthBarTwo);
            enableStrengthBar(mStrengthBarThree);
        }

        // A new listener is set on each bind, so a tap reports the condition now shown rather than
        // one from an earlier bind of this recycled holder.
        mRootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnConditionsClicked != null) {
                    mOnConditionsClicked.onCompleted(condition);
                }
            }
        });

    }


    /**
     * Colours are resolved through the context's Resources using the theme-less getColor(int)
     * overload.
     */
    private void enableStrengthBar(final View view) {
        view.setBackgroundColor(mContext.getResources().getColor(R.color.activeStrength));
    }

    private void disableStrengthBar(final View view) {
        view.setBackgroundColor(mContext.getResources().getColor(R.color.color_d7e9ee));
    }
}
