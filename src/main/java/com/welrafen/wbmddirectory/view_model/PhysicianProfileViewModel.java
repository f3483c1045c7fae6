/*
 * Loads one physician's profile through LhdRepositoryV2 and spreads the first data entry of the
 * response across data-binding fields that a profile screen reads, then handles that screen's taps
 * on phone, website, appointment, other-location and practice buttons. init builds the submenu
 * list and, when no response data is held yet, starts an RxJava request whose success path runs
 * setDataBidings on the main thread. That method fills the derived fields in a fixed order,
 * because later steps read flags and the location id that earlier steps set. Omniture page views
 * and actions and Firebase events are sent from the same state. The first page view sets a flag so
 * that later responses stop asking for the search page view. Name formatting, location coordinates
 * and navigation bundles for the sub-menu, practice and appointment screens are also built from
 * the loaded response.
 */
package com.welrafen.wbmddirectory.view_model;

import static com.welrafen.wbmdcommons.extensions.StringExtensions.isNullOrEmpty;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.fragments.PhysicianPracticeFragmentArgs;
import com.welrafen.wbmddirectory.fragments.PhysicianSubMenusArgs;
import com.welrafen.wbmddirectory.fragments.WebViewFragmentAppointmentRequestArgs;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.Profile;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Campaignoverrride;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.Data;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.omniture.OmnitureSender;
import com.welrafen.wbmddirectory.repositories.LhdRepositoryV2;
import com.welrafen.wbmddirectory.util.ProfileConstants;
import com.welrafen.wbmddirectory.util.ReferenceTypes;
import com.welrafen.wbmddirectory.util.SharedPreferenceManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class PhysicianProfileViewModel extends PhysicianBaseViewModel {
    /**
     * Index of the data entry every lookup reads; only the first entry of a response's data list
     * drives this screen.
     */
    public static final int INDEX = 0;
    private static final String TAG = "PhysicianProfileViewModel";
    /**
     * Chooses between the lhd_driver1_* and lhd_* Firebase event names in callDialerIntent and
     * displayAppointmentRequestWebView.
     */
    public boolean mIsLaunchedFromLhdCondition = false;
    /**
     * Location id passed to getNearestPracticeLocation. setDataBidings overwrites it with the id
     * of the location it settles on, and getAcceptingNewPatients, getLatitude and getLongitude
     * look that location up again later.
     */
    public String mPrimaryPracticeLocationId;
    /**
     * Appended as the last part of the wapp.pdicd value for sponsored and enhanced profiles.
     */
    public int mSearchResultPosition;
    /**
     * When true, page views go out with the module from getmModuleForOmniture, except when the
     * last sent Omniture page was directory/doctor/profile/map.
     */
    public boolean mIsLaunchedFromPhysicianSearchResults = false;
    /**
     * Stays -1 until setProfileType runs. After that it holds 1 for sponsored, 2 for enhanced and
     * 0 otherwise, as mapped by getProfileType.
     */
    public ObservableLong profileType = new ObservableLong(-1);
    public ObservableField<String> physicianId = new ObservableField<>();
    public ObservableField<PhysicianProfileResponse> profile = new ObservableField<>();
    public ObservableField<String> fullName = new ObservableField<>();
    public ObservableField<String> specialtiesCsv = new ObservableField<>();
    public ObservableField<String> practiceAddress = new ObservableField<>();
    public ObservableBoolean isPracticeAddressVisible = new ObservableBoolean(false);
    public ObservableField<String> practiceAddressName = new ObservableField<>();
    public ObservableField<String> overview = new ObservableField<>();
    public ObservableField<String> photo = new ObservableField<>();
    public ObservableField<String> physicianNameForSaved = new ObservableField<>();
    public ObservableField<PhysicianLocation> firstPhysicianPracticeLocation = new ObservableField<>();
    public ObservableField<String> firstPhysicianPracticeLocationId = new ObservableField<>();
    public ObservableField<String> firstPhysicianPracticeLocationParentId = new ObservableField<>();
    public ObservableField<String> ratingsNumber = new ObservableField<>();
    public ObservableField<List<SubmenuItem>> subMenus = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> phoneNumberPrettyPrint = new ObservableField<>();
    public ObservableFloat rating = new ObservableFloat();
    public ObservableBoolean isMainLayoutVisible = new ObservableBoolean(false);
    /**
     * Omniture page name for bound views. It is set on each page view and force-notified so that
     * observers see every send.
     */
    public ObservableField<String> mPage = new ObservableField<>();
    /**
     * True from construction until setDataBidings finishes. A failed request leaves it true and
     * raises isError instead.
     */
    public ObservableBoolean isLoading = new ObservableBoolean(true);
    public ObservableBoolean canRequestAnAppointment = new ObservableBoolean(false);
    public ObservableBoolean canDisplayAcceptingNewPatients = new ObservableBoolean(false);
    public ObservableBoolean canDisplayVisitWebsite = new ObservableBoolean(false);
    public ObservableBoolean isSponsored = new ObservableBoolean(false);
    public ObservableBoolean isEnhanced = new ObservableBoolean(false);
    public ObservableBoolean isAcceptingNewPatients = new ObservableBoolean(false);
    public ObservableBoolean isAcceptingMedicare = new ObservableBoolean(false);
    public ObservableBoolean isAcceptingMedicaid = new ObservableBoolean(false);
    public ObservableField<String> websiteUrl = new ObservableField<>();
    public ObservableBoolean hasOneInlineButtonOnly = new ObservableBoolean(false);
    public ObservableBoolean isButtonLayoutVisible = new ObservableBoolean(false);
    public ObservableBoolean isPhoneNumberVisible = new ObservableBoolean(false);
    public ObservableBoolean isVisitWebsiteVisible = new ObservableBoolean(false);
    public ObservableBoolean isInlineBookAppointmentVisible = new ObservableBoolean(false);
    public ObservableBoolean isButtonFullWidth = new ObservableBoolean(false);
    public ObservableBoolean isHighlightPhone = new ObservableBoolean(false);
    public ObservableBoolean hasRequestAnAppointmentUrl = new ObservableBoolean(false);
    /**
     * Location count minus one; see getNoOfOtherLocations.
     */
    public ObservableField<Integer> noOfOtherLocations = new ObservableField<>();
    public ObservableField<String> sponsoredImage = new ObservableField<>();
    public ObservableBoolean isPhysicianSaved = new ObservableBoolean(false);
    public ObservableBoolean hasSponsoredImage = new ObservableBoolean(false);
    public ObservableBoolean isError = new ObservableBoolean(false);
    /**
     * Set to true after a successful load only while no page view has been sent yet, signalling
     * observers that the first page view is still due.
     */
    public MutableLiveData<Boolean> isSearchOmnitureToSend = new MutableLiveData<>();
    /**
     * Set to true on every successful response, after all bindings are filled.
     */
    public MutableLiveData<Boolean> isDataLoaded = new MutableLiveData<>();
    public ObservableField<String> yearsOfExperience = new ObservableField<>();
    public ObservableBoolean hasYearsOfExperience = new ObservableBoolean(false);
    public ObservableField<String> degree = new ObservableField<>();
    public ObservableBoolean hasDegree = new ObservableBoolean(false);
    public ObservableBoolean hasPhoto = new ObservableBoolean(false);
    public ObservableField<String> initials = new ObservableField<>();
    /**
     * Location the screen treats as current; its phone, name, Medicare and Medicaid values and its
     * ids feed the other fields.
     */
    public ObservableField<PhysicianLocation> mNearestLocation = new ObservableField<>();
    public ObservableField<String> mProviderId = new ObservableField<>();
    public ObservableField<String> mAppointmentUrl = new ObservableField<>();
    /**
     * Makes getDoctorName return the short name once and pronouns after that; nothing shown here
     * resets it.
     */
    private boolean mHasMentionedName;
    /**
     * Set by either page-view method. While it is false, each successful load raises
     * isSearchOmnitureToSend.
     */
    private boolean mHasFirstOmniturePageViewBeenSent = false;
    /**
     * This flag and hasWebsiteUrl are written as side effects by getPhoneNumber and getWebsiteUrl
     * and then passed to setButtonsToDisplay, so those getters must run first.
     */
    private boolean hasPhoneNumber = false;
    private boolean hasWebsiteUrl = false;
    private List<String> mLanguagesSpoken;
    private Application application;
    /**
     * Private, so only setDataBidings writes it. hasBioLive exposes it as read-only LiveData.
     */
    private MutableLiveData<Boolean> hasBio = new MutableLiveData<>();
    private String mCurrentPracticeLocationIntId;
    /**
     * Keeps the Application so that string resources and Firebase instances can be reached without
     * a view.
     */
    public PhysicianProfileViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        physicianId = new ObservableField<>();
    }

    /**
     * Rebuilds the submenu list on every call. It then starts a profile request only when profile
     * holds an ObservableField with no response data; a held response or a null field returns
     * early, so repeated calls after a load do not refetch. Because hasProfile implies hasData,
     * the check comes down to whether data is present.
     */
    public void init(final Map<String, String> headers, @NonNull final String physicianIdFromNavigation, final LhdRepositoryV2 lhdRepository, final String lh_uid, final Context context) {
        setSubmenus(context);
        if (profile == null || hasData() || hasProfile()) {
            return;
        }
        makePhysicianProfileRequest(headers, physicianIdFromNavigation, lhdRepository, lh_uid);
    }

    /**
     * Seeds false on first read, so this getter never hands observers a null bio flag.
     */
    public LiveData<Boolean> hasBioLive() {
        if (hasBio.getValue() == null) {
            hasBio.setValue(false);
        }
        return hasBio;
    }

    /**
     * Recreates the observable if it was nulled so the setter does not throw; the three setters
     * below repeat the pattern.
     */
    public void setProfile(PhysicianProfileResponse profile) {
        if (this.profile == null) {
            this.profile = new ObservableField<>();
        }
        this.profile.set(profile);
    }

    public void setPracticeAddress(String practiceAddress) {
        if (this.practiceAddress == null) {
            this.practiceAddress = new ObservableField<>();
        }
        this.practiceAddress.set(practiceAddress);
    }

    public void setPracticeAddressName(String practiceAddressName) {
        if (this.practiceAddressName == null) {
            this.practiceAddressName = new ObservableField<>();
        }
        this.practiceAddressName.set(practiceAddressName);
    }

    public void setSpecialtiesCsv(String specialties) {
        if (specialtiesCsv == null) {
            specialtiesCsv = new ObservableField<>();
        }
        specialtiesCsv.set(specialties);
    }

    /**
     * Picks the repository overload from the id's shape. An id longer than ten characters with at
     * least one letter goes as a string; anything else is parsed to a double. For example,
     * "AB12345678901" takes the string path and "12345" is sent as 12345.0. A null or empty id
     * yields null, and the caller then skips the request.
     */
    private Observable<PhysicianProfileResponse> getPhysicianObservable(Map<String, String> headers, @NonNull String physicianIdFromNavigation, LhdRepositoryV2 lhdRepository, String lh_uid) {
        if (!StringExtensions.isNullOrEmpty(physicianIdFromNavigation)) {
            if (physicianIdFromNavigation.length() > 10 && doesStringContainAlphabets(physicianIdFromNavigation)) {
                return lhdRepository.getPhysicianProfileResponse(headers, lh_uid, physicianIdFromNavigation);
            } else {
                // A short id, or a long one with no letters, must parse as a number; otherwise
                // parseDouble throws NumberFormatException out of init.
                double id = Double.parseDouble(physicianIdFromNavigation);
                return lhdRepository.getPhysicianProfileResponse(headers, lh_uid, id);
            }
        }
        return null;
    }

    private boolean doesStringContainAlphabets(String physicianIdFromNavigation) {
        // matches() needs the whole string to fit, so the leading and trailing .* let a single
        // ASCII letter anywhere count. The pattern is compiled on each call.
        Pattern containsAlphabalets = Pattern.compile(".*[a-zA-Z]+.*");
        final Matcher matcher = containsAlphabalets.matcher(physicianIdFromNavigation);
        return matcher.matches();
    }

    /**
     * Subscribes on a fresh thread and delivers on the Android main thread, so setDataBidings and
     * the LiveData setValue calls run on the thread where setValue is allowed.
     */
    private void makePhysicianProfileRequest(Map<String, String> headers, @NonNull String physicianIdFromNavigation, LhdRepositoryV2 lhdRepository, String lh_uid) {
        Observable<PhysicianProfileResponse> physician = getPhysicianObservable(headers, physicianIdFromNavigation, lhdRepository, lh_uid);
        if (physician != null) {
            physician.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PhysicianProfileResponse>() {
                        @Override
                        public void accept(PhysicianProfileResponse response) throws Exception {
                            isError.set(false);
                            setDataBidings(response);
                            // Raised only after every binding is filled, so observers can read the
                            // fields at once.
                            isDataLoaded.setValue(true);
                            // Asks for the first search page view only once; after a page-view
                            // method has run, later responses skip this.
                            if (!mHasFirstOmniturePageViewBeenSent) {
                                isSearchOmnitureToSend.setValue(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) throws Exception {
                            // Clearing profile makes hasData false, so a later init call retries
                            // the request.
                            profile.set(null);
                            isError.set(true);
                            Trace.e(PhysicianProfileViewModel.TAG, error.getMessage());
                        }
                    });
        }
    }

    /**
     * Fills all bound fields from a response, and the order matters. The profile must be set first
     * because every helper reads this.profile. setupViewForProfilePageType must come before
     * getWebsiteUrl, whose check reads canDisplayVisitWebsite. The phone, website and appointment
     * getters set the flags that setButtonsToDisplay reads. mPrimaryPracticeLocationId must be
     * settled before getAcceptingNewPatients runs.
     */
    public void setDataBidings(PhysicianProfileResponse response) {
        setProfile(response);
        // The short-circuit keeps get(INDEX) from running on an empty or missing data list.
        hasBio.setValue(hasProfile(response) && !isNullOrEmpty(profile.get().getData().get(INDEX).getBioS()));
        setProfileType();
        setupViewForProfilePageType(profileType.get());
        isMainLayoutVisible.set(true);
        setFullName();
        isPracticeAddressVisible.set(hasPracticeLocation(profile));
        // The first lookup uses whatever primary id the caller set before loading. If that finds
        // no location with an id, the profile's own locationid becomes the primary id and the
        // lookup is repeated.
        mNearestLocation.set(getNearestPracticeLocation(profile, mPrimaryPracticeLocationId));
        if (mNearestLocation.get() != null && !StringExtensions.isNullOrEmpty(mNearestLocation.get().getLocationId())) {
            mPrimaryPracticeLocationId = mNearestLocation.get().getLocationId();
        } else {
            mPrimaryPracticeLocationId = getProfile(response).getLocationid();
            mNearestLocation.set(getNearestPracticeLocation(profile, mPrimaryPracticeLocationId));
        }
        setPracticeAddress(getProfilePracticeAddress(profile, mPrimaryPracticeLocationId));
        setPracticeAddressName(getPracticeAddressName(mNearestLocation.get()));
        setSpecialtiesCsv(getSpecialityNamesCsv(profile));
        // Falls back to an empty overview whenever hasBio is not true.
        overview.set(hasBio != null && hasBio.getValue() != null && hasBio.getValue() ? profile.get().getData().get(INDEX).getBioS() : "");
        photo.set(getPhoto());
        physicianNameForSaved.set(profile.get().getData().get(INDEX).getFullName());
        firstPhysicianPracticeLocation.set(mNearestLocation.get());
        firstPhysicianPracticeLocationId.set(mNearestLocation.get() != null ? mNearestLocation.get().getLocationId() : null);
        firstPhysicianPracticeLocationParentId.set(mNearestLocation.get() != null ? mNearestLocation.get().getParentPracticeLocationUid() : null);
        ratingsNumber.set(getNumberOfRatings(profile));
        phoneNumber.set(getPhoneNumber(mNearestLocation.get()));
        // Built from the same number; under ten characters the pretty form is empty while
        // phoneNumber keeps the raw text.
        phoneNumberPrettyPrint.set(getPrettyPhoneNumber(getPhoneNumber(mNearestLocation.get())));
        rating.set(getRating(profile));
        setProfile(response);
        isAcceptingNewPatients.set(getAcceptingNewPatients());
        websiteUrl.set(getWebsiteUrl());
        // Called for its side effect on hasRequestAnAppointmentUrl; the returned link is not kept
        // here.
        getRequestAnAppointmentUrl();
        noOfOtherLocations.set(getNoOfOtherLocations());
        // All three flags were set by the getters above, so this call must stay after them.
        setButtonsToDisplay(hasPhoneNumber, hasWebsiteUrl, hasRequestAnAppointmentUrl.get());
        setLanguagesSpoken(getProfile(response).getLanguagesSpoken());
        isAcceptingMedicaid.set(getMedicaid(mNearestLocation.get()));
        isAcceptingMedicare.set(getMedicare(mNearestLocation.get()));
        hasYearsOfExperience.set(hasYearsOfExperience(profile));
        yearsOfExperience.set(getYearsOfExperience(profile));
        hasDegree.set(hasDegree(profile));
        degree.set(getFirstProfileDegree(profile));
        hasPhoto.set(hasProfilePhoto(profile));
        initials.set(getProfileInitials(profile));
        mProviderId.set(getProviderId(profile));
        mAppointmentUrl.set(getAppointmentUrl(profile));


        // Dropped only after every field above has been set.
        isLoading.set(false);
    }

    /**
     * Unboxes the location's Boolean only when it is non-null. No practice location, no location
     * or an unset value all read as false, and getMedicaid below follows the same rule.
     */
    private boolean getMedicare(PhysicianLocation physicianLocation) {
        if (hasPracticeLocation(profile) && physicianLocation != null && physicianLocation.getMedicare() != null) {
            return physicianLocation.getMedicare();
        }
        return false;
    }

    private boolean getMedicaid(PhysicianLocation physicianLocation) {
        if (hasPracticeLocation(profile) && physicianLocation != null && physicianLocation.getMedicaid() != null) {
            return physicianLocation.getMedicaid();
        }
        return false;
    }

    /**
     * Kept for getLanguageSpokenArgs, which passes the list to the practice screen.
     */
    private void setLanguagesSpoken(List<String> languagesSpoken) {
        mLanguagesSpoken = languagesSpoken;
    }

    /**
     * With data present, the first entry's type string is mapped. Otherwise the type is 0, the
     * same value an unknown type string gets.
     */
    private void setProfileType() {
        if (hasData() && hasProfile()) {
            final Data profile = getProfile(this.profile.get());
            profileType.set(getProfileType(profile.getProfiletype()));
        } else {
            profileType.set(0);
        }
    }

    /**
     * Case-insensitive match on the profiletype string: "Sponsored" gives 1, "ENHANCED" gives 2
     * and anything else gives 0. A null string would throw at toLowerCase, hence the NonNull
     * contract.
     */
    private int getProfileType(@NonNull String profileType) {
        switch (profileType.toLowerCase()) {
            case "sponsored":
                return 1;
            case "enhanced":
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Sets hasRequestAnAppointmentUrl only for a non-empty link that is not the literal text
     * "null", but returns the raw link whatever the flag says.
     */
    private String getRequestAnAppointmentUrl() {
        hasRequestAnAppointmentUrl.set(!isNullOrEmpty(getProfile(this.profile.get()).getAppointmentlinkurl()) && !getProfile(this.profile.get()).getAppointmentlinkurl().equals("null"));
        return getProfile(this.profile.get()).getAppointmentlinkurl();
    }

    /**
     * The proxy phone wins over the location phone (see getFirstPhoneNumber); the hasPhoneNumber
     * side effect feeds setButtonsToDisplay.
     */
    private String getPhoneNumber(PhysicianLocation location) {
        if (hasPracticeLocation(profile) && hasFirstPhoneNumber(location)) {
            hasPhoneNumber = true;
            return getFirstPhoneNumber(location);
        }
        {
            // Reached whenever the if above did not return. No practice location or no phone
            // clears the flag and yields an empty number.
            hasPhoneNumber = false;
            return "";
        }
    }

    /**
     * Yields the provider website only when hasWebsiteUrl(Data) passes, which also needs
     * canDisplayVisitWebsite; the hasWebsiteUrl field is set to match.
     */
    private String getWebsiteUrl() {
        if (hasProfile() && hasWebsiteUrl(getProfile(this.profile.get()))) {
            hasWebsiteUrl = true;
            return getWebsiteUrl(getProfile(this.profile.get()));
        } else {
            hasWebsiteUrl = false;
            return "";
        }
    }

    /**
     * Formats ten characters: "5551234567" becomes "(555) 123-4567". Characters after the tenth
     * are dropped, and null or fewer than ten characters gives "".
     */
    public String getPrettyPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && phoneNumber.length() >= 10) {
            return String.format("(%s) %s-%s", phoneNumber.substring(0, 3), phoneNumber.substring(3, 6), phoneNumber.substring(6, 10));
        }
        return "";
    }

    /**
     * Sends the profile page view only when hasOmniture(profile) passes. It reads package type,
     * package name, business reference, topic, page stem and sponsor program from the first
     * entry's Omniture page data. Sponsored profiles add wapp.pdicd and wapp.cbp, enhanced ones
     * add only wapp.pdicd, and basic ones add neither.
     */
    public void sendOmniturePageView() {
        if (hasOmniture(profile)) {
            String page = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS);
            final HashMap<String, String> params = new HashMap<>();
            params.put("wapp.pkgtyp", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageType());
            params.put("wapp.pkgnm", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageName());
            params.put("wapp.busref", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSBusinessReference());
            params.put("wapp.topic", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSTopic());
            params.put("wapp.dpgstem", profile.get().getData().get(INDEX).getPagedata().getOmniture().getContextData().getDpgstem());
            params.put("wapp.sppgrm", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSSponsorProgram());

            if (isSponsored.get()) {
                // Hyphens become underscores for wapp.cbp only. Sponsor "ab-cd", intid 42 and
                // position 3 give wapp.cbp "ab_cd" and wapp.pdicd "pdc-ab-cd_42_3". A missing
                // sponsor id gives an empty wapp.cbp.
                final String sponsorId = !StringExtensions.isNullOrEmpty(profile.get().getData().get(INDEX).getSponsorId()) ? profile.get().getData().get(INDEX).getSponsorId().replace("-", "_") : "";


                params.put("wapp.pdicd", getPdcValueForOmniture());
                params.put("wapp.cbp", sponsorId);
            } else if (isEnhanced.get()) {
                params.put("wapp.pdicd", getPdeValueForOmniture());
            }

            // For a search type name N, the sent page is "directory/N/profile/" with its slash.
            // Only mPage receives the result of removeTrailingSlash.
            page = String.format("directory/%s/profile/", page);
            mPage.set(StringExtensions.removeTrailingSlash(page));

            // ObservableField.set notifies only when the value changes, so this forces observers
            // to hear about every send.
            if (mPage != null && !StringExtensions.isNullOrEmpty(mPage.get())) {
                mPage.notifyChange();
            }

            // getLastSentPage is compared only when the screen was launched from search results,
            // because || stops at the first true operand.
            final String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();
            if (!mIsLaunchedFromPhysicianSearchResults || lastSentPage.equalsIgnoreCase("directory/doctor/profile/map")) {
                OmnitureSender.sendPageView(page, "directory", params);
            } else {
                OmnitureSender.sendPageView(page, "directory", getmModuleForOmniture(profileType.get()), params);
            }

            // Stops later successful loads from raising isSearchOmnitureToSend.
            mHasFirstOmniturePageViewBeenSent = true;
        }
    }

    /**
     * Search-result variant of sendOmniturePageView. It is guarded by hasProfile rather than
     * hasOmniture, adds the query as wapp.query, leaves out wapp.sppgrm and stores the page in
     * mPage with its trailing slash. On the first branch it sends the module "search-term"
     * together with a result position.
     */
    public void sendOmniturePingWithSearchData(final String searchInputData,
                                               int resultPositionNumber,
                                               boolean resultPositionInput) {
        if (hasProfile(profile)) {
            String page = ReferenceTypes.getSearchTypeNamesMap().get(ReferenceTypes.SEARCH_TYPE_PHYS);
            final HashMap<String, String> params = new HashMap<>();
            params.put("wapp.pkgtyp", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageType());
            params.put("wapp.pkgnm", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageName());
            params.put("wapp.busref", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSBusinessReference());
            params.put("wapp.topic", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSTopic());
            params.put("wapp.dpgstem", profile.get().getData().get(INDEX).getPagedata().getOmniture().getContextData().getDpgstem());

            params.put("wapp.query", searchInputData);

            // A false flag sends the fixed position "ovw" instead of the number: 3 with true gives
            // "3", and any number with false gives "ovw".
            String resultPosition = resultPositionInput ? String.valueOf(resultPositionNumber) : "ovw";

            if (isSponsored.get()) {
                final String sponsorId = !StringExtensions.isNullOrEmpty(profile.get().getData().get(INDEX).getSponsorId()) ? profile.get().getData().get(INDEX).getSponsorId().replace("-", "_") : "";
                params.put("wapp.pdicd", getPdcValueForOmniture());
                params.put("wapp.cbp", sponsorId);
            } else if (isEnhanced.get()) {
                params.put("wapp.pdicd", getPdeValueForOmniture());
            }

            page = String.format("directory/%s/profile/", page);
            mPage.set(page);

            if (mPage != null && !StringExtensions.isNullOrEmpty(mPage.get())) {
                mPage.notifyChange();
            }

            final String lastSentPage = WBMDOmnitureManager.shared.getLastSentPage();
            if (!mIsLaunchedFromPhysicianSearchResults || lastSentPage.equalsIgnoreCase("directory/doctor/profile/map")) {
                OmnitureSender.sendPageView(page, "directory", "search-term", resultPosition, params);
            } else {
                OmnitureSender.sendPageView(page, "directory", getmModuleForOmniture(profileType.get()), params);
            }
            mHasFirstOmniturePageViewBeenSent = true;
        }
    }

    /**
     * Joins sponsor id, intid and search position: sponsor "s1", intid 42 and position 3 give
     * "pdc-s1_42_3". Null parts print as the text null.
     */
    private String getPdcValueForOmniture() {
        return String.format("%s-%s_%s_%s",
                "pdc",
                profile.get().getData().get(INDEX).getSponsorId() ,
                profile.get().getData().get(INDEX).getIntid() ,
                mSearchResultPosition);
    }

    /**
     * Same shape without the sponsor: intid 42 and position 3 give "pde-42_3".
     */
    private String getPdeValueForOmniture() {
        return String.format("%s-%s_%s",
                "pde",
                profile.get().getData().get(INDEX).getIntid(),
                mSearchResultPosition);
    }

    /**
     * Reads the first entry's C1AvgF as a float, or returns 0.1f when there is no profile or no
     * value.
     */
    private Float getRating() {
        if (hasProfile(profile) && profile.get().getData().get(INDEX).getC1AvgF() != null) {
            return (float) profile.get().getData().get(INDEX).getC1AvgF().doubleValue();
        }
        return 0.1f;
    }

    /**
     * True when the location exists and has either a proxy phone or a location phone.
     */
    private boolean hasFirstPhoneNumber(PhysicianLocation physicianLocation) {
        return physicianLocation != null && (!StringExtensions.isNullOrEmpty(physicianLocation.getProxyPhone()) || !StringExtensions.isNullOrEmpty(physicianLocation.getLocationPhone()));
    }

    /**
     * The proxy phone is preferred. The location phone is used only when the proxy is empty, and
     * "" comes back when neither is set.
     */
    private String getFirstPhoneNumber(PhysicianLocation physicianLocation) {
        if (hasFirstPhoneNumber(physicianLocation)) {
            if (!isNullOrEmpty(physicianLocation.getProxyPhone())) {
                return physicianLocation.getProxyPhone();
            } else if (!isNullOrEmpty(physicianLocation.getLocationPhone())) {
                return physicianLocation.getLocationPhone();
            }
        }
        return "";
    }

    /**
     * Needs a non-empty URL that is not the text "null" in any case, plus canDisplayVisitWebsite.
     * Only the enhanced case of setupViewForProfilePageType sets that flag true, so after that
     * call only enhanced profiles report a website.
     */
    private boolean hasWebsiteUrl(Data the_provider) {
        boolean has_url = false;
        if (the_provider == null) {
            return false;
        }
        if (the_provider.getProviderWebsiteUrl() != null) {
            String url = the_provider.getProviderWebsiteUrl();
            has_url =  !isNullOrEmpty(url) && !url.equalsIgnoreCase("null") && canDisplayVisitWebsite.get() ? true : false;
        }
        return has_url;
    }

    private String getWebsiteUrl(Data the_provider) {
        return the_provider.getProviderWebsiteUrl();
    }

    /**
     * Opens the dialer with the trimmed number prefilled through ACTION_DIAL, which does not place
     * the call; an empty or null number does nothing. After starting the activity it logs a
     * Firebase tap, named according to mIsLaunchedFromLhdCondition, and sends the Omniture action
     * pd-prohd with track name ph.
     */
    public void callDialerIntent(View view, String number) {
        if (isNullOrEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.toString().trim()));
        view.getContext().startActivity(intent);
        FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent(mIsLaunchedFromLhdCondition ? "lhd_driver1_phone_tap" : "lhd_phone_tap", null);
        sendOmnitureActionCall("pd-prohd", "ph");


    }

    public void openUrlInWebView(View view, String url) {
        Uri webpage = Uri.parse(url.contains("http") ? url.toLowerCase() : "http://" + url.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        view.getContext().startActivity(intent);
        sendOmnitureActionCall("pd-prohd", "vs");
    }

    /**
     * Builds suffix, first name, optional middle initial with a period, last name and degree list.
     * Suffix S, first Ann, middle B, last Lee and degrees [MD, PhD] give "S Ann B. Lee, MD, PhD".
     * Without a middle name, a single space separates first and last. With no profile the result
     * is "".
     */
    public String getPhysicianNameForSaved() {
        if (hasProfile(profile)) {
            Data theData = profile.get().getData().get(INDEX);
            String firstName = theData.getFirstName();
            String lastName = theData.getLastName();
            return String.format("%s %s%s%s%s", theData.getSuffix(), firstName,
                    !StringExtensions.isNullOrEmpty(theData.getMiddlename()) ? String.format(" %s. ", theData.getMiddlename()) : " ", lastName, getPhysicianDegreeString());
        }
        return "";
    }

    /**
     * Wraps the id and title as a saved item of type lhd_physician; nothing is read from the
     * loaded profile.
     */
    public SavedPapixData getDataToSave(String itemId, String title) {
        final SavedPapixData savePapixData = new SavedPapixData();
        savePapixData.setItemId(itemId);
        savePapixData.setTitle(title);
        savePapixData.setType(SavedPapixContentType.lhd_physician);
        return savePapixData;
    }

    /**
     * Inserting at the current length is an append, so each degree gets a leading ", ": [MD, PhD]
     * gives ", MD, PhD". No profile or an empty list gives "".
     */
    private String getPhysicianDegreeString() {
        StringBuilder stringBuilder = new StringBuilder();
        if (hasProfile(profile) && profile.get().getData().get(INDEX).getDegreeabbr() != null) {
            List<String> degreesAbbr = profile.get().getData().get(INDEX).getDegreeabbr();
            if (degreesAbbr.size() > 0) {
                for (String degree : degreesAbbr) {
                    int lengthOfBuilder = stringBuilder.length();
                    stringBuilder.insert(lengthOfBuilder, ", ");
                    stringBuilder.insert(lengthOfBuilder + 2, degree);
                }
            }
        }
        return stringBuilder.toString();
    }

    public List<SubmenuItem> getSubmenus() {
        return subMenus.get();
    }

    /**
     * Built in the order Experience, Ratings, Insurance, Office Information, matching
     * menuItemToInt's 1 to 4, so list position plus one equals that number. The list is replaced,
     * not appended to, on every init.
     */
    private void setSubmenus(final Context context) {
        if (subMenus == null) {
            subMenus = new ObservableField<>();
        }
        List<SubmenuItem> submenus = new ArrayList<>();
        final SubmenuItem experience = new SubmenuItem();
        experience.setName("Experience");
        experience.setIconDrawable(context.getDrawable(R.drawable.overview_pen_copy));
        submenus.add(experience);
        final SubmenuItem ratings = new SubmenuItem();
        ratings.setName("Ratings");
        ratings.setIconDrawable(context.getDrawable(R.drawable.ratings_reviews));
        submenus.add(ratings);
        final SubmenuItem insurance = new SubmenuItem();
        insurance.setName("Insurance");
        insurance.setIconDrawable(context.getDrawable(R.drawable.insurance));
        submenus.add(insurance);
        final SubmenuItem officeInformation = new SubmenuItem();
        officeInformation.setName("Office Information");
        officeInformation.setIconDrawable(context.getDrawable(R.drawable.officeinfo));
        submenus.add(officeInformation);
        subMenus.set(submenus);
    }

    /**
     * Null, not empty, when no profile is loaded.
     */
    private String getPhoto() {
        if (hasProfile(profile)) {
            return profile.get().getData().get(INDEX).getPhotoUrl();
        }
        return null;
    }

    /**
     * Uses the location name first, then the practice name, then the practice_not_available
     * string, which also covers a null location.
     */
    private String getPracticeAddressName(PhysicianLocation physicianLocation) {
        if (physicianLocation != null && !StringExtensions.isNullOrEmpty(physicianLocation.getLocationName())) {
            return physicianLocation.getLocationName();
        }  else if (physicianLocation != null && !StringExtensions.isNullOrEmpty(physicianLocation.getPracticeName())) {
            return physicianLocation.getPracticeName();
        } else {
            return application.getResources().getString(R.string.practice_not_available);
        }
    }

    public void sendOmnitureShareTrackPing(final String trackingName) {
        OmnitureSender.sendAction(trackingName);
    }

    /**
     * Empty string when no profile is loaded; recreates the field if it was nulled.
     */
    public void setFullName() {
        if (fullName == null) {
            fullName = new ObservableField<>();
        }
        String name = hasProfile(profile) ? profile.get().getData().get(INDEX).getFullName() : "";
        fullName.set(name);
    }

    /**
     * Stateful: the first call returns the superShortName form, such as "Dr. Lee", and every later
     * call returns the gender pronoun.
     */
    private String getDoctorName(Profile profile) {
        if (!mHasMentionedName) {
            mHasMentionedName = true;
            return prettyPrintDoctorName(profile, DisplayNameFormat.superShortName);
        } else {
            return getGenderPronoun(profile.getGender());
        }
    }

    /**
     * "M" gives the he string and "F" the she string, matched case-sensitively; any other value
     * gives the_doctor. A null gender throws when the switch evaluates it.
     */
    private String getGenderPronoun(String gender) {
        switch (gender) {
            case "M":
                return application.getString(R.string.he);
            case "F":
                return application.getString(R.string.she);
        }
        return application.getString(R.string.the_doctor);
    }

    /**
     * Returns "" when this view model has no profile loaded, even though it formats the Profile
     * argument. Degrees are joined with "- " after a leading ", ", so [MD, PhD] becomes ", MD-
     * PhD" and fullName gives "Dr. Ann B Lee, MD- PhD". An empty middle name leaves two spaces
     * between first and last.
     */
    public String prettyPrintDoctorName(Profile profile, DisplayNameFormat displayNameFormat) {
        if (!hasProfile(this.profile)) {
            return "";
        }
        String middleName = "";
        if (profile.getMiddleName() != null) {
            if (StringExtensions.isNullOrEmpty(profile.getMiddleName())
                    || (!profile.getMiddleName().equals("")
                    && !profile.getMiddleName().equals(null)
                    && !profile.getMiddleName().equals(" ")
                    && !profile.getMiddleName().equalsIgnoreCase("null"))) {
                middleName = profile.getMiddleName();
            }
        }
        Trace.e("middle", middleName);
        String degrees = "";
        if (profile.getDegrees() != null && profile.getDegrees().size() > 0) {
            degrees = ", " + TextUtils.join("- ", profile.getDegrees());
        }
        switch (displayNameFormat) {
            case fullName:
                return String.format("Dr. %s %s %s%s", profile.getFirstName(), middleName, profile.getLastName(), degrees);
            case shortName:
                return String.format("%s %s %s%s", profile.getFirstName(), middleName, profile.getLastName(), degrees);
            case regularName:
                return String.format("Dr. %s %s %s", profile.getFirstName(), middleName, profile.getLastName());
            case superShortName:
                return String.format("Dr. %s", profile.getLastName());
            case firstNameLastName:
                return String.format("%s %s", profile.getFirstName().trim(), profile.getLastName().trim());
            // Commas are stripped from degrees but spaces stay, and only the middle initial is
            // used. Ann B Lee with [MD, PhD] gives "dr-ann-b-lee- md- phd", and Ann Lee with no
            // degrees gives "dr-ann-lee".
            case analyticName:
                if (StringExtensions.isNotEmpty(degrees)) {
                    degrees = degrees.replace(",", "");
                }

                if (degrees.length() > 0) {
                    if (middleName.length() > 0) {
                        return String.format("dr-%s-%s-%s-%s", profile.getFirstName().toLowerCase(), middleName.toLowerCase().charAt(0), profile.getLastName().toLowerCase(), degrees.toLowerCase());
                    }
                    return String.format("dr-%s-%s-%s", profile.getFirstName().toLowerCase(), profile.getLastName().toLowerCase(), degrees.toLowerCase());
                } else {
                    if (middleName.length() > 0) {
                        return String.format("dr-%s-%s-%s", profile.getFirstName().toLowerCase(), middleName.toLowerCase().charAt(0), profile.getLastName().toLowerCase());
                    }
                    return String.format("dr-%s-%s", profile.getFirstName().toLowerCase(), profile.getLastName().toLowerCase());
                }
        }
        // Every current constant returns inside the switch; a constant added without a case lands
        // here.
        throw new IllegalArgumentException("Cannot handle this format" + displayNameFormat);
    }

    /**
     * True once a response with a non-null data list is held. hasProfile below also requires that
     * list to be non-empty, which every get(INDEX) here depends on.
     */
    private boolean hasData() {
        return profile != null && profile.get() != null && profile.get().getData() != null;
    }

    private boolean hasProfile() {
        return hasData() && !profile.get().getData().isEmpty();
    }


    /**
     * Basic and any unrecognized type share the default branch, with everything off. Sponsored
     * allows appointment requests only; enhanced also allows accepting-new-patients and
     * visit-website. isSponsored and isEnhanced also choose the Omniture pdicd format.
     */
    private void setupViewForProfilePageType(long theProfileType) {
        switch ((int) theProfileType) {
            case ProfileConstants.PROFILE_BASIC:
            default:
                canDisplayAcceptingNewPatients.set(false);
                canRequestAnAppointment.set(false);
                canDisplayVisitWebsite.set(false);
                isSponsored.set(false);
                isEnhanced.set(false);
                break;
            case ProfileConstants.PROFILE_SPONSORED:
                canDisplayAcceptingNewPatients.set(false);
                canRequestAnAppointment.set(true);
                canDisplayVisitWebsite.set(false);
                isSponsored.set(true);
                isEnhanced.set(false);
                break;
            case ProfileConstants.PROFILE_ENHANCED:
                canDisplayAcceptingNewPatients.set(true);
                canRequestAnAppointment.set(true);
                canDisplayVisitWebsite.set(true);
                isSponsored.set(false);
                isEnhanced.set(true);
                break;
        }
    }

    /**
     * Acts only on a loaded profile with a sponsor id. Each campaign override named LogoUrl,
     * matched ignoring case, sets the sponsored image, so the last match wins. A null or empty
     * override list clears hasSponsoredImage, while a list with no LogoUrl leaves the flag as it
     * was.
     */
    public void setSponsoredData(HashMap<String, Sponsor> sponsorsMap) {
        if (hasProfile()) {
            if (!StringExtensions.isNullOrEmpty(getProfile(profile).getSponsorId())) {
                if (getProfile(profile).getCampaignoverrrides() != null && getProfile(profile).getCampaignoverrrides().iterator().hasNext()) {
                    for (Campaignoverrride campaignoverrride : getProfile(profile).getCampaignoverrrides()) {
                        if (campaignoverrride.getAttributeName().equalsIgnoreCase("LogoUrl")) {
                            hasSponsoredImage.set(true);
                            sponsoredImage.set(campaignoverrride.getAttributeValue());
                        }
                    }
                } else {
                    hasSponsoredImage.set(false);
                }
            }
        }
    }

    /**
     * Defaults to true when there is no practice location or no nearest location for
     * mPrimaryPracticeLocationId; otherwise it takes that location's new-patient value.
     */
    public boolean getAcceptingNewPatients() {

        boolean acceptingNewPatients = true;

        if (hasPracticeLocation(profile) && getNearestPracticeLocation(profile, mPrimaryPracticeLocationId) != null) {
            acceptingNewPatients = getNearestPracticeLocation(profile, mPrimaryPracticeLocationId).getNewpatient();
        }
        return acceptingNewPatients;
    }


    /**
     * Counts locations besides the first, so three locations give 2. Data without a location list
     * gives 0.
     */
    private int getNoOfOtherLocations() {
        if (hasData()) {
            if (profile.get().getData().get(INDEX).getLocations() != null) {
                return profile.get().getData().get(INDEX).getLocations().size() - 1;
            }
        }
        return 0;
    }

    /**
     * Phone plus appointment link shows both buttons, and phone alone shows only the phone. An
     * appointment link alone shows the layout with both inline buttons hidden, and neither hides
     * the layout.
     */
    private void setButtonsToDisplay(boolean hasPhoneNumber, boolean hasWebsiteUrl, boolean hasRequestAppointment) {
        if (hasPhoneNumber && hasRequestAppointment) {
            isButtonLayoutVisible.set(true);
            isPhoneNumberVisible.set(true);
            isInlineBookAppointmentVisible.set(true);
        } else if (hasPhoneNumber && !hasRequestAppointment) {
            isButtonLayoutVisible.set(true);
            isPhoneNumberVisible.set(true);
            isInlineBookAppointmentVisible.set(false);
        } else if (!hasPhoneNumber && hasRequestAppointment) {
            isButtonLayoutVisible.set(true);
            isPhoneNumberVisible.set(false);
            isInlineBookAppointmentVisible.set(false);
        } else if (!hasPhoneNumber) {
            hasOneInlineButtonOnly.set(false);
            isButtonLayoutVisible.set(false);
        }
    }

    public void displayAppointmentRequestWebView(final View v) {
        if (v.getContext() instanceof AppCompatActivity) {
            final View fragmentContainer = ((AppCompatActivity) v.getContext()).findViewById(com.welrafen.wbmddirectory.R.id.fragment_container);
            final WebViewFragmentAppointmentRequestArgs args = new WebViewFragmentAppointmentRequestArgs.Builder().build();
            final Bundle bundle = args.toBundle();
            bundle.putString("appointmentProviderUrl", getRequestAnAppointmentUrl().replace("http://", "https://"));
            bundle.putString("lh_title", v.getContext().getResources().getString(R.string.request_an_appointment_one_line));
            Navigation.findNavController(fragmentContainer).navigate(R.id.webViewFragmentAppointmentRequest, bundle);
            FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent(mIsLaunchedFromLhdCondition ? "lhd_driver1_profile_appt_tap" : "lhd_profile_appt_tap", null);
            sendOmnitureActionCall("pd-prohd", "bk");
        }
    }

    /**
     * wapp.section is always sent. The package fields are added only when hasOmniture(profile)
     * passes, so taps before a load still send the action.
     */
    public void sendOmnitureActionCall(String actionName, String omnitureTrackName) {
        final HashMap<String, String> trackData = new HashMap<>();
        trackData.put("wapp.section", "directory");
        if (hasOmniture(profile)) {
            trackData.put("wapp.pkgtyp", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageType());
            trackData.put("wapp.pkgnm", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSPackageName());
            trackData.put("wapp.busref", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSBusinessReference());
            trackData.put("wapp.sppgrm", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSSponsorProgram());
            trackData.put("wapp.topic", profile.get().getData().get(INDEX).getPagedata().getOmniture().getSTopic());
            trackData.put("wapp.dpgstem", profile.get().getData().get(INDEX).getPagedata().getOmniture().getContextData().getDpgstem());
        }
        OmnitureSender.sendActionDoNotReplaceSpaces(actionName, omnitureTrackName, trackData);
    }

    /**
     * Opens the sub-menu destination preloaded on Office Information. The full response travels as
     * a Parcelable together with the nearest location id, the title, its index 4 from
     * menuItemToInt and a from-other-location flag.
     */
    public void onOtherLocationClicked(View view) {
        if (view.getContext() instanceof AppCompatActivity) {
            FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent("lhd_otherlocations_tap", null);
            final View fragmentContainer = ((AppCompatActivity) view.getContext()).findViewById(com.welrafen.wbmddirectory.R.id.fragment_container);
            final PhysicianSubMenusArgs args = new PhysicianSubMenusArgs.Builder().build();
            final Bundle bundle = args.toBundle();
            bundle.putParcelable("lh_physician_responce", profile.get());
            bundle.putString("lh_physician_nearest_location_id",  mNearestLocation.get() != null ? mNearestLocation.get().getLocationId() : null);
            bundle.putString("lh_menu_title", "Office Information");
            bundle.putInt("lh_menu_load", menuItemToInt("Office Information"));
            bundle.putBoolean("lh_from_other_location", true);
            Navigation.findNavController(fragmentContainer).navigate(R.id.physicianSubMenus, bundle);
        }
    }

    /**
     * Maps the titles built in setSubmenus to 1 through 4; null or any other title gives -1.
     */
    private int menuItemToInt(final String the_menu_title) {
        if (the_menu_title != null) {
            switch (the_menu_title) {
                case "Experience":
                    return 1;
                case "Ratings":
                    return 2;
                case "Insurance":
                    return 3;
                case "Office Information":
                    return 4;
            }
        }
        return -1;
    }

    /**
     * Reads geolocation as "latitude,longitude" and returns the second part, so "40.7,-74.0" gives
     * "-74.0". A missing value, or anything other than exactly two parts, gives null. getLatitude
     * below returns the first part under the same rules.
     */
    public String getLongitude() {
        if(hasPracticeLocation(profile) && getNearestPracticeLocation(profile, mPrimaryPracticeLocationId) != null && getNearestPracticeLocation(profile, mPrimaryPracticeLocationId) != null) {
            final String the_longitude = getNearestPracticeLocation(profile, mPrimaryPracticeLocationId).getGeolocation();
            final String[] longitude = the_longitude != null ? the_longitude.split(",") : new String[0];
            if (longitude.length != 2) {
                return null;
            } else {
                return longitude[1];
            }
        }
        return null;
    }

    public String getLatitude() {
        if (hasPracticeLocation(profile) && getNearestPracticeLocation(profile, mPrimaryPracticeLocationId) != null && getNearestPracticeLocation(profile, mPrimaryPracticeLocationId) != null) {
            final String the_latitude = getNearestPracticeLocation(profile, mPrimaryPracticeLocationId).getGeolocation();
            final String[] latitude = the_latitude != null ? the_latitude.split(",") : new String[0];
            if (latitude.length != 2) {
                return null;
            } else {
                return latitude[0];
            }
        }
        return null;
    }

    /**
     * Runs only when the view's context is an AppCompatActivity. It navigates to the practice
     * destination with the first location's ids, coordinates and spoken languages.
     */
    public void launchPracticeFragment(View view) {
        if (view.getContext() instanceof AppCompatActivity ) {
            final AppCompatActivity activity = (AppCompatActivity) view.getContext();
            activity.getSupportFragmentManager().beginTransaction();
            double lat = 0d;
            double longitude = 0d;
            // Coordinates stay 0 when no first practice location is set or it has no usable geolocation.
            if (firstPhysicianPracticeLocation.get() != null) {
                final String latitudeText = getLatitude();
                final String longitudeText = getLongitude();
                if (latitudeText != null && longitudeText != null) {
                    // Double.valueOf throws NumberFormatException when either part is not a
                    // number.
                    lat = Double.valueOf(latitudeText);
                    longitude = Double.valueOf(longitudeText);
                }
            }
            //Firebase event
            FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent("lhd_practiceprofile_tap", null);
            final PhysicianPracticeFragmentArgs args = new PhysicianPracticeFragmentArgs.Builder().build();
            final Bundle bundle = args.toBundle();
            // String.valueOf turns a missing id into the text "null" rather than a null extra.
            final String locationId = String.valueOf(firstPhysicianPracticeLocationId.get());
            final String parentLocationId = String.valueOf(firstPhysicianPracticeLocationParentId.get());
            bundle.putString("lh_practice_location_id", locationId);
            bundle.putString("lh_practice_parent_location_id", parentLocationId);
            bundle.putString("lh_coordinates_lat", String.valueOf(lat));
            bundle.putString("lh_coordinates_long", String.valueOf(longitude));
            bundle.putStringArray("lh_practice_language_spoken", getLanguageSpokenArgs());
            Navigation.findNavController(view).navigate(R.id.physicianPracticeFragment, bundle);
            // Registers pd-prohd with track name loc and the last sent page as a deferred module
            // on WBMDOmnitureManager.
            WBMDOmnitureManager.setDefferedModule(new WBMDOmnitureModule("pd-prohd", "loc",WBMDOmnitureManager.shared.getLastSentPage()));

        }
    }
    private List<String> getLanguagesSpoken(){
        return mLanguagesSpoken;
    }

    /**
     * Array copy of the languages for the practice bundle, or null when setDataBidings has not
     * stored a list.
     */
    String[] getLanguageSpokenArgs(){
        return mLanguagesSpoken != null ? mLanguagesSpoken.toArray(new String[mLanguagesSpoken.size()]) : null;
    }

    /**
     * Only logs lhd_map_tap; no navigation happens here.
     */
    public void onMapClicked(View view) {
        FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent("lhd_map_tap", null);
    }

    /**
     * Stores the first data entry as the recently viewed doctor; nothing is stored before a load.
     */
    public void saveCurrentViewedDoctor(final Context the_context) {
        if (hasProfile() && hasData()) {
            SharedPreferenceManager.setRecentlyViewedDoctor(the_context, profile.get().getData().get(0));
        }
    }

    /**
     * Module name sent with page views from search results: basic gives pd-srch-list, sponsored
     * pd-feat-s and enhanced pd-feat-en. Any other type gives an empty string.
     */
    private String getmModuleForOmniture(long profileTypeNumber) {
        switch ((int) profileTypeNumber) {
            case ProfileConstants.PROFILE_BASIC:
                return "pd-srch-list";
            case ProfileConstants.PROFILE_SPONSORED:
                return "pd-feat-s";
            case ProfileConstants.PROFILE_ENHANCED:
                return "pd-feat-en";
            default:
                return "";

        }
    }


    /**
     * Layouts accepted by prettyPrintDoctorName; each constant has its own case there.
     */
    public enum DisplayNameFormat {
        superShortName,
        shortName,
        fullName,
        regularName,
        firstNameLastName,
        analyticName
    }
}
