/*
 * Builds a pill-identification form in which the user picks at most one shape, at most one color
 * and some imprint text, then starts a search. Three header views each toggle a collapsible panel;
 * opening one panel closes the other two, and the arrow icons on the headers follow which panel is
 * open. After each shape, color or imprint change, the current selection is packed into a Bundle
 * and passed to the registered SendMessage listener. On every resume the form is refilled from the
 * fragment arguments, or from the Bundle given to setPillIdState when there are no arguments. The
 * search button sends a PillSearchParams to DrugsMainActivity, or shows an error dialog when
 * nothing is chosen.
 */
package com.beltenex.android.activity.healthtools.drugs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltenex.android.R;
import com.beltenex.android.activity.messaging.NullSendMessage;
import com.beltenex.android.activity.messaging.SendMessage;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.base.GetSavedInstance;
import com.beltenex.android.model.PillSearchParams;
import com.beltenex.android.util.HealthToolTracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every clickable view uses this fragment as its listener, so all taps arrive in one onClick and
 * are told apart by comparing view references.
 */
public class PillIDFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; every findViewById in the init methods goes through it, so
     * those methods only work after onCreateView has run.
     */
    private View mView;

    /**
     * Collapsible panels for colors, shapes and imprint entry; the click handlers keep at most one
     * of them VISIBLE at a time.
     */
    private View mColorLayout;
    private View mShapeLayout;
    private View mImprintLayout;

    /**
     * The imprint header and its label show the committed text, while mImprintEditText holds the
     * live text; search and the state bundle read the edit field, not the label.
     */
    private View mImprintView;
    private TextView mImprintText;
    private EditText mImprintEditText;
    private View mDoneButton;

    private View mColorView;

    private View mShapeView;

    private View mSearchButton;

    /**
     * Fallback state from setPillIdState, read by loadSavedState only when the fragment arguments
     * are null.
     */
    private Bundle uiState;

    /**
     * Marks "nothing chosen" for shape and color; every id that onClick passes is positive, so -1
     * never matches a real choice.
     */
    private static final int NO_SELECTION = -1;

    /*=== SHAPES ===*/
    private View mThreeSidedView;
    private View mFiveSidedView;
    private View mSixSidedView;
    private View mEightSidedView;
    private View mDiamodView;
    private View mOblongView;
    private View mOvalView;
    private View mRectangleView;
    private View mRoundView;
    private View mSquareView;
    private View mOtherView;

    /**
     * Numeric ids taken from onClick; they go into PillSearchParams and the state bundle as they
     * are.
     */
    private int mCurrentSelectedShape = NO_SELECTION;
    private int mCurrentSelectedColor = NO_SELECTION;

    /**
     * Resource ids of the last tapped shape and color icons, saved in the state bundle so that
     * loadSavedState can show the same icon again.
     */
    private int mCurrentSelectedShapeDrawable;
    private int mCurrentSelectedColorDrawable;

    private ImageView mSelectedShape;

    /*=== COLORS ===*/
    private View mBlackView;
    private View mBlueView;
    private View mBrownView;
    private View mClearView;
    private View mGrayView;
    private View mGreenView;
    private View mMultiColorView;
    private View mOffWhiteView;
    private View mOrangeView;
    private View mPeachView;
    private View mPinkView;
    private View mPurpleView;
    private View mRedView;
    private View mTanView;
    private View mWhiteView;
    private View mYellowView;

    private ImageView mSelectedColor;

    /**
     * Starts as a NullSendMessage so the handlers can call onMessageReceived without a null check;
     * setListener keeps this rule by swapping null for a new NullSendMessage.
     */
    private SendMessage mMessenger = new NullSendMessage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        this.mView = inflater.inflate(R.layout.pill_id_fragment, container, false);
        return this.mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are looked up and wired here, after the view exists and before onResume, where
        // loadSavedState writes into these same fields.
        super.onActivityCreated(savedInstanceState);
        initFragmentViews();
        initShapes();
        initColors();
    }

    private void initFragmentViews() {
        this.mShapeView = mView.findViewById(R.id.shape_view);
        this.mColorView = mView.findViewById(R.id.color_view);
        this.mImprintView = mView.findViewById(R.id.imprint_view);
        this.mShapeLayout = mView.findViewById(R.id.shape_layout);
        this.mColorLayout = mView.findViewById(R.id.color_layout);
        this.mImprintLayout = mView.findViewById(R.id.imprint_layout);
        this.mShapeView.setOnClickListener(this);
        this.mColorView.setOnClickListener(this);
        this.mImprintView.setOnClickListener(this);
        this.mImprintText = mView.findViewById(R.id.imprint_text);
        // A null family with BOLD gives the bold style of the default typeface.
        this.mImprintText.setTypeface(null, Typeface.BOLD);
        this.mImprintEditText = mView.findViewById(R.id.imprint_edit_text);

        // Either the Enter key or the IME "Done" action finishes imprint entry.
        this.mImprintEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions often arrive with a null KeyEvent, hence the null check; returning
                // true consumes the action so the default handling does not run.
                boolean wasEnterHit = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if (wasEnterHit || actionId == EditorInfo.IME_ACTION_DONE) {
                    onImprintTextEditingFinished();
                    return true;
                }
                return false;
            }
        });

        this.mDoneButton = mView.findViewById(R.id.done_button);
        this.mDoneButton.setOnClickListener(this);
        this.mSearchButton = mView.findViewById(R.id.search_button);
        this.mSearchButton.setOnClickListener(this);
    }

    private void initShapes() {
        this.mThreeSidedView = mView.findViewById(R.id.three_sided_image);
        this.mThreeSidedView.setOnClickListener(this);

        this.mFiveSidedView = mView.findViewById(R.id.five_sided_image);
        this.mFiveSidedView.setOnClickListener(this);

        this.mSixSidedView = mView.findViewById(R.id.six_sided_image);
        this.mSixSidedView.setOnClickListener(this);

        this.mEightSidedView = mView.findViewById(R.id.eight_sided_image);
        this.mEightSidedView.setOnClickListener(this);

        this.mDiamodView = mView.findViewById(R.id.diamond_image);
        this.mDiamodView.setOnClickListener(this);

        this.mOblongView = mView.findViewById(R.id.oblong_image);
        this.mOblongView.setOnClickListener(this);

        this.mOvalView = mView.findViewById(R.id.oval_image);
        this.mOvalView.setOnClickListener(this);

        this.mRectangleView = mView.findViewById(R.id.rectangle_image);
        this.mRectangleView.setOnClickListener(this);

        this.mRoundView = mView.findViewById(R.id.round_image);
        this.mRoundView.setOnClickListener(this);

        this.mSquareView = mView.findViewById(R.id.square_image);
        this.mSquareView.setOnClickListener(this);

        this.mOtherView = mView.findViewById(R.id.other_image);
        this.mOtherView.setOnClickListener(this);

        // Icon that shows the chosen shape; it is hidden while no shape is selected.
        this.mSelectedShape = mView.findViewById(R.id.selected_shape);
    }

    private void initColors() {
        this.mBlackView = mView.findViewById(R.id.black_color);
        this.mBlackView.setOnClickListener(this);

        this.mBlueView = mView.findViewById(R.id.blue_color);
        this.mBlueView.setOnClickListener(this);

        this.mBrownView = mView.findViewById(R.id.brown_color);
        this.mBrownView.setOnClickListener(this);

        this.mClearView = mView.findViewById(R.id.clear_color);
        this.mClearView.setOnClickListener(this);

        this.mGrayView = mView.findViewById(R.id.gray_color);
        this.mGrayView.setOnClickListener(this);

        this.mGreenView = mView.findViewById(R.id.green_color);
        this.mGreenView.setOnClickListener(this);

        this.mMultiColorView = mView.findViewById(R.id.multi_color);
        this.mMultiColorView.setOnClickListener(this);

        this.mOffWhiteView = mView.findViewById(R.id.offwhite_color);
        this.mOffWhiteView.setOnClickListener(this);

        this.mOrangeView = mView.findViewById(R.id.orange_color);
        this.mOrangeView.setOnClickListener(this);

        this.mPeachView = mView.findViewById(R.id.peach_color);
        this.mPeachView.setOnClickListener(this);

        this.mPinkView = mView.findViewById(R.id.pink_color);
        this.mPinkView.setOnClickListener(this);

        this.mPurpleView = mView.findViewById(R.id.purple_color);
        this.mPurpleView.setOnClickListener(this);

        this.mRedView = mView.findViewById(R.id.red_color);
        this.mRedView.setOnClickListener(this);

        this.mTanView = mView.findViewById(R.id.tan_color);
        this.mTanView.setOnClickListener(this);

        this.mWhiteView = mView.findViewById(R.id.white_color);
        this.mWhiteView.setOnClickListener(this);

        this.mYellowView = mView.findViewById(R.id.yellow_color);
        this.mYellowView.setOnClickListener(this);

        // Icon that shows the chosen color; it is hidden while no color is selected.
        this.mSelectedColor = mView.findViewById(R.id.selected_color);
    }

    private void loadSavedState(Bundle savedInstanceState) {
        // Arguments win over uiState; when both are null nothing is restored and the current
        // fields stay as they are.
        Bundle data = savedInstanceState != null ? savedInstanceState : uiState;

        if (data != null) {
            // A missing key gives null, which TextView shows as empty text.
            this.mImprintText.setText(data.getString("com.beltenex.android.EXTRAS_IMPRINT_TEXT"));
            this.mImprintEditText.setText(data.getString("com.beltenex.android.EXTRAS_IMPRINT_TEXT"));

            // Bundle.getInt returns 0 for a missing key, not NO_SELECTION, so a bundle without
            // shape keys gives id 0 and drawable 0, and the drawable check below stops the
            // restore.
            int shapeId = data.getInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID");
            int shapeDrawableId = data.getInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE");

            // Both values must be valid. For example id 9 with the round drawable is restored,
            // while id -1 (deselected) is skipped; on a skip the current selection keeps its value
            // and is not reset.
            if (shapeId != NO_SELECTION && shapeDrawableId != 0) {
                this.mCurrentSelectedShape = shapeId;
                this.mSelectedShape.setVisibility(View.VISIBLE);
                this.mSelectedShape.setImageDrawable(getActivity().getResources().getDrawable(shapeDrawableId));
                mCurrentSelectedShapeDrawable = shapeDrawableId;
            }

            int colorId = data.getInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID");
            int colorDrawableId = data.getInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE");

            if (colorId != NO_SELECTION && colorDrawableId != 0) {
                this.mCurrentSelectedColor = colorId;
                this.mSelectedColor.setVisibility(View.VISIBLE);
                this.mSelectedColor.setImageDrawable(getActivity().getResources().getDrawable(colorDrawableId));
                mCurrentSelectedColorDrawable = colorDrawableId;
            }

            // All panels start collapsed after a restore; the arrow icons are not changed here.
            this.mColorLayout.setVisibility(View.GONE);
            this.mShapeLayout.setVisibility(View.GONE);
            this.mImprintLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking runs before the restore and, like it, on every resume, not only the first.
        this.sendOmniturePing();
        // Because the arguments are reapplied on each resume, text and picks made since the last
        // resume are replaced by the argument values whenever arguments exist.
        this.loadSavedState(getArguments());
    }

    private Bundle getSavedInstanceState() {
        // Returns the activity's saved bundle only when the activity implements GetSavedInstance;
        // otherwise null.
        return this.getActivity() instanceof GetSavedInstance ?
                ((GetSavedInstance) this.getActivity()).getSavedInstanceState() : null;
    }

    private void sendOmniturePing() {
        // The page view is sent only when getSavedInstanceState returns null, so nothing is
        // tracked whenever the activity reports a saved bundle.
        if(this.getSavedInstanceState() == null) {
            HealthToolTracking tracking = HealthToolTracking.sharedTracking();
            HashMap<String, String> data = new HashMap<>();
            data.put("pageName", "pillid");
            tracking.pageTrackingWithDictionary(data, getActivity());
        }
    }

    @Override
    public void onClick(View v) {
        // Header taps map to the panel positions that handleViewClick expects: 0 shape, 1 color, 2
        // imprint.
        if (v == this.mShapeView) {
            handleViewClick(0, v);
        } else if (v == this.mColorView) {
            handleViewClick(1, v);
        } else if (v == this.mImprintView) {
            handleViewClick(2, v);
        } else if (v == this.mThreeSidedView) {
            // The shape and color ids are not in the order of the buttons (three-sided is 11,
            // diamond is 1); they are sent to the search unchanged, so editing one changes the
            // query value.
            handleShapeClicked(11, R.drawable.shape_3sided);
        } else if (v == this.mFiveSidedView) {
            handleShapeClicked(7, R.drawable.shape_5sided);
        } else if (v == this.mSixSidedView) {
            handleShapeClicked(2, R.drawable.shape_6sided);
        } else if (v == this.mEightSidedView) {
            handleShapeClicked(4, R.drawable.shape_8sided);
        } else if (v == this.mDiamodView) {
            handleShapeClicked(1, R.drawable.shape_diamond);
        } else if (v == this.mOblongView) {
            handleShapeClicked(3, R.drawable.shape_oblong);
        } else if (v == this.mOvalView) {
            handleShapeClicked(6, R.drawable.shape_oval);
        } else if (v == this.mRectangleView) {
            handleShapeClicked(8, R.drawable.shape_rectangle);
        } else if (v == this.mRoundView) {
            handleShapeClicked(9, R.drawable.shape_round);
        } else if (v == this.mSquareView) {
            handleShapeClicked(10, R.drawable.shape_square);
        } else if (v == this.mOtherView) {
            handleShapeClicked(5, R.drawable.shape_other);
        } else if (v == this.mBlackView) {
            handleColorClicked(1, R.drawable.color_black);
        } else if (v == this.mBlueView) {
            handleColorClicked(2, R.drawable.color_blue);
        } else if (v == this.mBrownView) {
            handleColorClicked(3, R.drawable.color_brown);
        } else if (v == this.mClearView) {
            handleColorClicked(4, R.drawable.color_clear);
        } else if (v == this.mGrayView) {
            handleColorClicked(5, R.drawable.color_gray);
        } else if (v == this.mGreenView) {
            handleColorClicked(6, R.drawable.color_green);
        } else if (v == this.mMultiColorView) {
            handleColorClicked(7, R.drawable.color_multicolored);
        } else if (v == this.mOffWhiteView) {
            handleColorClicked(8, R.drawable.color_offwhite);
        } else if (v == this.mOrangeView) {
            handleColorClicked(9, R.drawable.color_orange);
        } else if (v == this.mPeachView) {
            handleColorClicked(10, R.drawable.color_peach);
        } else if (v == this.mPinkView) {
            handleColorClicked(11, R.drawable.color_pink);
        } else if (v == this.mPurpleView) {
            handleColorClicked(12, R.drawable.color_purple);
        } else if (v == this.mRedView) {
            handleColorClicked(13, R.drawable.color_red);
        } else if (v == this.mTanView) {
            handleColorClicked(14, R.drawable.color_tan);
        } else if (v == this.mWhiteView) {
            handleColorClicked(16, R.drawable.color_white);
        } else if (v == this.mYellowView) {
            handleColorClicked(18, R.drawable.color_yellow);
        } else if (v == this.mDoneButton) {
            onImprintTextEditingFinished();
        } else if (v == this.mSearchButton) {
            // A search starts only when at least one criterion is set and the host is
            // DrugsMainActivity; with any other host the tap does nothing.
            if (isFormValid()) {
                if (getActivity() instanceof DrugsMainActivity) {
                    HealthToolTracking.sharedTracking().setBeacon("search");
                    PillSearchParams params = new PillSearchParams();
                    // Reads the edit field, so text typed but not yet confirmed with Done still
                    // counts.
                    params.setImprintText(mImprintEditText.getText().toString());
                    params.setSelectedColor(mCurrentSelectedColor);
                    params.setSelectedShape(mCurrentSelectedShape);
                    ((DrugsMainActivity) getActivity()).handlePillIDSearch(params);
                }
            } else {
                // Any exception from building or showing the dialog is only printed, and the tap
                // then has no other effect.
                try {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Error")
                            .setMessage("You must enter a Pill Color, Shape or Imprint to Search.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Toggles the color selection and the color panel, then notifies the listener. For example,
     * with nothing chosen, tapping red (13) selects 13 and shows its icon; tapping red again sets
     * NO_SELECTION and hides the icon.
     */
    private void handleColorClicked(int colorId, int drawableId) {
        boolean isAlreadySelected = (this.mCurrentSelectedColor == colorId);
        if (isAlreadySelected) {
            this.mCurrentSelectedColor = NO_SELECTION;
            this.mSelectedColor.setVisibility(View.GONE);
            // Clears the old image so no stale color remains when the icon is shown again.
            this.mSelectedColor.setImageResource(android.R.color.transparent);
        } else {
            this.mCurrentSelectedColor = colorId;
            this.mSelectedColor.setVisibility(View.VISIBLE);
            this.mSelectedColor.setImageDrawable(getActivity().getResources().getDrawable(drawableId));
        }

        // These buttons sit inside the color panel, so it is usually open and the tap closes it,
        // resetting the header arrow to the expand icon; if the panel is closed, it is opened and
        // the other two are closed.
        if (mColorLayout.getVisibility() == View.VISIBLE) {
            mColorLayout.setVisibility(View.GONE);
            handleExpandCollapseView(mColorView, true);
        } else {
            mColorLayout.setVisibility(View.VISIBLE);
            mShapeLayout.setVisibility(View.GONE);
            mImprintLayout.setVisibility(View.GONE);
            handleExpandCollapseView(mColorView, false);
        }

        // Recorded in both branches, so after a deselect the bundle pairs NO_SELECTION with the
        // last drawable; loadSavedState ignores that pair because it also checks the id.
        mCurrentSelectedColorDrawable = drawableId;
        // Sent on deselect as well, so the listener always holds the latest form state.
        mMessenger.onMessageReceived(createStateBundle());
    }

    /**
     * Same toggle as handleColorClicked, applied to shape: tapping the shape that is already
     * chosen clears it, and the shape panel open or close state flips.
     */
    private void handleShapeClicked(int shapeId, int drawableId) {
        boolean isAlreadySelected = (this.mCurrentSelectedShape == shapeId);
        if (isAlreadySelected) {
            this.mCurrentSelectedShape = NO_SELECTION;
            this.mSelectedShape.setVisibility(View.GONE);
            this.mSelectedShape.setImageResource(android.R.color.transparent);
        } else {
            this.mCurrentSelectedShape = shapeId;
            this.mSelectedShape.setVisibility(View.VISIBLE);
            this.mSelectedShape.setImageDrawable(getActivity().getResources().getDrawable(drawableId));
        }

        if (mShapeLayout.getVisibility() == View.VISIBLE) {
            mShapeLayout.setVisibility(View.GONE);
            handleExpandCollapseView(mShapeView, true);
        } else {
            mShapeLayout.setVisibility(View.VISIBLE);
            mColorLayout.setVisibility(View.GONE);
            mImprintLayout.setVisibility(View.GONE);
            handleExpandCollapseView(mShapeView, false);
        }

        mCurrentSelectedShapeDrawable = drawableId;
        mMessenger.onMessageReceived(createStateBundle());
    }

    /**
     * Copies the live text into the header label, then toggles the imprint panel through
     * handleViewClick. When the panel is open, as it is while typing, it closes and the keyboard
     * is dismissed there and again below; the listener then gets the new state.
     */
    private void onImprintTextEditingFinished() {
        this.mImprintText.setText(mImprintEditText.getText().toString());
        handleViewClick(2, mImprintView);
        dismissKeyboard();
        mMessenger.onMessageReceived(createStateBundle());
    }

    private void dismissKeyboard() {
        // Needs an attached activity; getActivity is dereferenced without a check.
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.mImprintEditText.getWindowToken(), 0);
    }

    private boolean isFormValid() {
        String imprintText = mImprintEditText.getText().toString();
        // toString never returns null, so only the empty check matters; text of a single space
        // counts as a valid imprint.
        return (mCurrentSelectedColor != NO_SELECTION) || (mCurrentSelectedShape != NO_SELECTION) || ((imprintText != null && !imprintText.isEmpty()));
    }

    /**
     * Sets the arrow icon on all three headers: the clicked header shows expand when shouldExpand
     * is true (its panel just closed) and collapse otherwise, and the other two always show
     * expand.
     */
    private void handleExpandCollapseView(View clickedView, boolean shouldExpand) {
        // Before looping over the collection of available views, initialize the list with the views involved.
        List<View> allViews = new ArrayList<View>(){{
            add(mShapeView);
            add(mImprintView);
            add(mColorView);
        }};
        // Reassigned on each pass; the three branches cover every view in the list, so it is set
        // before use as long as each header layout contains its arrow id.
        ImageView mExpandImage = null;
        for (View v : allViews) {
            if (v == mShapeView) {
                mExpandImage = v.findViewById(R.id.shape_expand);
            } else if (v == mImprintView) {
                mExpandImage = v.findViewById(R.id.imprint_expand);
            } else if (v == mColorView) {
                mExpandImage = v.findViewById(R.id.color_expand);
            }

            if (v == clickedView) {
                if (shouldExpand) {
                    mExpandImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_expand));
                } else {
                    mExpandImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_collapse));
                }
            } else {
                mExpandImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_expand));
            }
        }
    }

    /**
     * Position 0, 1 or 2 selects the shape, color or imprint panel. bExpand becomes true only when
     * the tap closes an open panel. For example, with the shape panel closed, a tap on the shape
     * header opens it, closes the others and leaves bExpand false, so the shape arrow shows
     * collapse.
     */
    private void handleViewClick(int position, View clickView) {
        boolean bExpand = false;
        if (position == 0) {
            if (mShapeLayout.getVisibility() == View.VISIBLE) {
                mShapeLayout.setVisibility(View.GONE);
                bExpand = true;
            } else {
                mShapeLayout.setVisibility(View.VISIBLE);
                mColorLayout.setVisibility(View.GONE);
                mImprintLayout.setVisibility(View.GONE);
            }
        } else if (position == 1) {
            if (mColorLayout.getVisibility() == View.VISIBLE) {
                mColorLayout.setVisibility(View.GONE);
                bExpand = true;
            } else {
                mColorLayout.setVisibility(View.VISIBLE);
                mShapeLayout.setVisibility(View.GONE);
                mImprintLayout.setVisibility(View.GONE);
            }
        } else if (position == 2) {
            if (mImprintLayout.getVisibility() == View.VISIBLE) {
                mImprintLayout.setVisibility(View.GONE);
                // Closing the imprint panel also hides the keyboard so it does not stay over a
                // hidden field.
                dismissKeyboard();
                bExpand = true;
            } else {
                mImprintLayout.setVisibility(View.VISIBLE);
                mShapeLayout.setVisibility(View.GONE);
                mColorLayout.setVisibility(View.GONE);
            }
        }

        handleExpandCollapseView(clickView, bExpand);
    }

    /**
     * The keys must match those read in loadSavedState exactly; renaming one on only one side
     * silently drops that value on restore.
     */
    private Bundle createStateBundle() {
        Bundle b = new Bundle();
        b.putString("com.beltenex.android.EXTRAS_IMPRINT_TEXT", this.mImprintEditText.getText().toString());
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_ID", this.mCurrentSelectedShape);
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_SHAPE_DRAWABLE", this.mCurrentSelectedShapeDrawable);
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_ID", this.mCurrentSelectedColor);
        b.putInt("com.beltenex.android.EXTRAS_SELECTED_COLOR_DRAWABLE", this.mCurrentSelectedColorDrawable);
        return b;
    }

    /**
     * A null messenger is replaced by a new NullSendMessage, so mMessenger is never null.
     */
    public void setListener(SendMessage messenger) {
        mMessenger = messenger == null ? new NullSendMessage() : messenger;
    }

    public void setPillIdState(Bundle b) {
        // Only stored; it is read on the next onResume, and only if the fragment has no arguments.
        this.uiState = b;
    }

}
