/*
 * Shows a single-choice list dialog of facet options, writes the picked option into the shared
 * LHDirectoryFilter instance, then notifies the listener and closes. Callers set it up before
 * showing it: setData builds the display labels and keeps the facets in the same order,
 * setSelected marks an initial choice by name, setFilter picks which filter field receives the
 * choice, and setDialogSize computes the size limits that onResume applies. onResume sizes the
 * window to its content within those limits and, for two filter types, reports a page view through
 * OmnitureSender.
 */
package com.welrafen.wbmddirectory.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.intf.IFilterSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LHDirectorySimpleOptionsSelectionFragment extends DialogFragment {

    /**
     * -1 tells setSingleChoiceItems to check no item until setSelected finds a match.
     */
    int mSelected = -1;
    /**
     * Chooses which LHDirectoryFilter setter receives the pick. The default 0 stores the raw row
     * index as the sort choice, and 1 to 7 store the facet at that index.
     */
    int mFilter;

    String[] options;
    /**
     * Pixel limits set by setDialogSize; they stay 0 if it is not called before onResume.
     */
    int maxHeight;
    int maxWidth;

    ArrayAdapter<String> optionsAdapter;

    /**
     * Parallel to options: index i in each refers to the same facet, and the click handler relies
     * on this.
     */
    List<Facet> originalData = new ArrayList<>();

    IFilterSelectedListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // options must already be filled by setData, because the adapter is built from it when the
        // dialog is created.
        optionsAdapter = new ArrayAdapter<String>(getContext(),R.layout.lhd_silmple_option_chooser_custom_row, options);

        builder.setCancelable(true);

        builder.setSingleChoiceItems(optionsAdapter, mSelected, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // Store the picked option in the filter matching the current filter type
                if (mFilter == 0) {
                    LHDirectoryFilter.getInstance().setSortBy(item);

                }
                else if(mFilter == 1){
                    LHDirectoryFilter.getInstance().setInsurance(originalData.get(item));
                }
                else if(mFilter == 2){
                    LHDirectoryFilter.getInstance().setProcedurePerformed(originalData.get(item));
                }
                else if(mFilter == 3){
                    LHDirectoryFilter.getInstance().setHospitalAffiliation(originalData.get(item));
                }
                else if(mFilter == 4){
                    LHDirectoryFilter.getInstance().setConditionsTreated(originalData.get(item));
                }
                else if(mFilter == 5){
                    LHDirectoryFilter.getInstance().setYearsPracticing(originalData.get(item));
                }
                else if(mFilter == 6){
                    LHDirectoryFilter.getInstance().setSpecialty(originalData.get(item));
                }
                else if(mFilter == 7){
                    LHDirectoryFilter.getInstance().setHospitalType(originalData.get(item));
                }

                // Runs on every click, including filter values outside 0 to 7 that store nothing.
                if (listener != null)
                    listener.onFilterSelected();

                // Closing right after a pick lets each showing of the dialog take one choice.
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null && getDialog().getWindow() != null) {
            View v = getDialog().getWindow().getDecorView();

            // Width is forced to maxWidth while height may shrink to fit the content up to
            // maxHeight, so a short list gets a short window.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
            v.measure(widthSpec, heightSpec);

            int dialogHeight = v.getMeasuredHeight();

            // Applies the measured height, which is capped by the AT_MOST spec above.
            getDialog().getWindow().setLayout(maxWidth, dialogHeight);

            // Runs on every resume while the dialog has a window, so coming back to it can report
            // the page again.
            sendOmniturePageView(mFilter);
        }
    }

    private void sendOmniturePageView(int mFilter) {

        StringBuilder pageString = new StringBuilder();
        // The base path is "directory/hospital/results-overlay/"; with filter 6 the full page name
        // becomes "directory/hospital/results-overlay/specialty/".
        pageString.append(String.format("%s/%s/%s/","directory","hospital","results-overlay"));

        // Only filter types 7 and 6 are reported; any other value returns without sending.
        if (mFilter == 7) {
            pageString.append("hospitaltype");
            pageString.append("/");
        }
        else if (mFilter == 6) {
            pageString.append("specialty");
            pageString.append("/");
        }
        else
            return;

        OmnitureSender.sendPageView(pageString.toString(), "directory");
    }

    public void setData(List<Facet> data) {

        if (data != null) {

            // Appends rather than replaces, while options is rebuilt on each call, so call setData
            // once per fragment to keep the two aligned.
            originalData.addAll(data);

            options = new String[data.size()];

            for (int i=0; i<data.size(); i++) {

                StringBuilder facetName = new StringBuilder();

                if (data.get(i).getName() != null)
                    facetName.append(data.get(i).getName());

                // Example: a facet named Cardiology with count 12 becomes "Cardiology (12)". A
                // count of 0 or less shows the name only, and a null name leaves just the count
                // part.
                if (data.get(i).getCount() > 0)
                    facetName.append(" (" + data.get(i).getCount() + ")");

                options[i] = facetName.toString();
            }
        }
    }

    public void setSelected(String selected) {

        // Needs setData first, because options is read here. The loop runs to the end, so with
        // duplicate names the last match wins, and no match leaves mSelected unchanged.
        for (int i=0; i< options.length; i++) {
            if (originalData.get(i).getName() != null && originalData.get(i).getName().equals(selected)) {
                mSelected = i;
            }
        }
    }

    public void setFilter(int filter) {
        mFilter = filter;
    }

    public void setListener(IFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogSize(Context context) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Leaves a 40 dp margin above and below. Example: on a 1920-pixel-high screen where 40 dp
        // converts to 120 pixels, 1920 - 240 = 1680.
        maxHeight = (int) (displayMetrics.heightPixels - (Util.convertDpToPixel(40,context) * 2));
        // Unlike the height, the width loses a single 16 dp amount in total.
        maxWidth = (int) (displayMetrics.widthPixels - (Util.convertDpToPixel(16,context)));
    }
}
