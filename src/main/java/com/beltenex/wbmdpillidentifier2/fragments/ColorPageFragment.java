/*
 * Shows a page of pill colour swatches and passes each tap on to an OnColorSelected listener.
 * newInstance puts the page index in the arguments and sets the listener field directly. When the
 * system recreates the fragment through the empty constructor, that field is null, so onAttach
 * fills it from the parent fragment or, failing that, the host context. onCreateView inflates the
 * layout, gives the multi-colour swatch its drawable and registers this fragment as the single
 * click handler for every swatch row. onClick then hands the tapped row view, unchanged, to the
 * listener.
 */
package com.beltenex.wbmdpillidentifier2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.beltenex.wbmdpillidentifier2.R;
import com.beltenex.wbmdpillidentifier2.models.local.MultiColorPillDrawable;

public class ColorPageFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key under which newInstance stores the page index.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Assigned in onCreateView before setUpListener runs, because setUpListener searches it for
     * the swatch rows.
     */
    private View rootView;

    /**
     * Per instance, set by newInstance or, after the system rebuilds the fragment, taken from the
     * parent fragment or host when it implements OnColorSelected.
     */
    private OnColorSelected colorListener;

    public static ColorPageFragment newInstance(int page, OnColorSelected colorSelected) {
        Bundle args = new Bundle();
        // Kept in the instance field, not in the arguments bundle. A fragment the system rebuilds
        // from its arguments looks up its listener in onAttach.
        args.putInt(ARG_PAGE, page);
        ColorPageFragment fragment = new ColorPageFragment();
        fragment.colorListener = colorSelected;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument is the tapped LinearLayout row itself, which carries one of the
     * pill_color_*_layout ids.
     */
    public interface OnColorSelected {
        void onColorSelected(View view);
    }

    /**
     * The framework calls this no-argument constructor when it recreates the fragment, so such an
     * instance starts with no listener until onAttach looks one up.
     */
    public ColorPageFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener passed to newInstance takes priority, and the lookup runs only when none was
        // set. The parent fragment is checked before the host, so a nested fragment reports to its
        // parent even if the activity also implements the interface. If neither implements it, the
        // field stays null.
        if (colorListener == null) {
            if (getParentFragment() instanceof OnColorSelected) {
                colorListener = (OnColorSelected) getParentFragment();
            } else if (context instanceof OnColorSelected) {
                colorListener = (OnColorSelected) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_color_page, container, false);
        ImageView imageView = rootView.findViewById(R.id.pill_color_multi_color);
        // The multi-colour swatch gets its image in code, and a new drawable is made each time the
        // view is created.
        imageView.setImageDrawable(new MultiColorPillDrawable());
        // Must follow the rootView assignment above, since setUpListener reads that field.
        setUpListener();
        return rootView;
    }

    /**
     * Each row is cast to LinearLayout, so an id declared as another view type throws
     * ClassCastException. An id missing from the layout gives a NullPointerException. All nineteen
     * rows share this fragment as their click handler.
     */
    private void setUpListener() {
        ((LinearLayout) rootView.findViewById(R.id.pill_color_white_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_offwhite_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_clear_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_gray_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_black_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_tan_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_brown_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_red_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_pink_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_orange_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_peach_layout)).setOnClickListener(this);

        ((LinearLayout) rootView.findViewById(R.id.pill_color_yellow_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_green_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_blue_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_purple_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_turquoise_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_gold_layout)).setOnClickListener(this);
        ((LinearLayout) rootView.findViewById(R.id.pill_color_lavender_layout)).setOnClickListener(this);
        // MultiColor
        ((LinearLayout) rootView.findViewById(R.id.pill_color_multi_color_layout)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener was given or found on the host.
        if (colorListener != null) {
            colorListener.onColorSelected(view);
        }
    }
}
