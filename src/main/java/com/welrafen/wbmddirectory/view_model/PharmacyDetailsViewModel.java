/*
 * Holds the state of a pharmacy detail screen and the actions on it. getPharmacyById looks up the
 * pharmacy whose key is in `id` through LhdRepository. It maps the response to a PharmacyModel on
 * a new thread, then on the main thread copies the result into the data-binding observables and
 * LiveData below. getInstance hands every caller the same lazily built object, so these fields
 * persist between uses. The two page-view pings run only while isOmnitureCallSent is false and
 * read the loaded model, so they belong after a successful load.
 */
package com.welrafen.wbmddirectory.view_model;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddirectory.http.responses.pharmacy.pharmacy_response.PharmacyResponse;
import com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepository;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class PharmacyDetailsViewModel extends ViewModel {
    private static final String TAG = PharmacyDetailsViewModel.class.getSimpleName();
    /**
     * Created on the first getInstance call and kept in a static field, so every caller shares one
     * set of the fields below.
     */
    private static PharmacyDetailsViewModel viewModel;

    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> name = new ObservableField<>();
    /**
     * getPharmacyById reads this as the repository key, so it has to be set before that call.
     */
    public ObservableField<String> id = new ObservableField<>();
    public ObservableBoolean isError = new ObservableBoolean(false);
    public MutableLiveData<PharmacyModel> pharmacy = new MutableLiveData<>();
    /**
     * Becomes true only in the completion action of getPharmacyById.
     */
    public MutableLiveData<Boolean> isSearchOmnitureToSend = new MutableLiveData<>();
    public ObservableBoolean open24Hours = new ObservableBoolean();
    private final MutableLiveData<Boolean> healthClinicOnSite = new MutableLiveData<>();
    public ObservableBoolean isLoading = new ObservableBoolean(false);
    public ObservableBoolean isOmnitureCallSent = new ObservableBoolean(false);

    public static PharmacyDetailsViewModel getInstance() {
        if (viewModel == null) {
            viewModel = new PharmacyDetailsViewModel();
        }

        return viewModel;
    }

    /**
     * Work before subscribeOn(newThread) runs off the main thread, including the mapping to
     * PharmacyModel. observeOn(mainThread) brings the callbacks back to the main thread, which the
     * setValue calls on LiveData below need. isLoading is set true at the start and cleared by the
     * success, error or completion callback.
     */
    public void getPharmacyById() {
        setIsLoading(true);

        LhdRepository.getInstance()
                .getPharmacyDetailResponse(id.get())
                .map(new Function<PharmacyResponse, PharmacyModel>() {
                    @Override
                    public PharmacyModel apply(PharmacyResponse pharmacyResponse) throws Exception {
                        return new PharmacyModel(pharmacyResponse);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PharmacyModel>() {
                    @Override
                    public void accept(PharmacyModel pharmacyModel) throws Exception {
                        // The model goes into the LiveData first. Then the flags are set, and the
                        // three bound strings are filled from its formatted getters.
                        setPharmacyModel(pharmacyModel);
                        setHealthClinicOnSite(pharmacyModel.getIsHealthClinicOnSite());
                        setOpen24Hours(pharmacyModel.getIsOpen24Hours());
                        setIsLoading(false);
                        isError.set(false);
                        name.set(pharmacyModel.getPharmacyName());
                        phoneNumber.set(pharmacyModel.getPrettyPhoneNumber());
                        address.set(pharmacyModel.getFullAddressIn2Lines());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure clears loading and raises isError but leaves name, address,
                        // phone and the LiveData holding whatever an earlier load set.
                        isLoading.set(false);
                        isError.set(true);
                        Trace.e(TAG, throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // setValue runs on the main thread here because of observeOn, so observers
                        // get the value synchronously.
                        isSearchOmnitureToSend.setValue(true);
                        setIsLoading(false);
                    }
                });
    }

    public void setIsLoading(boolean isLoading) {
        if (this.isLoading == null) {
            this.isLoading = new ObservableBoolean();
        }
        this.isLoading.set(isLoading);
    }

    public void setPharmacyModel(PharmacyModel pharmacyModel) {
        if (this.pharmacy == null) {
            this.pharmacy = new MutableLiveData<>();
        }

        this.pharmacy.setValue(pharmacyModel);
    }

    public boolean getIsLoading() {
        return this.isLoading.get();
    }

    public MutableLiveData<PharmacyModel> getPharmacyModelLiveData() {
        return this.pharmacy;
    }

    /**
     * Returns null until a load has succeeded. The send* methods below call getPharmacyName on
     * this result.
     */
    public PharmacyModel getPharmacyModel() {
        if (this.pharmacy == null) {
            this.pharmacy = new MutableLiveData<>();
        }
        return this.pharmacy.getValue();
    }

    public void setIsOmnitureCallSent(Boolean sent) {
        if (this.isOmnitureCallSent == null) {
            this.isOmnitureCallSent = new ObservableBoolean();
        }
        this.isOmnitureCallSent.set(sent);
    }

    public void setHealthClinicOnSite(Boolean value) {
        this.healthClinicOnSite.setValue(value);
    }

    public void setOpen24Hours(Boolean value) {
        if (this.open24Hours == null) {
            this.open24Hours = new ObservableBoolean();
        }

        this.open24Hours.set(value);
    }

    public Boolean getIsOpen24Hours() {
        return this.open24Hours.get();
    }

    /**
     * A null value is swapped for false before returning. Readers then see false until a load
     * supplies a value, and again after setHealthClinicOnSite(null).
     */
    public LiveData<Boolean> getHealthClinicOnSite() {
        if (this.healthClinicOnSite.getValue() == null) {
            this.healthClinicOnSite.setValue(false);
        }

        return this.healthClinicOnSite;
    }

    /**
     * The url becomes the saved item's id, and the type is always lhd_pharmacy.
     */
    public SavedPapixData getDataToSave(String url, String title) {
        SavedPapixData data = new SavedPapixData();
        data.setItemId(url);
        data.setTitle(title);
        data.setType(SavedPapixContentType.lhd_pharmacy);
        return data;
    }

    /**
     * A null or empty number makes this a no-op. Otherwise the number is trimmed and sent as a
     * tel: URI with ACTION_DIAL, which opens the dialer pre-filled rather than placing a call.
     */
    public void callDialerIntent(final View v, String phoneNumber) {
        if (StringExtensions.isNullOrEmpty(phoneNumber)) {
            return;
        }

        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.toString().trim()));
        v.getContext().startActivity(callIntent);
    }

    /**
     * Builds a page name of the form "directory/<pharmacy search type name>/profile/<normalized
     * pharmacy name>/" and sends it once. It then sets the flag, so later calls do nothing until
     * the flag is cleared.
     */
    public void sendOmniturePing() {
        if (!isOmnitureCallSent.get()) {
            // search type 2 is the pharmacy search type
            String pageName = String.format("directory/%s/profile/%s/",
                    ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHARM),
                    WBMDOmnitureManager.normalizeNameForOmniturePageName(getPharmacyModel().getPharmacyName()));

            String omnitureChannel = "directory";
            OmnitureSender.sendPageView(pageName, omnitureChannel);
            setIsOmnitureCallSent(true);
        }
    }

    /**
     * The last text argument is the result count when hasResults is true, for example 12 gives
     * "12", and "ovw" otherwise. The raw search term goes under the "wapp.query" key. It shares
     * the once-only flag with sendOmniturePing.
     */
    public void sendOmniturePingWithSearchData(String searchTerm, int searchResultsCount, boolean hasResults) {
        if (!isOmnitureCallSent.get()) {
            String pageName = String.format("directory/%s/profile/%s/",
                    ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHARM),
                    WBMDOmnitureManager.normalizeNameForOmniturePageName(getPharmacyModel().getPharmacyName()));

            String omnitureChannel = "directory";
            HashMap<String, String> params = new HashMap<>();
            params.put("wapp.query", searchTerm);
            OmnitureSender.sendPageView(pageName, omnitureChannel, "search-term",
                    hasResults ? String.valueOf(searchResultsCount) : "ovw", params);
            setIsOmnitureCallSent(true);
        }
    }

    /**
     * Not gated by isOmnitureCallSent, so each call sends an action.
     */
    public void sendOmnitureShareTrackPing(String linkName) {
        OmnitureSender.sendAction(linkName);
    }
}
