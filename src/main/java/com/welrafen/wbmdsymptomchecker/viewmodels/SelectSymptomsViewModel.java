/*
 * Loads the symptoms for one body part from the repository and drops those already chosen in the
 * shared SymptomData singleton. The rest are split into a Common section and an All section, each
 * sorted and preceded by a header row, and the combined list is published through LiveData. The
 * two section lists are kept as state, so searchSymptoms can filter them later without another
 * request. Selections come in through setSelectedSymptoms, which stamps them with the body part id
 * of the last fetch, and addSymptoms then appends them to SymptomData, so a fetch should come
 * first or the id stays -1. Failures set a ViewState error flag and a message chosen by network
 * connectivity.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.NetworkStatus;
import com.welrafen.wbmdsymptomchecker.R;
import com.welrafen.wbmdsymptomchecker.models.BodyTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse;
import com.welrafen.wbmdsymptomchecker.models.SymptomData;
import com.welrafen.wbmdsymptomchecker.models.ViewState;
import com.welrafen.wbmdsymptomchecker.repository.SymptomCheckerRepository;
import com.welrafen.wbmdsymptomchecker.utils.AppUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import beltenex.com.environmentswitcher.EnvironmentManager;

public class SelectSymptomsViewModel extends AndroidViewModel {
    private static final String TAG = SelectSymptomsViewModel.class.getSimpleName();
    /**
     * A symptom whose isTopSymptom equals this value goes to the Common section; any other value
     * sends it to All.
     */
    public static final String TOP_SYMPTOM = "1";
    /**
     * Carries the sectioned list shown on screen, header rows included.
     */
    private MutableLiveData<List<SymptomCheckerTypeAheadResponse>> mBodyTypeAheadSymptomsLiveData = new MutableLiveData<>();
    /**
     * Becomes true once addSymptoms has appended a non-empty selection to SymptomData.
     */
    private MutableLiveData<Boolean> mSymptomsAdded = new MutableLiveData<>();
    private List<SymptomCheckerTypeAheadResponse> mSymptoms = new ArrayList<>();
    private List<SymptomCheckerTypeAheadResponse> mCommomSymptoms = new ArrayList<>();
    private List<SymptomCheckerTypeAheadResponse> mAllSymptoms = new ArrayList<>();
    /**
     * Pending selection: replaced by setSelectedSymptoms and copied into SymptomData by
     * addSymptoms.
     */
    private List<SymptomCheckerTypeAheadResponse> mUserSelectedSymptoms = new ArrayList<>();
    public ObservableBoolean hasSelectedSymptom = new ObservableBoolean(false);
    /**
     * Stays -1 until the first fetch, and that value is what gets stamped on selections made
     * before then.
     */
    private int mBodyPartId = -1;
    private MutableLiveData<ViewState> viewState = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLiveError = new MutableLiveData<>();
    public MutableLiveData<String> liveErrorMessage = new MutableLiveData<>();

    //Search ViewModel Values
    public MutableLiveData<Boolean> searchedSymptomsIsEmptyLiveData = new MutableLiveData<>();

    public SelectSymptomsViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<SymptomCheckerTypeAheadResponse>> getBodyTypeAheadSymptomsLiveData() {
        // Seeds the LiveData with the current list, empty at first, so the first observer gets a
        // non-null value.
        if (mBodyTypeAheadSymptomsLiveData.getValue() == null) {
            mBodyTypeAheadSymptomsLiveData.setValue(mSymptoms);
        }
        return mBodyTypeAheadSymptomsLiveData;
    }

    public MutableLiveData<ViewState> getLiveViewState() {
        return viewState;
    }

    /**
     * Handle on error.
     * Sets the error state and the error message.
     */
    private void setLiveStateErrorFlag(boolean isError, String errorMessageForAnalytics) {
        // Reuses the existing ViewState when there is one, so only its error flag changes and its
        // other fields keep their values.
        ViewState currentState;
        if (viewState.getValue() == null) {
            currentState = new ViewState();
        } else {
            currentState = viewState.getValue();
        }
        currentState.setError(isError);
        getLiveViewState().setValue(currentState);

        isLiveError.setValue(isError);
        // The message is refreshed on success calls as well, so observers must check isLiveError
        // to know whether it applies.
        liveErrorMessage.setValue(getErrorMessage());
    }


    private String getErrorMessage() {
        // Online but failing gives the service-unavailable text; offline gives the
        // connection-required text.
        String errorMessage = NetworkStatus.isOnline(getApplication()) ?
                getApplication().getResources().getString(R.string.error_service_unavailable) :
                getApplication().getResources().getString(R.string.error_connection_required);
        return errorMessage;
    }

    public MutableLiveData<Boolean> areSymptomsAddedByUser() {
        // Defaults to false on first access, so observers never see null.
        if (mSymptomsAdded.getValue() == null) {
            mSymptomsAdded.setValue(false);
        }
        return mSymptomsAdded;
    }

    public void fetchBodyTypeAheadSymptoms(String gender, int bodyPartId, String query) {
        // Stored before the request, so later selections carry this body part id even if the
        // request fails.
        mBodyPartId = bodyPartId;
        EnvironmentManager environmentManager = EnvironmentManager.getInstance(getApplication());
        Map<String, String> headers = environmentManager.getAuthHeaders();
        // The link template is formatted with three arguments in order: gender, body part id and
        // an empty string.
        String url = String.format(environmentManager.getSymptomCheckerBodyTypeAheadLink(), gender, bodyPartId, "");
        SymptomCheckerRepository.INSTANCE.makeBodyTypeAheadRequest(headers, url)
                // get only the symptom list from the body type ahead response
                .map(new Function<BodyTypeAheadResponse, List<SymptomCheckerTypeAheadResponse>>() {
                    @Override
                    public List<SymptomCheckerTypeAheadResponse> apply(BodyTypeAheadResponse drugSymptom) throws Exception {
                        return drugSymptom.getTypeAheadResponseSymptomList();
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SymptomCheckerTypeAheadResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<SymptomCheckerTypeAheadResponse> symptoms) {
                        if(mSymptoms == null) {
                            mSymptoms = new ArrayList<>();
                        }

                        List<SymptomCheckerTypeAheadResponse> responseList = new ArrayList<>();
                        // Drops symptoms whose numeric id is already held by SymptomData; for
                        // example "dx_42" becomes 42 and is looked up as "42".
                        for (int i = 0; i < symptoms.size(); i++) {
                            if(!SymptomData.Companion.getInstance().hasSymptom(String.valueOf(removeDrugIdPrefix(symptoms.get(i).getId())))) {
                                responseList.add(symptoms.get(i));
                            }
                        }

                        // Replaces the previous list with the deduplicated, sectioned,
                        // header-bearing version.
                        mSymptoms = getSymptomsListWithHeaders(responseList);
                        setLiveStateErrorFlag(false, "");
                        mBodyTypeAheadSymptomsLiveData.setValue(mSymptoms);
                        // A new list means nothing on screen is selected any more.
                        hasSelectedSymptom.set(false);

                        // Only sets true here; searchSymptoms is what later posts false.
                        if (mSymptoms != null && mSymptoms.isEmpty()) {
                            searchedSymptomsIsEmptyLiveData.setValue(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Trace.e("sc__", e.getMessage());
                        // The previous list stays in place, and only the error state and message
                        // change.
                        setLiveStateErrorFlag(true, "");
                    }

                    @Override
                    public void onComplete() {
                        Trace.d("sc__", "BodyTypeAheadResponseSymptom OnComplete" + mSymptoms.size());
                    }
                });
    }

    private List<SymptomCheckerTypeAheadResponse> getSymptomsListWithHeaders(List<SymptomCheckerTypeAheadResponse> symptoms) {
        List<SymptomCheckerTypeAheadResponse> sectionedSymptoms = new ArrayList<>();
        // Both section lists are cleared on each call, so later searches only see symptoms from
        // this response.
        mCommomSymptoms.clear();
        mAllSymptoms.clear();

        if (symptoms != null && !symptoms.isEmpty()) {
            // Compares by equals against SymptomData entries, where the filter in onNext compared
            // numeric ids.
            symptoms = depudeUserSelectedSymptoms(symptoms);

            // split symptoms into Common and All
            groupAndSortCommonAllSymptoms(symptoms);

            //Add Header "Common" and Common Symptoms
            if (mCommomSymptoms != null && !mCommomSymptoms.isEmpty()) {
                // Each header row comes before its section, and it is added only when that section
                // has items.
                sectionedSymptoms.add(getHeaderView("Common"));
                sectionedSymptoms.addAll(mCommomSymptoms);
            }

            //Add Header "All" and All Symptoms
            if (mAllSymptoms != null && !mAllSymptoms.isEmpty()) {
                sectionedSymptoms.add(getHeaderView("All"));
                sectionedSymptoms.addAll(mAllSymptoms);
            }
        }

        return sectionedSymptoms;
    }

    private SymptomCheckerTypeAheadResponse getHeaderView(String headerName) {
        // A synthetic entry with id "0" and the section title as its name, set apart from real
        // symptoms only by those values.
        SymptomCheckerTypeAheadResponse headerSymptom = new SymptomCheckerTypeAheadResponse();
        headerSymptom.setId("0");
        headerSymptom.setName(headerName);
        return headerSymptom;
    }

    private void groupAndSortCommonAllSymptoms(List<SymptomCheckerTypeAheadResponse> symptoms) {
        if (symptoms != null && !symptoms.isEmpty()) {
            if (mAllSymptoms == null) {
                mAllSymptoms = new ArrayList<>();
            }
            if (mCommomSymptoms == null) {
                mCommomSymptoms = new ArrayList<>();
            }

            for (SymptomCheckerTypeAheadResponse symptom : symptoms) {

                // Convert first word sentence to title case
                symptom.setName(AppUtil.convertToTitleCaseFirstWord(symptom.getName()));

                // If symptom is not present in selected symptom list
                if (!SymptomData.Companion.getInstance().getSymptoms().contains(symptom)) {
                    if (symptom.getIsTopSymptom().equals(TOP_SYMPTOM)) {
                        mCommomSymptoms.add(symptom);
                    } else {
                        mAllSymptoms.add(symptom);
                    }
                }
            }

            // sort symptoms in alphabetical order
            mAllSymptoms = sortListAlphabetically(mAllSymptoms);
            mCommomSymptoms = sortListAlphabetically(mCommomSymptoms);
        }
    }

    /**
     * Removes from the given list itself any entry it finds equal to a SymptomData symptom, then
     * returns that same list; nothing happens when SymptomData holds no symptoms.
     */
    private List<SymptomCheckerTypeAheadResponse> depudeUserSelectedSymptoms(List<SymptomCheckerTypeAheadResponse> symptoms) {
        // depulicate selected symptoms
        if (SymptomData.Companion.getInstance().getSymptoms() != null && !SymptomData.Companion.getInstance().getSymptoms().isEmpty()) {
            for (int i = 0; i < symptoms.size(); i++) {
                Trace.d("sc__", "Symptom Data = " + symptoms.get(i));
                if (SymptomData.Companion.getInstance().getSymptoms().contains(symptoms.get(i))) {
                    symptoms.remove(symptoms.get(i));
                }
            }
        }
        return symptoms;
    }

    protected int removeDrugIdPrefix(String drugId) {
        // Strips every "dx_" and parses the rest, so "dx_17" gives 17, while any remaining
        // non-digit text throws NumberFormatException.
        return Integer.parseInt(drugId.replace("dx_", ""));
    }

    /**
     * Sort symptoms list alphabetically
     *
     * @param symptoms List<SymptomCheckerTypeAheadResponse>
     * @return Sorted List<SymptomCheckerTypeAheadResponse>
     */
    private List<SymptomCheckerTypeAheadResponse> sortListAlphabetically(List<SymptomCheckerTypeAheadResponse> symptoms) {
        Collections.sort(symptoms, new Comparator<SymptomCheckerTypeAheadResponse>() {
            @Override
            public int compare(SymptomCheckerTypeAheadResponse lhs, SymptomCheckerTypeAheadResponse rhs) {
                // Names starting with a letter sort before all others; within each group the order
                // is case-insensitive, so "ache" comes before "Back pain", which comes before
                // "3-day fever".
                final boolean titleLhs = Character.isLetter(lhs.getName().charAt(0));
                final boolean titleRhs = Character.isLetter(rhs.getName().charAt(0));
                if ((titleLhs && titleRhs) || (!titleLhs && !titleRhs)) {
                    return lhs.getName().compareToIgnoreCase(rhs.getName());
                } else {
                    return titleLhs ? -1 : 1;
                }
            }
        });
        return symptoms;
    }


    public List<SymptomCheckerTypeAheadResponse> getSymptoms() {
        return mSymptoms;
    }

    /**
     * Rebuilds the Common and All sections from the stored lists, keeping only matches and adding
     * a header only when that section has one.
     */
    public List<SymptomCheckerTypeAheadResponse> searchSymptoms(String searchText) {
        List<SymptomCheckerTypeAheadResponse> symptomList = new ArrayList<>();

        if (mCommomSymptoms != null && !mCommomSymptoms.isEmpty()) {
            List<SymptomCheckerTypeAheadResponse> commonSymptomsList = searchSymptomsInList(searchText, mCommomSymptoms);
            if (commonSymptomsList != null && !commonSymptomsList.isEmpty()) {
                symptomList.add(getHeaderView("Common"));
                symptomList.addAll(commonSymptomsList);
            }
        }

        if (mAllSymptoms != null && !mAllSymptoms.isEmpty()) {
            List<SymptomCheckerTypeAheadResponse> allSymptomsList = searchSymptomsInList(searchText, mAllSymptoms);
            if (allSymptomsList != null && !allSymptomsList.isEmpty()) {
                symptomList.add(getHeaderView("All"));
                symptomList.addAll(allSymptomsList);
            }
        }

        // Posts rather than sets, so the method may run off the main thread; it is true only when
        // nothing matched and the text is non-empty, and an empty query always posts false.
        searchedSymptomsIsEmptyLiveData.postValue(symptomList.isEmpty() && searchText.length() > 0);

        return symptomList;
    }

    public List<SymptomCheckerTypeAheadResponse> searchSymptomsInList(final String searchText, final List<SymptomCheckerTypeAheadResponse> searchInSymptomList) {

        // A null list gives null, and callers above treat that as no matches.
        if (searchInSymptomList == null) {
            return null;
        }

        if (searchText != null) {

            List<SymptomCheckerTypeAheadResponse> searchedList = new ArrayList<>();
            Set<SymptomCheckerTypeAheadResponse> uniqueSearchedList = new LinkedHashSet<>();
            // Both sides are lowercased, so matching ignores case.
            String searchedText = searchText.toLowerCase();

            // prefix matches first, then other matches
            for (SymptomCheckerTypeAheadResponse symptom : searchInSymptomList) {
                String symptomName = symptom.getName().toLowerCase();
                if ((symptomName.startsWith(searchedText))) {
                    // First pass: prefix matches, kept in the sorted input order.
                    uniqueSearchedList.add(symptom);
                }
            }

            for (SymptomCheckerTypeAheadResponse symptom : searchInSymptomList) {
                String symptomName = symptom.getName().toLowerCase();
                // Second pass: substring matches. The LinkedHashSet ignores repeats and keeps
                // first-insertion order, so searching "he" lists "Headache" before "Chest
                // heaviness" and each only once.
                if (symptomName.contains(searchedText)) {
                    uniqueSearchedList.add(symptom);
                }
            }
            searchedList.addAll(uniqueSearchedList);
            return searchedList;
        } else {
            // A null search text returns the input list itself, not a filtered copy.
            return searchInSymptomList;
        }
    }


    public void setSelectedSymptoms(List<SymptomCheckerTypeAheadResponse> userSelectedSymptoms) {
        // The flag follows whether the new selection has any items.
        hasSelectedSymptom.set(userSelectedSymptoms != null && !userSelectedSymptoms.isEmpty());

        // Clear then addAll replaces the earlier selection instead of adding to it.
        this.mUserSelectedSymptoms.clear();
        this.mUserSelectedSymptoms.addAll(setBodyPartIdForSelectedSymptoms(userSelectedSymptoms));
    }

    private List<SymptomCheckerTypeAheadResponse> setBodyPartIdForSelectedSymptoms(List<SymptomCheckerTypeAheadResponse> userSelectedSymptoms) {
        for (SymptomCheckerTypeAheadResponse selectedSymptom : userSelectedSymptoms) {
            // Changes the caller's objects: a body part id of 12 is stored as "12", or as "-1" if
            // nothing has been fetched yet.
            selectedSymptom.setBodyId(String.valueOf(mBodyPartId));
        }
        return userSelectedSymptoms;
    }



    /* Add selected symptom */
    public void addSymptoms() {
        // An empty selection does nothing and leaves the added flag unchanged.
        if (this.mUserSelectedSymptoms != null && !this.mUserSelectedSymptoms.isEmpty()) {
            // Appends to the shared SymptomData list without checking for entries it already
            // holds.
            SymptomData.Companion.getInstance().getSymptoms().addAll(mUserSelectedSymptoms);
            // Overwrites the shared body id with the body part of the last fetch.
            SymptomData.Companion.getInstance().setBodyId(mBodyPartId);
            Trace.d("sc__", "Selected symptoms = " + SymptomData.Companion.getInstance().getSymptoms().size());
            // Goes through the getter, so the LiveData is set up before it is set to true.
            areSymptomsAddedByUser().setValue(true);
        }
    }

}
