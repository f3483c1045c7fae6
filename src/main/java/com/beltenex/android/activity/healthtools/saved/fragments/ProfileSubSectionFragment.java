/*
 * Lists one category of saved items, picked by an integer id, in a RecyclerView inside
 * HomeSavedActivity, and opens the matching viewer activity when an item is tapped. On each
 * resume, getTitleByFragmentId sets the toolbar title and the analytics section and link fields.
 * getItemsForFragment then clears that category's new-item flag and loads its items, and
 * addResults either fills the adapter or shows an empty state whose button opens a screen chosen
 * for the category. A long press starts a contextual action mode; its trash action deletes the one
 * selected item from its store, removes it from the adapter and drops any section header left with
 * no items. Analytics page names are built from the shared mSection and mLink fields, so
 * getTitleByFragmentId must run before any tracking call.
 */
package com.beltenex.android.activity.healthtools.saved.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.tonicartos.superslim.LayoutManager;
import com.welrafen.omniture.OmnitureTracker;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.utils.KeyboardUtil;
import com.welrafen.wbmddrugscommons.ads.AdSettings;
import com.welrafen.wbmddrugscommons.model.DrugIdType;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeed;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.welrafen.wbmdtracksymptom.views.ui.activities.TrackSymptomLandingActivity;
import com.beltenex.android.R;
import com.beltenex.android.activity.directory.LHDirectoryMainActivity;
import com.beltenex.android.activity.healthtools.articles.activities.RelatedArticlesWebViewActivity;
import com.beltenex.android.activity.healthtools.conditions.activity.ConditionViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.activity.DrugViewerActivity;
import com.beltenex.android.activity.healthtools.drugs.model.Drug;
import com.beltenex.android.activity.healthtools.omnitureextensions.OmniturePageNames;
import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.android.activity.healthtools.saved.adapters.SavedAdapter;
import com.beltenex.android.activity.healthtools.saved.callbacks.ISavedCallback;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.RxCouponPapixManager;
import com.beltenex.android.activity.healthtools.saved.contentmanagers.SavedPapixManager;
import com.beltenex.android.activity.healthtools.screenings.activity.ScreeningsProceduresActivity;
import com.beltenex.android.activity.home.HomeSearchActivity;
import com.beltenex.android.activity.news.activities.NewsViewerActivity;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.omniture.OmnitureSender;
import com.beltenex.android.settings.Settings;
import com.beltenex.android.util.SharedPreferenceManager;
import com.beltenex.wbmddrugviewer.util.OmnitureUtil;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity;
import com.beltenex.wbmdrxreminders.alarm.NotificationScheduler;
import com.beltenex.wbmdrxreminders.db.DBHelper;
import com.beltenex.wbmdrxreminders.db.ReminderSQLHelper;
import com.beltenex.wbmdrxreminders.model.ReminderBundle;
import com.beltenex.wbmdrxreminders.model.Time;
import com.beltenex.wbmdrxreminders.util.CalendarUtil;
import com.beltenex.webmdrx.activities.CouponActivity;
import com.beltenex.webmdrx.activities.search.RxSearchActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.profile.IProfileUpdateListener;
import beltenex.com.consumerauthentication.profile.UpdateProfileService;
import beltenex.com.consumerauthentication.ui_controllers.RegisterActivity;
import beltenex.com.consumerauthentication.utils.ChooseGenderDialog;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.papixinteractionmodule.models.RxCoupon;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

/**
 * Casts its host to HomeSavedActivity in setUpToolbarTitle, so it must be hosted by that activity
 * or a ClassCastException follows.
 */
public class ProfileSubSectionFragment extends SavedBaseFragment {

    private static final String TAG = ProfileSubSectionFragment.class.getSimpleName();
    private LinearLayout mNoResultsView;
    private View mRootView;
    private SavedAdapter mSavedAdapter;
    /**
     * Category selector used by every switch in this class: 1 reminders (ReminderBundle), 2
     * directory entries, 3 Rx coupons (RxCoupon), 4 conditions, 5 drugs, 6 articles, 7 screenings,
     * 8 tracked symptoms. It is assigned only by getInstance.
     */
    private int mFragmentId;
    private RecyclerView mSavedRecyclerView;
    /**
     * Non-null only while the contextual delete mode is showing. While it is non-null, taps toggle
     * selection instead of opening items. onDestroyActionMode resets it to null.
     */
    private ActionMode mActionMode;
    private ActionModeCallback mActionModeCallback = new ActionModeCallback();
    private LinearLayout customEmptyLayout;
    private TextView subText;
    /**
     * Target of the empty-state button. It is rebuilt by setFragmentNoResultsLayout or
     * setupIntentRegisterActivity each time the empty state is shown.
     */
    private Intent emptyLayoutIntent;
    private ImageView emptyViewIcon;
    private Button intentButton;
    /**
     * Only ever set to "profile-empty", just before the empty-state button click is tracked.
     */
    private String mModule;
    /**
     * Analytics link for the current category, set as a side effect of getTitleByFragmentId and
     * joined after mSection in getOmniturePageForFragment.
     */
    private String mLink;
    /**
     * Analytics section text from R.string.profile. It stays null until getTitleByFragmentId runs
     * with an attached activity.
     */
    private String mSection;
    private static final String NEWS = "news";
    private static final String QNA = "qna";
    private static final String WEB_CONTENT = "web";
    /**
     * Built in onViewCreated. The conditions and drugs handlers read it, so they need the view to
     * have been created first.
     */
    private AdSettings mAdSettings;

    /**
     * Stores the id directly on the new instance rather than in an arguments Bundle.
     */
    public static ProfileSubSectionFragment getInstance(int fragmentId) {
        final ProfileSubSectionFragment profileSubSectionFragment = new ProfileSubSectionFragment();
        profileSubSectionFragment.mFragmentId = fragmentId;
        return profileSubSectionFragment;
    }

    /**
     * Inflates the layout, then binds the empty-state views before the list.
     * showNoResultsAvailable relies on those view fields being set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.saved_results_layout, container, false);
        setUpEmptyLayout();
        setUpRecyclerView();
        return mRootView;
    }


    /**
     * Runs before onCreateView, so mSection and mLink are filled by getTitleByFragmentId before
     * any view or click handler uses them. It also sets the host's toolbar title and back button.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        String toolbarTitle = getTitleByFragmentId(mFragmentId);
        setUpToolbarTitle(toolbarTitle);
    }

    /**
     * Every empty-state view is looked up inside mNoResultsView, so all of them must be children
     * of R.id.no_saved_results_profile in the layout.
     */
    private void setUpEmptyLayout() {
        mNoResultsView = mRootView.findViewById(R.id.no_saved_results_profile);
        customEmptyLayout = mNoResultsView.findViewById(R.id.sub_textview_custom_no_result);
        subText = mNoResultsView.findViewById(R.id.sub_textview_no_results);
        emptyViewIcon = mNoResultsView.findViewById(R.id.icon_no_results);
        intentButton = mNoResultsView.findViewById(R.id.add_medical_team_btn);
    }

    /**
     * Shows the back button along with the title, since this screen is a drill-down from the saved
     * home.
     */
    private void setUpToolbarTitle(String toolbarTitle) {
        ((HomeSavedActivity) getActivity()).setToolbarTitle(toolbarTitle);
        ((HomeSavedActivity) getActivity()).toolbarBackButton(true);
    }

    /**
     * The ad settings are built here rather than in onCreate, so any click that reads mAdSettings
     * happens after this point.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpAds();
    }

    /**
     * Wires the list with a sectioned LayoutManager, a divider and a SavedAdapter. The adapter's
     * callback routes taps and long presses back into this fragment.
     */
    private void setUpRecyclerView() {
        mSavedRecyclerView = mRootView.findViewById(R.id.saved_recycler_view);
        mSavedRecyclerView.setLayoutManager(new LayoutManager(getActivity()));
        mSavedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A positive dy means the list scrolled toward later items, so an open keyboard is
                // dismissed as the user starts reading down the list.
                if (dy > 0) {
                    KeyboardUtil.hideKeyboard(getActivity());
                }
            }
        });

        mSavedAdapter = new SavedAdapter(getActivity(), new ISavedCallback() {
            @Override
            public void onSelected(int position, Object model) {
                // In delete mode a tap only adds the item to or removes it from the selection; no
                // viewer is opened.
                if (mActionMode != null) {
                    toggleSelection(position);
                } else {
                    // The model is cast according to the category id, so the adapter must hold
                    // only the types listed for mFragmentId. Ids with no case here, such as 7 and
                    // 8, ignore taps.
                    switch (mFragmentId) {
                        case 1:
                            handleMyReminderItemClick((ReminderBundle) model);
                            break;
                        case 2:
                            // Directory entries share one category, so the saved content type
                            // picks the handler. A type other than physician, pharmacy, practice
                            // or hospital does nothing.
                            if (((SavedPapixData) model).getType() == SavedPapixContentType.lhd_physician) {
                                handlePhysicianItemClick((SavedPapixData) model);
                            } else if (((SavedPapixData) model).getType() == SavedPapixContentType.lhd_pharmacy) {
                                handlePharmacyItemClick((SavedPapixData) model);
                            } else if (((SavedPapixData) model).getType() == SavedPapixContentType.lhd_practice) {
                                handlePracticeItemClick((SavedPapixData) model);
                            } else if (((SavedPapixData) model).getType() == SavedPapixContentType.lhd_hospital) {
                                handleHospitalItemClick((SavedPapixData) model);
                            }
                            break;
                        case 3:
                            handleMyRxItemClick((RxCoupon) model);
                            break;
                        case 4:
                            handleConditionsItemClick((SavedPapixData) model);
                            break;
                        case 5:
                            handleDrugsItemClick((SavedPapixData) model);
                            break;
                        case 6:
                            // News and generic content both open the news viewer. Q&A and web
                            // content have their own handlers, and any other type is ignored.
                            if (((SavedPapixData) model).getType() == SavedPapixContentType.news || ((SavedPapixData) model).getType() == SavedPapixContentType.content) {
                                handleNewsItemClick((SavedPapixData) model);
                            } else if (((SavedPapixData) model).getType() == SavedPapixContentType.qa) {
                                handleQnaItemClick((SavedPapixData) model);
                            } else if (((SavedPapixData) model).getType() == SavedPapixContentType.webContent) {
                                handleWebItemClick(((SavedPapixData) model));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onLongPressed(int position, Object model) {
                // Starts the action mode only once. Later long presses just toggle more items, and
                // a host that is not an AppCompatActivity never enters delete mode.
                if (mActionMode == null && getActivity() != null && getActivity() instanceof AppCompatActivity) {
                    mActionMode = (((AppCompatActivity) getActivity()).startSupportActionMode(mActionModeCallback));
                }
                // Runs even when no action mode could be started. toggleSelection then only
                // updates the adapter's selection.
                toggleSelection(position);
            }
        });
        mSavedRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mSavedRecyclerView.setAdapter(mSavedAdapter);
    }

    /**
     * Saved web items carry their page URL in the item id, which is passed on as the web view URL
     * together with the title.
     */
    private void handleWebItemClick(SavedPapixData model) {
        if (model == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), RelatedArticlesWebViewActivity.class);
        intent.putExtra("BUNDLE_WEB_VIEW_URL",
                model.getItemId());
        intent.putExtra("BUNDLE_KEY_NAME",
                model.getTitle());
        startActivity(intent);
    }

    /**
     * Each of the four directory handlers first sends an analytics action named by the category
     * page, then opens the same directory activity. The extra key chosen (HospitalId, PharmacyId,
     * PhysicianId or PracticeId) tells that activity which kind of record the id refers to.
     */
    private void handleHospitalItemClick(SavedPapixData model) {
        String omniturePageForFragment = getOmniturePageForFragment();
        if (!StringExtensions.isNullOrEmpty(omniturePageForFragment)) {
            OmnitureSender.sendAction(omniturePageForFragment);
        }

        Intent hospitalIntent = new Intent(getActivity(), LHDirectoryMainActivity.class);
        hospitalIntent.putExtra("HospitalId", model.getItemId());
        // The "from_save" tag is passed on every viewer launched from this list.
        hospitalIntent.putExtra("tag", "from_save");
        startActivity(hospitalIntent);
    }

    private void handlePharmacyItemClick(SavedPapixData model) {
        String omniturePageForFragment = getOmniturePageForFragment();
        if (!StringExtensions.isNullOrEmpty(omniturePageForFragment)) {
            OmnitureSender.sendAction(omniturePageForFragment);
        }

        Intent pharmacyIntent = new Intent(getActivity(), LHDirectoryMainActivity.class);
        pharmacyIntent.putExtra("PharmacyId", model.getItemId());
        pharmacyIntent.putExtra("tag", "from_save");
        startActivity(pharmacyIntent);
    }

    private void handlePhysicianItemClick(SavedPapixData model) {
        String omniturePageForFragment = getOmniturePageForFragment();
        if (!StringExtensions.isNullOrEmpty(omniturePageForFragment)) {
            OmnitureSender.sendAction(omniturePageForFragment);
        }

        Intent physicianIntent = new Intent(getActivity(), LHDirectoryMainActivity.class);
        physicianIntent.putExtra("PhysicianId", model.getItemId());
        physicianIntent.putExtra("tag", "from_save");
        startActivity(physicianIntent);
    }

    private void handlePracticeItemClick(SavedPapixData model) {
        String omniturePageForFragment = getOmniturePageForFragment();
        if (!StringExtensions.isNullOrEmpty(omniturePageForFragment)) {
            OmnitureSender.sendAction(omniturePageForFragment);
        }

        Intent practiceIntent = new Intent(getActivity(), LHDirectoryMainActivity.class);
        practiceIntent.putExtra("PracticeId", model.getItemId());
        // Practices need a second key, and the secondary info field supplies the location id.
        practiceIntent.putExtra("PracticeLocationId", model.getSecondaryInfo());
        practiceIntent.putExtra("tag", "from_save");
        startActivity(practiceIntent);
    }

    /**
     * Combines the ads environment with stored app version, gender, device class and session
     * count, plus the OS release string. Missing settings fall back to empty strings.
     */
    protected void setUpAds() {
        Settings settings = com.beltenex.android.settings.Settings.singleton(getContext());
        mAdSettings = new AdSettings(
                BelteNexEnvironment.getAdsEnvironment(),
                settings.getSetting("AppVersion", ""),
                settings.getSetting("gender", ""),
                com.beltenex.android.settings.Settings.isPhone(),
                settings.getSessions(),
                Build.VERSION.RELEASE
        );
    }

    /**
     * The news viewer takes a feed, so the single saved item is wrapped in a one-item NewsFeed.
     * Unlike Q&A, no analytics action is sent first.
     */
    private void handleNewsItemClick(SavedPapixData model) {
        List<NewsFeedItem> feedItems = new ArrayList<>();
        NewsFeedItem feedItem = new NewsFeedItem();
        // The viewer's ids carry a "DCTM_" prefix, so saved item id "123" becomes "DCTM_123".
        feedItem.setId("DCTM_" + model.getItemId());
        feedItem.setTitle(model.getTitle());
        feedItems.add(feedItem);
        NewsFeed newsFeed = new NewsFeed();
        newsFeed.setFeedItems(feedItems);
        Intent newsIntent = new Intent(getActivity(), NewsViewerActivity.class);
        newsIntent.putExtra("feed", newsFeed);
        newsIntent.putExtra("content_type", NEWS);
        newsIntent.putExtra("tag", "from_save");
        startActivity(newsIntent);
    }

    /**
     * Same one-item feed as handleNewsItemClick, but with an analytics action first, content type
     * "qna", and is_sponsored forced to false.
     */
    private void handleQnaItemClick(SavedPapixData model) {
        String omniturePageForFragment = getOmniturePageForFragment();
        if (!StringExtensions.isNullOrEmpty(omniturePageForFragment)) {
            OmnitureSender.sendAction(omniturePageForFragment);
        }
        List<NewsFeedItem> feedItems = new ArrayList<>();
        NewsFeedItem feedItem = new NewsFeedItem();
        feedItem.setId("DCTM_" + model.getItemId());
        feedItem.setTitle(model.getTitle());
        feedItems.add(feedItem);
        NewsFeed qnaFeed = new NewsFeed();
        qnaFeed.setFeedItems(feedItems);
        Intent qnaIntent = new Intent(getActivity(), NewsViewerActivity.class);
        qnaIntent.putExtra("feed", qnaFeed);
        qnaIntent.putExtra("content_type", QNA);
        qnaIntent.putExtra("tag", "from_save");
        qnaIntent.putExtra("is_sponsored", false);
        startActivity(qnaIntent);
    }

    /**
     * Opens the condition viewer by saved title and content id, and gives it ad settings in the
     * article viewer's own AdSettings type.
     */
    private void handleConditionsItemClick(SavedPapixData model) {
        Intent conditionsIntent = new Intent(getActivity(), ConditionViewerActivity.class);
        conditionsIntent.putExtra("tag", "from_save");
        conditionsIntent.putExtra("BUNDLE_KEY_NAME", model.getTitle());
        conditionsIntent.putExtra("BUNDLE_KEY_CONTENT_ID", model.getItemId());
        // Copies each field of mAdSettings into the article viewer's AdSettings class and adds two
        // fixed string values that type also takes.
        conditionsIntent.putExtra("BUNDLE_AD_SETTINGS",
                new com.welrafen.wbmdnativearticleviewer.model.AdSettings(
                mAdSettings.getAdsEnv(),
                mAdSettings.getAppVersion(),
                mAdSettings.getGender(),
                mAdSettings.getIsPhone(),
                mAdSettings.getAdSession(),
                mAdSettings.getOs(),
                "606",
                "1030"
        ));
        startActivity(conditionsIntent);
    }

    /**
     * A null coupon does nothing. When the coupon's data block is null, only price, item id and an
     * empty ICD code are passed.
     */
    private void handleMyRxItemClick(RxCoupon rxCoupon) {
        if (rxCoupon != null) {
            Intent rxIntent = new Intent(getActivity(), CouponActivity.class);
            rxIntent.putExtra("rx_extra_coming_from_save", true);
            // Form, dosage and drug name are added only when non-null, and quantity only when
            // above zero. This leaves those extras absent rather than null or 0.0 for
            // CouponActivity.
            if (rxCoupon.getData() != null) {
                if (rxCoupon.getData().getForm() != null) {
                    rxIntent.putExtra("extra_drug_form", rxCoupon.getData().getForm());
                }
                if (rxCoupon.getData().getDosage() != null) {
                    rxIntent.putExtra("extra_drug_dosage", rxCoupon.getData().getDosage());
                }
                if (rxCoupon.getData().getQuantity() > 0.0) {
                    rxIntent.putExtra("parcelable_quantity", rxCoupon.getData().getQuantity());
                }
                // The same drug name goes under two keys, one for display and one for the ICD
                // lookup.
                if (rxCoupon.getData().getDrugName() != null) {
                    rxIntent.putExtra("extra_drug_name", rxCoupon.getData().getDrugName());
                    rxIntent.putExtra("rx_extra_icd_drug_name", rxCoupon.getData().getDrugName());
                }
                // These pharmacy and insurance fields are passed as they are, even if null.
                rxIntent.putExtra("extra_pharmacy_name", rxCoupon.getData().getPharmacyName());
                rxIntent.putExtra("rx_extra_member_number_from_activity", rxCoupon.getData().getMemberNumber());
                rxIntent.putExtra("rx_extra_group_number_from_activity", rxCoupon.getData().getGroupNumber());
                rxIntent.putExtra("rx_extra_pcn_from_activity", rxCoupon.getData().getPcn());
                rxIntent.putExtra("rx_extra_bin_from_activity", rxCoupon.getData().getBin());
                rxIntent.putExtra("rx_extra_pharmacy_address", rxCoupon.getData().getPharmacyAddress());
            }

            // Price, drug id and the empty ICD value are added whether or not the data block was
            // present.
            rxIntent.putExtra("extra_drug_price", rxCoupon.getPrice());
            rxIntent.putExtra("rx_extra_icd_drug_id", rxCoupon.getItemId());
            rxIntent.putExtra("rx_extra_icd", "");
            startActivity(rxIntent);
        }
    }

    /**
     * Opens the reminder viewer for one scheduled time and also passes a selectedDate in epoch
     * milliseconds that chooses which day the viewer shows.
     */
    private void handleMyReminderItemClick(ReminderBundle model) {
        // Open reminder details viewer
        Intent intent = new Intent(getActivity(), ReminderViewerActivity.class);
        intent.putExtra("reminderId", (model.getReminder().getId()));
        intent.putExtra("drugId", model.getReminder().getDrugId());
        intent.putExtra("timeId", model.getTime().getTimeId());
        intent.putExtra("isFromProfile", true);

        // Determine the date to pass to my reminder page
        Calendar cal = Calendar.getInstance();
        // Wraps the current moment as a date; cal itself is adjusted below and becomes the
        // selected date.
        LocalDate currentDate = new LocalDate(cal);
        // Both bounds are built from the time's start date, so the two branches below turn on that
        // one date. Earlier than today takes the first branch, later takes the second, and equal
        // keeps today.
        LocalDate startDate = new LocalDate(model.getTime().getStartDate());
        LocalDate endDate = new LocalDate(model.getTime().getStartDate());

        // current date is either between 2 intervals or after the end date
        if (startDate.isBefore(currentDate) && endDate.isBefore(currentDate)) {
            // When today's weekday is not enabled for this time, the selected date moves on one
            // day. Calendar is lenient by default, so day 365 + 1 in a non-leap year rolls to 1
            // January of the next year.
            if (!CalendarUtil.isTodayEnabled(model.getTime().getDayOfWeeks())) {
                cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) + 1);
            }
        }
        // this date is before the specified date
        else if (startDate.isAfter(currentDate) && endDate.isAfter(currentDate)) {
            // A future start keeps the current year and clock time but moves to the start date's
            // day of year. Today as day 100 and a start on day 120 selects day 120.
            cal.set(Calendar.DAY_OF_YEAR, model.getTime().getStartDate().getDayOfYear());
        }
        intent.putExtra("selectedDate", cal.getTimeInMillis());
        startActivity(intent);
    }

    /**
     * Builds a health-tools Drug from the saved item, converts it to the app's model Drug, and
     * opens its monograph.
     */
    private void handleDrugsItemClick(SavedPapixData model) {
        Drug drug = new Drug();
        drug.setDrugName(model.getTitle());
        // The id is upper-cased before use, so "abc12" is looked up as "ABC12".
        drug.setId(model.getItemId().toUpperCase());
        drug.setMonoId(model.getSecondaryInfo());

        // The converted model Drug is what BelteNexSavedDataSQLHelper and the viewer's extras read
        // from.
        com.beltenex.android.model.Drug myDrug = getNonHealthTooldrug(drug);
        showMonograph(myDrug);
    }

    /**
     * The drug counts as saved only when the user is logged in and the local saved-data helper
     * finds it. The save option is always shown.
     */
    private void showMonograph(com.beltenex.android.model.Drug drug) {
        boolean drugSaved = false;
        Settings settings = Settings.singleton(getActivity());

        if (settings.isLoggedIn() && BelteNexSavedDataSQLHelper.isHealthToolSaved(getActivity(), drug)) {
            drugSaved = true;
        }

        Boolean displaySaveOption = true;

        // Sets the analytics module for the drug viewer from this activity's page module before
        // launching, so the viewer's tracking is attributed to this screen.
        OmnitureUtil.setmOmnitureModule(new OmniturePageNames().getPageModuleForClass(getActivity()));

        Intent intent = new Intent(getActivity(), DrugViewerActivity.class);
        intent.putExtra("drug_id_type", DrugIdType.DRUG_DB_ID);
        intent.putExtra("drug_id", drug.getId());
        intent.putExtra("mono_id", drug.getMonoId());
        intent.putExtra("drug_saved", drugSaved);
        intent.putExtra("display_save_option", displaySaveOption);
        intent.putExtra("drug_name", drug.getName());
        intent.putExtra("send_appboy_tag", true);
        intent.putExtra("bundle_key_ad_settings", mAdSettings);

        // Started for a result with request code 1000, and the ad settings built in setUpAds go
        // with it.
        startActivityForResult(intent, 1000);
    }

    /**
     * The one id is copied into both the id and the drugId fields of the app model, along with
     * name and mono id.
     */
    @NotNull
    private com.beltenex.android.model.Drug getNonHealthTooldrug(Drug drug) {
        com.beltenex.android.model.Drug myDrug = new com.beltenex.android.model.Drug();
        myDrug.setId(drug.getId());
        myDrug.setDrugId(drug.getId());
        myDrug.setName(drug.getDrugName());
        myDrug.setMonoId(drug.getMonoId());
        return myDrug;
    }

    /**
     * Reloads the list on every resume, so deletions or saves made in other screens show up when
     * the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Ids without a title (anything but 1 to 8) fail this check, so nothing is loaded or
        // tracked for them.
        if (getActivity() != null && mSavedAdapter != null && !StringExtensions.isNullOrEmpty(getTitleByFragmentId(mFragmentId))) {
            setUpToolbarTitle(getTitleByFragmentId(mFragmentId));
            // Loads the items and clears this category's new-item flag before the badge refresh
            // below runs.
            List<Object> savedItemsList = getItemsForFragment(mFragmentId);
            SharedPreferenceManager.getUserHaveNewOverallsItems(getContext());
            // The bottom navigation is hidden while this fragment is resumed and restored in
            // onPause.
            if (getActivity() != null && getActivity() instanceof HomeSavedActivity) {
                ((HomeSavedActivity) getActivity()).setBottomNavSavedIconBadge();
                ((HomeSavedActivity) getActivity()).mBottomNavigationView.setVisibility(View.GONE);
            }
            // Tracking runs after results are shown, using the page name built from mSection and
            // mLink.
            addResults(savedItemsList);
            sendOmniturePing(getOmniturePageForFragment());
        }
    }

    /**
     * Each case clears the category's new-item preference, then loads its items. An unknown id
     * returns null, which addResults ignores, leaving the list unchanged.
     */
    private List<Object> getItemsForFragment(int fragmentId) {
        List<Object> objectList;
        switch (fragmentId) {
            case 1:
                SharedPreferenceManager.setHasUserHaveNewMedicationReminders(getContext(), false);
                objectList = getSavedDbDataForReminderTimes(false);
                break;
            case 2:
                SharedPreferenceManager.setUserHaveNewDoctors(getContext(), false);
                objectList = getSavedDbDataForDirectory(false);
                break;
            case 3:
                SharedPreferenceManager.setHasUserHaveNoNewRxCoupons(getContext());
                objectList = getSavedDbDataForMyRx(false);
                break;
            case 4:
                SharedPreferenceManager.setUserHaveNewConditions(getContext(), false);
                objectList = getSavedDbDataForConditions(false);
                break;
            case 5:
                SharedPreferenceManager.setUserHaveNewDrugs(getContext(), false);
                objectList = getSavedDbDataForDrugs(false);
                break;
            case 6:
                SharedPreferenceManager.setUserHaveNewQa(getContext(), false);
                objectList = getArticlesData();
                break;
            case 7:
                SharedPreferenceManager.setHasUserHaveNewScreenings(getContext(), false);
                objectList = getScreeningsData();
                break;
            case 0:
                // Id 0 loads from the local saved-data database without clearing any flag.
                objectList = getSavedDataFromLocalDatabase();
                break;
            case 8:
                // Tracked symptoms always start with an empty list, so this category always shows
                // its empty state.
                objectList = new ArrayList<>();
                break;
            default:
                objectList = null;
                break;
        }
        return objectList;
    }

    /**
     * Always empty, so the screenings category always reaches its empty-state branch. That branch
     * asks the user to register or give a gender, or otherwise opens the screenings screen.
     */
    private List<Object> getScreeningsData(){
       return new ArrayList<>();
    }

    /**
     * News items come first, then Q&A items, in one list. Each source is queried again for the
     * null check, the size check and the copy.
     */
    private List<Object> getArticlesData() {
        List<Object> objectList = new ArrayList<>();
        if (getSavedDbDataForNews(false) != null && getSavedDbDataForNews(false).size() > 0) {
            objectList.addAll(getSavedDbDataForNews(false));
        }

        if (getSavedDbDataForQna(false) != null && getSavedDbDataForQna(false).size() > 0) {
            objectList.addAll(getSavedDbDataForQna(false));
        }
        return objectList;
    }

    /**
     * A null list or missing adapter changes nothing. A non-empty list replaces the adapter's
     * items and redraws them.
     */
    public void addResults(List<Object> objectList) {
        if (mSavedAdapter != null && objectList != null) {
            if (objectList.size() > 0) {
                hideNoResultsAvailable();
                mSavedAdapter.setItems(objectList);
                mSavedAdapter.notifyDataSetChanged();
            } else {
                // An empty list switches to the empty state without clearing the adapter's items.
                showNoResultsAvailable();
            }
        }
    }

    /**
     * Each visibility change is guarded by the current state, so calling this repeatedly is
     * harmless.
     */
    public void hideNoResultsAvailable() {
        if (mSavedRecyclerView != null && mSavedRecyclerView.getVisibility() == View.GONE) {
            mSavedRecyclerView.setVisibility(View.VISIBLE);
        }
        if (mNoResultsView != null && mNoResultsView.getVisibility() == View.VISIBLE) {
            mNoResultsView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list, shows the empty view, and sets up its icon, text and button for the current
     * category.
     */
    public void showNoResultsAvailable() {
        if (mSavedRecyclerView != null && mSavedRecyclerView.getVisibility() != View.GONE) {
            mSavedRecyclerView.setVisibility(View.GONE);
        }
        if (mNoResultsView != null) {
            mNoResultsView.setVisibility(View.VISIBLE);
            // The lambda reads emptyLayoutIntent when clicked, not now, so it uses the intent that
            // setFragmentNoResultsLayout builds just below. For screenings, that method replaces
            // this listener entirely.
            intentButton.setOnClickListener(v -> {
                mModule =  "profile-empty";
                sendOmnitureActionCall(mModule, mLink, mSection);
                startActivity(emptyLayoutIntent);
            });
            // Must come after the listener above, because the screenings branch installs its own
            // listener in place of it.
            setFragmentNoResultsLayout(mFragmentId);
        }
    }

    /**
     * Picks icon, message and button target for each category. Conditions, drugs and articles
     * share a search button through setEmptyLayoutForSaved, then set their own icon and message.
     */
    private void setFragmentNoResultsLayout(int fragmentId) {
        switch (fragmentId) {
            case 1:
                emptyViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.pro_mr));
                subText.setText(getString(R.string.empty_state_reminders_medications));
                intentButton.setText(getString(R.string.empty_state_btn_create_reminder));
                // The reminder creation screen is told it was opened from the profile.
                emptyLayoutIntent = new Intent(getContext(), ReminderMainActivity.class);
                emptyLayoutIntent.putExtra("isFromProfile", true);
                break;
            case 2:
                emptyViewIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.pro_doctor));
                subText.setText(getString(R.string.empty_state_save_doctor_empty_medical_team));
                intentButton.setText(getString(R.string.empty_state_btn_add_medical_team_empty_medical_team));
                emptyLayoutIntent = new Intent(getContext(), LHDirectoryMainActivity.class);
                emptyLayoutIntent.putExtra("tag", "from_save");
                break;
            case 3:
                emptyViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.pro_rx));
                subText.setText(getString(R.string.empty_state_tap_heart_rx));
                intentButton.setText(getString(R.string.empty_state_btn_find_low_prices));
                emptyLayoutIntent = new Intent(getContext(), RxSearchActivity.class);
                break;
            case 4:
                // Also makes the custom empty-layout block visible, which the other categories
                // leave as the layout defines it.
                setEmptyLayoutForSaved();
                emptyViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.pro_conditions));
                subText.setText(getString(R.string.empty_state_tap_heart_condition));
                break;
            case 5:
                setEmptyLayoutForSaved();
                emptyViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.pro_drugs));
                subText.setText(getString(R.string.empty_state_tap_heart_drug));
                break;
            case 6:
                setEmptyLayoutForSaved();
                emptyViewIcon.setImageDrawable(getResources().getDrawable(R.drawable.pro_articles));
                subText.setText(getString(R.string.empty_state_tap_heart_article));
                break;
            case 7:
                // Screenings have three states: logged out shows a register prompt, and logged in
                // with no saved gender (value 0) shows a gender prompt. Anything else skips the
                // empty state and opens screenings directly.
                emptyViewIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pro_screening));
                if (!LogInManager.isUserLoggedIn(requireContext())) {
                    setupIntentRegisterActivity();
                    subText.setText(getString(R.string.empty_state_tap_screening_logedout));
                } else if (SavedDataHandler.getSavedUserGender(requireContext()) == 0) {
                    // Replaces the button's listener with one that opens the gender dialog.
                    setupGender();
                    subText.setText(getString(R.string.empty_state_tap_screening_no_sex));

                } else {
                    // With a known gender there is nothing to prompt for, so the user is sent
                    // straight to the screenings screen.
                    hideViewAndOpenScreenings();
                }
                break;
            case 8:
                emptyViewIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_track_symptom_icon));
                subText.setText(R.string.tracked_symptoms_empty_state_text);
                intentButton.setText(R.string.tracked_symptoms_empty_state_button_text);
                emptyLayoutIntent = new Intent(getContext(), TrackSymptomLandingActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Hides the empty view, pops this fragment off the back stack when other fragments are
     * present, then launches ScreeningsProceduresActivity.
     */
    private void hideViewAndOpenScreenings() {
        mNoResultsView.setVisibility(View.GONE);
        // Popping only when more than one fragment exists avoids popping the last fragment in the
        // host.
        if (getFragmentManager() != null && getFragmentManager().getFragments().size() > 1) {
            getFragmentManager().popBackStack();
        }
        startScreeningsActivity();
    }

    /**
     * Sets the button text to "Register" and points it at registration with two navigation flags
     * read from string-resource keys.
     */
    private void setupIntentRegisterActivity() {
        intentButton.setText("Register");
        emptyLayoutIntent = new Intent(getContext(), RegisterActivity.class);
        emptyLayoutIntent.putExtra(getString(R.string.create_account_extra_navigated_from), false);
        emptyLayoutIntent.putExtra(getString(R.string.create_account_extra_navigated_from_sc), true);
        intentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOmnitureDeferredActionCall("profile-empty", "screenings");
                // Request code 10 marks this registration launch.
                startActivityForResult(emptyLayoutIntent, 10);
            }
        });
    }

    /**
     * Passes on the host activity's deep-link flag, which defaults to false when the extra is
     * absent.
     */
    private void startScreeningsActivity() {
        Intent intent = new Intent(getContext(), ScreeningsProceduresActivity.class);
        intent.putExtra("push_is_deep_link", getActivity().getIntent().getBooleanExtra("push_is_deep_link", false));
        startActivity(intent);
    }

    /**
     * The button opens a gender chooser. A successful profile update calls showNoResultsAvailable
     * again, which re-checks the saved gender and can move on to the screenings screen.
     */
    private void setupGender(){
        intentButton.setText(getString(R.string.complete_your_profile));
        intentButton.setOnClickListener(view->{
            sendOmnitureDeferredActionCall("profile-empty", "screenings");
            // Only the chosen gender is acted on. A failed update is ignored, leaving the prompt
            // on screen.
            ChooseGenderDialog genderDialog = new ChooseGenderDialog(gender ->
                    UpdateProfileService.INSTANCE.updateGender(requireActivity(), gender, new IProfileUpdateListener() {
                        @Override
                        public void onProfileUpdateSuccess() {
                            showNoResultsAvailable();
                        }
                        @Override
                        public void onProfileUpdateFailure(@NonNull Throwable throwable) { }
                    }), -1);
            // The dialog is shown through the activity's support fragment manager, and a page view
            // for the gender edit screen is sent once it is shown.
            genderDialog.show(requireActivity().getSupportFragmentManager(), "GENDER_DIALOG");
            sendOmniturePing("profile/edit-profile/gender");
        });
    }

    /**
     * Shared search call to action for conditions, drugs and articles, opening the home search
     * marked as coming from the profile.
     */
    private void setEmptyLayoutForSaved() {
        intentButton.setText(getString(R.string.empty_state_btn_search_beltenex));
        customEmptyLayout.setVisibility(View.VISIBLE);
        emptyLayoutIntent = new Intent(getContext(), HomeSearchActivity.class);
        emptyLayoutIntent.putExtra("isFromProfile", true);
    }

    /**
     * Updates the adapter first so the count read back is current. Reaching zero finishes the
     * mode, which clears the selection and nulls mActionMode through onDestroyActionMode.
     */
    private void toggleSelection(int position) {
        mSavedAdapter.toggleSelection(position);
        int count = mSavedAdapter.getSelectedItemCount();

        if (mActionMode != null) {
            if (count == 0) {
                mActionMode.finish();
            } else {
                // The count shown as the title gives the number of selected items, for example
                // "2".
                mActionMode.setTitle(String.valueOf(count));
                mActionMode.setTitle(String.valueOf(count));
                mActionMode.invalidate();
            }
        }
    }

    /**
     * Lets the host close delete mode from outside. It does nothing when no mode is active.
     */
    public void cancelDeleteActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    /**
     * Drives the contextual delete bar: it inflates the contextual menu, handles the trash item,
     * and resets the selection when the bar closes.
     */
    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.trash:
                    // Only the adapter's single selected position is deleted.
                    int selectedPosition = mSavedAdapter.getSelectedItem();
                    Object selectedItem = mSavedAdapter.getItemAtPosition(selectedPosition);
                    if (selectedItem != null) {
                        boolean saved = false;
                        if (selectedItem instanceof SavedPapixData) {
                            SavedPapixData dataToDelete = (SavedPapixData) selectedItem;
                            // A saved item without Rx data is deleted from this app right away.
                            // One with Rx data asks first, with "this app" and "all" choices.
                            if (isRxDataNull((SavedPapixData) selectedItem)) {
                                deletePapixData(selectedItem, saved);
                                if (mode != null) {
                                    mode.finish();
                                }
                            } else {
                                // Returning here leaves the action mode open until the user picks
                                // a dialog button. The delete buttons close it, and Cancel keeps
                                // it open.
                                showDeleteOptionDialog(dataToDelete);
                                return true;
                            }
                        } else if (selectedItem instanceof RxCoupon) {
                            // Coupons and reminders are always deleted without a prompt, with the
                            // from-all flag false.
                            deletePapixData(selectedItem, saved);
                        } else if (selectedItem instanceof ReminderBundle) {
                            deletePapixData(selectedItem, saved);
                        }
                        if (mode != null) {
                            mode.finish();
                        }
                    }
                    // The trash item is reported handled even when nothing was selected.
                    return true;
                default:
                    break;
            }
            return false;
        }

        /**
         * Runs however the mode ends, through trash, back press or toggleSelection, so selection
         * and mode state are always cleared together.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mSavedAdapter.clearSelection();
            mActionMode = null;
        }
    }

    /**
     * Deletes the item from its backing store, removes it from the adapter and clears the
     * selection. If the removal left a section header with no items under it, that header is
     * removed as well.
     */
    private void deletePapixData(Object item, boolean isFromAll) {
        if (item instanceof SavedPapixData) {
            SavedPapixManager.getInstance().delete(getContext(), (SavedPapixData) item, isFromAll);
        } else if (item instanceof RxCoupon) {
            RxCouponPapixManager.Companion.getInstance().delete(getContext(), (RxCoupon) item, isFromAll);
        } else if (item instanceof ReminderBundle) {
            deleteReminderTimes(item);
        }
        // Read before clearSelection, because it names the adapter position that is removed next.
        int deletedItem = mSavedAdapter.getSelectedItem();
        int removePreviousIndex = deletedItem - 1;
        mSavedAdapter.removeItem(deletedItem);
        mSavedAdapter.clearSelection();
        // An empty adapter switches straight to the empty state.
        int mCurrenCount = mSavedAdapter.getItemCount();
        if (mCurrenCount <= 0) {
            showNoResultsAvailable();
        } else {
            List<Object> objectList = mSavedAdapter.getItems();
            // Checks for a header followed directly by another header. With [H1, a, H2, b],
            // deleting a at 1 leaves [H1, H2, b]. Index 0 and index 1 are both headers, so H1 is
            // removed, giving [H2, b].
            if (deletedItem >= 1 && objectList != null && objectList.size() > deletedItem && mSavedAdapter.getItemCount() > deletedItem) {
                Object previousHeaderItem = mSavedAdapter.getItemAtPosition(removePreviousIndex);
                Object nextHeaderItem = mSavedAdapter.getItemAtPosition(deletedItem);
                if (previousHeaderItem instanceof SavedPapixData && ((SavedPapixData) previousHeaderItem).isHeader()
                        && nextHeaderItem instanceof SavedPapixData && ((SavedPapixData) nextHeaderItem).isHeader()) {
                    mSavedAdapter.removeItem(removePreviousIndex);
                    mSavedAdapter.notifyDataSetChanged();
                    if (mSavedAdapter.getItemCount() <= 0) {
                        showNoResultsAvailable();
                    }
                    return;
                }
            }
            // Handles deleting the last row. With [H1, a, H2, b], deleting b at 3 leaves a list of
            // size 3. Index 2 is H2, a header, so it is removed, giving [H1, a].
            if (objectList.size() == deletedItem) {
                Object previousHeaderItem = mSavedAdapter.getItemAtPosition(removePreviousIndex);
                if (previousHeaderItem instanceof SavedPapixData && ((SavedPapixData) previousHeaderItem).isHeader()) {
                    mSavedAdapter.removeItem(removePreviousIndex);
                    mSavedAdapter.notifyDataSetChanged();
                    if (mSavedAdapter.getItemCount() <= 0) {
                        showNoResultsAvailable();
                    }
                    return;
                }
            }
            // No header was orphaned, so only a redraw is needed.
            mSavedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Deactivates this reminder time and cancels its alarm. If the reminder has no active times
     * left, the whole reminder is marked deleted. Then a sync broadcast is sent.
     */
    private void deleteReminderTimes(Object item) {
        //Get the instance of the reminder viewer SQL helper
        ReminderSQLHelper sqlHelper = ReminderSQLHelper.getInstance(requireContext());
        ReminderBundle model = (ReminderBundle) item;
        // Must run before the active-times query below, so the time just removed is not counted.
        DBHelper.deactivateTimeSQLEntries(requireContext(), model.getTime());
        Time time = model.getTime();
        // Alarms are cancelled only for times that have an id.
        if (time.getTimeId() != null) {
            NotificationScheduler.cancelAlarmAndNotification(requireContext(), time.getTimeId(), model.getReminder().getId());
        }
        // An empty result means this was the reminder's last active time.
        List<Time> timeList = sqlHelper.getActiveTimesListForReminderId(model.getReminder());
        if (timeList.size() == 0) {
            DBHelper.markSQLEntriesDeleted(requireContext(), model.getReminder());
        }
        // Lets listeners for the saved-reminder action push the change to the remote store.
        syncToPapiX(requireActivity());
    }

    /**
     * Treats null, empty and the literal text "null" in any letter case as having no Rx data.
     */
    private boolean isRxDataNull(SavedPapixData model) {
        if (StringExtensions.isNullOrEmpty(model.getRxData())) {
            return true;
        } else if (model.getRxData().equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Offers three buttons: delete from this app (from-all false), delete from everywhere
     * (from-all true), and cancel. Both delete buttons close the action mode afterwards.
     */
    private void showDeleteOptionDialog(SavedPapixData dataToDelete) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        // The delete and cancel roles are mapped to the negative, neutral and positive button
        // slots. The cancel button sits in the positive slot.
        builder.setMessage(getString(R.string.delete_prompt)).setCancelable(true)
                .setNegativeButton(getString(R.string.delete_from_this_app), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The item captured when the dialog was built is deleted, not whatever is
                        // selected at click time.
                        deletePapixData(dataToDelete, false);
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                    }
                })
                .setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(getString(R.string.delete_from_all_beltenex), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Same as the negative button but with the from-all flag set to true.
                        deletePapixData(dataToDelete, true);
                        if (mActionMode != null) {
                            mActionMode.finish();
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
        // Runs after show(), when the buttons exist, and stacks them vertically aligned to the
        // right. A button bar that is not a LinearLayout throws, which is swallowed so the dialog
        // still shows with its default layout.
        try {
            Button topButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            LinearLayout parent = (LinearLayout) topButton.getParent();
            parent.setOrientation(LinearLayout.VERTICAL);
            parent.setGravity(Gravity.RIGHT);
        } catch (Exception e) {
            //do nothing...
        }
    }

    /**
     * Sends an in-process broadcast whose action string comes from a resource. Only receivers
     * registered with LocalBroadcastManager for that action get it.
     */
    private static void syncToPapiX(Activity activity) {
        Intent intent = new Intent(activity.getApplicationContext().getString(R.string.broadcast_event_save_mr));
        LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
    }

    /**
     * Besides returning the title, it sets mSection and mLink as side effects. Unknown ids return
     * "" and leave mLink as it was.
     */
    public String getTitleByFragmentId(int fragmentId) {

        if (getActivity() != null) {
            mSection = getActivity().getString(R.string.profile);
        }

        String fragmentTitle;
        switch (fragmentId) {
            case 1:
                fragmentTitle = getString(R.string.med_reminders);
                // Reminders use the fixed link "mr", so their page name is the section text
                // followed by "/mr".
                mLink = "mr";
                break;
            case 2:
                fragmentTitle = getString(R.string.home_search_tab_medical_team);
                mLink = getString(R.string.mlink_doctors);
                break;
            case 3:
                fragmentTitle = getString(R.string.home_search_tab_rx);
                mLink = getString(R.string.mlink_rx);
                break;
            case 4:
                fragmentTitle = getString(R.string.home_search_tab_conditions);
                // Conditions, drugs and articles reuse their lower-cased tab title as the link.
                mLink = getString(R.string.home_search_tab_conditions).toLowerCase();
                break;
            case 5:
                fragmentTitle = getString(R.string.home_search_tab_drugs);
                mLink = getString(R.string.home_search_tab_drugs).toLowerCase();
                break;
            case 6:
                fragmentTitle = getString(R.string.home_search_tab_articles);
                mLink = getString(R.string.home_search_tab_articles).toLowerCase();
                break;
            case 7:
                fragmentTitle = getString(R.string.screenings_and_procedures);
                mLink = getString(R.string.mlink_screenings);
                break;
            case 8:
                fragmentTitle = getString(R.string.tracked_symptoms_title);
                mLink = getString(R.string.mlink_tracked_symptoms);
                break;
            default:
                fragmentTitle = "";
                break;
        }
        return fragmentTitle;
    }

    /**
     * Records the action through OmnitureTracker's setDeferredAction with the profile section,
     * rather than calling WBMDOmnitureManager directly.
     */
    private void sendOmnitureDeferredActionCall(String button, String module) {
        OmnitureTracker omnitureTracker = new OmnitureTracker();
        HashMap<String, String> pageInfo = new HashMap<>();
        pageInfo.put("wapp.section", getString(R.string.profile));
        omnitureTracker.setDeferredAction(button, module, pageInfo);
    }

    /**
     * The page the action happened on is the last sent page with any trailing slash removed.
     */
    private void sendOmnitureActionCall(String button, String module, String section) {
        String lastSentPage = StringExtensions.removeTrailingSlash(WBMDOmnitureManager.shared.getLastSentPage());
        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule(button, module, lastSentPage);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("wapp.section", section);
        omnitureModule.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(omnitureModule);
    }

    /**
     * Sends a page view tagged with the current section, linked to the previously sent page.
     */
    public void sendOmniturePing(String pageId) {
        // Create an empty HashMap
        Map<String, String> properties = new HashMap<>();
        // Add the key-value-pair to the HashMap
        properties.put("wapp.section", mSection);
        // Get the last sent page from Omniture
        String lastPage = WBMDOmnitureManager.shared.getLastSentPage();
        // If the last sent page isn't null or empty and it ends with a /, we need to strip it off
        if (!StringExtensions.isNullOrEmpty(lastPage) && lastPage.substring(lastPage.length() - 1, lastPage.length()).equals("/")) {
            // Removes just one trailing slash, so "profile/drugs/" becomes "profile/drugs". A null
            // or empty last page is passed on unchanged.
            lastPage = lastPage.substring(0, lastPage.length() - 1);
        }
        // call Omniture for tracking
        WBMDOmnitureModule module = new WBMDOmnitureModule(null, null, lastPage);
        // The module carries no button or module name, only the previous page.
        WBMDOmnitureManager.sendPageView(pageId, properties, module);
    }

    /**
     * Joins section and link with a slash. Before getTitleByFragmentId has set them, the missing
     * parts show up as "null".
     */
    private String getOmniturePageForFragment() {
        return mSection + "/" + mLink;
    }

    /**
     * Shows the bottom navigation again, undoing onResume, so other screens in the host keep it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && getActivity() instanceof HomeSavedActivity) {
            ((HomeSavedActivity) getActivity()).mBottomNavigationView.setVisibility(View.VISIBLE);
        }
    }
}
