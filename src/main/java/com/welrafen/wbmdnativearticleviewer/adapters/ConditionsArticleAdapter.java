package com.welrafen.wbmdnativearticleviewer.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.welrafen.ads.BaseAdViewHolder;
import com.welrafen.ads.IAdParams;
import com.welrafen.ads.manager.AdManager;
import com.welrafen.ads.manager.IAdListener;
import com.welrafen.ads.model.AdContainer;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.ads.AdParams;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback;
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewMedicalReviewerBinding;
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewShowHideLinkBinding;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.Attribution;
import com.welrafen.wbmdnativearticleviewer.model.Content;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;
import com.welrafen.wbmdnativearticleviewer.model.MedicalReviewer;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.utils.AdParamsDefault;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyRightVerticalSlideShow;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyWriteViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmergencyViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmptyViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.HeaderViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.LineOfEntitlementViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.LinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ListItemViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.MedicalReviewerViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ParagraphViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.RelatedArticleViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ShowHideLinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SingleTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SponsorLogoViewholder;
import com.welrafen.wbmdnativearticleviewer.viewholders.TitleViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.VerticalSSMedicallyReviewedVH;
import com.welrafen.wbmdnativearticleviewer.viewholders.VerticalSSSourcesVH;
import com.welrafen.wbmdnativearticleviewer.viewmodels.ContentViewModel;
import com.welrafen.wbmdnativearticleviewer.viewmodels.MedicalReviewerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConditionsArticleAdapter extends BaseArticleAdapter implements IScrollEvent {
    /**
     * Passed to every RelatedArticleViewHolder this adapter creates.
     */
    public static final String CONDITIONS = "CONDITIONS";
    /**
     * Row type keys. Keys from article content (ContentValueTypePair.getType) are used unchanged
     * as row types, so "p", "i" and "li" must match the content data. Any key not handled in
     * getItemViewType falls through to an empty row.
     */
    private static final String TYPE_ITALIC = "i";
    private static final String TYPE_PARAGRAPH = "p";
    private static final String TYPE_LIST_ITEM = "li";
    private static final String TYPE_LINK = "link";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_HEADER = "header";
    private static final String TYPE_EMERGENCY = "emergency";
    private static final String TYPE_SHOW_HIDE_LINK = "show_hide";
    private static final String TYPE_MEDICAL_REVIEWER = "med_reviewer";
    private static final String TYPE_COPY_WRITE = "copy_write";
    private static final String TYPE_AD = "ad";
    private static final String TYPE_LINE_OF_ENTITLEMENT = "line_of_entitlement";
    private static final String TYPE_SPONSOR_LOGO = "sponsor_logo";
    private static final String TYPE_LHD_SEARCH = "lhd_search";
    private static final String TYPE_VERTICAL_COPY_WRITE = "vertical_copy_write";
    private static final String TYPE_VERTICAL_SHOW_HIDE_LINK = "vertical_show_hide";
    private static final String TYPE_VERTICAL_MEDICAL_REVIEWER = "vertical_med_reviewer";
    private static final String TYPE_RELATED_ARTICLE = "related_article";
    private static final String TYPE_RELATED_ARTICLES_HEADER = "related_articles_header";

    /**
     * Each handled key maps to its own int. None of them is 0, which getItemViewType returns for
     * unknown keys and onCreateViewHolder turns into an EmptyViewHolder.
     */
    private static final int VIEW_TYPE_PARAGRAPH = 1;
    private static final int VIEW_TYPE_UNORDERED_LIST_ITEM = 2;
    private static final int VIEW_TYPE_ORDERED_LIST_ITEM = 3;
    private static final int VIEW_TYPE_ITALIC = 12;
    private static final int VIEW_TYPE_LIST_ITEM = 13;
    private static final int VIEW_TYPE_LINE_OF_ENTITLEMENT = 14;
    private static final int VIEW_TYPE_SPONSOR_LOGO = 15;
    private static final int VIEW_TYPE_LINK = 4;
    private static final int VIEW_TYPE_TITLE = 5;
    private static final int VIEW_TYPE_HEADING = 6;
    private static final int VIEW_TYPE_SHOW_HIDE_LINK = 7;
    private static final int VIEW_TYPE_MEDICAL_REVIEWER = 8;
    private static final int VIEW_TYPE_COPY_WRITE = 9;
    private static final int VIEW_TYPE_EMERGENCY = 10;
    private static final int VIEW_TYPE_AD = 11;
    private static final int VIEW_TYPE_VERTICAL_COPY_WRITE = 18;
    private static final int VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK = 19;
    private static final int VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER = 20;
    private static final int VIEW_TYPE_RELATED_ARTICLE = 17;
    private static final int VIEW_TYPE_RELATED_ARTICLES_HEADER = 16;

    private static final String OVERVIEW_SECTION_TITLE = "Overview";

    /**
     * Number of counted sections after which tryAdSection appends an ad row and resets the
     * counter.
     */
    private static final int AD_SECTION_INTERVAL = 3;

    private Activity mContext;
    private AdSettings mAdSettings;
    private Article mArticle;
    /**
     * Row list. Adapter positions index into it directly. It is changed after construction by
     * addAttribution, addRelatedArticles and onBindViewHolder, which stores ad containers on ad
     * rows.
     */
    private List<ContentViewModel> mItems;
    private IOnLinkClicked mOnLinkClicked;

    /**
     * Counts sections added since the last ad row. shouldAddAdSection compares it for equality, so
     * it must be reset to 0 each time an ad row is added.
     */
    private int mSectionsBetweenAds;
    private String appSectionId;

    private IPrivacyClickCallback iPrivacyClickCallback;

    /**
     * Limit on requestAds calls that reach the ad manager. mAdRequested only ever increases, so
     * the limit holds for the adapter's lifetime, including failed loads.
     */
    private final int MAX_ADS = 3;
    private int mAdRequested = 0;

    /**
     * Loaded ads not yet attached to a row. onAdLoaded fills it and each empty ad row bind takes
     * one. Because it is a HashSet, which waiting ad a row gets is not ordered.
     */
    private Set<AdContainer> adContainers = new HashSet<>();
    private String TAG = "ConditionsArticleAdapter";

    /**
     * The article must be non-null and have metadata, because addArticleToItems reads both right
     * away. appSectionId is only read by requestAds, which runs later, so assigning it after the
     * list is built is enough.
     */
    public ConditionsArticleAdapter(Article article,
                                    Activity context,
                                    String appSectionId,
                                    AdSettings adSettings,
                                    IOnLinkClicked onLinkClicked,
                                    IPrivacyClickCallback iPrivacyClickCallback) {
        mArticle = article;
        mContext = context;
        mItems = new ArrayList<>();
        mAdSettings = adSettings;
        mOnLinkClicked = onLinkClicked;
        addArticleToItems();
        this.appSectionId = appSectionId;
        this.iPrivacyClickCallback = iPrivacyClickCallback;
    }

    /**
     * Builds a holder for the int from getItemViewType. Any unmatched int, including 0 for unknown
     * keys, gets an empty placeholder view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(viewType == VIEW_TYPE_PARAGRAPH) {
            View view = inflater.inflate(R.layout.view_paragraph, parent, false);
            viewHolder = new ParagraphViewHolder(view);

        } else if(viewType == VIEW_TYPE_ITALIC) {
            View view = inflater.inflate(R.layout.view_italic, parent, false);
            viewHolder = new ParagraphViewHolder(view);

        } else if(viewType == VIEW_TYPE_HEADING) {
            View view = inflater.inflate(R.layout.view_heading, parent, false);
            viewHolder = new HeaderViewHolder(view);

        } else if(viewType == VIEW_TYPE_LINK) {
            View view = inflater.inflate(R.layout.view_link, parent, false);
            viewHolder = new LinkViewHolder(view);

        } else if(viewType == VIEW_TYPE_LIST_ITEM) {
            View view = inflater.inflate(R.layout.view_list_item, parent, false);
            viewHolder = new ListItemViewHolder(view);

            // List item holders get the article's referenced objects once, when they are created,
            // not on each bind.
            if(mArticle.getReferencedObjects() != null) {
                ((ListItemViewHolder)viewHolder).setReferencedObjects(mArticle.getReferencedObjects());
            }

        } else if(viewType == VIEW_TYPE_SHOW_HIDE_LINK) {
            View view = inflater.inflate(R.layout.view_show_hide_link, parent, false);
            viewHolder = new ShowHideLinkViewHolder(view);

        } else if (viewType == VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK) {
            // Both vertical slideshow variants are inflated through view binding with no parent,
            // unlike the rows inflated with the parent above.
            viewHolder = new VerticalSSSourcesVH(VerticalViewShowHideLinkBinding
                    .inflate(LayoutInflater.from(parent.getContext())));

        } else if(viewType == VIEW_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.view_title, parent, false);
            viewHolder = new TitleViewHolder(view);

        } else if(viewType == VIEW_TYPE_MEDICAL_REVIEWER) {
            View view = inflater.inflate(R.layout.view_medical_reviewer, parent, false);
            viewHolder = new MedicalReviewerViewHolder(view);

        } else if(viewType == VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER) {
            viewHolder = new VerticalSSMedicallyReviewedVH(VerticalViewMedicalReviewerBinding.inflate(LayoutInflater.from(parent.getContext())));

        } else if(viewType == VIEW_TYPE_COPY_WRITE) {
            View view = inflater.inflate(R.layout.view_copy_write, parent, false);
            viewHolder = new CopyWriteViewHolder(view);

        } else if (viewType == VIEW_TYPE_VERTICAL_COPY_WRITE) {
            View view = inflater.inflate(R.layout.vertical_slideshow_copyright, parent, false);
            viewHolder = new CopyRightVerticalSlideShow(view);

        } else if (viewType == VIEW_TYPE_EMERGENCY) {
            View view = inflater.inflate(R.layout.view_emergency, parent, false);
            viewHolder = new EmergencyViewHolder(view);

        } else if (viewType == VIEW_TYPE_AD) {
            // Ad rows use the ads library's holder factory instead of a layout from this module.
            viewHolder = BaseAdViewHolder.Companion.create(parent, View.GONE, 0, 0, 0, 0);

        } else if (viewType == VIEW_TYPE_LINE_OF_ENTITLEMENT) {
            View view = inflater.inflate(R.layout.view_holder_line_of_entitlement, parent, false);
            viewHolder = new LineOfEntitlementViewHolder(this.mContext, view, mOnLinkClicked);

        } else if (viewType == VIEW_TYPE_SPONSOR_LOGO) {
            View view = inflater.inflate(R.layout.view_holder_sponsor_logo, parent, false);
            viewHolder = new SponsorLogoViewholder(view, mOnLinkClicked);
        } else if (viewType == VIEW_TYPE_RELATED_ARTICLES_HEADER) {
            View view = inflater.inflate(R.layout.view_holder_related_articles_header, parent, false);
            viewHolder = new SingleTextViewHolder(view);

        } else if (viewType == VIEW_TYPE_RELATED_ARTICLE) {
            View view = inflater.inflate(R.layout.view_holder_related_article, parent, false);
            viewHolder = new RelatedArticleViewHolder(view, this.mContext, CONDITIONS);

        } else {
            View view = inflater.inflate(R.layout.view_holder_empty, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Chooses the bind path by holder class, not by row type. Each cast assumes the row object
     * suits its key: paragraph and italic rows both need a String, sources and emergency rows an
     * ArrayList, and reviewer rows a MedicalReviewerViewModel.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewModel viewModel = mItems.get(position);

        if(holder instanceof ParagraphViewHolder) {
            ((ParagraphViewHolder)holder).bind((String)viewModel.getObject());

        } else if(holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).bind((String)viewModel.getObject());

        } else if(holder instanceof LinkViewHolder) {
            ((LinkViewHolder)holder).bind((Link)viewModel.getObject(), mOnLinkClicked);

        } else if(holder instanceof ListItemViewHolder) {
            // A list item row may carry either a ListItem or a plain String. Any other object
            // leaves the holder unbound.
            if(viewModel.getType().equals(TYPE_LIST_ITEM)) {
                if(viewModel.getObject() instanceof ListItem) {
                    ((ListItemViewHolder)holder).bind((ListItem)viewModel.getObject(), mOnLinkClicked);
                } else if(viewModel.getObject() instanceof String) {
                    ((ListItemViewHolder)holder).bind(viewModel.getObject().toString(), mOnLinkClicked);
                }
            }

        } else if(holder instanceof ShowHideLinkViewHolder) {
            ((ShowHideLinkViewHolder)holder).bind("Sources", (ArrayList)viewModel.getObject());

        } else if (holder instanceof VerticalSSSourcesVH) {
            ((VerticalSSSourcesVH)holder).bind(mContext.getString(R.string.show_sources), (ArrayList)viewModel.getObject());

        } else if(holder instanceof TitleViewHolder) {
            ((TitleViewHolder)holder).bind((String)viewModel.getObject());

        } else if(holder instanceof MedicalReviewerViewHolder) {
            ((MedicalReviewerViewHolder)holder).bind((MedicalReviewerViewModel)viewModel.getObject(), mOnLinkClicked);

        } else if (holder instanceof VerticalSSMedicallyReviewedVH) {
            ((VerticalSSMedicallyReviewedVH)holder).bind((MedicalReviewerViewModel)viewModel.getObject(), mOnLinkClicked);

        } else if(holder instanceof CopyWriteViewHolder) {
            ((CopyWriteViewHolder)holder).bind((String)viewModel.getObject());
        } else if (holder instanceof CopyRightVerticalSlideShow) {
            ((CopyRightVerticalSlideShow)holder).bind((String)viewModel.getObject(), iPrivacyClickCallback);

        } else if (holder instanceof EmergencyViewHolder) {
            ((EmergencyViewHolder)holder).bind((ArrayList)viewModel.getObject());

        } else if (holder instanceof LineOfEntitlementViewHolder) {
            ((LineOfEntitlementViewHolder)holder).bind((Attribution) viewModel.getObject());

        } else if (holder instanceof SponsorLogoViewholder) {
            ((SponsorLogoViewholder)holder).bind((Attribution) viewModel.getObject(), this.mContext);

        } else if (holder instanceof BaseAdViewHolder) {
            // Ad rows have three cases. Once a row holds a container, it rebinds that same
            // container. An empty row takes a waiting container if there is one. Otherwise it
            // requests another ad. Example: the first empty ad row binds with nothing waiting and
            // starts a request. onAdLoaded adds the result and calls notifyDataSetChanged, and the
            // next bind of that row claims the ad.
            if(viewModel.getObject() != null) {
                ((BaseAdViewHolder) holder).bindAd((AdContainer) viewModel.getObject(), false);
            }
            else if (adContainers != null && adContainers.iterator().hasNext()) {
                // A waiting container is stored on the row and shown in this pass.
                AdContainer adContainer = adContainers.iterator().next();
                // Saving the container on the row keeps the ad at that position when the holder is
                // recycled. Removing it from the set stops a second row from showing the same
                // container.
                mItems.get(position).setObject(adContainer);
                adContainers.remove(adContainer);
                ((BaseAdViewHolder) holder).bindAd(adContainer, false);
            } else {
                // No ad is waiting, so one is requested, subject to the MAX_ADS limit in
                // requestAds.
                cacheNextAdView();
            }
        } else if (holder instanceof RelatedArticleViewHolder) {
            ((RelatedArticleViewHolder) holder).bind((NewsFeedItem)viewModel.getObject());

        } else if (holder instanceof SingleTextViewHolder) {
            ((SingleTextViewHolder) holder).bind((String)viewModel.getObject());
        }
    }

    /**
     * Public entry for requesting an ad, used by bind and by the scroll pre-cache event.
     */
    public void cacheNextAdView() {
        requestAds();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Turns a row's string key into the int view type that onCreateViewHolder expects.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;

        // The type must not be null, because a switch on a null String throws a
        // NullPointerException.
        String type = mItems.get(position).getType();
        switch (type) {
            case TYPE_PARAGRAPH:
                viewType = VIEW_TYPE_PARAGRAPH;
                break;
            case TYPE_ITALIC:
                viewType = VIEW_TYPE_ITALIC;
                break;
            case TYPE_EMERGENCY:
                viewType = VIEW_TYPE_EMERGENCY;
                break;
            case TYPE_LINK:
                viewType = VIEW_TYPE_LINK;
                break;
            case TYPE_LIST_ITEM:
                viewType = VIEW_TYPE_LIST_ITEM;
                break;
            case TYPE_HEADER:
                viewType = VIEW_TYPE_HEADING;
                break;
            case TYPE_TITLE:
                viewType = VIEW_TYPE_TITLE;
                break;
            case TYPE_MEDICAL_REVIEWER:
                viewType = VIEW_TYPE_MEDICAL_REVIEWER;
                break;
            case TYPE_COPY_WRITE:
                viewType = VIEW_TYPE_COPY_WRITE;
                break;
            case TYPE_VERTICAL_COPY_WRITE:
                viewType = VIEW_TYPE_VERTICAL_COPY_WRITE;
                break;
            case TYPE_AD:
                viewType = VIEW_TYPE_AD;
                break;
            case TYPE_SHOW_HIDE_LINK:
                viewType = VIEW_TYPE_SHOW_HIDE_LINK;
                break;
            case TYPE_VERTICAL_SHOW_HIDE_LINK:
                viewType = VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK;
                break;
            case TYPE_LINE_OF_ENTITLEMENT:
                viewType = VIEW_TYPE_LINE_OF_ENTITLEMENT;
                break;
            case TYPE_SPONSOR_LOGO:
                viewType = VIEW_TYPE_SPONSOR_LOGO;
                break;
            case TYPE_VERTICAL_MEDICAL_REVIEWER:
                viewType = VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER;
                break;
            case TYPE_RELATED_ARTICLE:
                viewType = VIEW_TYPE_RELATED_ARTICLE;
                break;
            case TYPE_RELATED_ARTICLES_HEADER:
                viewType = VIEW_TYPE_RELATED_ARTICLES_HEADER;
                break;

        }
        // Keys not listed above, including unexpected content types, return 0 and show as an empty
        // row.
        return viewType;
    }

    /**
     * Returns the live list, not a copy, so callers' changes affect what the adapter shows.
     */
    public List<ContentViewModel> getItems() {
        return mItems;
    }

    /**
     * Replaces the rows without notifying the RecyclerView, so the caller must trigger a refresh.
     */
    public void setItems(List<ContentViewModel> items) {
        mItems = items;
    }

    /**
     * A scroll pre-cache event starts at most one ad request, within the same lifetime limit.
     */
    @Override
    public void onPreCacheEvent() {
        cacheNextAdView();
    }

    /**
     * Reaching the scroll threshold has no effect here.
     */
    @Override
    public void onScrollThresholdReached() {

    }

    /**
     * Puts the line-of-entitlement row at index 1, right after the first row, which is the
     * emergency row if present, otherwise the title. Example: [title, header, p] becomes [title,
     * entitlement, header, p]. The list must already have at least one row, or add(1, ...) throws.
     * A sponsor logo row is appended at the end only when the logo string is non-empty.
     */
    public void addAttribution(Attribution attribution) {
        if (attribution != null) {
            mItems.add(1, new ContentViewModel(attribution, TYPE_LINE_OF_ENTITLEMENT));
            notifyItemInserted(1);
            if (!StringExtensions.isNullOrEmpty(attribution.getLogo())) {
                mItems.add(new ContentViewModel(attribution, TYPE_SPONSOR_LOGO));
                notifyItemInserted(mItems.size() - 1);
            }
        }
    }

    /**
     * The order of the adds below is the on-screen order. Only the overview and the listed
     * sections go through tryAdSection, so only they count toward ad placement.
     */
    private void addArticleToItems() {
        if (mArticle.getEmergency() != null
                && mArticle.getEmergency().size() > 0) {
            mItems.add(new ContentViewModel(mArticle.getEmergency(), TYPE_EMERGENCY));
        }

        // The article's metadata must be non-null. The title row is skipped when the title is null
        // or empty.
        if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
            mItems.add(new ContentViewModel(mArticle.getMetaData().getTitle(), TYPE_TITLE));
        }

        // The overview counts as a section. Either way, the ad row below is always added and the
        // counter is reset. Example: with an overview, the counter reaches 1, no interval ad is
        // added, then this ad row is added and the counter returns to 0. Other Names, Symptoms and
        // How Common would then bring it to 3 and add the next ad.
        tryAdSection(OVERVIEW_SECTION_TITLE, mArticle.getOverview());

        mItems.add(new ContentViewModel(null, TYPE_AD));
        mSectionsBetweenAds = 0;

        // The alternate name is wrapped in a one-paragraph Content so it takes the same header and
        // ad-counting path as real sections.
        if (!StringExtensions.isNullOrEmpty(mArticle.getAlsoKnownAs())) {
            ArrayList<ContentValueTypePair> valueTypePairs = new ArrayList<ContentValueTypePair>();
            valueTypePairs.add(new ContentValueTypePair(mArticle.getAlsoKnownAs(), TYPE_PARAGRAPH));
            tryAdSection("Other Names", new Content(valueTypePairs));
        }

        tryAdSection("Symptoms", mArticle.getSymptoms());
        tryAdSection("How Common", mArticle.getHowCommon());
        tryAdSection("Risk Factors", mArticle.getRiskFactors());
        tryAdSection("Diagnosed By", mArticle.getDiagnosedBy());
        tryAdSection("Treatment", mArticle.getTreatment());
        tryAdSection("Take Care Of Yourself", mArticle.getSelfCare());
        tryAdSection("Made Worse By", mArticle.getMadeWorseBy());
        tryAdSection("Prevention", mArticle.getPrevention());
        tryAdSection("When to See Your Doctor", mArticle.getWhenToSeeDoctor());
        tryAdSection("Questions to Ask Your Doctor", mArticle.getDoctorQuestions());
        tryAdSection("What to Expect", mArticle.getWhatToExpect());
        tryAdSection("Did You Know?", mArticle.getDidYouKnow());
        tryAdSection("Fact", mArticle.getFacts());

        // The community link row needs a non-empty URL. Unlike section links, it is not checked
        // against referenced objects or the http prefix.
        if (mArticle.getCommunityLink() != null
                && !StringExtensions.isNullOrEmpty(mArticle.getCommunityLink().getUrl())) {
            mItems.add(new ContentViewModel(mArticle.getCommunityLink(), TYPE_LINK));
        }

        // Sources use the vertical show/hide row when the article has a slideshow and the standard
        // one otherwise. Both carry the same sources list.
        if (mArticle.getSources() != null && mArticle.getSources().size() > 0) {
            if (mArticle.hasSlideShow()) {
                mItems.add(new ContentViewModel(mArticle.getSources(), TYPE_VERTICAL_SHOW_HIDE_LINK));
            } else {
                mItems.add(new ContentViewModel(mArticle.getSources(), TYPE_SHOW_HIDE_LINK));
            }
        }

        // If a referenced object shares the reviewer's chronic id, its formatted URL overwrites
        // the reviewer's bio URL on the article's own object before the view model is built.
        if (mArticle.getMedicalReviewer() != null) {
            ReferencedObject referencedObject = getReferencedObjectForMedicalReviewer(mArticle.getMedicalReviewer());
            if (referencedObject != null) {
                mArticle.getMedicalReviewer().setBioUrl(getFormattedUrl(referencedObject));
            }
            MedicalReviewerViewModel reviewer = new MedicalReviewerViewModel();
            reviewer.setMedicalReviewer(mArticle.getMedicalReviewer());
            if (!StringExtensions.isNullOrEmpty(mArticle.getFriendlyReviewedOnDate())) {
                reviewer.setReviewedOnDate(mArticle.getFriendlyReviewedOnDate());
            }

            if (mArticle.hasSlideShow()) {
                mItems.add(new ContentViewModel(reviewer, TYPE_VERTICAL_MEDICAL_REVIEWER));
            } else {
                mItems.add(new ContentViewModel(reviewer, TYPE_MEDICAL_REVIEWER));
            }
        }

        if(!StringExtensions.isNullOrEmpty(mArticle.getCopyWriteStatement())) {
            mItems.add(new ContentViewModel(mArticle.getCopyWriteStatement(), TYPE_COPY_WRITE));
        }
    }

    /**
     * Sections without value pairs are skipped entirely and do not advance the ad counter. A
     * section that is counted can add an ad row right after its own rows.
     */
    private void tryAdSection(String title, Content content) {
        if (doesSectionHaveContent(content)) {
            addSection(title, content);
            mSectionsBetweenAds++;
            if(shouldAddAdSection(mSectionsBetweenAds)) {
                mItems.add(new ContentViewModel(null, TYPE_AD));
                mSectionsBetweenAds = 0;
            }
        }
    }

    /**
     * A section with a link but no value pairs fails this check. tryAdSection then adds no header,
     * link or count for it.
     */
    private boolean doesSectionHaveContent(Content content) {
        return content != null
                && content.getValueTypePairs() != null
                && content.getValueTypePairs().size() > 0;
    }

    /**
     * Adds the header, then one row per value pair, then a link row. The header appears if there
     * are pairs or a usable link.
     */
    private void addSection(String title, Content content) {
        if (hasValueTypePairs(content) || hasLink(content)) {
            ContentViewModel headerViewModel = new ContentViewModel(title, TYPE_HEADER);
            mItems.add(headerViewModel);
        }

        if (hasValueTypePairs(content)) {
            for (ContentValueTypePair valueTypePair : content.getValueTypePairs()) {
                // The value object is stored as-is under the pair's type key, so its class must
                // match the cast used for that key in onBindViewHolder.
                ContentViewModel viewModel = new ContentViewModel(valueTypePair.getValue(),
                        valueTypePair.getType());
                mItems.add(viewModel);
            }
        }

        // The overview's link is never shown, even when hasLink is true.
        if (!title.equals(OVERVIEW_SECTION_TITLE) && hasLink(content)) {
            addLink(content);
        }
    }

    /**
     * A link with a matching referenced object is always added, with that object attached. Without
     * a match, it is added only if the URL starts with "http", which also covers "https". Other
     * URLs are dropped.
     */
    private void addLink(Content content) {
        Link link = content.getLink();

        // The link and its URL are dereferenced below, so callers must check hasLink first, as
        // addSection does.
        ReferencedObject referencedObject = getReferencedObjectForLink(link);
        if (referencedObject != null) {
            link.setReferencedObject(referencedObject);
            content.setLink(link);
            ContentViewModel linkViewModel = new ContentViewModel(link, TYPE_LINK);
            mItems.add(linkViewModel);

        } else if (link.getUrl().startsWith("http")) {
            content.setLink(link);
            ContentViewModel linkViewModel = new ContentViewModel(link, TYPE_LINK);
            mItems.add(linkViewModel);
        }
    }

    /**
     * Returns the first referenced object whose chronic id equals the link's. It returns null when
     * the list is missing or either id is null.
     */
    private ReferencedObject getReferencedObjectForLink(Link link) {
        if(mArticle != null
                && mArticle.getReferencedObjects() != null) {

            for(ReferencedObject referencedObject : mArticle.getReferencedObjects()) {
                if(referencedObject != null
                        && referencedObject.getChronicId() != null
                        && link != null
                        && link.getChronicId() != null
                        && referencedObject.getChronicId().equals(link.getChronicId())) {
                    return referencedObject;
                }
            }
        }

        return null;
    }

    /**
     * Same first-match lookup as for links, keyed on the reviewer's chronic id.
     */
    private ReferencedObject getReferencedObjectForMedicalReviewer(MedicalReviewer medicalReviewer) {
        if(mArticle != null
                && mArticle.getReferencedObjects() != null) {
            for(ReferencedObject referencedObject : mArticle.getReferencedObjects()) {
                if(referencedObject != null
                        && medicalReviewer != null
                        && referencedObject.getChronicId() != null
                        && medicalReviewer.getChronicId() != null
                        && referencedObject.getChronicId().equals(medicalReviewer.getChronicId())) {
                    return referencedObject;
                }
            }
        }

        return null;
    }

    /**
     * A link counts only when both its text and its URL are non-empty.
     */
    private boolean hasLink(Content content) {
        return content != null
                && content.getLink() != null
                && !StringExtensions.isNullOrEmpty(content.getLink().getText())
                && !StringExtensions.isNullOrEmpty(content.getLink().getUrl());
    }

    private boolean hasValueTypePairs(Content content) {
        return content != null
                && content.getValueTypePairs() != null
                && content.getValueTypePairs().size() > 0;
    }

    private String getFormattedUrl(ReferencedObject referencedObject) {
        if (!StringExtensions.isNullOrEmpty(referencedObject.getDesktopUrl())) {
            return String.format("https://www.health-site.example%s", referencedObject.getDesktopUrl());
        } else if (!StringExtensions.isNullOrEmpty(referencedObject.getMobileUrl())) {
            return String.format("https://www.health-site.example%s", referencedObject.getMobileUrl());
        } else {
            return "https://www.m.health-site.example/404";
        }
    }

    /**
     * Appends a header and the related articles, then notifies one inserted range that includes
     * the header. Example: with 10 rows and 3 items, one of which is the current article, it adds
     * the header plus 2 rows and calls notifyItemRangeInserted(10, 3). A null or empty input does
     * nothing.
     */
    public void addRelatedArticles(List<NewsFeedItem> items) {
        if (mItems != null && items != null && items.size() > 0) {
            int location = mItems.size();

            mItems.add(new ContentViewModel(mContext.getResources()
                    .getString(R.string.related_articles), TYPE_RELATED_ARTICLES_HEADER));

            for (NewsFeedItem item : items) {
                // skip the article currently being shown
                if (!item.getId().replace("DCTM_", "").equals(mArticle.getMetaData().getArticleId())) {
                    mItems.add(new ContentViewModel(item, TYPE_RELATED_ARTICLE));
                }
            }
            notifyItemRangeInserted(location, mItems.size() - location);
        }
    }

    /**
     * Does nothing once three requests have been made, or when the context is null.
     */
    private void requestAds() {
        if (mContext != null) {
            if (mAdRequested < MAX_ADS) {
                // The counter goes up before the load starts, so requests that fail still count
                // toward the limit.
                mAdRequested++;

                AdManager adManager = new AdManager();

                Map<String, String> adParams = new HashMap<String, String>();
                // Default parameters are copied first, so the article, page and app values added
                // next replace any defaults with the same key.
                IAdParams adParamsDefault = AdParamsDefault.INSTANCE.getDefaultData();
                if (adParamsDefault != null) {
                    adParams.putAll(adParamsDefault.getADParams());
                }

                adParams.put("art", mArticle.getMetaData().getArticleId());
                adParams.put("pt", mArticle.getMetaData().getPrimaryId());
                adParams.put("app", appSectionId);

                if ((mArticle != null) && (mArticle.getMetaData().getExclusionCategories() != null)) {

                    // Joins the exclusion categories with commas. Example: ["a","b"] gives "a,b".
                    // An empty list gives an empty string, and then the key is left out.
                    StringBuilder builder = new StringBuilder();
                    String sep = "";
                    for (String exclusion : mArticle.getMetaData().getExclusionCategories()) {
                        builder.append(sep).append(exclusion);
                        sep = ",";
                    }

                    if (StringExtensions.isNotEmpty(builder.toString()))
                        adParams.put("excl_cat", builder.toString());
                }

                // Banner sizes offered with this request.
                com.google.android.gms.ads.AdSize[] validAdSizes = {
                        new com.google.android.gms.ads.AdSize(300, 50),
                        new com.google.android.gms.ads.AdSize(320, 50),
                        new com.google.android.gms.ads.AdSize(300, 250)};

                AdParams params = new AdParams(mContext.getString(R.string.banner_ad_unit_id),
                        1030, validAdSizes, appSectionId);

                // The merged targeting map is copied into the params' own map. If that map is
                // null, the custom values are not sent.
                if (params.getADParams() != null) {
                    params.getADParams().putAll(adParams);
                }

                adManager.loadAd(mContext,
                        params,
                        new IAdListener() {
                            @Override
                            public void onAdLoaded(AdContainer adContainer) {
                                // Only containers that hold an ad are kept. notifyDataSetChanged
                                // rebinds the visible rows so that an empty ad row can claim the
                                // new container.
                                if (adContainer.getAd() != null) {
                                    Log.d(TAG, "onAdLoaded: " + adContainer.getAd().adView(mContext));
                                    adContainers.add(adContainer);
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onAdFailed(AdContainer adContainer, int errorCode) {
                                // A failure is only logged. The request still counts toward
                                // MAX_ADS, and no retry is made here.
                                Log.e(TAG, "onAdFailed: " + errorCode);
                            }
                        });
            }
        }
    }

    /**
     * Checks equality with the interval, not a modulo, which works because the counter is reset to
     * 0 after each ad row.
     */
    private boolean shouldAddAdSection(int sectionNumber) {
        return sectionNumber == AD_SECTION_INTERVAL;
    }

    /**
     * Returns the adapter itself, so the caller can register it to receive pre-cache scroll
     * events.
     */
    public IScrollEvent getScrollEventListener() {
        return this;
    }
}
