/*
 * Shows drug search results in a RecyclerView and inherits the screen-height scroll analytics of
 * BaseScrollableFragment. The host activity must implement DrugSelectedListener; onAttach stores
 * it before onCreateView passes it to the adapter. Once the view exists, searchDrugs either shows
 * an offline snackbar with a retry or hands the query to SpiderDrugSearchManager. The manager,
 * created with this fragment as its listener, replies through onSearchDrugsSuccess, and
 * updateResults then fills the adapter or shows the no-results text.
 */
package com.beltenex.wbmddrugviewer.view.drug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.R;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmddrugscommons.callbacks.ISpiderDrugSearchListener;
import com.welrafen.wbmddrugscommons.drugsearch.SpiderDrugSearchManager;
import com.welrafen.wbmddrugscommons.model.Drug;
import com.beltenex.wbmddrugviewer.view.drug.adapter.DrugListRecyclerViewAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragment that displays drug search results in a RecyclerView
 */
public class DrugAtoZFragment extends BaseScrollableFragment
      implements ISpiderDrugSearchListener
  {

  public interface DrugSelectedListener
    {

    void onDrugSelected (Drug drug);

    void onDrugsDisplayComplete ();

    }

  protected RecyclerView mDrugsRecyclerView;

  private ProgressBar mProgressBar;

  private DrugSelectedListener mListener;
  private DrugListRecyclerViewAdapter mDrugListAdapter;
  private SpiderDrugSearchManager spiderDrugSearchManager;

  private View mView;
  private TextView mNoSearchResults;
  private List<Drug> mAllDrugsList = new ArrayList<>();

  private String mPageName;
  private String mSection;

  public DrugAtoZFragment() { }

  /**
   * Stores page and section directly in fields rather than in arguments; empty values fall back to
   * "drugs" in onCreateView.
   */
  public static DrugAtoZFragment newInstance (String pageName, String section)
    {
    DrugAtoZFragment drugAtoZFragment = new DrugAtoZFragment ();
    drugAtoZFragment.mPageName = pageName;
    drugAtoZFragment.mSection = section;
    return drugAtoZFragment;
    }


  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    Trace.i ("Cache :", "DrugAtoZFragment - onCreateView Start - "+ Thread.currentThread ().getName () +" - "+ DateFormat.getDateTimeInstance ().format (Calendar.getInstance ().getTime ()));
    mView = inflater.inflate (R.layout.fragment_list_a_to_z, container, false);


    // Measures the display before the scroll listener is attached, since every section threshold
    // depends on that height.
    setActivity (getActivity ());
    
    if (getActivity () != null)
      {
      spiderDrugSearchManager = new SpiderDrugSearchManager (getActivity (), this);
      }

    setMPageName (StringExtensions.isNotEmpty (mPageName) ? mPageName : "drugs");
    setSectionName (StringExtensions.isNotEmpty (mSection) ? mSection : "drugs");

    mDrugsRecyclerView = mView.findViewById (com.beltenex.wbmddrugviewer.R.id.recycler_view);
    mDrugsRecyclerView.setLayoutManager (new LinearLayoutManager (getActivity ()));
    mDrugsRecyclerView.setVisibility (View.INVISIBLE);

    mProgressBar = mView.findViewById (R.id.drugs_atoz_progress);

    // Uses the overload without an IScrollEvent, so only section analytics are tracked here, not
    // ad thresholds.
    setOnScrollView (mDrugsRecyclerView);

    mNoSearchResults = mView.findViewById (R.id.no_search_results_text_view);
    mNoSearchResults.setVisibility (View.GONE);

    // Starts with no data; mListener was set by onAttach, which runs before this method.
    mDrugListAdapter = new DrugListRecyclerViewAdapter (null, mListener);
    mDrugsRecyclerView.setAdapter (mDrugListAdapter);

    mDrugsRecyclerView.setVisibility (View.VISIBLE);
    mNoSearchResults.setVisibility (View.GONE);
    Trace.i ("Cache :", "DrugAtoZFragment - onCreateView End - "+ Thread.currentThread ().getName () +" - "+ DateFormat.getDateTimeInstance ().format (Calendar.getInstance ().getTime ()));
    return mView;
    }


  /**
   * Needs onCreateView to have run, since it uses mProgressBar, mView and the search manager; does
   * nothing when there is no activity. Always returns a new empty list, and results arrive through
   * onSearchDrugsSuccess.
   */
  public List<Drug> searchDrugs (final String query)
    {
    List<Drug> drugs = new ArrayList<> ();

    if (getActivity () != null)
      {

      if (!NetworkStatus.isOnline (getActivity ()))
        {
        mProgressBar.setVisibility (View.GONE);
        if (isAdded ())
          {
          // The snackbar stays until Retry is pressed, which calls this method again with the same
          // query and repeats the online check.
          Snackbar.make (mView, getString (com.beltenex.wbmddrugviewer.R.string.no_network_connection), Snackbar.LENGTH_INDEFINITE).setAction ("Retry", new View.OnClickListener ()
                {
                @Override
                public void onClick (View view)
                  {
                  searchDrugs (query);
                  }
                }).show ();
          }
        }
      else
        {
        spiderDrugSearchManager.searchDrugs (query);
        }
      }

    return drugs;
    }

  @Override
  public void onSearchDrugsSuccess (List<? extends Drug> drugs)
    {
    // Clearing first makes each successful search replace the earlier results instead of extending
    // them.
    mAllDrugsList.clear ();
    updateResults ((List<Drug>) drugs);
    }

  @Override
  public void onSearchDrugError (Throwable throwable)
    {
    }

  @Override
  public void onAttach (Context context)
    {
    super.onAttach (context);
    // Fails at attach time with a RuntimeException if the host cannot receive drug selections.
    if (context instanceof DrugSelectedListener)
      {
      mListener = (DrugSelectedListener) context;
      }
    else
      {
      throw new RuntimeException (context.toString () + " must implement DrugSelectedListener");
      }
    }

  @Override
  public void onDetach ()
    {
    super.onDetach ();
    mListener = null;
    }

  private void updateResults (List<Drug> drugs)
    {

    // An empty result hides the RecyclerView and shows the no-results text instead.
    if (drugs.size () > 0)
      {
      // On a first batch the adapter receives the incoming list itself, while mAllDrugsList holds
      // its own copy of the items.
      if (mAllDrugsList.isEmpty ())
        {
        mAllDrugsList.addAll (drugs);
        mDrugListAdapter.setData (drugs);
        mDrugListAdapter.notifyDataSetChanged ();
        }
      else {
        // When earlier results are held, the new ones are appended and the changed range starts at
        // the old size; for example, 10 held plus 5 new gives start 10 and count 5.
        int start = mAllDrugsList.size ();
        int end = drugs.size ();

        mAllDrugsList.addAll (drugs);

        mDrugListAdapter.setData (mAllDrugsList);
        mDrugListAdapter.notifyItemRangeChanged (start, end);
        }

      mDrugsRecyclerView.setVisibility (View.VISIBLE);
      mNoSearchResults.setVisibility (View.GONE);
      }
    else
      {
      mDrugsRecyclerView.setVisibility (View.GONE);
      mNoSearchResults.setVisibility (View.VISIBLE);
      }
    }

  /**
   * Hides both the list and the no-results text so neither shows until new results arrive;
   * mAllDrugsList is kept until the next successful search clears it.
   */
  public void clearData ()
    {
    mDrugsRecyclerView.setVisibility (View.GONE);
    mNoSearchResults.setVisibility (View.GONE);

    mDrugListAdapter.setData (null);
    mDrugListAdapter.notifyDataSetChanged ();
    }


  }
