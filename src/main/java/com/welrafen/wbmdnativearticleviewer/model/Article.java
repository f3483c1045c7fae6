/*
 * Holds one article's content: metadata, named text sections, sources and citations, reviewer
 * details, links, images, URLs and optional slideshow, video and quiz. An instance is built either
 * from an ArticleResponse, which fills only the metadata, author, URLs, media asset and images, or
 * empty through the no-argument constructor and then filled through setters. It crosses Android
 * component boundaries as a Parcelable, and writeToParcel and the Parcel constructor must handle
 * the same fields in the same order. The has* checks let callers decide which optional parts to
 * show.
 */
package com.welrafen.wbmdnativearticleviewer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Article implements Serializable, Parcelable {

    /**
     * Created and filled by the ArticleResponse constructor; after the no-argument constructor it
     * stays null until setArticleMetaData is called.
     */
    private ArticleMetaData mArticleMetaData;

    //Sections for article
    private Content mSymptoms;
    /**
     * Every Content section is parcelled with writeSerializable, so Content must stay Serializable
     * for these fields to survive writeToParcel.
     */
    private Content mHowCommon;
    private Content mOverview;
    private Content mRiskFactors;
    private Content mDiagnosedBy;
    private Content mTreatment;
    private Content mSelfCare;
    private Content mMadeWorseBy;
    private Content mWhenToSeeDoctor;
    private Content mDoctorQuestions;
    private Content mWhatToExpect;
    private Content mDidYouKnow;
    private Content mFacts;
    private Content mPrevention;

    private Quiz mQuiz;

    private ArrayList<ContentValueTypePair> mSources;
    private String mCopyWriteStatement;
    private String mAlsoKnownAs;
    private String mAuthor;

    private MedicalReviewer mMedicalReviewer;
    private Date mReviewedOnDate;

    private ArrayList<ReferencedObject> mReferencedObjects;
    private ArrayList<ContentValueTypePair> mEmergency;
    private ArrayList<String> mFriendlyUrls;

    private Link mCommunityLink;
    /**
     * Starts as an empty list, and there is no setter, so the addNewsContent methods can append
     * without a null check.
     */
    private ArrayList<ContentValueTypePair> mNewsContent = new ArrayList<>();
    private ArrayList<ContentValueTypePair> mCitations;
    private String mMediaAsset;
    /**
     * Defaults to an empty list; the ArticleResponse constructor replaces it only when the
     * response has images.
     */
    private List<NewsFeedImage> mImages = new ArrayList<>();

    /**
     * The ArticleResponse constructor overwrites this default with whatever the response returns,
     * even null.
     */
    private ArrayList<ArticleUrl> mUrls = new ArrayList<>();
    private String mCopyrightHolderLogo;
    private SlideShow mSlideShow;
    private Video mVideo;


    public Article() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other makes every later read return the wrong value.
     */
    protected Article(Parcel in) {

        mAuthor = in.readString();
        mAlsoKnownAs = in.readString();
        mSymptoms = (Content) in.readSerializable();
        mHowCommon = (Content) in.readSerializable();
        mOverview = (Content) in.readSerializable();
        mRiskFactors = (Content) in.readSerializable();
        mDiagnosedBy = (Content) in.readSerializable();
        mTreatment = (Content) in.readSerializable();
        mSelfCare = (Content) in.readSerializable();
        mMadeWorseBy = (Content) in.readSerializable();
        mWhenToSeeDoctor = (Content) in.readSerializable();
        mDoctorQuestions = (Content) in.readSerializable();
        mWhatToExpect = (Content) in.readSerializable();
        mDidYouKnow = (Content) in.readSerializable();
        mFacts = (Content) in.readSerializable();
        mPrevention = (Content) in.readSerializable();
        // readList appends into an existing list, so each list is created before it is read.
        mSources = new ArrayList<>();
        in.readList(mSources, ContentValueTypePair.class.getClassLoader());
        mCopyWriteStatement = in.readString();
        mArticleMetaData = in.readParcelable(ArticleMetaData.class.getClassLoader());
        mMedicalReviewer = (MedicalReviewer) in.readSerializable();
        long tmpMReviewedOnDate = in.readLong();
        // A stored -1 marks a reviewed date that was null when written; any other value is epoch
        // milliseconds.
        mReviewedOnDate = tmpMReviewedOnDate == -1 ? null : new Date(tmpMReviewedOnDate);
        mReferencedObjects = in.createTypedArrayList(ReferencedObject.CREATOR);
        mEmergency = new ArrayList<>();
        in.readList(mEmergency, ContentValueTypePair.class.getClassLoader());
        mFriendlyUrls = in.createStringArrayList();
        mCommunityLink = in.readParcelable(Link.class.getClassLoader());
        mNewsContent = new ArrayList<>();
        in.readList(mNewsContent, ContentValueTypePair.class.getClassLoader());
        mCitations = new ArrayList<>();
        in.readList(mCitations, ContentValueTypePair.class.getClassLoader());
        mMediaAsset = in.readString();
        mImages = in.createTypedArrayList(NewsFeedImage.CREATOR);
        mUrls = new ArrayList<>();
        in.readList(mUrls, ArticleUrl.class.getClassLoader());
        mCopyrightHolderLogo = in.readString();
        mSlideShow = in.readParcelable(SlideShow.class.getClassLoader());
        mVideo = in.readParcelable(Video.class.getClassLoader());
        mQuiz = in.readParcelable(Quiz.class.getClassLoader());
    }

    /**
     * Other sections, sources, reviewer, quiz, slideshow and video stay unset and must be supplied
     * through setters.
     */
    public Article(ArticleResponse articleResponse) {

        mArticleMetaData = new ArticleMetaData();

        mArticleMetaData.setTitle(articleResponse.getTitle());

        // Id, publication and business reference are copied only when non-empty, so null or ""
        // leaves the metadata's own default untouched. The title is copied as is.
        if (!StringExtensions.isNullOrEmpty(articleResponse.getId()))
            mArticleMetaData.setArticleId(articleResponse.getId());

        if (!StringExtensions.isNullOrEmpty(articleResponse.getPublication()))
            mArticleMetaData.setPublication(articleResponse.getPublication());

        if (!StringExtensions.isNullOrEmpty(articleResponse.getBusinessReference())) {
            mArticleMetaData.setBusinessReference(articleResponse.getBusinessReference());

        }

        if (articleResponse.getPublicationDate() != null) {
            // The 'Z' is quoted, so it is matched as a literal character and not read as a zone.
            // The parsed time is therefore taken in the device's default time zone.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            try {
                Date dateObj = df.parse(articleResponse.getPublicationDate());
                // The metadata keeps a localized, full-style date string rather than a Date, so
                // the original timestamp can't be recovered from it.
                DateFormat formatter = SimpleDateFormat.getDateInstance(DateFormat.FULL);

                mArticleMetaData.setPublicationDate(formatter.format(dateObj));
            } catch (ParseException e) {
                // On a parse failure the error is logged and the publication date is left unset.
                // Construction goes on.
                Trace.e("TAG", e.getMessage());
            }
        }

        //Primary ID
        mArticleMetaData.setPrimaryId(articleResponse.getPrimaryTopicId());

        mAuthor = articleResponse.getAuthor();
        mUrls = articleResponse.getUrls();

        if (articleResponse.getMediaAsset() != null) {
            // Drops line breaks from the asset. For example, "a\r\nb" becomes "ab".
            mMediaAsset = articleResponse.getMediaAsset().replace("\n", "").replace("\r", "");
        }

        //Add image data
        if (articleResponse.getImages() != null) {
            // Skipped on null so that mImages keeps its empty default.
            setImages(articleResponse.getImages());
        }
    }

    public ArticleMetaData getMetaData() {
        return mArticleMetaData;
    }

    public void setArticleMetaData(ArticleMetaData articleMetaData) {
        mArticleMetaData = articleMetaData;
    }

    public Content getDidYouKnow() {
        return mDidYouKnow;
    }

    public void setDidYouKnow(Content didYouKnow) {
        mDidYouKnow = didYouKnow;
    }

    public String getAlsoKnownAs() {
        return mAlsoKnownAs;
    }

    public void setAlsoKnownAs(String alsoKnownAs) {
        mAlsoKnownAs = alsoKnownAs;
    }

    public Content getSymptoms() {
        return mSymptoms;
    }

    public void setSymptoms(Content symptoms) {
        mSymptoms = symptoms;
    }

    public Content getHowCommon() {
        return mHowCommon;
    }

    public void setHowCommon(Content howCommon) {
        mHowCommon = howCommon;
    }

    public Content getOverview() {
        return mOverview;
    }

    public void setOverview(Content overview) {
        mOverview = overview;
    }

    public Content getRiskFactors() {
        return mRiskFactors;
    }

    public void setRiskFactors(Content riskFactors) {
        mRiskFactors = riskFactors;
    }

    public Content getTreatment() {
        return mTreatment;
    }

    public void setTreatment(Content treatment) {
        mTreatment = treatment;
    }

    public Content getDiagnosedBy() {
        return mDiagnosedBy;
    }

    public void setDiagnosedBy(Content diagnosedBy) {
        mDiagnosedBy = diagnosedBy;
    }

    public Content getSelfCare() {
        return mSelfCare;
    }

    public void setSelfCare(Content selfCare) {
        mSelfCare = selfCare;
    }

    public Content getMadeWorseBy() {
        return mMadeWorseBy;
    }

    public void setMadeWorseBy(Content madeWorseBy) {
        mMadeWorseBy = madeWorseBy;
    }

    public Content getWhenToSeeDoctor() {
        return mWhenToSeeDoctor;
    }

    public void setWhenToSeeDoctor(Content whenToSeeDoctor) {
        mWhenToSeeDoctor = whenToSeeDoctor;
    }

    public Content getDoctorQuestions() {
        return mDoctorQuestions;
    }

    public void setDoctorQuestions(Content doctorQuestions) {
        mDoctorQuestions = doctorQuestions;
    }

    public Content getWhatToExpect() {
        return mWhatToExpect;
    }

    public void setWhatToExpect(Content whatToExpect) {
        mWhatToExpect = whatToExpect;
    }

    public ArrayList<ContentValueTypePair> getSources() {
        return mSources;
    }

    public void setSources(ArrayList<ContentValueTypePair> sources) {
        mSources = sources;
    }

    public String getCopyWriteStatement() {
        return mCopyWriteStatement;
    }

    public void setCopyWriteStatement(String copyWriteStatement) {
        mCopyWriteStatement = copyWriteStatement;
    }

    public MedicalReviewer getMedicalReviewer() {
        return mMedicalReviewer;
    }

    public void setMedicalReviewer(MedicalReviewer medicalReviewer) {
        mMedicalReviewer = medicalReviewer;
    }

    /**
     * Formats the stored date in the default locale's long style and returns null when no date was
     * set. The raw Date has no getter.
     */
    public String getFriendlyReviewedOnDate() {
        if (mReviewedOnDate != null) {
            DateFormat friendlyDateFormat = SimpleDateFormat.getDateInstance(DateFormat.LONG);
            return friendlyDateFormat.format(mReviewedOnDate);
        } else {
            return null;
        }
    }

    public void setReviewedOnDate(Date reviewedOnDate) {
        mReviewedOnDate = reviewedOnDate;
    }

    public ArrayList<ReferencedObject> getReferencedObjects() {
        return mReferencedObjects;
    }

    public void setReferencedObjects(ArrayList<ReferencedObject> referencedObjects) {
        mReferencedObjects = referencedObjects;
    }

    public ArrayList<ContentValueTypePair> getEmergency() {
        return mEmergency;
    }

    public void setEmergency(ArrayList<ContentValueTypePair> emergency) {
        mEmergency = emergency;
    }

    /**
     * Appends rather than replaces. A null argument makes addAll throw a NullPointerException.
     */
    public void addNewsContent(List<ContentValueTypePair> newsContent) {
        mNewsContent.addAll(newsContent);
    }

    public void addNewsContent(ContentValueTypePair newsContent) {
        mNewsContent.add(newsContent);
    }

    public ArrayList<ContentValueTypePair> getNewsContent() {
        return mNewsContent;
    }

    public ArrayList<ContentValueTypePair> getCitations() {
        return mCitations;
    }

    public void setCitations(ArrayList<ContentValueTypePair> citations) {
        mCitations = citations;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public String getMediaAsset() {
        return mMediaAsset;
    }

    public void setMediaAsset(String mediaAsset) {
        mMediaAsset = mediaAsset;
    }

    public ArrayList<ArticleUrl> getUrls() {
        return mUrls;
    }

    public void setUrls(ArrayList<ArticleUrl> urls) {
        mUrls = urls;
    }

    public String getCopyrightHolderLogo() {
        return mCopyrightHolderLogo;
    }

    public void setCopyrightHolderLog(String copyrightHolderLogo) {
        mCopyrightHolderLogo = copyrightHolderLogo;
    }

    public Content getFacts() {
        return mFacts;
    }

    public void setFacts(Content facts) {
        mFacts = facts;
    }

    public Link getCommunityLink() {
        return mCommunityLink;
    }

    public void setCommunityLink(Link communityLink) {
        mCommunityLink = communityLink;
    }

    public Content getPrevention() {
        return mPrevention;
    }

    public void setPrevention(Content prevention) {
        mPrevention = prevention;
    }

    public SlideShow getSlideShow() {
        return mSlideShow;
    }

    public void setSlideShow(SlideShow slideShow) {
        mSlideShow = slideShow;
    }

    /**
     * Lazily creates an empty Video, so this never returns null. After the first call,
     * writeToParcel will write that empty Video instead of null.
     */
    public Video getVideo() {
        if (mVideo == null) mVideo = new Video();
        return mVideo;
    }

    public void setVideo(Video video) {
        mVideo = video;
    }

    /**
     * True only when a slideshow exists and has at least one slide.
     */
    public boolean hasSlideShow() {
        return getSlideShow() != null && getSlideShow().getSlides() != null && getSlideShow().getSlides().size() > 0;
    }

    /**
     * getVideo never returns null, so the null test always passes. The real check is a non-empty
     * URL, and calling this method creates an empty Video as a side effect.
     */
    public boolean hasVideo() {
        Video video = getVideo();
        return video != null && video.getUrl() != null && !video.getUrl().isEmpty();
    }

    public boolean hasQuiz() {
        // True only when a quiz exists and has at least one question.
        return getQuiz() != null && getQuiz().getQuizQuestions() != null && getQuiz().getQuizQuestions().size() > 0;
    }

    /**
     * Needs a playable video first, then at least one transcript.
     */
    public boolean hasVideoTranscripts() {
        return hasVideo() && getVideo().getTranscripts() != null && getVideo().getTranscripts().size() > 0;
    }

    public ArrayList<String> getFriendlyUrls() {
        return mFriendlyUrls;
    }

    public void setFriendlyUrls(ArrayList<String> friendlyUrls) {
        mFriendlyUrls = friendlyUrls;
    }

    /**
     * Android uses this to rebuild an Article, or an Article array, from a Parcel; it delegates to
     * the Parcel constructor.
     */
    public static final Creator<Article> CREATOR = new Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            return new Article(in);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    public List<NewsFeedImage> getImages() {
        return mImages;
    }

    public void setImages(List<NewsFeedImage> images) {
        mImages = images;
    }

    public Quiz getQuiz() {
        return mQuiz;
    }

    public void setQuiz(Quiz quiz) {
        mQuiz = quiz;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAuthor);
        dest.writeString(mAlsoKnownAs);
        dest.writeSerializable(mSymptoms);
        dest.writeSerializable(mHowCommon);
        dest.writeSerializable(mOverview);
        dest.writeSerializable(mRiskFactors);
        dest.writeSerializable(mDiagnosedBy);
        dest.writeSerializable(mTreatment);
        dest.writeSerializable(mSelfCare);
        dest.writeSerializable(mMadeWorseBy);
        dest.writeSerializable(mWhenToSeeDoctor);
        dest.writeSerializable(mDoctorQuestions);
        dest.writeSerializable(mWhatToExpect);
        dest.writeSerializable(mDidYouKnow);
        dest.writeSerializable(mFacts);
        dest.writeSerializable(mPrevention);
        // Untyped writeList records each element's class, so the reader needs the element class
        // loader it is given in the constructor.
        dest.writeList(mSources);
        dest.writeString(mCopyWriteStatement);
        dest.writeParcelable(mArticleMetaData, flags);
        dest.writeSerializable(mMedicalReviewer);
        // A null reviewed date is written as -1, which the Parcel constructor turns back into
        // null.
        dest.writeLong(mReviewedOnDate != null ? mReviewedOnDate.getTime() : -1L);
        dest.writeTypedList(mReferencedObjects);
        dest.writeList(mEmergency);
        dest.writeStringList(mFriendlyUrls);
        dest.writeParcelable(mCommunityLink, flags);
        dest.writeList(mNewsContent);
        dest.writeList(mCitations);
        dest.writeString(mMediaAsset);
        // Written as a typed list, paired with createTypedArrayList and NewsFeedImage.CREATOR on
        // the read side.
        dest.writeTypedList(mImages);
        dest.writeList(mUrls);
        dest.writeString(mCopyrightHolderLogo);
        dest.writeParcelable(mSlideShow, flags);
        // Writes the field directly, not through getVideo, so a Video that was never requested
        // stays null in the parcel.
        dest.writeParcelable(mVideo, flags);
        dest.writeParcelable(mQuiz, flags);
    }
}
