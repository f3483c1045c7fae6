/*
 * Lets the user edit the search filter held in the shared LHDirectoryFilter singleton. The screen
 * offers an insurance row, Medicare, Medicaid and new-patient checkboxes, a distance seekbar, a
 * star rating and a sort-by list. onCreateView builds the sort-by adapter, binds the views, fills
 * them from the filter and only then attaches listeners, so the first fill writes nothing back.
 * After that, each listener writes its value straight into the filter. Omniture actions are sent
 * only while hasBeenSelectedByUser is true, and only the sort-by callback sets it. The menu's
 * reset clears the filter and refreshes the views, and done hands currentText to the
 * activity-scoped view model and leaves the screen.
 */
package com.welrafen.wbmddirectory.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.activity.FilterFacetActivityArgs;
import com.welrafen.wbmddirectory.adapter.FilterAdapter;
import com.welrafen.wbmddirectory.api.ApiManager;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFacetsHolder;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryPhysician;
import com.welrafen.wbmddirectory.intf.IFacetSelectedListener;
import com.welrafen.wbmddirectory.intf.IPhysiciansReceivedListener;
import com.welrafen.wbmddirectory.intf.IStringSelectedListener;
import com.welrafen.wbmddirectory.model.Facet;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.util.EnvironmentUtilKt;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.util.BelteNexException;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class PhysicianFilter extends Fragment implements IFacetSelectedListener
{
	/**
	 * Inflated layout; every findViewById in this class goes through it, so it must be set before
	 * setSortByFilter and setUpViews run.
	 */
	View rootView;
	View selectInsuranceRow;
	View newPatientsRow;

	TextView insuranceText;	
	TextView specialtyText;

	private PhysicianSearchListViewModel physListVM;

	// Booleans
	CheckBox medicaid;
	CheckBox medicare;
	CheckBox newPatientsCheckbox;

	private static final String ANY = "Any";
	private RatingBar ratingBar;
	private IndicatorSeekBar seekbar;

	/**
	 * Sort-by list adapter; setSortByViews, fillViews and reset all dereference it, so
	 * setSortByFilter must run before them.
	 */
	FilterAdapter mSortByAdapter;

	// Track dimensions
	int maxWidth;
	int maxHeight;

	/**
	 * Search text taken from the navigation arguments; fetchPhysiciansList and the done action
	 * both send it.
	 */
	String currentText = "";

	private static final String TAG = "PhysicianFilter";

	// Flags the first Omniture Tagging that happens after data is pre-populated
	private boolean hasBeenSelectedByUser = false;

	// Tracks Star Rating Value
	private float currentRatingStar = 0f;

	/**
	 * Returns a fragment made with the default constructor and no arguments bundle attached.
	 */
	public static PhysicianFilter newInstance()
	{
		// Return a new instance of the fragment
		PhysicianFilter physicianFilter = new PhysicianFilter();

		return physicianFilter;
	}

	public PhysicianFilter() {// Empty default constructor
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_physician_filter, null);
		// The generated args class reads the search text that the navigating screen put in the
		// bundle.
		PhysicianFilterArgs args = PhysicianFilterArgs.fromBundle(getArguments());
		currentText = args.getCurrentText();

		// Scoped to the activity, so other fragments of the same activity get the same view model
		// instance.
		physListVM = ViewModelProviders.of(getActivity()).get(PhysicianSearchListViewModel.class);
		setHasOptionsMenu(true);
		setUpActionBar(getString(R.string.filter));
		// Order matters: the adapter and view fields must exist before fillViews reads them.
		// Listeners come last, so the initial setChecked and setProgress calls neither write back
		// nor track.
		setSortByFilter();
		setUpViews();
		fillViews();
		setClickListeners();

		return rootView;
	}

	@Override
	public void onResume() {
		// Re-reads the insurance, Medicare and Medicaid state from the filter, so a choice made on
		// the facet screen shows when this fragment returns.
		sendOmniturePing();

    	setInsuranceViews();

		super.onResume();
	}

    /**
     * Requests page 1 of physicians for currentText; both callbacks leave this screen unchanged.
     */
    private void fetchPhysiciansList() {
	    ApiManager.getInstance(this.getContext()).fetchPhysicianList(currentText,
                1, new IPhysiciansReceivedListener() {
                    @Override
                    public void onPhysicianListReceived(List<LHDirectoryPhysician> lhDirectoryResult, int resultPage, int totalPageCount) {

                    }

                    @Override
                    public void onPhysicianRequestFailed(BelteNexException errorException) {
                    }
                });
    }


    /**
     * Binds every view field. These fields are dereferenced by fillViews and setClickListeners, so
     * this must run first.
     */
    public void setUpViews()
	{
		medicaid = rootView.findViewById(R.id.medicaid_button);
		medicare = rootView.findViewById(R.id.medicare_button);
		newPatientsCheckbox = rootView.findViewById(R.id.accepting_new_patients_button);

		selectInsuranceRow = rootView.findViewById(R.id.insurance_layout);

		newPatientsRow = rootView.findViewById(R.id.new_patients_layout);
		insuranceText = rootView.findViewById(R.id.insurance_text);
		specialtyText = rootView.findViewById(R.id.specialty_text);

		seekbar = rootView.findViewById(R.id.seekbar);

		ratingBar = rootView.findViewById(R.id.profile_rating_bar);
	}

	private void setClickListeners()
	{
		selectInsuranceRow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
                // Collections.sort reorders the holder's own list in place before it is copied.
                // Its elements must be Comparable to sort, and Parcelable for
                // putParcelableArrayList.
                ArrayList InsNames = new ArrayList<>();
                List insuranceList = LHDirectoryFacetsHolder.getInstance().getInsurances();
                Collections.sort(insuranceList);
                InsNames.addAll(insuranceList);

                NavController navController = Navigation.findNavController(view);
                FilterFacetActivityArgs slectedText = new FilterFacetActivityArgs.Builder().build();
                Bundle bundle = slectedText.toBundle();
                bundle.putString("title", "Insurance");
                // Filter code 1 means insurance; onFacetSelected uses the same code when the
                // choice comes back.
                bundle.putInt("filter", 1);
                bundle.putString("selectedOption", insuranceText.getText().toString());
                bundle.putParcelableArrayList("data",InsNames );
                navController.navigate(R.id.filterFacetActivity,bundle);
			}
		});

		newPatientsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton viewWithText, boolean isChecked) {
				if (isChecked) {
					LHDirectoryFilter.getInstance().setAcceptNewPatients(true);
				} else {
					LHDirectoryFilter.getInstance().setAcceptNewPatients(false);
				}

				// Programmatic fills clear the flag first, so restoring the saved state sends no
				// tracking action.
				if (hasBeenSelectedByUser) {
					trackOmnitureAction("pd-sroverlay", "newpatients");
				}
			}
		});

		medicare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton viewWithText, boolean isChecked) {
				LHDirectoryFilter.getInstance().setAcceptMedicare(isChecked);

				if (hasBeenSelectedByUser) {
					trackOmnitureAction("pd-sroverlay", "medicare");
				}
			}
		});
		
		medicaid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton viewWithText, boolean isChecked) {
				LHDirectoryFilter.getInstance().setAcceptMedicaid(isChecked);

				if (hasBeenSelectedByUser) {
					trackOmnitureAction("pd-sroverlay", "medicaid");
				}
			}
		});

		// Progress 0..4 maps to the radius values below; setRadiusViews holds the reverse table,
		// so both must change together. A progress outside 0..4 leaves the radius unchanged.
		seekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
			@Override
			public void onSeeking(SeekParams seekParams) {
				switch (seekParams.progress) {
					case 0: // 5 miles
						LHDirectoryFilter.getInstance().setRadius(8);
						if (hasBeenSelectedByUser) {
							trackOmnitureAction("pd-sroverlay", "5");
						}
						break;
					case 1: // 10 miles
						LHDirectoryFilter.getInstance().setRadius(16);
						if (hasBeenSelectedByUser) {
							trackOmnitureAction("pd-sroverlay", "10");
						}
						break;
					case 2: // 25 miles
						LHDirectoryFilter.getInstance().setRadius(40);
						if (hasBeenSelectedByUser) {
							trackOmnitureAction("pd-sroverlay", "25");
						}
						break;
					case 3: // 50 miles
						LHDirectoryFilter.getInstance().setRadius(80);
						if (hasBeenSelectedByUser) {
							trackOmnitureAction("pd-sroverlay", "50");
						}
						break;
					case 4: // 100 miles
						LHDirectoryFilter.getInstance().setRadius(161);
						if (hasBeenSelectedByUser) {
							trackOmnitureAction("pd-sroverlay", "100");
						}
						break;
				}
			}

			@Override
			public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
			}
		});

		ratingBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On release, set the new rating (tapping the current star clears it)
				// and send an Omniture ping
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					// Maps the touch x to a star. For a 500 px bar tapped at x = 230: 230/500 =
					// 0.46, times 5 gives 2.3, cast to 2, plus 1 gives star 3. The clamp keeps an
					// edge tap at x = 500 (which would give 6) at 5.
					int currentStarsValue =  (int) ((event.getX() / ratingBar.getWidth()) * 5) + 1;
					currentStarsValue = Math.max(1, Math.min(5, currentStarsValue));

					// Tapping the star that is already set clears the rating to 0; any other star
					// replaces it.
					if (currentStarsValue == currentRatingStar) {
						ratingBar.setRating(currentStarsValue - currentStarsValue);
						currentRatingStar = currentStarsValue - currentStarsValue;
					}
					else if (currentStarsValue != currentRatingStar) {
						ratingBar.setRating(currentStarsValue);
						currentRatingStar = currentStarsValue;
					}

					// The filter stores whole stars, so the float is rounded before it is saved
					// and tracked.
					LHDirectoryFilter.getInstance().setStarsRating(Math.round(currentRatingStar));

					if (hasBeenSelectedByUser) {
						trackOmnitureAction("pd-sroverlay", "rtg-" + String.valueOf(Math.round(currentRatingStar)));
					}
					v.setPressed(false);
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setPressed(true);
				}
				if (event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					v.setPressed(false);
				}
				// Consuming every event stops RatingBar's own touch handling, so only this code
				// changes the rating; the pressed state is set by hand for that reason.
				return true;
			}
		});
	}

	/**
	 * A null insurance shows the placeholder string. setChecked fires the checkbox listeners once
	 * they are attached, which write the same value back.
	 */
	private void setInsuranceViews()
	{
		if (LHDirectoryFilter.getInstance().getInsurance() != null) {
			insuranceText.setText(LHDirectoryFilter.getInstance().getInsurance().getName());
		} else {
			insuranceText.setText(this.getContext().getResources().getString(R.string.select_insurance));
		}

		if (LHDirectoryFilter.getInstance().isAcceptMedicare()) {
			medicare.setChecked(true);
		} else {
			medicare.setChecked(false);
		}

		if (LHDirectoryFilter.getInstance().isAcceptMedicaid()) {
			medicaid.setChecked(true);
		} else {
			medicaid.setChecked(false);
		}
	}

	/**
	 * A radius not in this table leaves the seekbar where it is.
	 */
	private void setRadiusViews()
	{
		switch (LHDirectoryFilter.getInstance().getRadius()) {
			case 8:
    			seekbar.setProgress(0);
    			break;
			case 16:
				seekbar.setProgress(1);
				break;
			case 40:
				seekbar.setProgress(2);
				break;
			case 80:
				seekbar.setProgress(3);
				break;
			case 161:
				seekbar.setProgress(4);
				break;
		}
	}

	public void fillViews()
	{
		// Cleared before the setters below so that the listeners they trigger do not send Omniture
		// actions; it stays false until the sort-by callback next runs.
		hasBeenSelectedByUser = false;
		setInsuranceViews();
		setRadiusViews();
		setSortByViews();
		setRatingsStars();
        newPatientsCheckbox.setChecked(LHDirectoryFilter.getInstance().isAcceptNewPatients());
	}

	/**
	 * Sort codes 0..2 line up with adapter positions; any other value leaves the selection
	 * untouched.
	 */
	private void setSortByViews()
	{
		switch (LHDirectoryFilter.getInstance().getSortBy()) {
			case 0:
				mSortByAdapter.setSelectedPosition(0);
				break;
			case 1:
				mSortByAdapter.setSelectedPosition(1);
				break;
			case 2:
				mSortByAdapter.setSelectedPosition(2);
				break;
		}
	}

    private void setSortByFilter()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = rootView.findViewById(R.id.sortby_recyclerview);
        recyclerView.setLayoutManager(layoutManager);

        mSortByAdapter = new FilterAdapter(new IStringSelectedListener() {
            @Override
            public void onSelected(String selectedText) {
                // Labels from R.array.sort_by_filter are matched case-insensitively. A label that
                // matches none of the three leaves sortBy unchanged.
                if (selectedText.equalsIgnoreCase("Best Match")) {
                    LHDirectoryFilter.getInstance().setSortBy(0);

                    if (hasBeenSelectedByUser) {
                        trackOmnitureAction("pd-sroverlay", "bestmatch");
                    }
                } else if (selectedText.equalsIgnoreCase("Distance")) {
                    LHDirectoryFilter.getInstance().setSortBy(1);

                    if (hasBeenSelectedByUser) {
                        trackOmnitureAction("pd-sroverlay", "distance");
                    }

                } else if (selectedText.equalsIgnoreCase("Ratings")) {
                    LHDirectoryFilter.getInstance().setSortBy(2);

                    if (hasBeenSelectedByUser) {
                        trackOmnitureAction("pd-sroverlay", "ratings");
                    }
                }

                // Set after every callback, matched or not, and this is the only place it becomes
                // true. The first sort-by selection after a fill therefore goes untracked, and it
                // enables tracking for all the other controls.
                hasBeenSelectedByUser = true;
            }
        });
        recyclerView.setAdapter(mSortByAdapter);

        String[] sortByArray = getResources().getStringArray(R.array.sort_by_filter);
        ArrayList<String> sortByList = new ArrayList<>(Arrays.asList(sortByArray));
        mSortByAdapter.updateAdapter(sortByList);
    }

	/**
	 * Keeps currentRatingStar equal to the stored rating so that the tap-to-clear comparison works
	 * after a fill.
	 */
	public void setRatingsStars()
	{
		currentRatingStar = LHDirectoryFilter.getInstance().getStarsRating();
		ratingBar.setRating(LHDirectoryFilter.getInstance().getStarsRating());
    }

    public void setSelectionFragment(String title, ArrayList<Parcelable> insName, String selectedOption, int whichFilter) {
		// Shows the list dialog with no fragment tag.
		DialogPhysicianFilter listFragment = DialogPhysicianFilter.newInstance(insName, title, selectedOption, whichFilter);
		listFragment.show(getFragmentManager(),null);
    }

	/**
	 * Omniture Tracking Methods
	 */
	private void sendOmniturePing()
	{
		String searchType = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS);

		HashMap<String, String> data = new HashMap<>();

		data.put("wapp.pkgtyp", "physician directory - nosp");
		data.put("wapp.pkgnm", "physician finder");
		data.put("wapp.busref", "directory - physician");

		// With a search type name S, the page name is "directory/S/results-overlay/".
		String pageName = String.format("%s/%s/%s/", "directory", searchType, "results-overlay");
		OmnitureSender.sendPageView(pageName, "directory", "pd-filter", "opn", data);
	}

	private void trackOmnitureAction(String featureName, String action)
    {
		String searchType = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS);
		String page = String.format("%s/%s/", searchType, "results-overlay");

        // Null and empty actions are both sent as null.
        if (StringExtensions.isNullOrEmpty(action)) {
            action = null;
        }

		OmnitureSender.sendAction(featureName, page, "directory", action);
	}

	public void setMaxHeight(int maxHeight)
	{
		this.maxHeight = maxHeight;
	}

	public void setMaxWidth(int maxWidth)
	{
		this.maxWidth = maxWidth;
	}

	/**
	 * Filter code 1 is insurance and 6 is specialty; other codes only send the page view and
	 * refill the views.
	 */
	@Override
	public void onFacetSelected(Facet facet, int whichFilter) {
		sendOmniturePing();

		String facetName = "";
		// A null facet clears the chosen value. For insurance, the later fillViews then swaps the
		// empty text for the select-insurance placeholder.
		if (facet != null) {
			facetName = facet.getName();
		}

		LHDirectoryFilter filter = LHDirectoryFilter.getInstance();

		switch (whichFilter) {
			case 1: // insurance
				insuranceText.setText(facetName);
				filter.setInsurance(facet);
				break;
			case 6: // specialty
				specialtyText.setText(facetName);
				filter.setSpecialty(facet);
				break;
		}

		fillViews();
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.lhd_search_filter_menu, menu);
		// Recolours the reset and done items after the menu is inflated.
		settingOptionMenuItemTextStyle(menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private void settingOptionMenuItemTextStyle(Menu menu)
	{
		// The cast throws ClassCastException if the host activity is not an AppCompatActivity.
		// Without a support action bar, the items keep their default colour.
		final AppCompatActivity activity = (AppCompatActivity) getActivity();
		if (activity == null) {
			return;
		}

		ActionBar actionBar = activity.getSupportActionBar();
		if (actionBar == null) {
			return;
		}

		Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.lhl_toolbar);
		MenuItem itemFirst = (MenuItem) menu.findItem(R.id.lhd_reset_filter);
		MenuItem itemSecond = (MenuItem) menu.findItem(R.id.lhd_done_filter);
		setToolbarMenuItemTextColor(toolbar, R.color.webmdblue, itemFirst.getItemId());
		setToolbarMenuItemTextColor(toolbar, R.color.webmdblue, itemSecond.getItemId());

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.lhd_reset_filter)
		{
			LHDirectoryFilter.getInstance().resetFilter();
			// Position 2 is the seekbar's middle step. fillViews below then reapplies whatever
			// radius resetFilter left, if that radius is in the table.
			seekbar.setProgress(2f);
			mSortByAdapter.clearCheckedItems();
			// Cleared before the checkboxes are unset so that those programmatic changes are not
			// tracked. The "clear" action below is still sent unconditionally.
			hasBeenSelectedByUser = false;
			medicaid.setChecked(false);
			medicare.setChecked(false);
			ratingBar.setRating(0f);
			fillViews();

			fetchPhysiciansList();
			trackOmnitureAction("pd-sroverlay", "clear");

			return true;
		}
		else if (item.getItemId() == R.id.lhd_done_filter)
		{
			if (getContext() != null) {
				// Skipped when the fragment has no context, since both the environment link and
				// the request headers need one.
				physListVM.onDoneClick(currentText,EnvironmentManager.getInstance(getContext()).getLhdPhysicianCombinedSearchLink(), EnvironmentUtilKt.getRequestHeaders(getContext()));
			}
			if (getActivity() != null) {
				trackOmnitureAction("pd-sroverlay","done");
				// Back press closes the filter once the search has been handed to the view model.
				getActivity().onBackPressed();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void setUpActionBar(String title)
	{
		if (getActivity() != null) {
			ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

			if (actionBar != null) {
				actionBar.setTitle(title);
				// Replaces the up arrow with a close icon, so the up button reads as closing the
				// filter.
				actionBar.setHomeAsUpIndicator(R.drawable.ic_close_x);
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
			// An activity layout without this custom title view only gets the action bar title.
			TextView actionBarTitle = (TextView) getActivity().findViewById(R.id.lhd_main_activity_toolbar_text);

			if (actionBarTitle != null) {
				actionBarTitle.setTextAppearance(getContext(), R.style.FilterToolbarText);
				actionBarTitle.setText(title);
			}
		}
	}

	/**
	 * color is a colour resource id, resolved through ContextCompat against the toolbar's context.
	 */
	private void setToolbarMenuItemTextColor(final Toolbar toolbar, final int color, final int resId) {
		if (toolbar != null) {
			for (int i = 0; i < toolbar.getChildCount(); i++) {
				View view = toolbar.getChildAt(i);
				if (view instanceof ActionMenuView) {
					final ActionMenuView actionMenuView = (ActionMenuView) view;
					// Posted so that it runs after the menu views are built; the item views it
					// matches by id may not exist yet when the menu is inflated.
					actionMenuView.post(new Runnable() {
						@Override
						public void run() {
							for (int j = 0; j < actionMenuView.getChildCount(); j++) {
								View innerView = actionMenuView.getChildAt(j);
								if (innerView instanceof ActionMenuItemView) {
									ActionMenuItemView itemView = (ActionMenuItemView) innerView;
									if (resId == itemView.getId()) {
										itemView.setTextColor(ContextCompat.getColor(toolbar.getContext(), color));
									}
								}
							}
						}
					});
				}
			}
		}
	}
}
