/*
 * Builds the pill-shape choice page. newInstance stores the page index in the arguments and the
 * listener on the instance. onAttach fills a missing listener after recreation. onCreateView
 * inflates the layout and then hooks all eleven shape views to this fragment's onClick, which
 * forwards the tapped view. setUpListeners depends on rootView, so it must run after the inflate
 * in onCreateView.
 */
package com.beltenex.wbmdpillidentifier2.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltenex.wbmdpillidentifier2.R;

/**
 * Page of shape choices. Each tap passes the tapped view to the listener given to newInstance,
 * or, when the fragment is rebuilt, to the parent fragment or host that implements OnShapeSelected.
 */
public class ShapePageFragment extends Fragment implements View.OnClickListener {

    /**
     * Bundle key for the page index written by newInstance.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Held per instance, so it goes away with this fragment.
     */
    private OnShapeSelected shapeLisenter;
    /**
     * Inflated layout that setUpListeners searches for the shape views.
     */
    private View rootView;

     /**
      * Passing a null listener leaves the field null, so onAttach then looks it up from the parent
      * fragment or host.
      */
     public static ShapePageFragment newInstance(int page, OnShapeSelected shapeSelected) {
         Bundle args = new Bundle();
         // Stored outside the arguments bundle, so a rebuilt fragment looks up its listener in
         // onAttach.
         args.putInt(ARG_PAGE, page);
         ShapePageFragment fragment = new ShapePageFragment();
         fragment.shapeLisenter = shapeSelected;
         fragment.setArguments(args);
         return fragment;
     }

     /**
      * Called with the tapped TextView, whose id is one of the pill_shape_*_layout ids.
      */
     public interface OnShapeSelected{
         void onShapeSelected(View view);
     }

    public ShapePageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container.
        rootView = inflater.inflate(R.layout.fragment_shapes_page, container, false);
        setUpListeners();
        return rootView;
    }

    /**
     * Every shape entry is looked up as a TextView, and a missing id gives a NullPointerException.
     * All of them share this fragment as click handler.
     */
    private void setUpListeners() {
        ((TextView) rootView.findViewById(R.id.pill_shape_round_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_oblong_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_three_sided_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_square_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_rectangle_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_diamond_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_five_sided_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_six_sided_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_seven_sided_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_eight_sided_layout)).setOnClickListener(this);
        ((TextView) rootView.findViewById(R.id.pill_shape_other_layout)).setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only fills a missing listener, checking the parent fragment first and then the host
        // context. If neither implements OnShapeSelected, the field stays null and onClick drops
        // taps.
        if (shapeLisenter == null) {
            if (getParentFragment() instanceof OnShapeSelected) {
                shapeLisenter = (OnShapeSelected) getParentFragment();
            } else if (context instanceof OnShapeSelected) {
                shapeLisenter = (OnShapeSelected) context;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (shapeLisenter != null)   {
            shapeLisenter.onShapeSelected(view);
        }
    }
}
