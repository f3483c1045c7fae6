/*
 * Runs a drug interaction checker screen. It keeps a list of chosen drugs, restored from and saved
 * to local storage, and asks the API for interactions whenever two or more drugs are listed. Drugs
 * arrive from a search screen result, from a monograph passed in the starting intent, or from
 * storage at creation. drugMap, keyed by drug id, is the stored source of truth, and
 * drugsToDisplay is rebuilt from it and shared by reference with the list adapter. Results fill a
 * count label and enable a button that opens the detail screen with the parsed interactions.
 */
package com.welrafen.wbmddruginteractions.activities;

import android.app.TaskStackBuilder;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.welrafen.wbmdcommons.callbacks.IAdapterItemEvent;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmddruginteractions.R;
import com.welrafen.wbmddruginteractions.adapters.InteractionCheckerHomeAdapter;
import com.welrafen.wbmddruginteractions.api.ApiManager;
import com.welrafen.wbmddruginteractions.callbacks.IDrugInteractionsListener;
import com.welrafen.wbmddruginteractions.model.DrugInteractionInfo;
import com.welrafen.wbmddruginteractions.parsers.RxProfileParser;
import com.welrafen.wbmddruginteractions.repositories.InteractionsLocalRepository;
import com.welrafen.wbmddrugscommons.model.Drug;
import com.welrafen.wbmddrugscommons.model.DrugMonograph;
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InteractionCheckerHomeActivity extends BaseActivity
        implements View.OnClickListener, IAdapterItemEvent {

    private static final String OMNITURE_PAGE_NAME = "interactions";

    private static final String TAG = "InteractionCheckerHomeActivity";

    /**
     * Request code for the drug search screen; onActivityResult reads a single Drug back under
     * "parcelable_drug" when it sees this code.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Request code whose result may carry a list name ("extra_drug_name") and a combine flag read
     * in onActivityResult.
     */
    private final int LIST_REQUEST_CODE = 200;

    private LinearLayout searchLayout;
    private EditText searchEditText;
    private ImageView searchIcon;
    private Button clearButton;
    private Button interactionResultButton;
    private TextView instructionText;
    private TextView interactionResultTextView;
    private TextView listTitleTV;
    /**
     * Parsed interactions from the last successful fetch; the fetch callback replaces the whole
     * list object, and it is copied when the detail screen is opened.
     */
    private List<DrugInteractionInfo> interactions;
    private ProgressBar mProgressBar;
    private InteractionCheckerHomeAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Drug> drugsToDisplay;
    private Toolbar toolbar;

    private String listTitle = "";
    /**
     * Drugs keyed by id, so adding a drug whose id is already present replaces the earlier entry
     * instead of duplicating it; every change is written back to InteractionsLocalRepository.
     */
    private Map<String, Drug> drugMap;

    private Snackbar mNotInternetErrorSnackbar;
    private Snackbar mNetworkErrorSnackbar;
    private View mRootView;

    /**
     * Set to true only when the screen is opened with a monograph in its starting intent.
     */
    private boolean mFromDrugMonoInteractionChecker = false;

    /**
     * Collections are created here, before onCreate, because handleExistingDrugs fills
     * drugsToDisplay before the adapter is built.
     */
    public InteractionCheckerHomeActivity(){
        this.drugsToDisplay = new ArrayList<>();
        this.drugMap = new HashMap<>();
        this.interactions = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Trace.d(TAG, "onCreate");
        setContentView(R.layout.activity_interaction_checker_home);
        setUpActionBar(R.id.a_interaction_checker_toolbar);
        setUpViews();
        // Stored drugs are loaded before setUpRecyclerView, so the adapter starts with them
        // already in the shared list.
        handleExistingDrugs();
        // Must run before setUpListeners, which reads the toolbar field set here.
        setUpActionBar();
        setUpListeners();
        setUpRecyclerView();

        Intent startingIntent = getIntent();
        // A monograph drug is added only after the adapter exists, because adding it notifies the
        // adapter and triggers a fetch.
        if (startingIntent.getSerializableExtra("drugMonograph") != null) {
            DrugMonograph drugMono = (DrugMonograph) startingIntent.getSerializableExtra("drugMonograph");

            setDrugFromMonograph(drugMono);
        }
        sendFirebaseInteractionCheckerVisitedEvent();
    }

    private void handleExistingDrugs() {
        //Determines whether user has existing drugs on their interaction checker
        InteractionsLocalRepository interactionsLocalRepository = new InteractionsLocalRepository(getApplicationContext());
        Map<String, Drug> drugMapLocal = interactionsLocalRepository.get();
        // A null or empty stored map leaves the empty HashMap from the constructor in place, so
        // later puts always have a map to work on.
        if (drugMapLocal != null) {
            if (drugMapLocal.keySet().size() > 0) {
                drugMap = drugMapLocal;
                drugsToDisplay.addAll(drugMap.values());
            }
        }
    }

    private void setUpViews() {
        mRootView = findViewById(R.id.root_view);
        mProgressBar = findViewById(R.id.progress_bar);
        searchLayout = findViewById(R.id.bar_inter_checker_search);
        searchEditText = findViewById(R.id.bar_inter_checker_search_edit_text);
        searchIcon = findViewById(R.id.bar_inter_checker_search_icon);
        clearButton = findViewById(R.id.inter_clear_list);
        instructionText = findViewById(R.id.inter_checker_instruction);
        interactionResultButton = findViewById(R.id.inter_checker_result_button);
        interactionResultTextView = findViewById(R.id.interaction_count_text_view);
        listTitleTV = findViewById(R.id.inter_list_name_title);
        interactionResultButton.setEnabled(false);
        enableViewResultButton(false);
    }

    private void setUpActionBar() {
        toolbar = findViewById(R.id.a_interaction_checker_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.drug_interactions);
        }
    }

    private void setUpListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        searchLayout.setOnClickListener(this);
        searchEditText.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        interactionResultButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void setUpRecyclerView() {
        final RecyclerView recyclerView = findViewById(R.id.inter_checker_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new InteractionCheckerHomeAdapter(this, drugsToDisplay, this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Waits for the search result in onActivityResult under REQUEST_CODE.
     */
    public void goToDrugSearch() {
        setDeferredAction("interactions-drugsearch");
        Intent intent = new Intent(this, InteractionCheckerSearchActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The search bar, its icon and its text field all open the same search screen, so the
        // field acts as a button rather than an input.
        if (viewId == R.id.bar_inter_checker_search) {
            goToDrugSearch();
        } else if (viewId == R.id.bar_inter_checker_search_icon) {
            goToDrugSearch();
        } else if (viewId == R.id.bar_inter_checker_search_edit_text) {
            goToDrugSearch();
        } else if (viewId == R.id.inter_clear_list) {
            // Clearing is offered only when there is something to clear: at least one drug or a
            // non-empty list title.
            if (!drugsToDisplay.isEmpty() || !listTitleTV.getText().toString().equalsIgnoreCase("")) {
                sendOmnitureAction( OMNITURE_PAGE_NAME + "-clearall");
                showClearDialog();
            }
        } else if (viewId == R.id.inter_checker_result_button) {
            viewInteractionInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A title of "current_list" is treated as a placeholder and blanked. Interactions are
        // fetched again on every resume, so results follow any change made while the screen was
        // hidden.
        if (listTitleTV.getText().toString().equalsIgnoreCase("current_list")) {
            listTitleTV.setText("");
        }
        sendOmniturePageView(OMNITURE_PAGE_NAME);
        fetchInteractions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data are ignored for both request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE) {
                Drug drugResult = (Drug) data.getSerializableExtra("parcelable_drug");
                if (drugResult != null) {
                    addDrug(drugResult);
                }
            } else if (requestCode == LIST_REQUEST_CODE) {
                String newListTitle = data.getStringExtra("extra_drug_name");
                boolean combine = data.getBooleanExtra("inter_checker_combine", false);
                if (newListTitle != null) {
                    // When the combine flag is true the current title is kept and only a
                    // non-combined result renames the list.
                    if (!combine) {
                        listTitleTV.setText(newListTitle);
                        listTitle = newListTitle;
                    }
                }
            }
        }
    }

    private void handleDrugsAddedUIUpdate() {

        // The instruction text stays visible until at least two drugs are listed, since a check
        // needs a pair; with one drug it is still shown.
        if (drugsToDisplay.size() > 1) {
            instructionText.setVisibility(View.GONE);
        } else {
            instructionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets storage, both in-memory collections, the result label, the title and any error
     * snackbars, leaving the screen as it is with no drugs.
     */
    public void clearList() {
        removeAllDrugs();
        // Clear interactions
        interactions.clear();
        mAdapter.notifyDataSetChanged();
        instructionText.setVisibility(View.VISIBLE);
        enableViewResultButton(false);
        interactionResultTextView.setText("");
        listTitleTV.setText("");
        listTitle = "";
        if(mNotInternetErrorSnackbar != null){
            mNotInternetErrorSnackbar.dismiss();
        }
        if(mNetworkErrorSnackbar != null){
            mNetworkErrorSnackbar.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Snackbar dismissal is wrapped so a failure while stopping is only logged and does not
        // stop the activity from finishing onStop.
        try{
            if(mNotInternetErrorSnackbar != null){
                mNotInternetErrorSnackbar.dismiss();
            }
            if(mNetworkErrorSnackbar != null){
                mNetworkErrorSnackbar.dismiss();
            }
        } catch (Exception e){
            Trace.e(TAG, e.getMessage());
        }
    }

    /**
     * Does nothing with fewer than two drugs. Offline, it shows an indefinite snackbar whose Retry
     * calls this method again; online, it sends the stripped ids to the API and updates the UI
     * from the callback.
     */
    public void fetchInteractions() {
        if (drugsToDisplay != null) {
            if (drugsToDisplay.size() > 1) {

                if(!NetworkStatus.isOnline(getApplicationContext())) {
                    interactionResultTextView.setVisibility(View.GONE);
                    mNotInternetErrorSnackbar = Snackbar.make(mRootView, getResources().getString(R.string.error_connection_offline), Snackbar.LENGTH_INDEFINITE)
                            .setAction(getResources().getString(R.string.action_retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    fetchInteractions();
                                }
                            });
                    //change Snackbar's background color
                    mNotInternetErrorSnackbar.getView().setBackgroundColor(getResources().getColor(R.color.webmdblue));
                    // change Snackbar action text color
                    mNotInternetErrorSnackbar.setActionTextColor(getResources().getColor(R.color.white));
                    mNotInternetErrorSnackbar.show();
                } else {
                    List<String> drugsFDBID = new ArrayList<>();

                    // Drugs whose id strips to an empty string are left out of the request, so the
                    // request can hold fewer ids than there are listed drugs.
                    for (Drug drug : drugsToDisplay) {
                        if(!getStrippedFdbId(drug.getId()).isEmpty()) {
                            drugsFDBID.add(getStrippedFdbId(drug.getId()));
                        }
                    }

                    mProgressBar.setVisibility(View.VISIBLE);
                    ApiManager.getInstance().fetchDrugInteractions(this, drugsFDBID, new IDrugInteractionsListener() {
                        @Override
                        public void onInteractionsReceived(final JSONObject response) {
                            // The listener may be called off the main thread, so every view change
                            // is posted with runOnUiThread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the list was emptied while the request was in flight, the
                                    // late response is ignored.
                                    if (drugsToDisplay != null && !drugsToDisplay.isEmpty()) {
                                        try {
                                            JSONArray dataArray = response.getJSONArray("data");
                                            // The parser returns a new list that replaces the
                                            // field, so the clear only empties the previous
                                            // object.
                                            interactions.clear();
                                            interactions = RxProfileParser.parseDrugInteractionArray(dataArray);
                                            if (interactions.size() > 0) {
                                                // The plural wording follows the raw array length
                                                // while the shown number is the parsed list size;
                                                // for example one parsed item from one array element
                                                // reads "1 Interaction Found".
                                                if(dataArray.length() > 1) {
                                                    interactionResultTextView.setText(interactions.size() + " Interactions Found");
                                                } else {
                                                    interactionResultTextView.setText(interactions.size() + " Interaction Found");
                                                }


                                                enableViewResultButton(true);
                                            } else {
                                                enableViewResultButton(false);
                                                interactionResultTextView.setText(R.string.no_interactions_found);
                                                interactionResultTextView.setVisibility(View.VISIBLE);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        mProgressBar.setVisibility(View.INVISIBLE);
                                    }
                                }
                            });

                        }

                        @Override
                        public void onInteractionsFailed(final String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Trace.e("FetchDrugInteractions", error);
                                    interactionResultTextView.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.INVISIBLE);
                                        mNetworkErrorSnackbar = Snackbar.make(mRootView, getResources().getString(R.string.error_request_failure), Snackbar.LENGTH_INDEFINITE)
                                                .setAction(getResources().getString(R.string.action_retry), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        fetchInteractions();
                                                    }
                                                });
                                        //change Snackbar's background color
                                        mNetworkErrorSnackbar.getView().setBackgroundColor(getResources().getColor(R.color.webmdblue));
                                        // change Snackbar action text color
                                        mNetworkErrorSnackbar.setActionTextColor(getResources().getColor(R.color.white));
                                        mNetworkErrorSnackbar.show();
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Enabling shows the count label and colours the button; disabling hides the label, so a
     * result text is only visible while the button is active.
     */
    public void enableViewResultButton(boolean enable) {
        if(enable){
            interactionResultButton.setEnabled(true);
            interactionResultTextView.setVisibility(View.VISIBLE);
            interactionResultButton.setBackgroundColor(getResources().getColor(R.color.webmdblue));
        } else{
            interactionResultButton.setEnabled(false);
            interactionResultTextView.setVisibility(View.GONE);
            interactionResultButton.setBackgroundColor(getResources().getColor(R.color.grey));

        }
    }

    /**
     * Returns the text after the first "FDB_" in the id, or the id unchanged when it lacks that
     * prefix. Examples: "FDB_12345" gives "12345", "X_FDB_7" gives "7", "12345" stays "12345", and
     * null or "" gives "".
     */
    public String getStrippedFdbId(String fdbId){
        CharSequence prefix = "FDB_";
        if(fdbId != null && !fdbId.isEmpty()) {
            int index;
            if (fdbId.contains(prefix)) {
                index = fdbId.indexOf(prefix.toString());
                return fdbId.substring(index + prefix.length());
            } else {
                return fdbId;
            }
        }
        return "";
    }

    /**
     * Shows a simple dialog with the given title and message and a single OK button that only
     * dismisses it.
     */
    public void showDialog(String title, String message) {
        // Create an alert builder
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        // add a button
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirms before clearing; only the Clear button calls clearList, and each choice sends its
     * own analytics action.
     */
    public void showClearDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_alert_vector);
        builder.setTitle("Delete")
                .setMessage(R.string.clear_inter_checker_list)
                .setPositiveButton("Clear", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sendOmnitureAction("interactions-clear");
                        clearList();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        sendOmnitureAction("interactions-cancel");
                        dialog.cancel();
                    }
                }).show();
    }

    public void viewInteractionInfo() {
        Intent intent = new Intent(this, InteractionInfoActivity.class);
        // The interactions are copied into an ArrayList because the intent extra needs that type.
        ArrayList<DrugInteractionInfo> interactionList = new ArrayList<>(interactions);
        intent.putParcelableArrayListExtra("interactions_data", interactionList);
        // The count text is passed as a title only when it is non-empty, so the detail screen gets
        // no title after a failed or offline fetch.
        if (interactionResultTextView != null)
            if (!interactionResultTextView.getText().toString().isEmpty())
                intent.putExtra("interactions_title", interactionResultTextView.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onItemEvent(int position) {
        removeDrug(drugsToDisplay.get(position));
    }

    @Override
    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateNavigateUpTaskStack(builder);
    }

    /**
     * Sorts the shared list in place by drug name, ignoring case, then refreshes the adapter;
     * stored order in drugMap is unchanged.
     */
    public void sortCurrentList() {
        Collections.sort(drugsToDisplay, new Comparator<Drug>() {
            @Override
            public int compare(Drug drug1, Drug drug2) {
                return drug1.getDrugName().compareToIgnoreCase(drug2.getDrugName());
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Used for drugs picked in search; it records an analytics action before the shared add path,
     * while the monograph path skips that action.
     */
    private void addDrug(Drug drug) {
        sendOmnitureAction("interactions-adddrug");
        addDrugUpdateInteraction(drug);
    }

    /**
     * Wraps one drug in a list, stores it, updates the instruction text, refreshes the adapter and
     * then fetches, so a second drug triggers the first check.
     */
    private void addDrugUpdateInteraction(Drug drug) {
        List<Drug> drugList = new ArrayList<>();
        drugList.add(drug);
        addAllDrugs(drugList);
        handleDrugsAddedUIUpdate();
        mAdapter.notifyDataSetChanged();
        fetchInteractions();
    }

    /**
     * Builds a Drug from the monograph's FDB id, name and monograph id, so the id follows the same
     * "FDB_" stripping rule when it is sent.
     */
    private void setDrugFromMonograph(DrugMonograph drugMono) {
        mFromDrugMonoInteractionChecker = true;
        Drug addDrug = new Drug();
        addDrug.setId(drugMono.FDB_id);
        addDrug.setDrugName(drugMono.tDrugName);
        addDrug.setMonoId(drugMono.monographId);
        addDrugUpdateInteraction(addDrug);
    }

    /**
     * The display list is rebuilt from the map's values after each put, so an existing id is
     * replaced rather than listed twice. Example: map {A}, add B, the list is cleared, the map
     * becomes {A, B} and the list holds both. Order follows HashMap iteration, not the order drugs
     * were added.
     */
    private void addAllDrugs(List<Drug> drugsList) {
        drugsToDisplay.clear();
        for (Drug elem : drugsList) {
            if (elem != null) {
                drugMap.put(elem.getId(), elem);
                drugsToDisplay.addAll(drugMap.values());
                // The whole map is saved after each added drug, so storage matches what is shown.
                new InteractionsLocalRepository(getApplicationContext()).update(drugMap);
            }
        }
    }

    /**
     * Removes the drug from both collections and storage. Below two drugs the old interactions are
     * dropped and the result button is disabled; with two or more left the interactions are
     * fetched again for the smaller set.
     */
    private void removeDrug(Drug drug) {
        sendOmnitureAction(OMNITURE_PAGE_NAME + "-deletedrug");
        drugsToDisplay.remove(drug);
        drugMap.remove(drug.getId());
        new InteractionsLocalRepository(getApplicationContext()).update(drugMap);
        mAdapter.notifyDataSetChanged();
        if (drugsToDisplay.size() < 2) {
            instructionText.setVisibility(View.VISIBLE);
            interactions.clear();
            enableViewResultButton(false);
        }
        if (drugsToDisplay.size() > 1) {
            //Fetch interactions when drugs > 1
            fetchInteractions();
        }
    }

    /**
     * Empties both collections and deletes the stored entry, rather than saving an empty map.
     */
    private void removeAllDrugs() {
        drugMap.clear();
        drugsToDisplay.clear();
        new InteractionsLocalRepository(getApplicationContext()).delete();
    }

    /**
     * Sends a visited-screen event through the platform route dispatcher each time the activity is
     * created.
     */
    private void sendFirebaseInteractionCheckerVisitedEvent(){
        PlatformRouteDispatcher interactionsRouteDispatcher = new PlatformRouteDispatcher(this);
        interactionsRouteDispatcher.routeEvent("wbmd_visited_interactions");
    }
}
