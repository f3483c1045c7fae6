/*
 * Shows a list of facets as selectable lines in a dialog and reports the chosen facet, with the
 * filter code, to the fragment in R.id.fragment_container when OK is pressed. newInstance stores
 * the facets, title, preselected text and filter code in arguments, and onCreate reads them back
 * and computes the size limits. onCreateView turns each facet into a label, fills the
 * FilterAdapter with those labels and marks the preselected row. The initial text and every string
 * the adapter reports both go through setSelected, which maps a label back to a facet in
 * originalData and keeps selectedFacet and selectedPosition. onResume sizes the window to its
 * content and logs a page view.
 */
package com.welrafen.wbmddirectory.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.adapter.FilterAdapter;
import com.welrafen.wbmddirectory.intf.IFacetSelectedListener;
import com.welrafen.wbmddirectory.intf.IStringSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.Util;

import java.util.ArrayList;
import java.util.List;

public class DialogPhysicianFilter extends DialogFragment {

    FilterAdapter mAdapter;
    /**
     * The facet sent to the listener on OK; it stays null until setSelected finds a name match,
     * and Clear sets it back to null, so OK can report null.
     */
    Facet selectedFacet = null;
    IFacetSelectedListener mListener;
    Button okButton, clearButton;
    View rootView;
    TextView titleText;
    /**
     * Labels shown by the adapter, one per facet in originalData order, so a label's index matches
     * its facet's index.
     */
    List<String> options = new ArrayList<>();
    /**
     * Pixel limits computed by setDialogSize in onCreate and applied to the window in onResume.
     */
    int maxHeight, maxWidth;
    String selected;
    ArrayList<Facet> originalData = new ArrayList<>();
    /**
     * Filter code, 0 to 6 in sendOmniturePageView, passed back unchanged to the listener with the
     * chosen facet.
     */
    int filter;
    String title = "";
    /**
     * Index in originalData of the matched facet; -1 means no match and is handed to the adapter
     * as is.
     */
    int selectedPosition =-1;

    /**
     * The facets, title, selected text and filter code all go into the arguments Bundle, so they
     * are restored when the dialog is recreated.
     */
    public static DialogPhysicianFilter newInstance(ArrayList<Parcelable> arrayList, String title, String selected,
                                                   int filter) {
        DialogPhysicianFilter f = new DialogPhysicianFilter();
        Bundle args = new Bundle();
        args.putParcelableArrayList("facets", arrayList);
        args.putString("title", title);
        args.putString("selected", selected);
        args.putInt("filter", filter);
        // The fields are also set directly, and onCreate uses them as the defaults when an
        // argument key is missing.
        f.title = title;
        f.selected = selected;
        f.filter = filter;
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Style and size are set before super.onCreate; the window feature request runs only if a
        // dialog with a window already exists at this point.
        setDialogStyle();
        setDialogSize(getContext());

        super.onCreate(savedInstanceState);
        //original data can be set here
        if (getArguments() != null) {
            // Replaces the empty default list with the facets passed to newInstance.
            originalData = getArguments().getParcelableArrayList("facets");
            title = getArguments().getString("title", title);
            selected = getArguments().getString("selected", selected);
            filter = getArguments().getInt("filter", filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog() != null && getDialog().getWindow() != null) {
            View v = getDialog().getWindow().getDecorView();
            // Measures the decor view at exactly maxWidth and at most maxHeight, so the window
            // wraps its content but never grows past maxHeight; the measured height then becomes
            // the window height.
            v.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
            int height = v.getMeasuredHeight();

            getDialog().getWindow().setLayout(maxWidth, height);
            // The page view is sent on every resume, but only when the dialog has a window.
            sendOmniturePageView(filter);
        }
    }

    private void sendOmniturePageView(int filter) {
        final String exArea = "results-overlay";
        // The base path is "directory/doctor/results-overlay/"; for example filter 2 gives
        // "directory/doctor/results-overlay/procedures/", and a code outside 0 to 6 leaves the
        // base path unchanged.
        String logString = String.format("%s/%s/%s/", "directory", "doctor", exArea);
        switch (filter){
            case 0:
                logString  = logString.concat("sort").concat("/");
                break;
            case 1:
                logString  = logString.concat("insurance").concat("/");
                break;
            case 2:
                logString  = logString.concat("procedures").concat("/");
                break;
            case 3:
                logString  = logString.concat("affiliations").concat("/");
                break;
            case 4:
                logString  = logString.concat("conditions").concat("/");
                break;
            case 5:
                logString  = logString.concat("experience").concat("/");
                break;
            case 6:
                logString  = logString.concat("specialty").concat("/");
        }

        OmnitureSender.sendPageView(logString, "directory");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_physician_filter, container, false);

        // set ui elements
        okButton = rootView.findViewById(R.id.ok_button);
        clearButton = rootView.findViewById(R.id.clear_button);
        titleText = rootView.findViewById(R.id.title);

        // Order matters: setData fills options before setUpRecyclerView hands them to the adapter,
        // and mAdapter only exists after setUpRecyclerView, so setSelectedPosition must come last.
        setupListener();
        setClickListeners();
        setData(originalData);
        setUpRecyclerView();
        setSelected(selected);
        titleText.setText(title);

        mAdapter.setSelectedPosition(selectedPosition);
        return rootView;
    }

    private void setClickListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever selectedFacet holds, which is null after Clear or with no match,
                // together with the filter code, then closes the dialog.
                mListener.onFacetSelected(selectedFacet, filter);
                dismiss();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the adapter's checks and the chosen facet but leaves the dialog open;
                // selectedPosition keeps its old value.
                mAdapter.clearCheckedItems();
                selectedFacet = null;
            }
        });
    }

    private void setDialogStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, 0);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(true);
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    public void setDialogSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        // Example: on a 1080 by 1920 pixel display where 40 dp converts to 120 px and 16 dp to 48
        // px, maxHeight is 1920 - 240 = 1680 and maxWidth is 1080 - 48 = 1032.
        maxHeight = (int) (metrics.heightPixels - (Util.convertDpToPixel(40, context) * 2));
        maxWidth = (int) (metrics.widthPixels - (Util.convertDpToPixel(16, context)));
    }

    private void setUpRecyclerView() {
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rv = rootView.findViewById(R.id.recycler_view);
        rv.setLayoutManager(mLayoutManager);

        // Every string the adapter reports goes through setSelected, so selectedFacet follows the
        // latest choice.
        mAdapter = new FilterAdapter(new IStringSelectedListener() {
            @Override
            public void onSelected(String string) {
                setSelected(string);
            }
        });
        rv.setAdapter(mAdapter);
        // Hands over the labels built earlier by setData.
        mAdapter.updateAdapter(options);
    }


    public void setData(ArrayList<Facet> data) {

        if (data != null) {
            originalData = data;
            // Builds one label per facet: the name plus " (count)" when the count is above zero,
            // so "Cardiology" with 12 gives "Cardiology (12)", with 0 just "Cardiology", and a
            // null name with 3 gives " (3)". Labels are appended to options.
            for (int i = 0; i < originalData.size(); i++) {
                String facetName = "";

                if (originalData.get(i).getName() != null) {
                    facetName = facetName + originalData.get(i).getName();
                }

                int facetCount = originalData.get(i).getCount();
                if (facetCount > 0) {
                    facetName = facetName + " (" + originalData.get(i).getCount() + ")";
                }

                options.add(facetName);
            }

        }

    }

    public void setSelected(String string) {
        // if string contains (, it is a selection from the ui

        if (string.contains("(")) {
            string = string.substring(0, string.indexOf("(")).trim();
        }

        // set the facet based on the selected text
        for (int i = 0; i < originalData.size(); i++) {
            if (string.equalsIgnoreCase(originalData.get(i).getName())) {
                selectedFacet = originalData.get(i);
                selectedPosition = i;
            }
        }

    }


    private void setupListener() {
         if(getFragmentManager() != null){
            try {
                // The listener is whatever fragment sits in R.id.fragment_container; a fragment of
                // another type makes the cast throw, rethrown with a readable message, and with no
                // fragment manager mListener stays unset.
                mListener = (IFacetSelectedListener) getFragmentManager().findFragmentById(R.id.fragment_container);
            } catch (ClassCastException e) {
                throw new ClassCastException("physicianFilter " +
                        "must implement mFacetSelectedListener");
            }
        }
    }
}
