/*
 * A frame that inflates a label-and-close-button layout into itself, exposes the label's text and
 * colour, and forwards close-button taps to one registered listener. A background that arrives
 * before the inner layout exists is held and applied once the layout is built.
 */
package com.welrafen.wbmdsymptomchecker.customviews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmdsymptomchecker.R;

public class RemovableTag extends FrameLayout {

    private View mRootView;
    private View mCloseView;

    private TextView mLabelTextVew;

    private OnCloseEvent mOnCloseEvent;

    /**
     * Holds a background that the View constructor applies from XML during super(), before
     * initView runs. It has no initializer, since an initializer would run after super() and wipe
     * the stored value.
     */
    private Drawable mPendingBackground;

    public RemovableTag(@NonNull Context context) {
        super(context);
        initView();
    }

    public RemovableTag(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setText(String value){
        mLabelTextVew.setText(value);
    }

    public void setTextColor(int value){
        mLabelTextVew.setTextColor(value);
    }

    public String getText(){
        return mLabelTextVew.getText().toString();
    }

    @Override
    public void setBackgroundDrawable(Drawable background){
        if (mRootView == null) {
            mPendingBackground = background;
            return;
        }
        mRootView.setBackgroundDrawable(background);
    }

    /**
     * Replaces any earlier listener; passing null makes close taps do nothing.
     */
    public void addOnCloseEvent(OnCloseEvent onCloseEvent){
        mOnCloseEvent = onCloseEvent;
    }

    private void initView(){
        // Inflated with no parent, so the layout is attached only by the addView call at the end.
        View rootView = inflate(getContext(), R.layout.removable_tag, null);
        mRootView = rootView.findViewById(R.id.root_view);
        // Applies a background saved during construction now that the root view exists.
        if (mPendingBackground != null) {
            mRootView.setBackgroundDrawable(mPendingBackground);
        }
        mLabelTextVew = rootView.findViewById(R.id.label_text_view);

        mCloseView = rootView.findViewById(R.id.close_button_click_wrapper);
        mCloseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnCloseEvent != null) {
                    mOnCloseEvent.onClose();
                }
            }
        });

        addView(rootView);
    }

    public interface OnCloseEvent{
        void onClose();
    }
}
