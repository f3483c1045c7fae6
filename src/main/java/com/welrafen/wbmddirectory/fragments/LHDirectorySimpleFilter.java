/*
 * Shows a dialog for narrowing directory search results, writing every choice straight into the
 * shared LHDirectoryFilter singleton as each control changes. onCreateView reads the hospital and
 * cancelable flags from the navigation arguments, wires the listeners and then calls fillViews,
 * which copies the singleton's state into the views, and it hides the rows that do not apply to
 * the mode. Hospital mode offers hospital type and specialty pickers that open a selection dialog
 * and refill the views after a choice. The other mode offers open-24-hours and clinic-on-site
 * toggles. Done notifies an IFilterCompleteListener and dismisses, Clear resets the singleton and
 * refills the views, and most interactions send analytics through OmnitureSender.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.Navigation;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.databinding.FragmentLhdirectorySimpleFilterBinding;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.intf.IFilterCompleteListener;
import com.welrafen.wbmddirectory.intf.IFilterSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.ReferenceTypes;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LHDirectorySimpleFilter extends DialogFragment {
    private Context context;
    /**
     * Bound in onCreateView. The listeners and fillViews reach every view through it, so none of
     * them may run before onCreateView.
     */
    FragmentLhdirectorySimpleFilterBinding mFilterBinding;
    /**
     * Assigned in onAttach or by setOnDoneListener. The Done button calls it without a null check.
     */
    IFilterCompleteListener listener;
    /**
     * Decides which rows are shown, which row listeners are attached and which analytics values
     * are sent. It must be set before setUpListeners runs, because the row listeners are attached
     * only for the mode that holds at that moment.
     */
    private boolean isHospital = false;
    /**
     * Keeps the radius listener from sending analytics while fillViews checks a radio button in
     * code. It stays false until fillViews has passed its radius step, both on the first fill and
     * on the refill after Clear.
     */
    private boolean mAreViewsSet = false;

    public static LHDirectorySimpleFilter newInstance() {
        return new LHDirectorySimpleFilter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lhdirectory_simple_filter, container, false);
        mFilterBinding = DataBindingUtil.bind(view);
        // The arguments are read before setUpListeners, so the listeners are wired for the mode
        // passed by the navigation caller.
        LHDirectorySimpleFilterArgs args = LHDirectorySimpleFilterArgs.fromBundle(getArguments());
        setHospital(args.getLhFilterHospital());
        setCancelable(args.getLhFilterCancelable());

        // The listeners are attached before fillViews so that the radio group's listener exists
        // when fillViews checks the stored radius. Because mAreViewsSet is still false at that
        // point, this programmatic check is not tracked.
        setUpListeners();
        fillViews();

        if (isHospital) {
            mFilterBinding.open24hRow.setVisibility(View.GONE);
            mFilterBinding.healthClinicOnSiteRow.setVisibility(View.GONE);
            // 1 and 2 are keys into ReferenceTypes.getSearchTypeNamesMap, chosen here by the mode.
            sendOmniturePing(1);
        } else {
            mFilterBinding.hospitalTypeRow.setVisibility(View.GONE);
            mFilterBinding.specialtyRow.setVisibility(View.GONE);
            sendOmniturePing(2);
        }

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content is set, which is why
        // this is done while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Prefer the target fragment as listener, otherwise the host context
        if (getTargetFragment() != null)
            listener = (IFilterCompleteListener) getTargetFragment();
        else
            listener = (IFilterCompleteListener) context;

    }

    private void sendOmniturePing(int directoryType) {
        // If the map has no entry for the key, searchType is null and String.format writes the
        // text null into the path.
        String searchType = ReferenceTypes.getSearchTypeNamesMap().get(directoryType);

        Map<String, String> pdVars = new HashMap<>();
        // For a search type name n, the path is directory/n/results-overlay/.
        String path = String.format("%s/%s/%s/", "directory", searchType, "results-overlay");
        if (isHospital) {
            pdVars.put("wapp.pkgnm", "hospital finder");
            pdVars.put("wapp.pkgtyp", "hospital directory - nosp");
        } else {
            pdVars.put("wapp.pkgnm", "pharmacy finder");
            pdVars.put("wapp.pkgtyp", "physician directory - nosp");
        }

        OmnitureSender.sendPageView(path, "directory", "pd-filter", "opn", pdVars);
    }

    private void trackOmnitureAction(String linkName, String detail) {
        int directoryType;
        Map<String, String> pdVars = new HashMap<>();
        if (isHospital) {
            pdVars.put("wapp.pkgnm", "hospital finder");
            pdVars.put("wapp.pkgtyp", "hospital directory - nosp");
            // The map key comes from the mode here, while sendOmniturePing receives its key from
            // the caller.
            directoryType = ReferenceTypes.SEARCH_TYPE_HOSP;
        } else {
            pdVars.put("wapp.pkgnm", "pharmacy finder");
            pdVars.put("wapp.pkgtyp", "pharmacy directory - nosp");
            directoryType = ReferenceTypes.SEARCH_TYPE_PHARM;
        }

        OmnitureSender.sendAction(
                linkName,
                String.format("%s/%s/", ReferenceTypes.getSearchTypeNamesMap().get(directoryType), "results-overlay"),
                "directory",
                StringExtensions.isNullOrEmpty(detail) ? null : detail,
                pdVars);
    }

    private void setUpListeners() {
        mFilterBinding.changeLocationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager();
                // findNavController walks up from the fragment's root view to reach the
                // NavController.
                View view = getView();

                LHDirectorySimpleFilterDirections.ActionLHDirectorySimpleFilterToLocationSearchFragment action
                    = LHDirectorySimpleFilterDirections.actionLHDirectorySimpleFilterToLocationSearchFragment();

                if(isHospital) {
                    action.setDirectoryType("HOSPITAL");
                    // Both modes use filter type 4; only the directory type text differs between
                    // them.
                    action.setFilterType(4);
                } else {
                    action.setDirectoryType("PHARMACY");
                    action.setFilterType(4);
                }
                // These flags are set on the singleton before navigating so that they are already
                // in place when the location screen opens.
                LHDirectoryFilter.getInstance().setShowFilter(true);
                LHDirectoryFilter.getInstance().setIgnoreDynamicFilters(true);
                Navigation.findNavController(view).navigate(action);
            }
        });

        mFilterBinding.radiusRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Button-to-radius values: one→1, five→8, ten→16, twetyFive→40, fifty→80,
                // seventyFive→120. They must match the switch in fillViews. An unknown id leaves
                // the radius unchanged and tracks "0".
                int radiusValue = 0;
                if (checkedId == mFilterBinding.oneMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(1);
                    radiusValue = 1;
                } else if (checkedId == mFilterBinding.fiveMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(8);
                    radiusValue = 8;
                } else if (checkedId == mFilterBinding.tenMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(16);
                    radiusValue = 16;
                } else if (checkedId == mFilterBinding.twetyFiveMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(40);
                    radiusValue = 40;
                } else if (checkedId == mFilterBinding.fiftyMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(80);
                    radiusValue = 80;
                } else if (checkedId == mFilterBinding.seventyFiveMileRadioButton.getId()) {
                    LHDirectoryFilter.getInstance().setRadius(120);
                    radiusValue = 120;
                }

                // The radius is stored in every case, but it is tracked only after the views have
                // been filled, which skips the check that fillViews makes in code.
                if (mAreViewsSet) {
                    trackOmnitureAction("pd-sroverlay", Integer.toString(radiusValue));
                }
            }
        });

        if (isHospital) {
            mFilterBinding.hospitalTypeRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Facet> hospitalTypes = LHDirectoryFacetsHolder.getInstance().getHospitalTypes();
                    // Sorts the returned list in place, so Facet has to be Comparable.
                    Collections.sort(hospitalTypes);

                    // The current row text is passed as the selection. The numbers 7 and 6 are
                    // filter type codes handed on to the picker.
                    setSelectionFragment(hospitalTypes, mFilterBinding.hospitalTypeText.getText().toString(), 7);
                }
            });

            mFilterBinding.specialtyRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Facet> specialtiesHospital = LHDirectoryFacetsHolder.getInstance().getSpecialties();
                    Collections.sort(specialtiesHospital);

                    setSelectionFragment(specialtiesHospital, mFilterBinding.specialtyText.getText().toString(), 6);
                }
            });
        } else {
            mFilterBinding.open24hRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox's visibility serves as the toggle state. Each click flips it
                    // and writes the matching value to the singleton, and fillViews later re-syncs
                    // the checkbox from the singleton.
                    if (mFilterBinding.open24hRowCheckBox.getVisibility() == View.VISIBLE) {
                        mFilterBinding.open24hRowCheckBox.setVisibility(View.GONE);
                        LHDirectoryFilter.getInstance().setOpen24H(false);
                    } else {
                        mFilterBinding.open24hRowCheckBox.setVisibility(View.VISIBLE);
                        LHDirectoryFilter.getInstance().setOpen24H(true);
                    }

                    // The same detail is tracked whether the toggle turns on or off.
                    trackOmnitureAction("pd-sroverlay", "24hr");
                }
            });

            mFilterBinding.healthClinicOnSiteRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFilterBinding.clinicOnSiteCheckbox.getVisibility() == View.VISIBLE) {
                        mFilterBinding.clinicOnSiteCheckbox.setVisibility(View.GONE);
                        LHDirectoryFilter.getInstance().setClinicOnSite(false);
                    } else {
                        mFilterBinding.clinicOnSiteCheckbox.setVisibility(View.VISIBLE);
                        LHDirectoryFilter.getInstance().setClinicOnSite(true);
                    }
                    trackOmnitureAction("pd-sroverlay", "cliniconsite");
                }
            });
        }

        mFilterBinding.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter is reset before the refill so fillViews shows the defaults. Clearing
                // mAreViewsSet keeps the radius change caused by the refill from being tracked, so
                // only the single clear action is sent.
                LHDirectoryFilter.getInstance().resetFilter();
                mAreViewsSet = false;
                fillViews();
                trackOmnitureAction("pd-sroverlay", "clear");
            }
        });

        mFilterBinding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before the dismissal. A null listener would throw a
                // NullPointerException here.
                listener.onDoneClickListener();
                dismiss();

                // Tracking still works after dismiss, because trackOmnitureAction uses only
                // isHospital and static calls.
                trackOmnitureAction("pd-sroverlay", "done");
            }
        });
    }

    public void setSelectionFragment(List<Facet> data, String selected, int filterType) {
        // A new picker is built on each click and configured through its setters before it is
        // shown.
        final LHDirectorySimpleOptionsSelectionFragment optionsSelectionFragment = new LHDirectorySimpleOptionsSelectionFragment();
        optionsSelectionFragment.setData(data);
        optionsSelectionFragment.setDialogSize(getContext());
        optionsSelectionFragment.setSelected(selected);
        optionsSelectionFragment.setFilter(filterType);

        optionsSelectionFragment.setListener(new IFilterSelectedListener() {
            @Override
            public void onFilterSelected() {
                // The picker rows are wired only in hospital mode, so key 1 here matches the key
                // that onCreateView sends in that mode.
                sendOmniturePing(1);
                // Refills the views so the chosen facet name appears in its row.
                fillViews();
            }
        });

        optionsSelectionFragment.show(getFragmentManager(), null);
    }

    /**
     * fill the filter fields
     */
    public void fillViews() {

        // An empty string is shown when no location is set.
        String location = LHDirectoryFilter.getInstance().getLocation() != null ? LHDirectoryFilter.getInstance().getLocation().getCityAndState() : "";
        mFilterBinding.locationText.setText(location);

        // A radius outside these values leaves the group's current check as it is.
        switch (LHDirectoryFilter.getInstance().getRadius()) {
            case 1:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.oneMileRadioButton.getId());
                break;
            case 8:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.fiveMileRadioButton.getId());
                break;
            case 16:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.tenMileRadioButton.getId());
                break;
            case 40:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.twetyFiveMileRadioButton.getId());
                break;
            case 80:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.fiftyMileRadioButton.getId());
                break;
            // A stored radius of 75 also checks the seventy-five button, while selecting that
            // button writes 120.
            case 75:
            case 120:
                mFilterBinding.radiusRadioGroup.check(mFilterBinding.seventyFiveMileRadioButton.getId());
                break;
        }

        // Set only after the radius check, so that check is not tracked when this call begins with
        // the flag false.
        mAreViewsSet = true;

        if (isHospital) {
            // A null hospital type or specialty shows as empty text.
            if (LHDirectoryFilter.getInstance().getHospitalType() != null) {
                mFilterBinding.hospitalTypeText.setText(LHDirectoryFilter.getInstance().getHospitalType().getName());
            } else {
                mFilterBinding.hospitalTypeText.setText("");
            }
            if (LHDirectoryFilter.getInstance().getSpecialty() != null) {
                mFilterBinding.specialtyText.setText(LHDirectoryFilter.getInstance().getSpecialty().getName());
            } else {
                mFilterBinding.specialtyText.setText("");
            }
        } else {
            // Sets each checkbox's visibility to match the filter, and the row click handlers read
            // that visibility back as their state.
            if (LHDirectoryFilter.getInstance().isOpen24H()) {
                mFilterBinding.open24hRowCheckBox.setVisibility(View.VISIBLE);
            } else {
                mFilterBinding.open24hRowCheckBox.setVisibility(View.GONE);
            }
            if (LHDirectoryFilter.getInstance().isClinicOnSite()) {
                mFilterBinding.clinicOnSiteCheckbox.setVisibility(View.VISIBLE);
            } else {
                mFilterBinding.clinicOnSiteCheckbox.setVisibility(View.GONE);
            }
        }
    }

    /**
     * onCreateView overwrites this from the navigation arguments, so a call made before it has no
     * lasting effect.
     */
    public void setHospital(boolean isHospital) {
        this.isHospital = isHospital;
    }

    /**
     * Replaces the listener chosen in onAttach. A call made before attachment is overwritten
     * there, because onAttach always assigns the listener.
     */
    public void setOnDoneListener(IFilterCompleteListener listener) {
        this.listener = listener;
    }
}
