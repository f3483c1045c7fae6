/*
 * Shows a dialog where the user either picks a dosage from a list, sorted by strength and
 * deduplicated, or types a custom strength and picks its unit from a spinner. The list callback,
 * text watcher, spinner listener and focus listener all write the same selection fields: dosage,
 * unit, tag and dispensable drug id. Done requires a non-empty dosage and unit, then reports them
 * to the target fragment, sends an analytics page view and dismisses. The arguments carry the
 * dosage list plus optional action, unit, dosage and tag, and the target fragment must implement
 * DosageSelectedListener.
 */
package com.beltenex.wbmdrxreminders.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddrugscommons.model.DrugDosage;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.adapter.DosageAdapter;
import com.beltenex.wbmdrxreminders.callback.ISelectedDosageCallBack;
import com.beltenex.wbmdrxreminders.util.DosageUtil;
import com.beltenex.wbmdrxreminders.util.Util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DosageDialog extends DialogFragment {

    private Button mDoneButton;
    private Button mCancelButton;
    private View mRootView;
    /**
     * Holds the dosages after sorting by strength and removing duplicates in onCreate. It fills
     * the adapter and decides whether the preset dosage belongs in the list or in the custom
     * field.
     */
    public ArrayList<DrugDosage> mDosagesList;
    private EditText mCustomDosageEditText;
    private Spinner mDosagePickerSpinner;
    /**
     * Current selection. An empty dosage or unit means nothing is chosen, and handleDoneClicked
     * rejects that state.
     */
    private String mCustomDosage = "";
    private String mCustomUnit = "";
    private String mDosageTag = "";
    private DosageSelectedListener mDosageSelectedListener;
    /**
     * True while the custom field holds text. It stops the focus listener from wiping a typed
     * value and is one of the conditions for auto-focusing the field.
     */
    private boolean isCustomDosageFilled;
    private String mAction, mDispensableDrugId;
    private DosageAdapter mAdapter;

    public DosageDialog() {
    }

    /**
     * Only the dosage list is put into the arguments here. onCreate also reads action, unit,
     * dosage and tag, and Bundle.getString returns null for any key the caller did not add.
     */
    public static DosageDialog newInstance(Serializable drugDosages) {
        DosageDialog fragment = new DosageDialog();
        Bundle args = new Bundle();
        args.putSerializable("drugDosages", drugDosages);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is resolved first. A target fragment that does not implement
        // DosageSelectedListener makes this throw.
        setUpIDosageCallback();
        // Sorting runs before deduplication, so the order is kept in the list that the adapter
        // shows.
        mDosagesList = DosageUtil.sortDosagesByStrength((ArrayList<DrugDosage>) getArguments().getSerializable("drugDosages"));
        mDosagesList = DosageUtil.removeDuplicatesFromDrugDosageList(mDosagesList);
        mAction = getArguments().getString("action");
        mCustomUnit = getArguments().getString("unit");
        mCustomDosage = getArguments().getString("dosage");
        mDosageTag = getArguments().getString("tag");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so the keyboard reappears for a custom entry when there are no
        // listed dosages.
        focusEditText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDialogStyle();
        mRootView = inflater.inflate(R.layout.dialog_reminder_select_dosage, container, false);
        mDoneButton = mRootView.findViewById(R.id.dosage_done_button);
        mCancelButton = mRootView.findViewById(R.id.dosage_cancel_button);
        mCustomDosageEditText = mRootView.findViewById(R.id.dosage_custom_edit_text);
        mDosagePickerSpinner = mRootView.findViewById(R.id.dosage_spinner_unit_picker);
        setUpRecyclerView();
        setUpDosagePickerSpinner();
        setUpClickListeners();
        focusEditText();
        // Fills the adapter with the sorted, deduplicated dosages now that the recycler exists.
        mAdapter.updateAdapter(mDosagesList);
        return mRootView;
    }

    private void setDialogStyle() {
        setStyle(STYLE_NORMAL, 0);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(true);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    /**
     * Returns false when the preset strength and unit both exactly equal a listed item, because
     * the list then shows that preset. For example, preset "10"/"mg" with a listed 10 mg item
     * gives false, while "12.5"/"mg" with no match gives true. An empty list also gives true.
     */
    private boolean shouldPopulateEditText() {
        for (DrugDosage item : mDosagesList) {
            if(item != null) {
                if (mCustomDosage.equals(item.getStrength()) && mCustomUnit.equals(item.getUnit())) return false;
            }
        }
        return true;
    }
    private void setUpDosagePickerSpinner() {
        boolean flag = shouldPopulateEditText();
        // Because the text watcher is not added until setUpClickListeners, this prefill does not
        // run onTextChanged.
        if (flag && mCustomDosage != null && !mCustomDosage.isEmpty()) {
            mCustomDosageEditText.setText(mCustomDosage);
        }
        final List<String> units = Arrays.asList(getResources().getStringArray(R.array.dosage_spinner_items));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), R.layout.textview_reminder_dosage_type, units);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDosagePickerSpinner.setAdapter(dataAdapter);

        // indexOf returns -1 when the preset unit is not among the spinner strings. In that case
        // the spinner stays on its first entry.
        int indexToSelect = units.indexOf(mCustomUnit);

        if (mCustomUnit != null && !mCustomUnit.isEmpty() && indexToSelect != -1 && flag) {
            mDosagePickerSpinner.setSelection(indexToSelect);
        } // setting selection for custom unit if it's a part of spinner adapter
        mDosagePickerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The unit is taken from the spinner only while custom text is present. Picking a
                // unit before typing therefore does not replace a unit chosen from the list.
                if (!mCustomDosageEditText.getText().toString().isEmpty()) {
                    mCustomUnit = units.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void focusEditText() {
        // Focus and the keyboard are forced only when there are no listed dosages and custom text
        // is already present.
        if (mDosagesList.isEmpty() && isCustomDosageFilled) {
            mCustomDosageEditText.requestFocus();
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            Util.openKeyboardForDialog(getDialog(), getActivity());
        }
    }

    private void sendOmniturePing() {
        if (!StringExtensions.isNullOrEmpty(mAction)) {
            String omniturePageName = "";
            // The comparison ignores case. Any action other than add or edit sends an empty page
            // name.
            if (mAction.equalsIgnoreCase("add")) {
                omniturePageName = "mr/addmedication";
            } else if (mAction.equalsIgnoreCase("edit")) {
                omniturePageName = "mr/editmedication";
            }
            Map<String, String> props = new HashMap<>();
            props.put("wapp.section", "mr");

            String lastPage = WBMDOmnitureManager.shared.getLastSentPage();
            // When an earlier page was sent, it goes along as the module context of this page
            // view.
            if (!StringExtensions.isNullOrEmpty(lastPage)) {
                WBMDOmnitureModule module = new WBMDOmnitureModule(null, null, lastPage);
                WBMDOmnitureManager.sendPageView(omniturePageName, props, module);
            } else {
                WBMDOmnitureManager.sendPageView(omniturePageName, props, null);
            }
        }
    }

    private void handleDoneClicked() {
        // Both values must be non-empty. A typed strength with no unit, or a blank field after a
        // list pick was cleared, shows a toast and keeps the dialog open.
        if (mCustomDosage.isEmpty() || mCustomUnit.isEmpty()) {
            Util.showToast(getActivity(), getString(R.string.please_select_a_dosage));
        } else {
            // The listener runs before the ping and dismiss. mDispensableDrugId is set only by a
            // list pick and stays null if no pick was made.
            mDosageSelectedListener.onDosageSelected(mCustomDosage, mCustomUnit, mDosageTag, mDispensableDrugId);
            sendOmniturePing();
            dismiss();
        }
    }

    private void setUpClickListeners() {
        mDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDoneClicked();
            }
        });
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still sends the page view but never calls the listener.
                sendOmniturePing();
                dismiss();
            }
        });
        mCustomDosageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    // Focusing the custom field unchecks every list item. If the field is also
                    // empty, the list selection is cleared, so Done then needs a typed value.
                    mAdapter.clearCheckedItems();
                    if (!isCustomDosageFilled) {
                        mDosageTag = "";
                        mCustomUnit = "";
                        mCustomDosage = "";
                    }
                } else if (view == mCustomDosageEditText) {
                    view.clearFocus();
                }

            }
        });
        mCustomDosageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke makes the typed text the dosage and takes the spinner's current
                // unit, which replaces any list selection. Deleting all the text leaves an empty
                // dosage, and Done rejects it.
                mCustomDosage = charSequence.toString();
                isCustomDosageFilled = !mCustomDosage.isEmpty();
                mCustomUnit = (String) mDosagePickerSpinner.getSelectedItem();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setUpIDosageCallback() {
        try {
            mDosageSelectedListener = (DosageSelectedListener) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement mDosageSelectedListener");
        }
    }

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = mRootView.findViewById(R.id.dosage_list);
        recyclerView.setLayoutManager(layoutManager);
        // mCustomDosage is passed so the adapter starts from the preset dosage.
        mAdapter = new DosageAdapter(getActivity(), mCustomDosage, new ISelectedDosageCallBack() {
            @Override
            public void onSelected(String dosage, String unit, String position, String dispensableDrugId, int itemSelectedPosition) {
                Util.closeKeyboardForDialog(getDialog(), getActivity());
                if (mRootView != null) {
                    // setText("") triggers the text watcher, which sets the dosage to empty and
                    // the unit to the spinner item. The assignments below must come after this
                    // call so the list pick wins.
                    mCustomDosageEditText.clearFocus();
                    mCustomDosageEditText.setText("");
                }
                if (dosage == null) {
                    mCustomDosage = "";
                } else {
                    // The list supplies a combined dosage string, and DosageUtil reduces it to the
                    // strength. The unit arrives as a separate argument.
                    mCustomDosage = DosageUtil.separateDosageFromUnit(dosage);
                }
                mCustomUnit = unit;
                // The adapter's position string becomes the tag passed back to the listener.
                mDosageTag = position;
                mDispensableDrugId = dispensableDrugId;
            }

            @Override
            public void onEnterCustomDosageSelected() {
                // The custom dosage is typed in this dialog's own field.
            }

        }, -1, () -> kotlin.Unit.INSTANCE);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener on detach means the dialog no longer holds a reference to the
        // target fragment.
        mDosageSelectedListener = null;
    }

    /**
     * Implemented by the target fragment. onDosageSelected receives the strength, unit, tag and
     * dispensable drug id once Done passes validation.
     */
    public interface DosageSelectedListener {
        void onDosageSelected(String dosage, String unit, String tag, String dispensableDrugId);
    }
}
