/*
 * Turns an article into a flat list of content view models and shows them in a RecyclerView, with
 * each entry's type string choosing a view holder. The constructor builds the list once, in this
 * order: title, filtered body content, medical reviewer card, then the citations toggle. Binding
 * dispatches on the holder's class and casts the stored object to whatever that holder expects.
 * Inline ads are requested through cacheNextAdView. A loaded ad is either written into a given row
 * or, when no row is given, pooled in mPublisherAdViews until an ad row with no ad is bound and
 * claims it.
 */
package com.welrafen.wbmdnativearticleviewer.adapters;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.welrafen.adlibrary.cache.LocationMemCache;
import com.welrafen.adlibrary.callbacks.IGetLocationCallback;
import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.adlibrary.model.AdSettings;
import com.welrafen.adlibrary.utilities.AdSettingsRequestBuilder;
import com.welrafen.adlibrary.utilities.PublishAdViewPreloader;
import com.welrafen.adlibrary.viewholders.PreLoadedAdViewHolder;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;
import com.welrafen.wbmdnativearticleviewer.model.MedicalReviewer;
import com.welrafen.wbmdnativearticleviewer.model.Qna;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.viewholders.ChannelViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyWriteViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.DisclaimerLinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmptyViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.HeaderViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.LinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ListItemViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.MedicalReviewerViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ParagraphViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ShowHideLinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.TitleViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewmodels.ContentViewModel;
import com.welrafen.wbmdnativearticleviewer.viewmodels.MedicalReviewerViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QnaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IScrollEvent {
    /**
     * Type strings stored on each ContentViewModel; getItemViewType maps them to the integer view
     * types below.
     */
    private static final String TYPE_QNA = "qna";
    private static final String TYPE_AD = "ad";
    private static final String TYPE_LIST_ITEM = "li";
    private static final String TYPE_PARAGRAPH = "p";
    private static final String TYPE_HEADER = "header";
    private static final String TYPE_LINK = "link";
    private static final String TYPE_SHOW_HIDE_LINK = "show_hide";
    private static final String SHOW_HIDE_SOURCES_LINK_TEXT = "Sources";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_MEDICAL_REVIEWER = "med_reviewer";
    private static final String TYPE_ITALIC = "i";
    private static final String TYPE_DISCLAIMER = "disclaimer";

    /**
     * View type ids only need to be distinct; any id that onCreateViewHolder does not match,
     * including 0, gets an EmptyViewHolder.
     */
    private static final int VIEW_TYPE_PARAGRAPH = 1;
    private static final int VIEW_TYPE_ITALIC = 12;
    private static final int VIEW_TYPE_HEADING = 6;
    private static final int VIEW_TYPE_LINK = 4;
    private static final int VIEW_TYPE_LIST_ITEM = 22;
    private static final int VIEW_TYPE_SHOW_HIDE_LINK = 7;
    private static final int VIEW_TYPE_TITLE = 5;
    private static final int VIEW_TYPE_MEDICAL_REVIEWER = 8;
    private static final int VIEW_TYPE_CHANNEL = 17;
    private static final int VIEW_TYPE_AD = 11;
    private static final int VIEW_TYPE_DISCLAIMER = 19;
    private static final int VIEW_TYPE_QNA = 25;

    /**
     * Rows in display order; positions passed to binding and to ad requests index into this list.
     */
    private List<ContentViewModel> mItems;
    private Article mArticle;

    private AdSettings mAdSettings;
    /**
     * Counts ad requests started, not ads loaded, so a request whose ad never loads still uses up
     * one of mMaxAds.
     */
    private int mAdsRequested = 0;
    private int mMaxAds = 0;
    /**
     * Loaded ads not yet placed in any row; filled by requests made without a position and drained
     * in onBindViewHolder.
     */
    private Set<AdManagerAdView> mPublisherAdViews = new HashSet<>();
    private boolean mIsFragmentInView = false;
    int mTotalHeight = 0;
    private Context mContext;
    private IOnLinkClicked mOnLinkClicked;

    /**
     * Builds every row immediately, so the article must be non-null and carry metadata; it is read
     * again later when paragraph and list holders are created.
     */
    public QnaAdapter(Qna qna, Article article, Context context, AdSettings adSettings, IOnLinkClicked onLinkClicked) {
        mArticle = article;
        mContext = context;
        mItems = new ArrayList<>();
        mAdSettings = adSettings;
        mOnLinkClicked = onLinkClicked;
        addArticleToItems();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Create a new view.
        if (viewType == (VIEW_TYPE_PARAGRAPH)) {
            ParagraphViewHolder paragraphViewHolder = new ParagraphViewHolder(layoutInflater.inflate(R.layout.view_paragraph, parent, false));
            // Paragraph and list item holders receive the article's referenced objects; italic
            // rows use the same paragraph holder class but without them.
            if (mArticle.getReferencedObjects() != null) {
                paragraphViewHolder.setReferencedObjects(mArticle.getReferencedObjects());
            }
            return paragraphViewHolder;
        }

        if (viewType == (VIEW_TYPE_ITALIC)) {
            ParagraphViewHolder paragraphViewHolder = new ParagraphViewHolder(layoutInflater.inflate(R.layout.view_italic, parent, false));
            return paragraphViewHolder;
        }

        //Header viewType
        if (viewType == (VIEW_TYPE_HEADING)) {
            HeaderViewHolder headerViewHolder = new HeaderViewHolder(layoutInflater.inflate(R.layout.view_heading, parent, false));

            return headerViewHolder;
        }

        // Link viewType
        if (viewType == (VIEW_TYPE_LINK)) {
            LinkViewHolder linkViewHolder = new LinkViewHolder(layoutInflater.inflate(R.layout.view_link, parent, false));

            return linkViewHolder;
        }

        // list item viewType
        if (viewType == (VIEW_TYPE_LIST_ITEM)) {
            ListItemViewHolder listItemViewHolder = new ListItemViewHolder(layoutInflater.inflate(R.layout.view_list_item, parent, false));
            if (mArticle.getReferencedObjects() != null) {
                listItemViewHolder.setReferencedObjects(mArticle.getReferencedObjects());
            }
            return listItemViewHolder;
        }

        //show hide viewType
        if (viewType == (VIEW_TYPE_SHOW_HIDE_LINK)) {
            ShowHideLinkViewHolder showHideLinkViewHolder = new ShowHideLinkViewHolder(layoutInflater.inflate(R.layout.view_show_hide_link, parent, false));

            return showHideLinkViewHolder;
        }

        // Title viewType
        if (viewType == (VIEW_TYPE_TITLE)) {
            TitleViewHolder titleViewHolder = new TitleViewHolder(layoutInflater.inflate(R.layout.view_news_title, parent, false));
            return titleViewHolder;
        }

        // medical Reviewer viewType
        if (viewType == (VIEW_TYPE_MEDICAL_REVIEWER)) {
            MedicalReviewerViewHolder medicalReviewerViewHolder = new MedicalReviewerViewHolder(layoutInflater.inflate(R.layout.view_medical_reviewer, parent, false));
            return medicalReviewerViewHolder;
        }

        // Channel viewType
        if (viewType == (VIEW_TYPE_CHANNEL)) {
            ChannelViewHolder channelViewHolder = new ChannelViewHolder(layoutInflater.inflate(R.layout.view_channel, parent, false));
            return channelViewHolder;
        }

        if (viewType == VIEW_TYPE_AD) {
            PreLoadedAdViewHolder preLoadedAdViewHolder = new PreLoadedAdViewHolder(layoutInflater.inflate(R.layout.pre_loaded_inline_conditions_banner_ad, parent, false));
            return preLoadedAdViewHolder;
        }

        if (viewType == VIEW_TYPE_DISCLAIMER) {
            DisclaimerLinkViewHolder disclaimerViewHolder = new DisclaimerLinkViewHolder(layoutInflater.inflate(R.layout.view_disclaimer, parent, false));
            return disclaimerViewHolder;
        }

        // Return empty view Holder
        EmptyViewHolder emptyViewHolder = new EmptyViewHolder(layoutInflater.inflate(R.layout.view_holder_empty, parent, false));
        return emptyViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so italic rows, created as ParagraphViewHolder, bind
        // through the paragraph branch and must hold a String.
        ContentViewModel contentViewModel = mItems.get(position);

        if (holder instanceof ParagraphViewHolder) {
            ((ParagraphViewHolder) holder).bind((String) contentViewModel.getObject(), mOnLinkClicked);
            return;
        }
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((String) contentViewModel.getObject());
            return;
        }
        if (holder instanceof LinkViewHolder) {
            ((LinkViewHolder) holder).bind((Link) contentViewModel.getObject(), mOnLinkClicked);
            return;
        }
        if (holder instanceof ListItemViewHolder) {
            // A list item row binds only when its object is a ListItem or a String; any other
            // object leaves the recycled holder showing its previous content.
            if (contentViewModel.getType().equals(TYPE_LIST_ITEM)) {
                if (contentViewModel.getObject() instanceof ListItem) {
                    ((ListItemViewHolder) holder).bind((ListItem) contentViewModel.getObject(), mOnLinkClicked);
                } else if (contentViewModel.getObject() instanceof String) {
                    ((ListItemViewHolder) holder).bind(contentViewModel.getObject().toString(), mOnLinkClicked);
                }

            }
            return;
        }

        if (holder instanceof ShowHideLinkViewHolder) {
            // Uses the row's prefix as the toggle label when set, else the default Sources label;
            // the object must be the citations list.
            if (!StringExtensions.isNullOrEmpty(contentViewModel.getPrefix())) {
                ((ShowHideLinkViewHolder) holder).bind(contentViewModel.getPrefix(), (ArrayList<ContentValueTypePair>) contentViewModel.getObject());
            } else {
                ((ShowHideLinkViewHolder) holder).bind(SHOW_HIDE_SOURCES_LINK_TEXT, (ArrayList<ContentValueTypePair>) contentViewModel.getObject());
            }

            return;
        }
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) contentViewModel.getObject());
            return;
        }
        if (holder instanceof MedicalReviewerViewHolder) {
            ((MedicalReviewerViewHolder) holder).bind((MedicalReviewerViewModel) contentViewModel.getObject(), mOnLinkClicked);
            return;
        }
        if (holder instanceof CopyWriteViewHolder) {
            ((CopyWriteViewHolder) holder).bind((String) contentViewModel.getObject());
            return;
        }

        if (holder instanceof PreLoadedAdViewHolder) {
            // If ad is not null the ad is preloaded
            if (contentViewModel.getObject() != null) {
                ((PreLoadedAdViewHolder) holder).displayBottomHorizontalRule(false);
                ((PreLoadedAdViewHolder) holder).bind((AdManagerAdView) contentViewModel.getObject());
            } else
            {
                // If ad is null, attempt to replace ad view from ad set as scrolled with no new content
                if (mPublisherAdViews != null && mPublisherAdViews.iterator().hasNext()) {
                    // Takes an arbitrary pooled ad, since a HashSet has no order. It writes the ad
                    // into the row so later rebinds take the first branch, and removes it from the
                    // pool so no other row shows the same view.
                    AdManagerAdView adView = mPublisherAdViews.iterator().next();
                    mItems.get(position).setObject(adView);
                    mPublisherAdViews.remove(adView);
                    ((PreLoadedAdViewHolder) holder).displayBottomHorizontalRule(false);
                    ((PreLoadedAdViewHolder) holder).bind((AdManagerAdView)contentViewModel.getObject());
                }
                else {
                    ((PreLoadedAdViewHolder) holder).removeAdView();
                }
            }

        }
    }

    /**
     * Starts one inline ad request only when settings exist, fewer than mMaxAds have been
     * requested and the fragment is flagged as in view; otherwise it does nothing. A non-null
     * position targets that row, while null sends the loaded ad to the pool.
     */
    public void cacheNextAdView(Integer position) {
        if (mAdSettings != null &&
                mAdsRequested < mMaxAds &&
                mIsFragmentInView) {
            // Incremented before the asynchronous location lookup, so repeated calls while lookups
            // are pending still cannot start more than mMaxAds requests.
            mAdsRequested++;

            AdRequest.AdRequestBuilder requestBuilder = new AdRequest.AdRequestBuilder("BANNER_INLINE")
                    .sectionId(mAdSettings.getSectionId())
                    .pos(mAdSettings.getPos());

            // Settings are applied to the builder once here, and the same builder is used by
            // whichever location callback fires.
            final AdRequest.AdRequestBuilder requestBuilderWithSettingsApplied = AdSettingsRequestBuilder.build(mAdSettings, requestBuilder);

            LocationMemCache.getInstance().fetchLocation(mContext, new IGetLocationCallback() {
                @Override
                public void onGetLocation(Location location) {
                    makeAdViewCall(position, location, requestBuilderWithSettingsApplied);
                }

                @Override
                public void onGetLocationError(Exception exception) {
                    // A failed location lookup still requests the ad, just with a null location.
                    makeAdViewCall(position, null, requestBuilderWithSettingsApplied);
                }
            });
        }
    }

    private void makeAdViewCall(Integer position, Location location, AdRequest.AdRequestBuilder requestBuilderWithSettingsApplied) {
        // Make ad call
        final AdManagerAdView publisherAdView = PublishAdViewPreloader.preLoadInlineAd(mContext, location, requestBuilderWithSettingsApplied, null);

        // Only a successful load is handled; an ad that fails to load leaves both the row and the
        // pool unchanged.
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Ad is loaded; without a position it is kept for the next empty ad slot
                if (position == null)
                {
                    // A full refresh lets every ad row still lacking an ad rebind; the first one
                    // bound takes this view from the pool.
                    mPublisherAdViews.add(publisherAdView);
                    notifyDataSetChanged();
                } else {
                    // Writes into the row at the index passed when the request was made and
                    // refreshes only that row.
                    mItems.get(position).setObject(publisherAdView);
                    notifyItemChanged(position);

                }
                super.onAdLoaded();
            }
        });
    }

    /**
     * Requests an ad for the pool rather than for a specific row; this is what the pre-cache
     * scroll event uses.
     */
    public void cacheNextAdView()
    {
        cacheNextAdView(null);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type string not listed returns 0, which onCreateViewHolder turns into an empty
        // holder.
        switch (mItems.get(position).getType()) {
            case TYPE_PARAGRAPH:
                return VIEW_TYPE_PARAGRAPH;
            case TYPE_LIST_ITEM:
                return VIEW_TYPE_LIST_ITEM;
            case TYPE_TITLE:
                return VIEW_TYPE_TITLE;
            case TYPE_HEADER:
                return VIEW_TYPE_HEADING;
            case TYPE_SHOW_HIDE_LINK:
                return VIEW_TYPE_SHOW_HIDE_LINK;
            case TYPE_LINK:
                return VIEW_TYPE_LINK;
            case TYPE_MEDICAL_REVIEWER:
                return VIEW_TYPE_MEDICAL_REVIEWER;
            case TYPE_ITALIC:
                return VIEW_TYPE_ITALIC;
            case TYPE_AD:
                return VIEW_TYPE_AD;
            case TYPE_DISCLAIMER:
                return VIEW_TYPE_DISCLAIMER;
            default:
                return 0;
        }
    }

    /**
     * Returns the live list, so changes made through it affect the adapter directly.
     */
    public List<ContentViewModel> getItems() {
        return mItems;
    }

    /**
     * Replaces the list without calling any notify method, so the caller has to refresh the view
     * itself.
     */
    public void setItems(List<ContentViewModel> items) {
        mItems = items;
    }

    /**
     * Appends rows in a fixed order after the metadata rows: body content, medical reviewer, then
     * the citations toggle.
     */
    private void addArticleToItems() {
        mItems.addAll(addArticleMetaData());
        addNewsContent();

        // Medical Reviewed
        if (mArticle.getMedicalReviewer() != null) {
            // A referenced object with a matching chronic id supplies the reviewer's bio URL. The
            // URL is set on the article's own reviewer object, and it stays untouched when nothing
            // matches.
            ReferencedObject referencedObject = getReferencedObjectForMedicalReviewer(mArticle.getMedicalReviewer());

            if (referencedObject != null) {
                mArticle.getMedicalReviewer().setBioUrl(getFormattedUrl(referencedObject));
            }

            MedicalReviewerViewModel medicalReviewerViewModel = new MedicalReviewerViewModel();
            medicalReviewerViewModel.setMedicalReviewer(mArticle.getMedicalReviewer());

            // The date is set only when non-empty, so otherwise the view model keeps its default.
            if (!StringExtensions.isNullOrEmpty(mArticle.getFriendlyReviewedOnDate())) {
                medicalReviewerViewModel.setReviewedOnDate(mArticle.getFriendlyReviewedOnDate());
            }
            ContentViewModel medicalViewItem = new ContentViewModel(medicalReviewerViewModel, TYPE_MEDICAL_REVIEWER);
            mItems.add(medicalViewItem);
        }

        // Citations Sources
        if (mArticle.getCitations() != null && mArticle.getCitations().size() > 0) {
            mItems.add(new ContentViewModel(mArticle.getCitations(), TYPE_SHOW_HIDE_LINK));
        }
    }

    /**
     * Returns only the title row, or an empty list when the title is null or empty; getMetaData is
     * used without a null check, so the article must supply it.
     */
    private List<ContentViewModel> addArticleMetaData() {
        ArrayList<ContentViewModel> items = new ArrayList<>();

        // Title
        if(!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
            items.add(new ContentViewModel(mArticle.getMetaData().getTitle(), TYPE_TITLE));
        }

        return items;
    }

    private void addNewsContent() {
        // A null article or null or empty content adds nothing.
        if (mArticle != null && mArticle.getNewsContent() != null && mArticle.getNewsContent().size() > 0) {
            String htmlText;
            for (ContentValueTypePair contentValueTypePair : mArticle.getNewsContent()) {

                //If paragraph text is not null or empty, add to list. Other elements always added.
                //Add paragraph
                if (contentValueTypePair.getType().equals(TYPE_PARAGRAPH)) {
                    // String concatenation turns a null value into the text "null", which then
                    // passes the emptiness checks below.
                    htmlText = "" + contentValueTypePair.getValue();
                    String strippedHTMLText = "";
                    if (!StringExtensions.isNullOrEmpty(htmlText)) {
                        // The plain text is computed only to decide whether the paragraph has
                        // visible text; the row keeps the original HTML. For example, "<p> </p>"
                        // strips to whitespace, has character 65532 replaced by a space, trims to
                        // empty and is dropped.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // for 24 api and more
                            strippedHTMLText = android.text.Html.fromHtml(htmlText, android.text.Html.FROM_HTML_MODE_LEGACY).toString()
                                    .replace((char) 65532, ' ').trim();
                        } else {
                            // or for older api
                            strippedHTMLText = android.text.Html.fromHtml(htmlText).toString()
                                    .replace((char) 65532, ' ').trim();
                        }
                    }
                    if (!StringExtensions.isNullOrEmpty(htmlText) && !StringExtensions.isNullOrEmpty(strippedHTMLText)) {
                        ContentViewModel item = new ContentViewModel(htmlText, contentValueTypePair.getType());
                        mItems.add(item);
                    }
                }
                //Add List Items
                else if (contentValueTypePair.getType().equals(TYPE_LIST_ITEM)) {
                    String stringValue = "";
                    if (contentValueTypePair.getValue() instanceof ListItem) {
                        // Both real newlines and the two-character sequence backslash-n are
                        // removed before the emptiness test, so a value made only of such breaks
                        // is dropped. The row still stores the unmodified value, and a value that
                        // is neither a ListItem nor a String stays empty and is dropped.
                        stringValue = ((ListItem) contentValueTypePair.getValue()).getText().toString().replace("\n", "").replace("\\n", "");
                    } else if (contentValueTypePair.getValue() instanceof String) {
                        stringValue = contentValueTypePair.getValue().toString().replace("\n", "").replace("\\n", "");
                    }
                    if (!StringExtensions.isNullOrEmpty(stringValue)) {
                        ContentViewModel item = new ContentViewModel(contentValueTypePair.getValue(), contentValueTypePair.getType());
                        mItems.add(item);
                    }
                }
                //Add other items
                else {
                    // Every other type is added even when its value is null; an ad row with a null
                    // value is filled from the pool when it is bound.
                    ContentViewModel item = new ContentViewModel(contentValueTypePair.getValue(), contentValueTypePair.getType());
                    mItems.add(item);
                }
            }
        }
    }

    /**
     * Returns the first referenced object whose non-null chronic id equals the reviewer's. Null
     * entries are skipped, and it returns null when nothing matches or the list, the reviewer or
     * its id is missing.
     */
    private ReferencedObject getReferencedObjectForMedicalReviewer(MedicalReviewer medicalReviewer) {
        if (mArticle != null && mArticle.getReferencedObjects() != null) {
            for (ReferencedObject referencedObject : mArticle.getReferencedObjects()) {
                if (referencedObject != null &&
                        medicalReviewer != null) {
                    if (referencedObject.getChronicId() != null && medicalReviewer.getChronicId() != null) {
                        if (referencedObject.getChronicId().equals(medicalReviewer.getChronicId())) {
                            return referencedObject;
                        }
                    }
                }
            }
        }

        return null;
    }

    // IScrollEvent

    @Override
    public void onScrollThresholdReached() {

    }

    @Override
    public void onPreCacheEvent() {
        // Pre-cache requests go to the pool because no target row is known yet.
        cacheNextAdView();
    }

    public IScrollEvent getScrollEventListener() {
        return this;
    }

    /**
     * Prefers the desktop path, then the mobile path, each appended to the site's base URL; with
     * neither it returns the site's fixed not-found page.
     */
    private String getFormattedUrl(ReferencedObject referencedObject) {
        if (!StringExtensions.isNullOrEmpty(referencedObject.getDesktopUrl())) {
            return String.format("https://www.health-portal.example%s", referencedObject.getDesktopUrl());
        } else if (!StringExtensions.isNullOrEmpty(referencedObject.getMobileUrl())) {
            return String.format("https://www.health-portal.example%s", referencedObject.getMobileUrl());
        } else {
            return "https://www.m.health-portal.example/404";
        }
    }
}
