/*
 * Turns one Article into a flat list of ContentViewModel rows for a RecyclerView and binds each
 * row to a holder. Each row carries a string type tag: getItemViewType maps the tag to an int view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the row's
 * object for that holder, choosing the branch by holder class. The constructor builds the list
 * with addQnaArticleToItems for the qna content type and with addArticleToItems otherwise, which
 * covers video, slide show, quiz and plain articles; the quiz methods later clear and rebuild it.
 * For plain articles each row also gets an estimated pixel height, and setupAds uses the running
 * total to insert ad rows about one screen apart. Ad rows start with a null object and requestAds
 * fills them through AdManager, either at a given row or through the adContainers pool, but only
 * while this article is the visible one and fewer than mMaxAds requests have been made.
 */
package com.welrafen.wbmdnativearticleviewer.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;
import com.welrafen.ads.BaseAdViewHolder;
import com.welrafen.ads.IAdParams;
import com.welrafen.ads.manager.AdManager;
import com.welrafen.ads.manager.IAdListener;
import com.welrafen.ads.model.AdContainer;
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked;
import com.welrafen.wbmdcommons.callbacks.IScrollEvent;
import com.welrafen.wbmdcommons.extensions.IntegerExtensions;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Util;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.ads.AdParams;
import com.welrafen.wbmdnativearticleviewer.callbacks.IEmbeddedSlideShowListener;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback;
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback;
import com.welrafen.wbmdnativearticleviewer.callbacks.IQuizButtonClickCallback;
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback;
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView;
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewHolderSlideshowBinding;
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewMedicalReviewerBinding;
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewShowHideLinkBinding;
import com.welrafen.wbmdnativearticleviewer.databinding.ViewHolderAuthorBinding;
import com.welrafen.wbmdnativearticleviewer.databinding.ViewHolderSlideShowBinding;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnQuestionClicked;
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnSponsoredClicked;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;
import com.welrafen.wbmdnativearticleviewer.model.MedicalReviewer;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage;
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem;
import com.welrafen.wbmdnativearticleviewer.model.PullQuote;
import com.welrafen.wbmdnativearticleviewer.model.Qna;
import com.welrafen.wbmdnativearticleviewer.model.QnaChannel;
import com.welrafen.wbmdnativearticleviewer.model.QnaSponsored;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;
import com.welrafen.wbmdnativearticleviewer.model.QuizQuestion;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.model.Slide;
import com.welrafen.wbmdnativearticleviewer.model.SlideShow;
import com.welrafen.wbmdnativearticleviewer.model.Video;
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings;
import com.welrafen.wbmdnativearticleviewer.parsers.HtmlArticleParser;
import com.welrafen.wbmdnativearticleviewer.utils.AdParamsDefault;
import com.welrafen.wbmdnativearticleviewer.viewholders.AssetDescriptionViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.AuthorViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ChannelViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyRightVerticalSlideShow;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyWriteViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.CopyrightImageViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.DisclaimerLinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmergencyViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.EmptyViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.HeaderViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ImageViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.LinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ListItemViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.MediaAssetViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.MedicalReviewerViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ParagraphViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.PullQuotesViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QnaFromReferenceViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QnaSponsoredByViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuestionGroupTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuestionTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizAnswerOptionsViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizButtonViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizCopyWriteViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizTitleAndImageViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.QuizYouAnsweredViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.RelatedArticleViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.ShowHideLinkViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SingleTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SlideShowEmbeddedViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SlideShowViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.SponsoredQuestionTextViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.TitleViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.VerticalSSMedicallyReviewedVH;
import com.welrafen.wbmdnativearticleviewer.viewholders.VerticalSSSourcesVH;
import com.welrafen.wbmdnativearticleviewer.viewholders.VerticalSlideShowVH;
import com.welrafen.wbmdnativearticleviewer.viewholders.VideoEmbeddedViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewholders.VideoPlayerViewHolder;
import com.welrafen.wbmdnativearticleviewer.viewmodels.ContentViewModel;
import com.welrafen.wbmdnativearticleviewer.viewmodels.MedicalReviewerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This is the RecyclerView adapter for the articles.
 */
public class NewsArticleAdapter extends BaseArticleAdapter implements IScrollEvent {

    /**
     * Log tag for the Trace and Log calls in this adapter.
     */
    private static final String TAG = "NewsArticleAdapter";
    private static final int AD_SECTION_INTERVAL = 3;
    private static final int MAX_ADS = 3;

    // -- Mark -- Type Tags
    private static final String TYPE_PARAGRAPH = "p";
    private static final String TYPE_ITALIC = "i";
    private static final String TYPE_HEADER = "header";
    private static final String TYPE_LIST_ITEM = "li";
    private static final String TYPE_LINK = "link";
    private static final String TYPE_TITLE = "title";
    private static final String TYPE_MEDICAL_REVIEWER = "med_reviewer";
    private static final String TYPE_COPY_WRITE = "copy_write";
    private static final String TYPE_EMERGENCY = "emergency";
    private static final String TYPE_MEDIA_ASSET = "media_asset";
    private static final String TYPE_IMAGE = "image";
    private static final String TYPE_COPYRIGHT_IMAGE = "copyright_image";
    private static final String TYPE_PULL_QUOTE = "pull_quote";
    private static final String TYPE_CHANNEL = "channel";
    private static final String TYPE_SHOW_HIDE_LINK = "show_hide";
    private static final String TYPE_AD = "ad";
    private static final String TYPE_BY = "by";
    private static final String TYPE_ASSET_DETAILS = "asset_details";
    private static final String TYPE_DISCLAIMER = "disclaimer";
    private static final String TYPE_SLIDE_SHOW = "slide_show";
    private static final String TYPE_EMBEDDED_SLIDESHOW = "embedded_slideshow";
    private static final String TYPE_EMBEDDED_VIDEO = "embedded_video";
    private static final String TYPE_VIDEO = "video";

    //Editorial Questions
    private static final String TYPE_EDITORIAL_QUESTION = "editorial_question";

    // Types for Questions and Answers
    private static final String TYPE_NEXT_QUESTION = "next_question";
    private static final String TYPE_NEXT_QUESTION_GROUP = "next_question_group";
    private static final String TYPE_SPONSORED_QUESTION = "sponsored_question";
    private static final String TYPE_MORE_ANSWERS_ON = "more_answers_on";
    private static final String TYPE_QNA_DISCLAIMER = "qna_disclaimer";
    private static final String TYPE_SPONSORED_BY = "sponsored_by";
    private static final String TYPE_QNA_FROM_REFERENCE = "qna_from_reference";

    /**
     * addNewsContent rewrites this tag to TYPE_PARAGRAPH on the article's own pair before any
     * other check, so block quotes render as paragraphs, get paragraph height estimates and count
     * toward the QnA ad placed after the first paragraph.
     */
    private static final String TYPE_BLOCK_QUOTE = "blockquote";

    // Types for Related articles
    private static final String TYPE_RELATED_ARTICLES_HEADER = "related_articles_header";
    private static final String TYPE_RELATED_ARTICLE = "related_article";

    // Types for Quiz
    private static final String TYPE_QUIZ_TITLE = "quiz";
    private static final String TYPE_QUIZ_QA_NUMBER = "quiz_qa_number";
    private static final String TYPE_QUIZ_QUESTION_TEXT = "quiz_question_text";
    private static final String TYPE_QUIZ_ANSWER_OPTIONS = "quiz_answer_options";
    private static final String TYPE_QUIZ_BUTTON = "quiz_button";
    private static final String TYPE_QUIZ_YOU_ANSWERED = "quiz_you_answered";
    /**
     * onCreateViewHolder has no branch for the view types these two tags map to, so a row with
     * either tag gets an EmptyViewHolder.
     */
    private static final String TYPE_QUIZ_RESULT = "quiz_result";
    private static final String TYPE_QUIZ_RETAKE = "quiz_retake";
    private static final String TYPE_QUIZ_RESULT_TEXT = "quiz_result_text";
    private static final String TYPE_QUIZ_COPY_WRITE = "quiz_copywrite";
    private static final String TYPE_NEWS_DISCLAIMER = "news_disclaimer";

    // New vertical slide show and embedded video types.
    private static final String TYPE_VERTICAL_SLIDE_SHOW = "vertical_slide_show";
    private static final String TYPE_VERTICAL_COPY_WRITE = "vertical_copy_write";
    private static final String TYPE_VERTICAL_SHOW_HIDE_LINK = "vertical_show_hide";
    private static final String TYPE_VERTICAL_MEDICAL_REVIEWER = "vertical_med_reviewer";
    private static final String TYPE_VIDEO_TRANSCRIPT = "video_transcript";
    /**
     * A pair with this tag is split on "<p>" into several paragraph rows, followed by a blogs
     * disclaimer row.
     */
    private static final String TYPE_BLOG = "blog";

    /**
     * Passed to every RelatedArticleViewHolder at creation.
     */
    private static final String NEWS = "NEWS";


    // -- Mark -- View Types
    private static final int VIEW_TYPE_PARAGRAPH = 1;
    /**
     * The numbers only need to differ from each other and from 0, which getItemViewType returns
     * for an unknown tag and which onCreateViewHolder turns into an EmptyViewHolder.
     */
    private static final int VIEW_TYPE_ITALIC = 12;
    private static final int VIEW_TYPE_HEADING = 6;
    private static final int VIEW_TYPE_LIST_ITEM = 22;
    private static final int VIEW_TYPE_LINK = 4;
    private static final int VIEW_TYPE_TITLE = 5;
    private static final int VIEW_TYPE_MEDICAL_REVIEWER = 8;
    private static final int VIEW_TYPE_SHOW_HIDE_LINK = 7;
    private static final int VIEW_TYPE_COPY_WRITE = 9;
    private static final int VIEW_TYPE_EMERGENCY = 10;
    private static final int VIEW_TYPE_AD = 11;
    private static final int VIEW_TYPE_IMAGE = 13;
    private static final int VIEW_TYPE_DISCLAIMER = 14;
    private static final int VIEW_TYPE_IMAGE_COPYRIGHT = 15;
    private static final int VIEW_TYPE_PULL_QUOTE = 16;
    private static final int VIEW_TYPE_CHANNEL = 17;
    private static final int VIEW_TYPE_BY = 18;
    private static final int VIEW_TYPE_MEDIA_ASSET = 20;
    private static final int VIEW_TYPE_ASSET_DETAILS = 21;
    private static final int VIEW_TYPE_SLIDE_SHOW = 23;
    private static final int VIEW_TYPE_VIDEO = 24;
    private static final int VIEW_TYPE_EMBEDDED_SLIDESHOW = 46;
    /**
     * Rows with the embedded slideshow tag may hold a placeholder SlideShow with no slides until
     * addEmbeddedSlideShow swaps in the loaded one.
     */
    private static final int VIEW_TYPE_EMBEDDED_VIDEO = 47;

    // View Types for New Vertical article types.
    private static final int VIEW_TYPE_VERTICAL_SLIDE_SHOW = 51;
    /**
     * The vertical variants are chosen instead of the plain ones whenever the article has a slide
     * show.
     */
    private static final int VIEW_TYPE_VERTICAL_COPY_WRITE = 48;
    private static final int VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK = 49;
    private static final int VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER = 50;

    // -- Mark -- View Types
    //Editorial Question
    private static final int VIEW_TYPE_EDITORIAL_QUESTION = 25;

    //View Types for FAQS
    private static final int VIEW_TYPE_NEXT_QUESTION = 32;
    private static final int VIEW_TYPE_NEXT_QUESTION_GROUP = 28;
    private static final int VIEW_TYPE_SPONSORED_QUESTION = 31;
    private static final int VIEW_TYPE_MORE_ANSWERS_ON = 27;
    private static final int VIEW_TYPE_QNA_DISCLAIMER = 29;
    private static final int VIEW_TYPE_SPONSORED_BY = 30;
    private static final int VIEW_TYPE_QNA_FROM_REFERENCE = 26;

    // View Types for related articles
    private static final int VIEW_TYPE_RELATED_ARTICLES_HEADER = 33;
    private static final int VIEW_TYPE_RELATED_ARTICLE = 34;

    //View Types for Quiz
    private static final int VIEW_TYPE_QUIZ_TITLE = 35;
    private static final int VIEW_TYPE_QUIZ_QA_NUMBER = 36;
    private static final int VIEW_TYPE_QUIZ_QUESTION_TEXT = 37;
    private static final int VIEW_TYPE_QUIZ_ANSWER_OPTIONS = 39;
    private static final int VIEW_TYPE_QUIZ_BUTTON = 38;
    private static final int VIEW_TYPE_QUIZ_YOU_ANSWERED = 40;
    private static final int VIEW_TYPE_QUIZ_RESULT = 41;
    private static final int VIEW_TYPE_QUIZ_RETAKE = 42;
    private static final int VIEW_TYPE_QUIZ_RESULT_TEXT = 43;
    private static final int VIEW_TYPE_QUIZ_COPY_WRITE = 45;
    private static final int VIEW_TYPE_NEWS_DISCLAIMER = 44;


    /**
     * Default label for a show/hide row whose model has no prefix; it is also the text measured
     * for the citations row height outside slide shows.
     */
    private static final String FAQ_SHOW_HIDE_LINK_TEXT = "Sources";
    /**
     * VerticalSSSourcesVH is always bound with this label, whatever prefix its model carries.
     */
    private static final String SHOW_SOURCES_LINK_TEXT = "Show Sources";
    /**
     * Set as the prefix on video transcript rows, so onBindViewHolder passes it to the show/hide
     * holder instead of the default label.
     */
    private static final String SHOW_HIDE_TRANSCRIPT_TEXT = "Video Transcript";

    /**
     * Compared case-insensitively against mContentType; a match selects the QnA list build, the
     * QnA title and show/hide layouts, the QnA ad unit choice and the ad after the first
     * paragraph.
     */
    private static final String QNA = "qna";

    /**
     * Interface reference for link clicks on the news article page.
     */
    private IOnLinkClicked mOnLinkClicked;

    /**
     * Interface reference for the click of a Question link on the news Article page.
     */
    private IOnQuestionClicked mOnQuestionClicked;

    /**
     * interface reference for the click of a sponsored content by link.
     */
    private IOnSponsoredClicked mOnSponsoredContentClicked;

    /**
     * Slide show page changes are forwarded here by the wrapper callback created in
     * onBindViewHolder.
     */
    private IPageChangedCallback mPageChangedCallback;
    /**
     * The video holders get wrapper callbacks that forward each event here before any ad work.
     */
    private IVideoControlCallback mVideoControlCallback;
    /**
     * Source of every row; quiz progress lives in its Quiz object, which retakeQuiz resets in
     * place.
     */
    private Article mArticle;
    private Context mContext;
    private int mSectionsBetweenAds = 0;
    /**
     * Requests made since the last reset; cacheNextAdView stops once it reaches mMaxAds.
     * resetAdRequestCount, setIsFragmentInView(false) and a slide page change set it back to 0.
     */
    private int mAdsRequested = 0;
    /**
     * When null, cacheNextAdView makes no request at all.
     */
    private AdSettings mAdSettings;
    /**
     * Cap on ad requests: setupAds sets it from total height over screen height or from the slide
     * count, while setupAdForQna and a loaded video force it to 1.
     */
    private int mMaxAds = 0;
    /**
     * Rows shown by the RecyclerView, in display order; ad rows hold null until an AdContainer is
     * stored in them.
     */
    private List<ContentViewModel> mItems;
    /**
     * One estimated pixel height per setTotalHeight call, in call order, plus zero entries added by
     * padHeights for lead rows without an estimate. setupAds reads it by item
     * index, so it relies on its entries lining up one-to-one with mItems.
     */
    private ArrayList<Integer> mViewYsCords = new ArrayList<>();
    /**
     * Running height total at each spot setupAds chose for an ad, measured before the ad rows are
     * inserted; getAdsYCords exposes this list.
     */
    private ArrayList<Integer> mAdYsCords = new ArrayList<>();
    /**
     * Item indices, ascending, after which setupAds inserts ad rows; each is the chosen row's
     * index plus one.
     */
    private ArrayList<Integer> mAdPositions = new ArrayList<>();
    /**
     * Ads loaded without a target row; onAdLoaded adds to it, onBindViewHolder takes from it for
     * empty ad rows, and setIsFragmentInView(false) empties it.
     */
    private Set<AdContainer> adContainers = new HashSet<>();
    /**
     * Starting page handed to the slide show holders on every bind.
     */
    private int mSlidePageNumber;
    private IEmbeddedSlideShowListener mEmbeddedSlideShowListener;
    private VideoPlayBackSettings mVideoPlaybackSettings;

    private boolean mIsFragmentInView = false;
    /**
     * The constructor stores an empty string here for a null or empty content type, so
     * equalsIgnoreCase always has a receiver.
     */
    private String mContentType = "";
    /**
     * QnA data; addQnaArticleToItems adds no rows when it is null.
     */
    private Qna mQna;

    /**
     * In QnA lists it selects the sponsored ad unit, adds the sponsored-by row and puts the
     * sponsored question before the first editorial question instead of after it.
     */
    private boolean mIsSponsoredArticle = false;
    private IQuizButtonClickCallback mQuizButtonClicked;
    /**
     * Ad requests go ahead only while this matches the article id ignoring case; it is also sent
     * as the "art" ad parameter.
     */
    private String mVisibleArticleId = "";
    /**
     * Created at the end of the constructor, after the initial list is built.
     */
    private AdManager adManager;
    /**
     * Passed to AdParams and sent as the "app" ad parameter.
     */
    private String appSectionId;
    private IPrivacyClickCallback iPrivacyClickCallback;

    /**
     * One of "Question", "Answer" or "Result"; the quiz title and button holders receive it on
     * bind to pick their state.
     */
    private String mQuizViewType;
    /**
     * Set to "Result" when the answer view for the last question is built.
     */
    private String mQuizButtonText;

    /**
     * Instantiates a new News article adapter.
     *
     * @param article    the article
     * @param context    the context
     * @param adSettings the ad settings
     */
    public NewsArticleAdapter(Article article,
                              Context context,
                              AdSettings adSettings,
                              int slidePageNumber,
                              IOnLinkClicked onLinkClicked,
                              IPageChangedCallback pageChangedCallback,
                              IEmbeddedSlideShowListener embeddedSlideShowListener,
                              IVideoControlCallback videoControlCallback,
                              VideoPlayBackSettings videoPlaybackSettings,
                              String contentType,
                              Qna qna,
                              IOnQuestionClicked onQuestionClicked,
                              IOnSponsoredClicked onSponsoredContentClicked,
                              boolean isSponsoredArticle,
                              IQuizButtonClickCallback quizButtonClick,
                              String appSectionId,
                              IPrivacyClickCallback iPrivacyClickCallback) {

        mArticle = article;

        mContext = context;
        mItems = new ArrayList<>();

        mAdSettings = adSettings;
        mOnLinkClicked = onLinkClicked;
        mOnQuestionClicked = onQuestionClicked;
        mOnSponsoredContentClicked = onSponsoredContentClicked;
        mPageChangedCallback = pageChangedCallback;
        mEmbeddedSlideShowListener = embeddedSlideShowListener;
        mSlidePageNumber = slidePageNumber;
        mVideoControlCallback = videoControlCallback;
        mVideoPlaybackSettings = videoPlaybackSettings;
        // Replaces null with an empty string so every later content type check can call
        // equalsIgnoreCase safely.
        mContentType = StringExtensions.isNullOrEmpty(contentType)
                ? ""
                : contentType;
        mQna = qna;
        mIsSponsoredArticle = isSponsoredArticle;

        mQuizButtonClicked = quizButtonClick;
        this.appSectionId = appSectionId;
        this.iPrivacyClickCallback = iPrivacyClickCallback;

        // The content type decides the whole list layout: QnA rows with a single ad, or the
        // article path that also estimates heights and places ads.
        if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
            addQnaArticleToItems();
        } else {
            addArticleToItems();
        }

        // The adapter is fully built before the ad manager exists.
        adManager = new AdManager();
    }

    /**
     * Override of onCreateViewHolder from RecyclerView.Adapter
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One branch per view type; holders that need article-wide data, such as referenced
        // objects or the context, get it here at creation rather than on bind.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_PARAGRAPH) {
            viewHolder = new ParagraphViewHolder(layoutInflater.inflate(R.layout.view_paragraph, parent, false));
            // Paragraph holders get the article's referenced objects at creation; italic holders
            // use the same class at 388 but never receive them.
            if (mArticle.getReferencedObjects() != null) {
                ((ParagraphViewHolder) viewHolder).setReferencedObjects(mArticle.getReferencedObjects());
            }
        } else if (viewType == VIEW_TYPE_BY) {
            ViewHolderAuthorBinding viewHolderAuthorBinding = ViewHolderAuthorBinding.inflate(layoutInflater, parent, false);
            viewHolder = new AuthorViewHolder(viewHolderAuthorBinding);

        } else if (viewType == VIEW_TYPE_ITALIC) {
            // Italic rows reuse ParagraphViewHolder with another layout, so onBindViewHolder binds
            // them through the paragraph branch.
            viewHolder = new ParagraphViewHolder(layoutInflater.inflate(R.layout.view_italic, parent, false));
        } else if (viewType == VIEW_TYPE_HEADING) {
            viewHolder = new HeaderViewHolder(layoutInflater.inflate(R.layout.view_heading, parent, false));
        } else if (viewType == VIEW_TYPE_LINK) {
            viewHolder = new LinkViewHolder(layoutInflater.inflate(R.layout.view_link, parent, false));
        } else if (viewType == VIEW_TYPE_LIST_ITEM) {
            viewHolder = new ListItemViewHolder(layoutInflater.inflate(R.layout.view_list_item, parent, false));
            if (mArticle.getReferencedObjects() != null) {
                ((ListItemViewHolder) viewHolder).setReferencedObjects(mArticle.getReferencedObjects());
            }
        } else if (viewType == VIEW_TYPE_SHOW_HIDE_LINK) {
            // QnA pages use their own show/hide and title layouts; the view type is the same, only
            // the inflated layout differs.
            if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
                viewHolder = new ShowHideLinkViewHolder(layoutInflater.inflate(R.layout.view_qna_show_hide_link, parent, false));
            } else {
                viewHolder = new ShowHideLinkViewHolder(layoutInflater.inflate(R.layout.view_show_hide_link, parent, false));
            }
        } else if (viewType == VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK) {
            // Inflated through the binding without a parent, unlike most holders here, which pass
            // parent and false.
            viewHolder = new VerticalSSSourcesVH(VerticalViewShowHideLinkBinding.inflate(LayoutInflater.from(parent.getContext())));
        } else if (viewType == VIEW_TYPE_TITLE) {
            if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
                viewHolder = new TitleViewHolder(layoutInflater.inflate(R.layout.view_qna_title, parent, false));
            } else {
                viewHolder = new TitleViewHolder(layoutInflater.inflate(R.layout.view_news_title, parent, false));
            }
        } else if (viewType == VIEW_TYPE_MEDICAL_REVIEWER) {
            viewHolder = new MedicalReviewerViewHolder(layoutInflater.inflate(R.layout.view_medical_reviewer, parent, false));
        } else if (viewType == VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER) {
            viewHolder = new VerticalSSMedicallyReviewedVH(VerticalViewMedicalReviewerBinding.inflate(LayoutInflater.from(parent.getContext())));
        } else if (viewType == VIEW_TYPE_COPY_WRITE) {
            viewHolder = new CopyWriteViewHolder(layoutInflater.inflate(R.layout.view_copy_write, parent, false));
        } else if (viewType == VIEW_TYPE_VERTICAL_COPY_WRITE) {
            viewHolder = new CopyRightVerticalSlideShow(layoutInflater.inflate(R.layout.vertical_slideshow_copyright, parent, false));
        } else if (viewType == VIEW_TYPE_EMERGENCY) {
            viewHolder = new EmergencyViewHolder(layoutInflater.inflate(R.layout.view_emergency, parent, false));
        } else if (viewType == VIEW_TYPE_MEDIA_ASSET) {
            viewHolder = new MediaAssetViewHolder(layoutInflater.inflate(R.layout.view_media_asset_image, parent, false), mContext);
        } else if (viewType == VIEW_TYPE_IMAGE) {
            viewHolder = new ImageViewHolder(layoutInflater.inflate(R.layout.view_image, parent, false));
        } else if (viewType == VIEW_TYPE_IMAGE_COPYRIGHT) {
            viewHolder = new CopyrightImageViewHolder(layoutInflater.inflate(R.layout.view_image_copyright, parent, false), mContext);
        } else if (viewType == VIEW_TYPE_PULL_QUOTE) {
            viewHolder = new PullQuotesViewHolder(layoutInflater.inflate(R.layout.view_pull_quotes, parent, false));
        } else if (viewType == VIEW_TYPE_CHANNEL) {
            viewHolder = new ChannelViewHolder(layoutInflater.inflate(R.layout.view_channel, parent, false));
        } else if (viewType == VIEW_TYPE_AD) {
            // Ad holders come from the BaseAdViewHolder factory instead of a layout;
            // onBindViewHolder later hands them an AdContainer through bindAd.
            BaseAdViewHolder baseAdViewHolder = BaseAdViewHolder.Companion.create(parent, View.GONE, 0, 0, 0, 0);
            viewHolder = baseAdViewHolder;
        } else if (viewType == VIEW_TYPE_ASSET_DETAILS) {
            viewHolder = new AssetDescriptionViewHolder(layoutInflater.inflate(R.layout.view_asset_description, parent, false));
        } else if (viewType == VIEW_TYPE_DISCLAIMER) {
            viewHolder = new DisclaimerLinkViewHolder(layoutInflater.inflate(R.layout.view_disclaimer, parent, false));
        } else if (viewType == VIEW_TYPE_SLIDE_SHOW) {

            // Inflated without a parent, like the other binding-based slide show and vertical
            // holders.
            ViewHolderSlideShowBinding viewHolderSlideShowBinding = ViewHolderSlideShowBinding.inflate(LayoutInflater.from(parent.getContext()));
            viewHolder = new SlideShowViewHolder(viewHolderSlideShowBinding);

        } else if (viewType == VIEW_TYPE_VERTICAL_SLIDE_SHOW) {
            viewHolder = new VerticalSlideShowVH(VerticalViewHolderSlideshowBinding.inflate(LayoutInflater.from(parent.getContext())));
        } else if (viewType == VIEW_TYPE_EMBEDDED_SLIDESHOW) {
            viewHolder = new SlideShowEmbeddedViewHolder(layoutInflater.inflate(R.layout.view_holder_slide_show_embedded, parent, false));
        } else if (viewType == VIEW_TYPE_EMBEDDED_VIDEO) {
            viewHolder = new VideoEmbeddedViewHolder(layoutInflater.inflate(R.layout.video_embedded, parent, false));
        } else if (viewType == VIEW_TYPE_VIDEO) {
            viewHolder = new VideoPlayerViewHolder(layoutInflater.inflate(R.layout.view_holder_video, parent, false));
        } else if (viewType == VIEW_TYPE_EDITORIAL_QUESTION) {
            viewHolder = new QuestionTextViewHolder(layoutInflater.inflate(R.layout.view_next_question, parent, false));
        } else if (viewType == VIEW_TYPE_SPONSORED_QUESTION) {
            viewHolder = new SponsoredQuestionTextViewHolder(layoutInflater.inflate(R.layout.view_sponsored_question, parent, false));
        } else if (viewType == VIEW_TYPE_NEXT_QUESTION_GROUP) {
            viewHolder = new QuestionGroupTextViewHolder(layoutInflater.inflate(R.layout.view_next_questions_group, parent, false));
        } else if (viewType == VIEW_TYPE_QNA_DISCLAIMER) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_qna_disclaimer, parent, false));
        } else if (viewType == VIEW_TYPE_NEXT_QUESTION) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_text_next_question, parent, false));
        } else if (viewType == VIEW_TYPE_QNA_FROM_REFERENCE) {
            viewHolder = new QnaFromReferenceViewHolder(layoutInflater.inflate(R.layout.view_qna_from_reference, parent, false));
        } else if (viewType == VIEW_TYPE_SPONSORED_BY) {
            viewHolder = new QnaSponsoredByViewHolder(layoutInflater.inflate(R.layout.view_sponsored_content_by, parent, false), mContext);
        } else if (viewType == VIEW_TYPE_MORE_ANSWERS_ON) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_more_answers_on, parent, false));
        } else if (viewType == VIEW_TYPE_RELATED_ARTICLES_HEADER) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_holder_related_articles_header, parent, false));
        } else if (viewType == VIEW_TYPE_RELATED_ARTICLE) {
            // Related article holders get the context and the NEWS label at creation.
            viewHolder = new RelatedArticleViewHolder(layoutInflater.inflate(R.layout.view_holder_related_article, parent, false), mContext, NEWS);
        } else if (viewType == VIEW_TYPE_QUIZ_TITLE) {
            viewHolder = new QuizTitleAndImageViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_image_title, parent, false), mContext);
        } else if (viewType == VIEW_TYPE_QUIZ_QA_NUMBER) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_qa_number, parent, false));
        } else if (viewType == VIEW_TYPE_QUIZ_QUESTION_TEXT) {
            viewHolder = new QuizTextViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_question_text, parent, false));
        } else if (viewType == VIEW_TYPE_QUIZ_RESULT_TEXT) {
            viewHolder = new QuizTextViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_result_text, parent, false));
        } else if (viewType == VIEW_TYPE_QUIZ_ANSWER_OPTIONS) {
            viewHolder = new QuizAnswerOptionsViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_answer_radio, parent, false), mContext);
        } else if (viewType == VIEW_TYPE_QUIZ_BUTTON) {
            viewHolder = new QuizButtonViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_button, parent, false));
        } else if (viewType == VIEW_TYPE_QUIZ_YOU_ANSWERED) {
            viewHolder = new QuizYouAnsweredViewHolder(layoutInflater.inflate(R.layout.view_holder_quiz_you_answered, parent, false));
        } else if (viewType == VIEW_TYPE_QUIZ_COPY_WRITE) {
            viewHolder = new QuizCopyWriteViewHolder(layoutInflater.inflate(R.layout.view_quiz_copy_write, parent, false));
        } else if (viewType == VIEW_TYPE_NEWS_DISCLAIMER) {
            viewHolder = new SingleTextViewHolder(layoutInflater.inflate(R.layout.view_news_disclaimer, parent, false));
        } else {
            // Unknown view types, including 0 and the quiz result and retake types, get an empty
            // holder so binding never fails on a missing layout.
            viewHolder = new EmptyViewHolder(layoutInflater.inflate(R.layout.view_holder_empty, parent, false));
        }

        return viewHolder;
    }

    /**
     * Override of onBindViewHolder from RecyclerView.Adapter
     *
     * @param holder   the holder
     * @param position the position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not row type, so several tags share a branch: italic rows
        // bind as paragraphs, and every SingleTextViewHolder tag expects a String object.
        ContentViewModel model = mItems.get(position);
        if (holder instanceof ParagraphViewHolder) {
            ((ParagraphViewHolder) holder).bind((String) model.getObject(), mOnLinkClicked);
        } else if (holder instanceof AuthorViewHolder) {
            ((AuthorViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof LinkViewHolder) {
            ((LinkViewHolder) holder).bind((Link) model.getObject(), mOnLinkClicked);
        } else if (holder instanceof ListItemViewHolder) {
            // The holder accepts either a parsed ListItem or a raw String; any other object leaves
            // the holder unbound.
            if (model.getType().equals(TYPE_LIST_ITEM)) {
                if (model.getObject() instanceof ListItem) {
                    ((ListItemViewHolder) holder).bind((ListItem) model.getObject(), mOnLinkClicked);
                } else if (model.getObject() instanceof String) {
                    ((ListItemViewHolder) holder).bind(model.getObject().toString(), mOnLinkClicked);
                }
            }
        } else if (holder instanceof ShowHideLinkViewHolder) {
            // A prefix, set on transcript rows, replaces the default "Sources" label.
            if (!StringExtensions.isNullOrEmpty(model.getPrefix())) {
                ((ShowHideLinkViewHolder) holder).bind(model.getPrefix(), (ArrayList) model.getObject());
            } else {
                ((ShowHideLinkViewHolder) holder).bind(FAQ_SHOW_HIDE_LINK_TEXT, (ArrayList) model.getObject());
            }
        } else if (holder instanceof VerticalSSSourcesVH) {
            ((VerticalSSSourcesVH) holder).bind(SHOW_SOURCES_LINK_TEXT, (ArrayList) model.getObject());
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof MedicalReviewerViewHolder) {
            ((MedicalReviewerViewHolder) holder).bind((MedicalReviewerViewModel) model.getObject(), mOnLinkClicked);
        } else if (holder instanceof VerticalSSMedicallyReviewedVH) {
            ((VerticalSSMedicallyReviewedVH) holder).bind((MedicalReviewerViewModel) model.getObject(), mOnLinkClicked);
        } else if (holder instanceof CopyWriteViewHolder) {
            ((CopyWriteViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof CopyRightVerticalSlideShow) {
            ((CopyRightVerticalSlideShow) holder).bind((String) model.getObject(), iPrivacyClickCallback);
        } else if (holder instanceof EmergencyViewHolder) {
            ((EmergencyViewHolder) holder).bind((ArrayList<ContentValueTypePair>) model.getObject());
        } else if (holder instanceof ImageViewHolder) {
            ((ImageViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof MediaAssetViewHolder) {
            ((MediaAssetViewHolder) holder).bind((NewsFeedImage) model.getObject());
        } else if (holder instanceof CopyrightImageViewHolder) {
            ((CopyrightImageViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof PullQuotesViewHolder) {
            // A null pull quote skips binding.
            PullQuote pullQuote = (PullQuote) model.getObject();
            if (pullQuote != null) {
                ((PullQuotesViewHolder) holder).bind(pullQuote.getTitle(), pullQuote.getDescription());
            }
        } else if (holder instanceof ChannelViewHolder) {
            ((ChannelViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof SingleTextViewHolder) {
            ((SingleTextViewHolder) holder).bind((String) model.getObject());
        } else if (holder instanceof QuestionTextViewHolder) {
            ((QuestionTextViewHolder) holder).bind((QnaChannel) model.getObject(), mOnQuestionClicked, hasSponsoredQuestion());
        } else if (holder instanceof QuestionGroupTextViewHolder) {
            ((QuestionGroupTextViewHolder) holder).bind((QnaChannel) model.getObject(), mOnQuestionClicked);
        } else if (holder instanceof SponsoredQuestionTextViewHolder) {
            ((SponsoredQuestionTextViewHolder) holder).bind((QnaSponsored) model.getObject(), mOnSponsoredContentClicked, mIsSponsoredArticle, mContext);
        } else if (holder instanceof QnaFromReferenceViewHolder) {
            QnaFromReferenceViewHolder qnaFromReferenceViewHolder = (QnaFromReferenceViewHolder) holder;
            qnaFromReferenceViewHolder.bind((QnaChannel) model.getObject(), mOnLinkClicked);
        } else if (holder instanceof RelatedArticleViewHolder) {
            ((RelatedArticleViewHolder) holder).bind((NewsFeedItem) model.getObject());
        } else if (holder instanceof QnaSponsoredByViewHolder) {
            ((QnaSponsoredByViewHolder) holder).bind((String) model.getObject(), mOnSponsoredContentClicked);
        } else if (holder instanceof DisclaimerLinkViewHolder) {
            ((DisclaimerLinkViewHolder) holder).bind("Expand");
        } else if (holder instanceof BaseAdViewHolder) {
            // A row that already holds a container rebinds the same ad, so scrolling back does not
            // request a new one.
            if (model.getObject() != null) {
                ((BaseAdViewHolder) holder).bindAd((AdContainer) model.getObject(), false);
            } else {
                // Otherwise the row claims one pooled container, stores it in its model and shows
                // it in this pass. With the pool
                // empty, a new request without a position starts; its result goes to the pool and
                // refreshes the whole list.
                if (adContainers != null && adContainers.iterator().hasNext()) {
                    // HashSet order is unspecified, so which pooled ad a row receives is
                    // arbitrary.
                    AdContainer adContainer = adContainers.iterator().next();
                    // Storing the container in the row keeps it tied to this position and removes
                    // it from the pool, so no other row can show it.
                    mItems.get(position).setObject(adContainer);
                    adContainers.remove(adContainer);
                    ((BaseAdViewHolder) holder).bindAd(adContainer, false);
                } else {
                    // This request still passes through the mMaxAds and visibility checks; if they
                    // refuse, the row stays empty until a later bind finds a pooled ad.
                    cacheNextAdView();
                }
            }
        } else if (holder instanceof AssetDescriptionViewHolder) {
            PullQuote pullQuote = (PullQuote) model.getObject();
            if (pullQuote != null) {
                ((AssetDescriptionViewHolder) holder).bind(pullQuote.getTitle(), pullQuote.getDescription());
            }
        } else if (holder instanceof VerticalSlideShowVH) {
            // Each slide occupies a slide row followed by an ad row, after the title and reviewer
            // rows, so the slide index comes from the position. With both lead rows, positions 2,
            // 4 and 6 give round(0), round(1) and round(2), slides 0 to 2; with one lead row,
            // positions 1, 3 and 5 give round(-0.5)=0, round(0.5)=1 and round(1.5)=2.
            SlideShow slideShow = (SlideShow) model.getObject();
            ((VerticalSlideShowVH) holder).bind(slideShow, Math.round((position / 2.0f) - 1));
        } else if (holder instanceof SlideShowViewHolder) {
            SlideShow slideShow = (SlideShow) model.getObject();
            ((SlideShowViewHolder) holder).bind(slideShow, mSlidePageNumber, new IPageChangedCallback() {
                @Override
                public void onPageSet(int pageNumber) {
                    // A page change forwards the page, restarts the request count and asks for an
                    // ad for the first ad row only.
                    mPageChangedCallback.onPageSet(pageNumber);
                    mAdsRequested = 0;

                    // i counts the rows before the first ad row, so it ends equal to that row's
                    // index; rows [title, reviewer, slide, ad] give 3.
                    int i = 0;
                    for (ContentViewModel model : mItems) {
                        if (!model.getType().equals(TYPE_AD)) {
                            i++;
                        } else {
                            if (isFragmentArticleVisible()) {
                                cacheNextAdView(i);
                            }

                            // Only the first ad row is refreshed per page change.
                            break;
                        }
                    }
                }
            });
        } else if (holder instanceof SlideShowEmbeddedViewHolder) {
            SlideShow slideShow = (SlideShow) model.getObject();

            ((SlideShowEmbeddedViewHolder) holder).bind(mContext, slideShow, mSlidePageNumber, mEmbeddedSlideShowListener);
        } else if (holder instanceof VideoPlayerViewHolder) {
            // The video's title is overwritten with the article title on every bind.
            Video video = (Video) mItems.get(position).getObject();
            video.setTitle(mArticle.getMetaData().getTitle());

            ((VideoPlayerViewHolder) holder).bind(video, mVideoPlaybackSettings, new IVideoControlCallback() {
                @Override
                public void onPlay() {
                    mVideoControlCallback.onPlay();
                }

                @Override
                public void onPause() {
                    mVideoControlCallback.onPause();
                }

                @Override
                public void onSeekTimeUpdated(int seekTime) {
                    mVideoControlCallback.onSeekTimeUpdated(seekTime);
                }

                @Override
                public void onVideoLoaded(VideoPlayerView exoPlayerContainer) {
                    mVideoControlCallback.onVideoLoaded(exoPlayerContainer);
                    // Once the video loads, the cap drops to 1 and the first ad row is requested;
                    // mAdsRequested is not reset here, so the request goes out only if none has
                    // been counted since the last reset.
                    mMaxAds = 1;
                    int i = 0;
                    for (ContentViewModel model : mItems) {
                        if (!model.getType().equals(TYPE_AD)) {
                            i++;
                        } else {
                            if (isFragmentArticleVisible())
                                cacheNextAdView(i);
                            break;
                        }
                    }
                }
            });
        } else if (holder instanceof VideoEmbeddedViewHolder) {
            Video video = (Video) mItems.get(position).getObject();

            ((VideoEmbeddedViewHolder) holder).onBind(video, mVideoPlaybackSettings, new IVideoControlCallback() {
                @Override
                public void onPlay() {
                    mVideoControlCallback.onPlay();
                }

                @Override
                public void onPause() {
                    mVideoControlCallback.onPause();
                }

                @Override
                public void onSeekTimeUpdated(int seekTime) {
                    mVideoControlCallback.onSeekTimeUpdated(seekTime);
                }

                @Override
                public void onVideoLoaded(VideoPlayerView exoPlayerContainer) {
                    mVideoControlCallback.onVideoLoaded(exoPlayerContainer);
                    // Same ad handling as the full-screen video: cap of one, request for the first
                    // ad row if this article is visible.
                    mMaxAds = 1;
                    int i = 0;
                    for (ContentViewModel model : mItems) {
                        if (!model.getType().equals(TYPE_AD)) {
                            i++;
                        } else {
                            if (isFragmentArticleVisible())
                                cacheNextAdView(i);
                            break;
                        }
                    }
                }
            });

        }else if (holder instanceof QuizTitleAndImageViewHolder) {
            ((QuizTitleAndImageViewHolder)holder).bind(mArticle.getQuiz(), mArticle.getQuiz().getCurrentQuestionIndex(), mQuizViewType, mQuizButtonClicked);
        }  else if (holder instanceof QuizTextViewHolder) {
            ((QuizTextViewHolder)holder).bind((String)model.getObject());
        } else if (holder instanceof QuizAnswerOptionsViewHolder) {
            ((QuizAnswerOptionsViewHolder)holder).bind((Quiz)model.getObject(), mArticle.getQuiz().getCurrentQuestionIndex(), mQuizButtonClicked);
        } else if (holder instanceof QuizButtonViewHolder) {
            ((QuizButtonViewHolder)holder).bind(mQuizViewType, mQuizButtonClicked, (Quiz)model.getObject(), mArticle.getQuiz().getCurrentQuestionIndex());
        } else if (holder instanceof QuizYouAnsweredViewHolder) {
            ((QuizYouAnsweredViewHolder)holder).bind((Quiz)model.getObject(), mContext);
        } else if (holder instanceof QuizCopyWriteViewHolder) {
            ((QuizCopyWriteViewHolder)holder).bind((String)model.getObject());
        }
    }

    /**
     * Lets mAdsRequested count up to mMaxAds again; the quiz builders call it before
     * setupAdForQna.
     */
    public void resetAdRequestCount() {
        mAdsRequested = 0;
    }

    /**
     * Gates all ad requests through isFragmentArticleVisible and supplies the "art" ad parameter.
     */
    public void setVisibleArticleId(String visibleArticleId) {
        mVisibleArticleId = visibleArticleId;
    }

    /**
     * Leaving view drops pooled containers and restarts the request count; containers already
     * stored in rows stay.
     */
    public void setIsFragmentInView(boolean isFragmentInView) {
        mIsFragmentInView = isFragmentInView;

        if (!isFragmentInView) {
            adContainers.clear();
            mAdsRequested = 0;
        }
    }

    /**
     * Compares the article id with the visible id ignoring case; the metadata is read without a
     * null check.
     */
    private boolean isFragmentArticleVisible() {
        return mArticle != null && mArticle.getMetaData().getArticleId().equalsIgnoreCase(mVisibleArticleId);
    }

    /**
     * A null position sends the loaded ad to the pool; a number targets that row. Requests need ad
     * settings, room under mMaxAds and this article being the visible one.
     */
    public void cacheNextAdView(Integer position) {
        if (mAdSettings != null && mAdsRequested < mMaxAds && isFragmentArticleVisible()) {
            Trace.d("--video-ads--", "----------");
            Trace.d("--video-ads--", "Ad Settings: " + mArticle.getMetaData().getTitle());
            Trace.d("--video-ads--", "Ad Settings: " + mAdSettings);
            Trace.d("--video-ads--", "Ads Request: " + mAdsRequested);
            Trace.d("--video-ads--", "Max Ads: " + mMaxAds);
            Trace.d("--video-ads--", "Is Fragment in View: " + mIsFragmentInView);
            Trace.d("--video-ads--", "----------");

            // Counted before the asynchronous load starts, so a failed load still uses up one of
            // the mMaxAds slots.
            mAdsRequested++;

            // Holds whichever ad unit is chosen below, sensitive or not.
            String sensitiveAdUnit = null;

            // QnA prefers the sensitive unit, then the sponsored unit, then the banner unit. Every
            // other content type uses the banner unit.
            if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {

                if (mArticle.getMetaData().isSensitive()) {
                    sensitiveAdUnit = mContext.getResources().getString(R.string.sensitive_banner_ad_unit_id);
                } else if (mIsSponsoredArticle) {
                    sensitiveAdUnit = mContext.getResources().getString(R.string.sponsored_banner_ad_unit_id);
                } else {
                    sensitiveAdUnit = mContext.getString(R.string.banner_ad_unit_id);
                }
                // The same position passes through, so a QnA result fills the row it was asked
                // for.
                requestAds(position, sensitiveAdUnit);
            } else {

                sensitiveAdUnit = mContext.getString( R.string.banner_ad_unit_id);
                requestAds(position, sensitiveAdUnit);
            }
        }
    }

    /**
     * Appends a header and one row per related item, skipping the current article: an id
     * "DCTM_123" loses its prefix and matches article id "123". The header is added even if every
     * item is skipped.
     */
    public void addRelatedArticles(List<NewsFeedItem> articles) {
        if (mItems != null && articles != null && articles.size() > 0) {
            int count = mItems.size();
            mItems.add(new ContentViewModel(mContext.getResources().getString(R.string.related_articles), TYPE_RELATED_ARTICLES_HEADER));

            for(NewsFeedItem item : articles) {

                // Only the literal "DCTM_" text is removed before comparing, and the comparison is
                // case-sensitive.
                if (!item.getId().replace("DCTM_", "").equals(mArticle.getMetaData().getArticleId())) {
                    mItems.add(new ContentViewModel(item, TYPE_RELATED_ARTICLE));
                }
            }

            // Only the appended range is announced; these rows get no height entries and no ads.
            notifyItemRangeInserted(count, mItems.size() - count);
        }
    }

    /**
     * A load started here lands in adContainers and refreshes the whole list when it arrives.
     */
    public void cacheNextAdView() {
        cacheNextAdView(null);
    }

    /**
     * Override of getItemCount from RecyclerView.Adapter
     *
     * @return item count integer.
     */
    @Override
    public int getItemCount() {
        // Counts ad rows too, since they live in mItems.
        return mItems.size();
    }

    /**
     * Override of getItemViewType from RecyclerView.Adapter. Used to determine the type of view
     * that needs to be used.
     *
     * @param position The position in items.
     * @return the View Type (integer).
     */
    @Override
    public int getItemViewType(int position) {

        // A null type would throw from the string switch; an unmatched tag falls through to 0.
        String type = mItems.get(position).getType();
        switch (type) {
            case TYPE_AD:
                return VIEW_TYPE_AD;
            case TYPE_PARAGRAPH:
                return VIEW_TYPE_PARAGRAPH;
            case TYPE_LINK:
                return VIEW_TYPE_LINK;
            case TYPE_ITALIC:
                return VIEW_TYPE_ITALIC;
            case TYPE_LIST_ITEM:
                return VIEW_TYPE_LIST_ITEM;
            case TYPE_VIDEO:
                return VIEW_TYPE_VIDEO;
            case TYPE_HEADER:
                return VIEW_TYPE_HEADING;
            case TYPE_ASSET_DETAILS:
                return VIEW_TYPE_ASSET_DETAILS;
            case TYPE_BY:
                return VIEW_TYPE_BY;
            case TYPE_VERTICAL_SHOW_HIDE_LINK:
                return VIEW_TYPE_VERTICAL_SHOW_HIDE_LINK;
            case TYPE_SHOW_HIDE_LINK:
                return VIEW_TYPE_SHOW_HIDE_LINK;
            case TYPE_TITLE:
                return VIEW_TYPE_TITLE;
            case TYPE_VERTICAL_MEDICAL_REVIEWER:
                return VIEW_TYPE_VERTICAL_MEDICAL_REVIEWER;
            case TYPE_MEDICAL_REVIEWER:
                return VIEW_TYPE_MEDICAL_REVIEWER;
            case TYPE_VERTICAL_COPY_WRITE:
                return VIEW_TYPE_VERTICAL_COPY_WRITE;
            case TYPE_COPY_WRITE:
                return VIEW_TYPE_COPY_WRITE;
            case TYPE_DISCLAIMER:
                return VIEW_TYPE_DISCLAIMER;
            case TYPE_IMAGE:
                return VIEW_TYPE_IMAGE;
            case TYPE_EMERGENCY:
                return VIEW_TYPE_EMERGENCY;
            case TYPE_COPYRIGHT_IMAGE:
                return VIEW_TYPE_IMAGE_COPYRIGHT;
            case TYPE_CHANNEL:
                return VIEW_TYPE_CHANNEL;
            case TYPE_PULL_QUOTE:
                return VIEW_TYPE_PULL_QUOTE;
            case TYPE_MEDIA_ASSET:
                return VIEW_TYPE_MEDIA_ASSET;
            case TYPE_VERTICAL_SLIDE_SHOW:
                return VIEW_TYPE_VERTICAL_SLIDE_SHOW;
            case TYPE_SLIDE_SHOW:
                return VIEW_TYPE_SLIDE_SHOW;
            case TYPE_EMBEDDED_SLIDESHOW:
                return VIEW_TYPE_EMBEDDED_SLIDESHOW;
            case TYPE_EMBEDDED_VIDEO:
                return VIEW_TYPE_EMBEDDED_VIDEO;
            case TYPE_EDITORIAL_QUESTION:
                return VIEW_TYPE_EDITORIAL_QUESTION;
            case TYPE_SPONSORED_QUESTION:
                return VIEW_TYPE_SPONSORED_QUESTION;
            case TYPE_NEXT_QUESTION_GROUP:
                return VIEW_TYPE_NEXT_QUESTION_GROUP;
            case TYPE_QNA_DISCLAIMER:
                return VIEW_TYPE_QNA_DISCLAIMER;
            case TYPE_NEXT_QUESTION:
                return VIEW_TYPE_NEXT_QUESTION;
            case TYPE_QNA_FROM_REFERENCE:
                return VIEW_TYPE_QNA_FROM_REFERENCE;
            case TYPE_SPONSORED_BY:
                return VIEW_TYPE_SPONSORED_BY;
            case TYPE_MORE_ANSWERS_ON:
                return VIEW_TYPE_MORE_ANSWERS_ON;
            case TYPE_RELATED_ARTICLES_HEADER:
                return VIEW_TYPE_RELATED_ARTICLES_HEADER;
            case TYPE_RELATED_ARTICLE:
                return VIEW_TYPE_RELATED_ARTICLE;
            case TYPE_QUIZ_TITLE:
                return VIEW_TYPE_QUIZ_TITLE;
            case TYPE_QUIZ_QA_NUMBER:
                return VIEW_TYPE_QUIZ_QA_NUMBER;
            case TYPE_QUIZ_QUESTION_TEXT:
                return VIEW_TYPE_QUIZ_QUESTION_TEXT;
            case TYPE_QUIZ_ANSWER_OPTIONS:
                return VIEW_TYPE_QUIZ_ANSWER_OPTIONS;
            case TYPE_QUIZ_BUTTON:
                return VIEW_TYPE_QUIZ_BUTTON;
            case TYPE_QUIZ_YOU_ANSWERED:
                return VIEW_TYPE_QUIZ_YOU_ANSWERED;
            // The returned constant has no branch in onCreateViewHolder, so the row renders as an
            // EmptyViewHolder.
            case TYPE_QUIZ_RESULT:
                // No views
                return VIEW_TYPE_QUIZ_RESULT;
            case TYPE_QUIZ_RETAKE:
                // No views
                return VIEW_TYPE_QUIZ_RETAKE;
            case TYPE_QUIZ_RESULT_TEXT:
                return VIEW_TYPE_QUIZ_RESULT_TEXT;
            case TYPE_QUIZ_COPY_WRITE:
                return VIEW_TYPE_QUIZ_COPY_WRITE;
            case TYPE_NEWS_DISCLAIMER:
                return VIEW_TYPE_NEWS_DISCLAIMER;

        }
        // 0 is not a declared view type, so onCreateViewHolder builds an EmptyViewHolder for it.
        return 0;
    }

    /**
     * Get items.
     *
     * @return the items.
     */
    public List<ContentViewModel> getItems() {
        // Returns the live list; callers that change it must also send the adapter's notify calls.
        return mItems;
    }

    /**
     * Sets items.
     *
     * @param items the items.
     */
    public void setItems(List<ContentViewModel> items) {
        // Replaces the list without a notify call and without touching the height or ad position
        // lists.
        mItems = items;
    }


    /**
     * Sum of all height estimates; setupAds divides it by the screen height to get the ad cap.
     */
    int mTotalHeight = 0;

    /**
     * Setter for the total height of views placed in this recyclerview. Height of each
     * view is put in a vector for later use.
     * the long term intention is to be able to determine when we have reached a specified
     * distance down the page so we can insert an ad in the list,
     *
     * @param height the height of the view that was just added in the adapter.
     */
    private void setTotalHeight(int height) {
        // The entry is appended, not placed at an index, so each caller must record exactly one
        // height per row in the same order the rows are added.
        mViewYsCords.add(height);
        mTotalHeight += height;
    }

    /**
     * Adds zero heights until the list is as long as mItems, lining up rows added without
     * estimates (video, slide show and quiz lead rows) before addNewsContent starts recording.
     */
    private void padHeights() {
        while (mViewYsCords.size() < mItems.size()) {
            mViewYsCords.add(0);
        }
    }

    /**
     * Builds lead rows by article kind (image, video, slide show, quiz or metadata), then pads
     * heights, adds body content and trailing info, and finally places ads; the order matters
     * because setupAds reads heights by row index.
     */
    private void addArticleToItems() {
        // Check to see if we need to show images
        if (mArticle.getImages() != null
                && mArticle.getImages().size() > 0
                && !mArticle.hasVideo()
                && !mArticle.hasSlideShow()
                && !mArticle.hasQuiz()) {
            // check for requirements

            for (NewsFeedImage image : mArticle.getImages()) {
                // The first image at least 650 px wide becomes the media asset, with an estimated
                // height of 200 dp. An image whose width is not an int is passed over.
                if (IntegerExtensions.tryParseInt(image.getWidth())) {
                    if (Integer.parseInt(image.getWidth()) >= 650) {
                        // 200 dp becomes 400 px at density 2.0.
                        setTotalHeight(dpToPx(200));
                        mItems.add(new ContentViewModel(image, TYPE_MEDIA_ASSET));

                        break;
                    }
                }
            }
        }

        // Video articles lead with the player, channel, title and an optional transcript row, then
        // one ad row; none of these rows record heights, so padHeights fills them with zeros.
        if (mArticle.hasVideo()) {
            Video video = mArticle.getVideo();
            mItems.add(new ContentViewModel<>(video, TYPE_VIDEO));
            if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getChannelDispNm())) {
                mItems.add(new ContentViewModel(mArticle.getMetaData().getChannelDispNm(), TYPE_CHANNEL));
            }
            if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
                mItems.add(new ContentViewModel(mArticle.getMetaData().getTitle(), TYPE_TITLE));
            }

            if (video.getTranscripts() != null && video.getTranscripts().size() > 0) {
                // The transcript uses the vertical show/hide type when the article also has a
                // slide show.
                if (mArticle.hasSlideShow()) {
                    ContentViewModel model = new ContentViewModel<>(video.getTranscripts(), TYPE_VERTICAL_SHOW_HIDE_LINK);
                    model.setPrefix(SHOW_HIDE_TRANSCRIPT_TEXT);
                    mItems.add(model);
                } else {
                    ContentViewModel model = new ContentViewModel<>(video.getTranscripts(), TYPE_SHOW_HIDE_LINK);
                    model.setPrefix(SHOW_HIDE_TRANSCRIPT_TEXT);
                    mItems.add(model);
                }
            }

            // This ad row is the one the video callbacks request once the video loads.
            mItems.add(new ContentViewModel(null, TYPE_AD));
        } else if (mArticle.hasSlideShow()) {

            // The title is inserted at index 0, then the reviewer row is appended.
            addSlideShowTitle();
            addMedicallyReviewedBy();

            SlideShow slideShow = mArticle.getSlideShow();
            // The metadata rows go into the slide show as additional content instead of into
            // mItems, though their heights are still recorded.
            slideShow.setAdditionalContent(addArticleMetaData());

            ArrayList<Slide> slides = slideShow.getSlides();
            // Slide rows appear only for more than one slide; each row holds the whole SlideShow
            // and the holder picks its slide from the position, with an ad row after every slide.
            if (slides != null && slides.size() > 1) {
                for (int i = 0; i < slides.size(); i++) {
                    mItems.add(new ContentViewModel<>(slideShow, TYPE_VERTICAL_SLIDE_SHOW));
                    mItems.add(new ContentViewModel(null, TYPE_AD));
                }
            }

        } else if (mArticle.hasQuiz()) {
            // addQuizData appends its rows to mItems itself and returns an empty list.
            mItems.addAll(addQuizData());
        } else {
            // The metadata rows and their heights are recorded in the same order, so they stay
            // aligned after addAll.
            mItems.addAll(addArticleMetaData());
        }

        // Must run before addNewsContent so that body rows and their height entries share indices.
        padHeights();
        addNewsContent();
        addNewsAdditionalInfo();

        // Runs last because it needs every row and height in place before inserting ad rows.
        setupAds();
    }

    /**
     * Shown only when the article metadata has a title; the row itself carries the slide show's
     * own title and goes to the top of the list.
     */
    private void addSlideShowTitle() {
        if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
            mItems.add(0, new ContentViewModel(mArticle.getSlideShow().getTitle(), TYPE_TITLE));
        }
    }

    /**
     * Builds the reviewer row and records its height; the vertical row type is used for slide
     * shows.
     */
    private void addMedicallyReviewedBy() {

        if (mArticle.getMedicalReviewer() != null) {

            ReferencedObject referencedObject = getReferencedObjectForMedicalReviewer(mArticle.getMedicalReviewer());
            if (referencedObject != null) {
                // Writes the bio link into the article's own reviewer object, so later reads of
                // the reviewer see it.
                mArticle.getMedicalReviewer().setBioUrl(getFormattedUrl(referencedObject));
            }

            MedicalReviewerViewModel medicalReviewerViewModel = new MedicalReviewerViewModel();
            medicalReviewerViewModel.setMedicalReviewer(mArticle.getMedicalReviewer());

            if (!StringExtensions.isNullOrEmpty(mArticle.getFriendlyReviewedOnDate())) {
                medicalReviewerViewModel.setReviewedOnDate(mArticle.getFriendlyReviewedOnDate());
            }

            String medicallyReviewedBy = mContext.getResources().getString(R.string.medically_reviewed_by);
            medicallyReviewedBy = medicallyReviewedBy + medicalReviewerViewModel.getFullName() + medicalReviewerViewModel.getReviewedOnDate();
            // The estimate measures the label, full name and date joined together, with 10 dp
            // padding and size 8 text, without paragraph line spacing.
            setTotalHeight(getTextViewHeight(medicallyReviewedBy, 10, 8, false, false));

            if(mArticle.hasSlideShow()){
                mItems.add(new ContentViewModel(medicalReviewerViewModel, TYPE_VERTICAL_MEDICAL_REVIEWER));
            } else {
                mItems.add(new ContentViewModel(medicalReviewerViewModel, TYPE_MEDICAL_REVIEWER));
            }
        }
    }

    private void addNewsAdditionalInfo() {
        //Skipping medically reviewed by for slideshow.
        if (!mArticle.hasSlideShow()) {
            // Slide shows already got their reviewer row at the top from the slide show branch.
            addMedicallyReviewedBy();
        }

        if (mArticle.getCitations() != null && mArticle.getCitations().size() > 0) {
            if(mArticle.hasSlideShow()){
                setTotalHeight(getTextViewHeight(SHOW_SOURCES_LINK_TEXT, 30, 13));
                mItems.add(new ContentViewModel(mArticle.getCitations(), TYPE_VERTICAL_SHOW_HIDE_LINK));
            } else {
                setTotalHeight(getTextViewHeight(FAQ_SHOW_HIDE_LINK_TEXT, 30, 13));
                mItems.add(new ContentViewModel(mArticle.getCitations(), TYPE_SHOW_HIDE_LINK));
            }
        }

        if (!StringExtensions.isNullOrEmpty(mArticle.getCopyrightHolderLogo())) {
            // The logo row gets a fixed 55 dp estimate.
            setTotalHeight(dpToPx(55));
            mItems.add(new ContentViewModel(mArticle.getCopyrightHolderLogo(), TYPE_COPYRIGHT_IMAGE));
        }

        if (!StringExtensions.isNullOrEmpty(mArticle.getCopyWriteStatement())) {
            setTotalHeight(getTextViewHeight(mArticle.getCopyWriteStatement(), 15, 13));
            if (mArticle.hasQuiz()) {
                mItems.add(new ContentViewModel(StringExtensions.removeHTMLTags(mArticle.getCopyWriteStatement()), TYPE_QUIZ_COPY_WRITE));
            } else if (mArticle.hasSlideShow()) {
                mItems.add(new ContentViewModel(mArticle.getCopyWriteStatement(), TYPE_VERTICAL_COPY_WRITE));
            } else {
                mItems.add(new ContentViewModel(mArticle.getCopyWriteStatement(), TYPE_COPY_WRITE));
            }
        }
    }

    private void setupAds() {
        Trace.d("====ad", "total height: " + mTotalHeight);
        Trace.d("====ad", "screen height: " + getDeviceHeight());

        // Integer division: 5000 px of content on a 1920 px screen gives a cap of 2; content
        // shorter than one screen gives 0, and then no ads are inserted here.
        mMaxAds = mTotalHeight / getDeviceHeight();
        // Slide shows already have an ad row after each slide, so only the cap is set to the slide
        // count and no rows are inserted.
        if ((mArticle.hasSlideShow() ||
                (mArticle.hasQuiz() && mArticle.getSlideShow() != null && mArticle.getSlideShow().getSlides() != null))) {
            mMaxAds = mArticle.getSlideShow().getSlides().size();
        } else if (mMaxAds > 0) {

            Trace.d("====ad", "ad distance: " + (mItems.size() / mMaxAds));
            Trace.d("====ad", "max ads: " + mMaxAds);
            Trace.d("====ad", "total items: " + mItems.size());

            // Walks rows adding heights; the first paragraph always gets an ad after it, and later
            // ads need at least one screen height of content since the previous one.
            int total = 0;
            int lastAddedAd = 0;
            boolean paraFound = false;
            for (int i = 0; i < mItems.size(); i++) {
                if (!paraFound && mItems.get(i).getType().equals(TYPE_PARAGRAPH)) {
                    // Rows before the first paragraph add their height but can never take an ad,
                    // and this first ad bypasses shouldAddAd.
                    total += mViewYsCords.get(i);
                    mAdYsCords.add(total);
                    mAdPositions.add((i + 1));
                    // lastAddedAd is the total the content must reach before the next ad. With a
                    // 700 px screen and heights 100, 300, 400, 500, 300 (total 1600, cap 2), ads
                    // go after row 1 at 400 and after row 3 at 1300.
                    lastAddedAd = total + getDeviceHeight();
                    paraFound = true;
                } else {
                    total += mViewYsCords.get(i);

                    if (paraFound && shouldAddAd(i, total, lastAddedAd)) {
                        mAdYsCords.add(total);
                        mAdPositions.add((i + 1));
                        lastAddedAd = total + getDeviceHeight();
                    }
                }

                // Stops once the cap is reached, so later rows are not examined.
                if (mAdPositions.size() >= mMaxAds) {
                    break;
                }
            }

            // Inserting from the highest position down keeps the earlier stored indices valid:
            // with positions 2 and 4, inserting at 4 first leaves index 2 unchanged.
            for (int i = mAdPositions.size() - 1; i >= 0; i--) {
                Trace.d("====ad", "Add ad at position : " + String.valueOf(mAdPositions.get(i)) + " Items size is: " + mItems.size());
                if (i <= mItems.size()) {
                    mItems.add(mAdPositions.get(i), new ContentViewModel(null, TYPE_AD));
                }
            }
        }
    }


    /**
     * Appends the first-question rows straight into mItems and returns an empty list; with no
     * questions only the title row is added.
     */
    private List<ContentViewModel> addQuizData() {
        if (mArticle.getQuiz() == null) {
            return null;
        }
        ArrayList<ContentViewModel> items = new ArrayList<>();
        Quiz quiz = mArticle.getQuiz();

        // The title row holds the whole Quiz; its holder reads the current index from mArticle
        // when bound.
        mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_TITLE)); // Card Title
        mQuizViewType = "Question";

        if (quiz.getQuizQuestions() != null && quiz.getQuizQuestions().size() > 0) {

            // With five questions the label reads "Question 1/5".
            mItems.add(new ContentViewModel("Question 1/" + quiz.getQuizQuestions().size(), TYPE_QUIZ_QA_NUMBER));
            mItems.add(new ContentViewModel(StringExtensions.removeHTMLTags(quiz.getQuizQuestions().get(0).getQuestionText()), TYPE_QUIZ_QUESTION_TEXT));

            mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_ANSWER_OPTIONS)); // radio buttons
            mItems.add(new ContentViewModel(quiz,TYPE_QUIZ_BUTTON));
            // The single ad row that setupAdForQna requests.
            mItems.add(new ContentViewModel(null, TYPE_AD));
        }

        // Restarts the count so the first ad row can be requested right away.
        resetAdRequestCount();

        setupAdForQna();

        return items;
    }

    /**
     * Clears and rebuilds the whole list for one question in "Question" or "Answer" mode, then
     * body content, one ad row and trailing info; any other mode leaves only the title before the
     * content.
     */
    public void updateQuizData(int currentQuestionIndex, String viewMode) {
        if (mArticle.getQuiz() == null) {
            return;
        }
        Quiz quiz = mArticle.getQuiz();

        mItems.clear();
        mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_TITLE));

        switch (viewMode) {
            case "Question":
                if (quiz.getQuizQuestions() != null && quiz.getQuizQuestions().size() > 0) {
                    // currentQuestionIndex is zero-based: index 2 of 5 in Answer mode reads
                    // "Answer 3/5".
                    mItems.add(new ContentViewModel(String.format("%s %s/%s", viewMode, currentQuestionIndex + 1, quiz.getQuizQuestions().size()), TYPE_QUIZ_QA_NUMBER));
                    mItems.add(new ContentViewModel(
                            StringExtensions.removeHTMLTags(quiz.getQuizQuestions().get(currentQuestionIndex).getQuestionText())
                            , TYPE_QUIZ_QUESTION_TEXT));
                    mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_ANSWER_OPTIONS)); // radio buttons
                    mItems.add(new ContentViewModel(quiz,TYPE_QUIZ_BUTTON));

                    mQuizViewType = "Question";
                }
                break;
            case "Answer":
                if (quiz.getQuizQuestions() != null && quiz.getQuizQuestions().size() > 0) {
                    mItems.add(new ContentViewModel(String.format("%s %s/%s", viewMode, currentQuestionIndex + 1, quiz.getQuizQuestions().size()), TYPE_QUIZ_QA_NUMBER));
                    mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_YOU_ANSWERED)); // you answered...
                    mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_BUTTON));

                    // Reads the quiz's stored current index, not the currentQuestionIndex
                    // argument.
                    if(isLastQuizQuestion()){
                        mQuizButtonText = "Result";
                    }

                    mQuizViewType = "Answer";
                }
                break;
        }

        addNewsContent();
        // One ad row between the body and trailing info; setupAds is not run here, so no
        // height-based ads are added.
        mItems.add(new ContentViewModel(null, TYPE_AD));
        addNewsAdditionalInfo();

        // The refresh comes before the request so the ad row exists when onAdLoaded later calls
        // notifyItemChanged on it.
        notifyDataSetChanged();
        resetAdRequestCount();

        setupAdForQna();
    }

    /**
     * True when the quiz's zero-based current index is the last one: index 4 of 5 questions.
     */
    private boolean isLastQuizQuestion() {
        if(mArticle.getQuiz().getCurrentQuestionIndex() + 1 == mArticle.getQuiz().getQuizQuestions().size()) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the list as title, result text and button, then body content, an ad row and
     * trailing info; with no questions the list ends as just the title row.
     */
    public void showQuizResults() {
        if (mArticle.getQuiz() == null) {
            return;
        }
        Quiz quiz = mArticle.getQuiz();

        mItems.clear();
        mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_TITLE));

        if (quiz.getQuizQuestions() != null && quiz.getQuizQuestions().size() > 0) {
            // The double cast keeps the division from truncating: 3 of 4 gives 75, 2 of 3 gives
            // 66.67 rounded to 67, 1 of 3 gives 33.
            int result = (int) Math.round(((double) quiz.getCorrectAnswers() / quiz.getQuizQuestions().size()) * 100); // find the percentage
            String resultText;

            // Score bands pick the result text: 75 and above uses entry 0, 50 to 74 uses entry 1,
            // below 50 uses entry 2.
            if(result >= 75) {
                resultText = getResultsText(quiz, 0);
                mItems.add(new ContentViewModel(StringExtensions.removeHTMLTags(resultText), TYPE_QUIZ_RESULT_TEXT));
            } else if (result <= 74 && result >= 50) {
                resultText = getResultsText(quiz, 1);
                mItems.add(new ContentViewModel(StringExtensions.removeHTMLTags(resultText), TYPE_QUIZ_RESULT_TEXT));
            } else { // < 50
                resultText = getResultsText(quiz, 2);
                mItems.add(new ContentViewModel(StringExtensions.removeHTMLTags(resultText), TYPE_QUIZ_RESULT_TEXT));
            }

            mItems.add(new ContentViewModel(quiz, TYPE_QUIZ_BUTTON));
            mQuizViewType = "Result";

            addNewsContent();
            mItems.add(new ContentViewModel(null, TYPE_AD));
            addNewsAdditionalInfo();

            notifyDataSetChanged();
            resetAdRequestCount();

            setupAdForQna();
        }
    }

    /**
     * Returns the result text for a band when the quiz has that many result entries, otherwise an
     * empty string.
     */
    private String getResultsText(Quiz quiz, int indexResultArray) {
        String resultText = "";

        if(indexResultArray == 0 && quiz.getQuizResults().size() > 0) {
            resultText = quiz.getQuizResults().get(0).getResultText(); // index 0 - > 75 - 100%
        }else if (indexResultArray == 1 && quiz.getQuizResults().size() > 1) {
            resultText = quiz.getQuizResults().get(1).getResultText(); // index 1 - > 50 - 74%
        }else if (indexResultArray == 2 && quiz.getQuizResults().size() > 2) {
            resultText = quiz.getQuizResults().get(2).getResultText(); // index 2 - > less than 50%
        }

        return resultText;
    }

    // reset data and take it back to question 1 according to viewMode
    public void retakeQuiz() {
        if (mArticle.getQuiz() == null) {
            return;
        }
        Quiz quiz = mArticle.getQuiz();

        // Clears the score counters and every question's answer state in the shared Quiz before
        // rebuilding.
        quiz.setCurrentQuestionIndex(0);
        quiz.setCorrectAnswers(0);
        quiz.setWrongAnswers(0);

        for (QuizQuestion q: quiz.getQuizQuestions()) {
            q.setUserAnswer("");
            q.setAnsweredCorrectly(false);
            q.setAnswered(false);
        }

        /*
        Reset data and view mode back to Question 1. This resets and updates adapter.
         */
        updateQuizData(0, "Question");
    }

    /**
     * Add the QNA article data to our list of views.
     */
    private void addQnaArticleToItems() {
        // Builds the QnA list with no height estimates: sponsored-by line, title, an "Answer"
        // label, body with an ad after the first paragraph, the source question, sources,
        // reviewer, next questions and a disclaimer.
        if (mQna == null) {
            return;
        }

        if (mIsSponsoredArticle && !StringExtensions.isNullOrEmpty(mArticle.getCopyWriteStatement())) {
            mItems.add(new ContentViewModel(mArticle.getCopyWriteStatement(), TYPE_SPONSORED_BY));
        }

        if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
            mItems.add(new ContentViewModel(mArticle.getMetaData().getTitle(), TYPE_TITLE));
        }

        mItems.add(new ContentViewModel("Answer", TYPE_CHANNEL));

        addNewsContent();

        if (mQna.getParent() != null && !StringExtensions.isNullOrEmpty(mQna.getParent().getTitle())) {
            mItems.add(new ContentViewModel(mQna.getParent(), TYPE_QNA_FROM_REFERENCE));
        }

        if (mArticle.getCitations() != null && mArticle.getCitations().size() > 0) {
            mItems.add(new ContentViewModel(mArticle.getCitations(), TYPE_SHOW_HIDE_LINK));
        }

        // Same bio link lookup as addMedicallyReviewedBy, but no date and no height estimate.
        if (mArticle.getMedicalReviewer() != null) {

            ReferencedObject referencedObject = getReferencedObjectForMedicalReviewer(mArticle.getMedicalReviewer());
            if (referencedObject != null) {
                mArticle.getMedicalReviewer().setBioUrl(getFormattedUrl(referencedObject));
            }

            MedicalReviewerViewModel medicalReviewerViewModel = new MedicalReviewerViewModel();
            medicalReviewerViewModel.setMedicalReviewer(mArticle.getMedicalReviewer());
            mItems.add(new ContentViewModel(medicalReviewerViewModel, TYPE_MEDICAL_REVIEWER));
        }

        if (mQna.getNexts() != null && mQna.getNexts().size() > 0) {
            for (int index = 0; index < mQna.getNexts().size(); index++) {
                // The first next question gets the header, plural when a sponsored question
                // exists, and the sponsored question goes before the editorial one in sponsored
                // articles and after it otherwise.
                if (index == 0) {
                    mItems.add(new ContentViewModel(hasSponsoredQuestion() ? "Next Questions" : "Next Question", TYPE_NEXT_QUESTION));

                    if (mIsSponsoredArticle) {
                        if (hasSponsoredQuestion()) {
                            mItems.add(new ContentViewModel(mQna.getSponsored(), TYPE_SPONSORED_QUESTION));
                        }

                        mItems.add(new ContentViewModel<>(mQna.getNexts().get(index), TYPE_EDITORIAL_QUESTION));
                    } else {
                        mItems.add(new ContentViewModel<>(mQna.getNexts().get(index), TYPE_EDITORIAL_QUESTION));

                        if (hasSponsoredQuestion()) {
                            mItems.add(new ContentViewModel(mQna.getSponsored(), TYPE_SPONSORED_QUESTION));
                        }
                    }
                } else {
                    // The second next question adds a "more answers on" header with the channel
                    // name; every question from index 1 on renders as a group row.
                    if (index == 1) {
                        String channelName = !StringExtensions.isNullOrEmpty(mArticle.getMetaData().getChannelDispNm()) ? mArticle.getMetaData().getChannelDispNm() : "";
                        mItems.add(new ContentViewModel(mContext.getResources().getString(R.string.more_answers_on) + " " + channelName, TYPE_MORE_ANSWERS_ON));
                    }

                    mItems.add(new ContentViewModel<>(mQna.getNexts().get(index), TYPE_NEXT_QUESTION_GROUP));
                }
            }
        }

        // Disclaimer row closing every QnA list.
        mItems.add(new ContentViewModel(mContext.getResources().getString(R.string.tool_does_not_provide_medical_advice ), TYPE_NEWS_DISCLAIMER));


        // Requests the ad row added after the first paragraph, if there is one.
        setupAdForQna();
    }

    /**
     * Caps requests at one and asks for an ad for the first ad row; i ends equal to that row's
     * index. With no ad row nothing is requested.
     */
    private void setupAdForQna(){
        mMaxAds = 1;
        int i = 0;
        for (ContentViewModel model : mItems) {
            if (!model.getType().equals(TYPE_AD)) {
                i++;
            } else {
                if (isFragmentArticleVisible()) {
                    cacheNextAdView(i);
                }
                break;
            }
        }
    }

    /**
     * Does the QNA have a sponsored question.
     *
     * @return true if has sponsored question.
     */
    private boolean hasSponsoredQuestion() {
        // A sponsored question counts only when it has a title.
        return mQna != null && mQna.getSponsored().getTitle() != null;
    }

    /**
     * Builds article meta data such as Channel or Date, Title, and Author.
     */
    private List<ContentViewModel> addArticleMetaData() {
        // Each height is recorded just before its row is added to the local list, so once the
        // caller appends the list the entries line up with mItems.
        List<ContentViewModel> items = new ArrayList<>();

        if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getChannelDispNm())) {
            setTotalHeight(getTextViewHeight(mArticle.getMetaData().getChannelDispNm(), 15, 14));
            items.add(new ContentViewModel(mArticle.getMetaData().getChannelDispNm(), TYPE_CHANNEL));
        } else if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getPublicationDate())) {
            setTotalHeight(getTextViewHeight(mArticle.getMetaData().getPublicationDate(), 15, 14));
            items.add(new ContentViewModel(Util.getFormattedDate(mArticle.getMetaData().getPublicationDate()), TYPE_CHANNEL));
        }

        if (!StringExtensions.isNullOrEmpty(mArticle.getMetaData().getTitle())) {
            setTotalHeight(getTextViewHeight(mArticle.getMetaData().getTitle(), 3, 30, false, false));
            items.add(new ContentViewModel(mArticle.getMetaData().getTitle(), TYPE_TITLE));
        }

        // Slide shows get no byline row.
        if (!mArticle.hasSlideShow()) {
            if (!StringExtensions.isNullOrEmpty(mArticle.getAuthor())) {
                setTotalHeight(getTextViewHeight(mContext.getResources().getString(R.string.by) + " " + mArticle.getAuthor(), 14, 16));
                items.add(new ContentViewModel(mContext.getResources().getString(R.string.by) + " " + mArticle.getAuthor(), TYPE_BY));
            }
        }

        return items;
    }

    /**
     * Determines if an ad should be added.
     *
     * @param position  The position in list.
     * @param total     The total.
     * @param lastAdded The last ad was placed.
     * @return if we should position an Ad
     */
    private boolean shouldAddAd(int position, int total, int lastAdded) {

        // The first row never takes an ad.
        if (position <= 0) {
            return false;
        }
        // check if we should skip some content types

        // header
        if (mItems.get(position - 1).getType().equals(TYPE_HEADER)) {
            return false;
        }

        // list item
        if (mItems.get(position).getType().equals(TYPE_LIST_ITEM) && mItems.get(position - 1).getType().equals(TYPE_LIST_ITEM)) {
            return false;
        }

        // image and Asset description
        if (mItems.get(position).getType().equals(TYPE_ASSET_DETAILS) && mItems.get(position).getType().equals(TYPE_IMAGE)) {
            return false;
        }

        // The running total must have reached the threshold set one screen height past the
        // previous ad.
        return (total >= lastAdded);
    }

    /**
     * Utility method to convert pixels to dp.
     *
     * @param px px
     * @return int dip
     */
    private int convertPxToDp(int px) {
        // Divides by screen density: 300 px at density 2.0 gives 150. The context must be an
        // Activity.
        return Math.round(px / ((Activity) mContext).getResources().getDisplayMetrics().density);
    }

    /**
     * Add the news content to the items.
     */
    private void addNewsContent() {

        // Walks the article's content pairs in order, adding rows and one height entry per added
        // row.
        if (mArticle != null && mArticle.getNewsContent() != null && mArticle.getNewsContent().size() > 0) {
            int count = 0;
            for (ContentValueTypePair pair : mArticle.getNewsContent()) {

                if (pair.getType().equals(TYPE_BLOCK_QUOTE)) {
                    pair.setType(TYPE_PARAGRAPH);
                }
                if (pair.getType().equals(TYPE_PARAGRAPH)) {
                    // Counts every paragraph pair in QnA, even empty ones that are not added, so
                    // the ad lands after the first paragraph pair.
                    if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
                        count++;
                    }

                    StringBuilder paragraphStringBuilder = new StringBuilder();
                    paragraphStringBuilder.append(pair.getValue());


                    // Text left once object replacement characters are removed
                    String checkString = Html.fromHtml(paragraphStringBuilder.toString(),Html.FROM_HTML_MODE_LEGACY).toString().replace('\ufffc',' ').trim();

                    // Skips paragraphs whose visible text is empty after HTML parsing; no height
                    // is recorded for a skipped paragraph.
                    if(!StringExtensions.isNullOrEmpty(paragraphStringBuilder.toString()) && !StringExtensions.isNullOrEmpty(checkString))
                    {
                        mItems.add(new ContentViewModel(paragraphStringBuilder.toString(), pair.getType()));
                        getHeightByType(pair);
                    }


                    // count is 1 only right after the first paragraph pair, so QnA gets exactly
                    // one body ad.
                    if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equalsIgnoreCase(QNA)) {
                        if (count == 1) {
                            mItems.add(new ContentViewModel(null, TYPE_AD));
                        }
                    }
                } else if (pair.getType().equals(TYPE_BLOG)) {
                    // The blog value is split on "<p>" and cleaned of escaped closing tags,
                    // escaped newlines and the surrounding bracket quotes:
                    // ["<p>One<\/p><p>Two<\/p>"] becomes "", "One" and "Two", of which the empty
                    // piece is dropped.
                    String tempVal = pair.getValue().toString();
                    String[] items = tempVal.split("<p>");

                    if (items != null && items.length > 0) {
                        for (int index = 0; index < items.length; index++) {
                            items[index] = items[index].replace("<\\/p>", "");
                            items[index] = items[index].replace("\\n", "");
                            items[index] = items[index].replace("[\"", "");
                            items[index] = items[index].replace("\"]", "");
                            // A height entry is recorded only for pieces added as rows.
                            if (!StringExtensions.isNullOrEmpty(items[index])) {
                                mItems.add(new ContentViewModel(items[index], TYPE_PARAGRAPH));
                                getHeightByType(new ContentValueTypePair(items[index], TYPE_PARAGRAPH));
                            }
                        }

                        // Every blog pair ends with a disclaimer row and its height entry.
                        String blogsDisclaimer = mContext.getResources().getString(R.string.blogs_disclaimer);

                        mItems.add(new ContentViewModel(blogsDisclaimer, TYPE_DISCLAIMER));
                        getHeightByType(new ContentValueTypePair(blogsDisclaimer, TYPE_DISCLAIMER));
                    }

                } else if (pair.getType().equals(TYPE_LIST_ITEM)) {
                    // Newlines are stripped only to test for emptiness; the row keeps the original
                    // value.
                    String listItemValue = "";
                    if (pair.getValue() instanceof ListItem) {
                        listItemValue = ((ListItem) pair.getValue()).getText().toString().replace("\n", "");
                        listItemValue = listItemValue.replace("\\n", "");
                    } else if (pair.getValue() instanceof String) {
                        listItemValue = pair.getValue().toString().replace("\n", "");
                        listItemValue = listItemValue.replace("\\n", "");
                    }

                    if (!StringExtensions.isNullOrEmpty(listItemValue)) {
                        getHeightByType(pair);
                        mItems.add(new ContentViewModel(pair.getValue(), pair.getType()));
                    }

                } else if (pair.getType().equals(TYPE_HEADER)) {
                    // Headers are added in every content type, QnA included.
                    if (pair.getValue() != null) {
                        getHeightByType(pair);
                        mItems.add(new ContentViewModel(pair.getValue(), pair.getType()));
                    }

                } else if (StringExtensions.isNullOrEmpty(mContentType)
                        || (!mContentType.equalsIgnoreCase(QNA) && !pair.getType().equals(TYPE_HEADER))) {
                    getHeightByType(pair);
                    mItems.add(new ContentViewModel(pair.getValue(), pair.getType()));
                }
            }
        }
    }

    /**
     * Get the height for the view by ContentViewModel type. The heights are hard coded
     * estimates.
     *
     * @param pair the model.
     */
    private void getHeightByType(ContentValueTypePair pair) {
        // Text Height for Paragraph and by ..
        if (pair.getType().equals(TYPE_PARAGRAPH) || pair.getType().equals(TYPE_BY)) {
            // Paragraph and byline text: 14 dp padding, size 16, with paragraph line spacing.
            setTotalHeight(getTextViewHeight(pair.getValue().toString(), 14, 16));
        } else if (pair.getType().equals(TYPE_HEADER)) {
            setTotalHeight(getTextViewHeight(pair.getValue().toString(), 15, 24));
        } else if (pair.getType().equals(TYPE_PULL_QUOTE)) {
            // Pull quotes add 15 dp plus the measured title and description heights.
            setTotalHeight(dpToPx(15)
                    + getTextViewHeight(((PullQuote) pair.getValue()).getTitle(), 23, 15)
                    + getTextViewHeight(((PullQuote) pair.getValue()).getDescription(), 30, 13));
        } else if (pair.getType().equals(TYPE_LIST_ITEM)) {
            if (pair.getValue() instanceof ListItem) {
                setTotalHeight(getTextViewHeight(((ListItem) pair.getValue()).getText(), 12, 16, true, false));
            } else if (pair.getValue() instanceof String) {
                setTotalHeight(getTextViewHeight(pair.getValue().toString(), 12, 16, true, false));
            }
        } else if (pair.getType().equals(TYPE_IMAGE)) {
            // Inline images get a fixed 215 dp: 430 px at density 2.0.
            setTotalHeight(dpToPx(215));
        } else if (pair.getType().equals(TYPE_ASSET_DETAILS)) {
            setTotalHeight(dpToPx(33)
                    + getTextViewHeight(((PullQuote) pair.getValue()).getDescription(), 12, 15)
                    + getTextViewHeight(((PullQuote) pair.getValue()).getTitle(), 12, 18));
        } else {
            // Unmeasured types still record 1 px, so every added row keeps one height entry.
            setTotalHeight(1);
        }
    }

    /**
     * Gets the height of the view that will display your text given the current settings.
     *
     * @param value     the text to measure.
     * @param pad       the padding.
     * @param textSize  the text size.
     * @return Height in pixels.
     */
    private int getTextViewHeight(String value, int pad, int textSize) {
        // Defaults to non-list text with paragraph line spacing.
        return getTextViewHeight(value, pad, textSize, false);
    }

    /**
     * Gets the height of the view that will display your text given the current settings.
     *
     * @param value     the text to measure.
     * @param pad       the padding.
     * @param textSize  the text size.
     * @param isListTag is it a list tag.
     * @return Height in pixels.
     */
    private int getTextViewHeight(String value, int pad, int textSize, boolean isListTag) {
        // Defaults to paragraph line spacing.
        return getTextViewHeight(value, pad, textSize, isListTag, true);
    }

    /**
     * Gets the height of the view that will display your text given the current settings.
     *
     * @param value     the text to measure.
     * @param pad       the padding.
     * @param textSize  the text size.
     * @param isListTag is it a list tag.
     * @param isParagraph is it a paragraph tag. when true, a 1.2 line spacing multiplier is applied
     * @return Height in pixels.
     */
    private int getTextViewHeight(String value, int pad, int textSize, boolean isListTag, boolean isParagraph) {
        // Empty text contributes no height, padding included.
        if (StringExtensions.isNullOrEmpty(value)) {
            return 0;
        }

        // A throwaway TextView with the same text size and spacing is measured off-screen instead
        // of the real holder.
        TextView tv = new TextView(mContext);
        String val;

        if (!isListTag) {
            val = Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY).toString();

        } else {
            // List text drops trailing line breaks left by the HTML parse, which would otherwise
            // add blank lines.
            val = HtmlArticleParser.removeTrailingLineBreaks(Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)).toString();
        }

        if (isParagraph) {
            tv.setLineSpacing(0, 1.2f);
        }
        // setTextSize with one argument uses sp units.
        tv.setTextSize(textSize);
        tv.setText(val);

        // Width is the screen minus 20 dp on each side: 1080 px at density 3.0 gives 1080 - 120 =
        // 960 px, fixed exactly.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.round(getDeviceWidth() - (20 * getDensity()) * 2), View.MeasureSpec.EXACTLY);
        // UNSPECIFIED mode ignores the size passed, so the text may grow to its full height.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthMeasureSpec, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthMeasureSpec, heightMeasureSpec);

        // Padding in dp is added after measuring: 14 dp at density 3.0 adds 42 px.
        return tv.getMeasuredHeight() + (Math.round(pad * getDensity()));
    }

    private int convertSpToPixels(float sp) {
        // Uses the display metrics for sp scaling; the cast truncates the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Gets density.
     *
     * @return the density.
     */
    private float getDensity() {
        try {
            // The context must be an Activity; a NullPointerException yields 0, which turns every
            // dp estimate into 0 px.
            return ((Activity) mContext) != null ? ((Activity) mContext).getResources().getDisplayMetrics().density : 0;

        } catch (NullPointerException e) {
            Trace.e(TAG, e.getMessage());
            return 0;
        }
    }

    /**
     * Utility to convert Dp to Px.
     *
     * @param value the dp value.
     * @return returns the px value.
     */
    private int dpToPx(int value) {
        // Rounds: 200 dp at density 2.625 gives 525 px.
        return Math.round(value * getDensity());
    }

    /**
     * Gets device width.
     *
     * @return device width in pixels.
     */
    private int getDeviceWidth() {
        // Reads the default display through the Activity's window manager, so the context must be
        // an Activity.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * gets device height.
     *
     * @return device height in pixels.
     */
    private int getDeviceHeight() {
        // Used both as the divisor for the ad cap and as the spacing between ads in setupAds.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Gets referenced object for the medical reviewer. All refs are in article not in the QnA.
     *
     * @param medicalReviewer the medical reviewer object.
     */
    private ReferencedObject getReferencedObjectForMedicalReviewer(MedicalReviewer medicalReviewer) {
        // Returns the first referenced object whose chronic id equals the reviewer's, skipping
        // entries where either id is null.
        if (mArticle != null && mArticle.getReferencedObjects() != null) {
            for (ReferencedObject obj : mArticle.getReferencedObjects()) {
                if (obj != null && medicalReviewer != null
                        && obj.getChronicId() != null
                        && medicalReviewer.getChronicId() != null) {
                    if (obj.getChronicId().equals(medicalReviewer.getChronicId())) {
                        return obj;
                    }
                }
            }
        }
        return null;
    }


    /**
     * @see IScrollEvent#onScrollThresholdReached()
     */
    @Override
    public void onScrollThresholdReached() {
    }

    @Override
    public void onPreCacheEvent() {
        // A scroll pre-cache event requests an ad without a position, so it lands in the pool.
        cacheNextAdView();
    }

    /**
     * Generate and return a formatted URL for a referenced object. The site URL will be used.
     *
     * @param referencedObject the referenced object.
     * @return the formatted URL.
     */
    private String getFormattedUrl(ReferencedObject referencedObject) {
        // Prefers the desktop path, then the mobile path, appended to a fixed site host; with
        // neither it returns a fixed not-found page.
        String url;
        if (!StringExtensions.isNullOrEmpty(referencedObject.getDesktopUrl())) {
            url = String.format("https://www.site.example%s", referencedObject.getDesktopUrl());
        } else if (!StringExtensions.isNullOrEmpty(referencedObject.getMobileUrl())) {
            url = String.format("https://www.site.example%s", referencedObject.getMobileUrl());
        } else {
            url = "https://m.site.example/404";
        }
        return url;
    }

    /**
     * Gets the Y coordinates of where ads will be placed in the list.
     *
     * @return A vector of Y coordinates.
     */
    public ArrayList<Integer> getAdsYCords() {
        // Returns the live list of pre-insertion totals built by setupAds.
        return mAdYsCords;
    }

    public void setRelatedArticles(List<NewsFeedItem> articles) {
    }

    /**
     * Replaces each placeholder embedded slide show (no slides yet) whose chron id matches the
     * loaded article's id and refreshes that row; i tracks the index of the current row.
     */
    public void addEmbeddedSlideShow(Article article) {
        if (mItems != null) {
            int i = 0;
            for (ContentViewModel model : mItems) {
                if (model.getType().equals(TYPE_EMBEDDED_SLIDESHOW)) {
                    SlideShow slideShow = (SlideShow) model.getObject();
                    if (slideShow != null
                            && slideShow.getSlides() != null
                            && slideShow.getSlides().size() == 0
                            && slideShow.getChronId() != null
                            && slideShow.getChronId().equals(article.getMetaData().getArticleId())) {

                        // Scanning continues, so every matching placeholder is filled.
                        mItems.get(i).setObject(article.getSlideShow());
                        notifyItemChanged(i);
                    }
                }

                i++;
            }
        }
    }

    private void requestAds(final Integer position, final String sensitiveAdUnit) {
        // Defaults go in first, so the article-specific keys below overwrite any default with the
        // same name.
        HashMap<String, String> adParams = new HashMap<>();

        // -- Default Ad Params -- //
        IAdParams defaultAdParams = AdParamsDefault.INSTANCE.getDefaultData();
        if (defaultAdParams != null) {
            adParams.putAll(defaultAdParams.getADParams());
        }

        // -- Ad Params -- //
        adParams.put("art", mVisibleArticleId);
        adParams.put("pt", mArticle.getMetaData().getPrimaryId());
        adParams.put("app", appSectionId);

        // -- Exclusion Params -- //
        if (mArticle != null && mArticle.getMetaData().getExclusionCategories() != null) {
            String exclusionsRaw = "";
            StringBuilder builder = new StringBuilder();
            for (String cat : mArticle.getMetaData().getExclusionCategories()) {
                // Joins categories with commas: nothing before the first, a comma before each
                // later one, so "a" and "b" give "a,b".
                builder.append(exclusionsRaw).append(cat);
                exclusionsRaw = ",";
            }
            adParams.put("excl_cat", builder.toString());
        }

        List<AdSize> adSizeList = new ArrayList<>();
        // Three banner sizes are offered, and the request is created with all of them.
        adSizeList.add(new AdSize(300, 50));
        adSizeList.add(new AdSize(320, 50));
        adSizeList.add(new AdSize(300, 250));

        AdSize[] sizes = adSizeList.toArray(new AdSize[0]);
        AdParams params = new AdParams(sensitiveAdUnit, 1030, sizes, appSectionId);
        if (params.getADParams() != null) {
            // The merged parameters overwrite any same-named keys already in the AdParams map.
            params.getADParams().putAll(adParams);
        }

        adManager.loadAd(mContext, params, new IAdListener() {
            @Override
            public void onAdLoaded(AdContainer adContainer) {
                Log.d(TAG, "onAdLoaded: " + adContainer.getAd().adView(mContext));
                // A request without a row pools the ad and refreshes the whole list, so an empty
                // ad row claims it on rebind.
                if (position == null) {
                    adContainers.add(adContainer);
                    notifyDataSetChanged();
                } else if (position < mItems.size()) {
                    Trace.d("quiz", "Content type: " + mItems.get(position).getType());
                    if (mItems.get(position).getType().equalsIgnoreCase("ad")) {
                        mItems.get(position).setObject(adContainer);
                        notifyItemChanged(position);
                    }
                }
            }

            @Override
            public void onAdFailed(AdContainer adContainer, int i) {
                // Failure is only logged; the slot counted in mAdsRequested stays used.
                Log.e(TAG, "onAdFailed: " + i);
            }
        });
    }

    public IScrollEvent getScrollEventListener() {
        // The adapter is its own scroll listener, so onPreCacheEvent reaches cacheNextAdView.
        return this;
    }
}
