/*
 * Turns one rendition XML string into an Article object tree and its ArticleMetaData. The
 * constructor normalizes the raw text once, and parse() hands it to an XmlPullParser and descends
 * from the beltenex_rendition root through content, wbmd_asset, metadata and content sections,
 * quizzes, slideshows and symptom-checker topics. Each element handler follows the same pattern:
 * it requires its start tag, loops over child events until its own end tag, dispatches on the
 * child's name, and skips anything it does not recognize. Handlers write into the two shared
 * fields rather than returning results upward, so a second parse() on the same instance writes
 * into the same objects. Any exception ends the parse as IncompatibleArticleException.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import android.util.Log;

import com.welrafen.wbmdcommons.extensions.IntegerExtensions;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdcommons.utils.Util;
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.interfaces.IArticleParser;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.ArticleMetaData;
import com.welrafen.wbmdnativearticleviewer.model.Content;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.MedicalReviewer;
import com.welrafen.wbmdnativearticleviewer.model.PullQuote;
import com.welrafen.wbmdnativearticleviewer.model.Quiz;
import com.welrafen.wbmdnativearticleviewer.model.QuizAnswer;
import com.welrafen.wbmdnativearticleviewer.model.QuizQuestion;
import com.welrafen.wbmdnativearticleviewer.model.QuizResult;
import com.welrafen.wbmdnativearticleviewer.model.ReferencedObject;
import com.welrafen.wbmdnativearticleviewer.model.Slide;
import com.welrafen.wbmdnativearticleviewer.model.SlideShow;
import com.welrafen.wbmdnativearticleviewer.model.Video;
import com.welrafen.wbmdnativearticleviewer.model.VideoThumbnail;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Many pairs below are built as raw ContentValueTypePair, which draws unchecked warnings, so the
 * annotation silences them for the whole class.
 */
@SuppressWarnings("unchecked")
public class DocumentumArticleParser extends ParserBase implements IArticleParser {
    /**
     * Passed as the namespace argument to the require() and getAttributeValue() calls throughout
     * the class.
     */
    private static final String DEFAULT_NAMESPACE = null;
    /**
     * Log tag for Log.e in parse() and for Trace.e when a review date cannot be parsed.
     */
    private static final String TAG = "DocumentumArticleParser";

    /**
     * The normalized document text, fixed at construction; parse() builds its pull parser from it.
     */
    private final String XML;
    /**
     * The result under construction. Every handler mutates it directly, and parse() returns this
     * same instance.
     */
    private Article mArticle;
    /**
     * Collects identifiers, keywords, topic ids and the sensitivity flag from metadata_section. It
     * is attached to mArticle only after the whole document has been walked without an exception.
     */
    private ArticleMetaData mArticleMetaData;

    /**
     * An article parser class
     * @param xml The article XML
     */
    public DocumentumArticleParser(String xml) {
        // Normalization runs once here rather than in parse(); a null xml stays null because
        // getFormattedXml only rewrites non-null text.
        XML = getFormattedXml(xml);
        mArticle = new Article();
        mArticleMetaData = new ArticleMetaData();
    }

    /**
     * Cleans up the Documentum XML
     * @param xml The Documentum XML for the article
     * @return The cleaned XML
     */
    private String getFormattedXml(String xml) {
        // Applies plain text replacements in a fixed order so the rendition can be read as XML.
        // Each step replaces every occurrence, and the contains() checks only avoid building a new
        // string when nothing would change.
        String formattedXml = xml;
        if (formattedXml != null) {
            // Rewrites the spaced encoding token into a valid name and adds a standalone
            // pseudo-attribute, relying on the closing quote already present after the token; for
            // example encoding="UTF - 8" becomes encoding="utf-8" standalone="yes".
            if (formattedXml.contains("UTF - 8")) {
                formattedXml = formattedXml.replace("UTF - 8", "utf-8\" standalone=\"yes");
            }
            // Escaped markup is unescaped so embedded HTML is parsed as real child elements.
            // Example: "&lt;p&gt;Hi&lt;/p&gt;" becomes "<p>Hi</p>". This also unescapes any
            // literal &lt; or &gt; meant as text.
            if (formattedXml.contains("&lt;")) {
                formattedXml = formattedXml.replace("&lt;", "<");
            }
            if (formattedXml.contains("&gt;")) {
                formattedXml = formattedXml.replace("&gt;", ">");
            }
            // The br rewrite has to come after the unescape steps, because an escaped &lt;br&gt;
            // only turns into <br> there. An unclosed <br> left in the text would leave its
            // parent's end tag unmatched, and the pull parser would throw.
            if (formattedXml.contains("<br>")) {
                formattedXml = formattedXml.replace("<br>", "<br />");
            }
            // An attribute with no value, as in <script async src=...>, is not well-formed XML, so
            // the bare async is dropped. Only this exact spelling, with a single space, is
            // matched.
            if (formattedXml.contains("<script async")) {
                formattedXml = formattedXml.replace("<script async", "<script");
            }
        }
        return formattedXml;
    }

    /**
     * Parses the article XML into an article object
     * @return The article as an object tree
     */
    @Override
    public Article parse() throws IncompatibleArticleException, IOException {
        // The whole walk is wrapped so that any failure reaches the caller as a single
        // IncompatibleArticleException. This covers runtime exceptions from deeper handlers, such
        // as a NumberFormatException from isTopicSensitive, and the IncompatibleArticleException
        // thrown for an unsupported content type.
        try {
            // Parse the article
            XmlPullParser parser = initializeXmlParser(XML);
            // Parsing fills mArticle and mArticleMetaData as side effects; the walk itself returns
            // nothing.
            parseDocument(parser);
            // Set the meta data
            mArticle.setArticleMetaData(mArticleMetaData);
        } catch (Exception e) {
            // The original exception's message is only logged here. The exception rethrown below
            // carries a fixed message and is built without the original as its cause, so this log
            // line holds the only detail of what failed.
            Log.e(TAG, e.getMessage());
            IncompatibleArticleException incompatibleArticleException = new IncompatibleArticleException("Article Parser Failed");
            // Reported as a non-fatal error before being rethrown, so the failure is recorded even
            // if the caller catches and ignores it.
            Util.logNonFatalError(incompatibleArticleException, 0, "Parsing failed!!");
            throw incompatibleArticleException;
        }

        // Reached only after a complete walk, by which point the metadata has been attached.
        return mArticle;
    }

    /**
     * Parses the top level XML document
     * @param parser The XML parser
     * @throws IOException Exception reading
     * @throws XmlPullParserException Exception parsing
     */
    private void parseDocument(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        // With DEFAULT_NAMESPACE null, require() checks only the event type and the tag name, not
        // the namespace. A document whose root is not beltenex_rendition throws here, and parse()
        // turns that into IncompatibleArticleException.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "beltenex_rendition");
        // The loop stops at the first END_TAG it meets at this depth. That is this element's own
        // end tag only if every branch below leaves the parser on the end tag of the child it
        // handled. If a handler stopped earlier, this loop would end on a child's end tag instead.
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            // getName() returns null for text events, such as whitespace between elements, so
            // those are passed over without dispatch.
            if(element == null){
                continue;
            }

            // Only these three children of the root are read; skip() steps over any other
            // top-level element whole.
            if (element.equals("content")) {
                parseContent(parser);
            } else if (element.equals("friendlyurls")) {
                parseFriendlyUrl(parser);
            } else if(element.equals("referenced_objects")) {
                parseReferencedObjects(parser);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Parses the friendly url element
     * @param parser The XML parser
     * @throws IOException Exception reading
     * @throws XmlPullParserException Exception parsing
     */
    private void parseFriendlyUrl(XmlPullParser parser) throws IOException , XmlPullParserException {
        // Collects each target's friendlyurl attribute, in document order, into the article's
        // friendly URL list.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "friendlyurls");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("target")) {
                // Read while the parser is still on the target start tag, where attributes are
                // available. A target without the attribute adds null to the list.
                String friendly_url = parser.getAttributeValue(DEFAULT_NAMESPACE, "friendlyurl");
                // The list is created on the first target, and later targets append to it, so two
                // targets give a list of two entries.
                if(mArticle.getFriendlyUrls() == null){
                    ArrayList<String> friendlyUrls = new ArrayList<String>();
                    friendlyUrls.add(friendly_url);
                    mArticle.setFriendlyUrls(friendlyUrls);
                } else {
                    ArrayList<String> friendlyUrls = mArticle.getFriendlyUrls();
                    friendlyUrls.add(friendly_url);
                    mArticle.setFriendlyUrls(friendlyUrls);
                }
                // Consumes the rest of the target element, so the loop resumes at the next
                // sibling.
                skip(parser);
            } else{
                skip(parser);
            }
        }
    }

    /**
     * Builds one ReferencedObject per object child and appends each to the article's list, which
     * is created on first use; other children are skipped.
     */
    private void parseReferencedObjects(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "referenced_objects");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("object")) {
                ReferencedObject refObject = new ReferencedObject();
                // chronic_id and path are read before parseReferencedObject moves the parser off
                // this start tag, because after that the attributes can no longer be read.
                refObject.setChronicId(parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id"));
                refObject.setPath(parser.getAttributeValue(DEFAULT_NAMESPACE, "path"));
                // Fills the desktop and mobile URLs from the object's target children and returns
                // the same instance.
                refObject = parseReferencedObject(parser, refObject);
                if(mArticle.getReferencedObjects() == null){
                    mArticle.setReferencedObjects(new ArrayList<ReferencedObject>());
                }
                ArrayList<ReferencedObject> objects = mArticle.getReferencedObjects();
                objects.add(refObject);
                mArticle.setReferencedObjects(objects);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Only target children carry data here. Siteid "3" fills the desktop URL and siteid "8" fills
     * the mobile URL, both from the friendlyurl attribute. Any other or missing siteid is ignored,
     * and a later target with the same siteid overwrites the earlier value.
     */
    private ReferencedObject parseReferencedObject(XmlPullParser parser, ReferencedObject object) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "object");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("target")) {
                String siteId = parser.getAttributeValue(DEFAULT_NAMESPACE, "siteid");
                if(!StringExtensions.isNullOrEmpty(siteId)){
                    if(siteId.equals("3")){
                        object.setDesktopUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "friendlyurl"));
                    } else if(siteId.equals("8")){
                        object.setMobileUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "friendlyurl"));
                    }
                }

                // Steps one event, which for an empty target lands on its end tag, so the loop's
                // next() moves on to the following sibling.
                parser.next();
            }
            else {
                skip(parser);
            }
        }
        return object;
    }

    /**
     * Parses the content element
     * @param parser The XML parser
     * @throws IOException Exception reading
     * @throws XmlPullParserException Exception parsing
     */
    private void parseContent(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        // Only wbmd_asset children are read; everything else under content is skipped.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "content");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_asset")) {
                parseWbmdAsset(parser);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Parses the wbmd asset element
     * @param parser The XML parser
     * @throws IOException Exception reading
     * @throws XmlPullParserException Exception parsing
     */
    private void parseWbmdAsset(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        // Metadata and content sections are handled in document order and both write to the same
        // article. A value set in one can therefore be replaced by the other, as happens with
        // citations.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_asset");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("metadata_section")) {
                parseMetaDataSection(parser);
            } else if (element.equals("content_section")){
                parseContentSection(parser);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Parses the content secion of the article
     * @param parser The XML parser
     * @throws IOException Exception reading
     * @throws XmlPullParserException Exception parsing
     * @throws IncompatibleArticleException Incompatible article exception
     */
    private void parseContentSection(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        // Routes each content type to its handler. The five cons_* news-like types share
        // parseContentNews, which receives the tag name so that its require() matches.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "content_section");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("cons_symptom_checker")) {
                parseConsSymptomChecker(parser);
            } else if(element.equals("cons_news")){
                parseContentNews(parser, "cons_news");
            } else if(element.equals("cons_product")){
                parseContentNews(parser, "cons_product");
            } else if(element.equals("cons_feature")){
                parseContentNews(parser, "cons_feature");
            } else if(element.equals("cons_health_ref")){
                parseContentNews(parser, "cons_health_ref");
            } else if(element.equals("cons_import_health_ref")){
                parseContentNews(parser, "cons_import_health_ref");
            } else if (element.equals("quiz")) {
                parseContentQuiz(parser, "quiz");
            } else if (element.equals("tt")){ // video transcript
                parseTranscript(parser);
            } else if (element.equals("cons_slideshow")) {
                // The parsed slideshow replaces any slideshow already on the article.
                SlideShow slideShow = parseSlideShowContent(parser);
                mArticle.setSlideShow(slideShow);
            } else if (element.equals("cons_recipe")) {
                // Recipe and bio content end the whole parse. The exception unwinds through every
                // handler, and parse() logs this message before throwing its generic one.
                throw new IncompatibleArticleException("Recipe not supported");
            } else if (element.equals("cons_bio")) {
                throw new IncompatibleArticleException("Bio not supported");
            } else if(element.equals("embeded_module")){
                // Read on the module's start tag, and the type decides which attributes become
                // content. If the type attribute is absent, getAttributeValue returns null and
                // equals() throws, which parse() reports as an incompatible article.
                String embeddedElementType = parser.getAttributeValue(DEFAULT_NAMESPACE, "type");
               if(embeddedElementType.equals("pullquote")){
                    // Pull quotes and images at this level go straight into the article's news
                    // content, in document order.
                    ContentValueTypePair pullQuote = parsePullQuote(parser);
                    mArticle.addNewsContent(pullQuote);
                   // The returned text is discarded; the call moves the parser through the
                   // module's body so the loop resumes after it.
                   getInnerXmlWithoutHtml(parser, "embeded_module");
                } else if(embeddedElementType.equals("image")){
                    // An image yields two consecutive entries: the thumbnail URL typed "image",
                    // then its title and description typed "asset_details".
                    ContentValueTypePair imageThumb = new ContentValueTypePair(parser.getAttributeValue(DEFAULT_NAMESPACE, "thumbnail"), "image");
                    mArticle.addNewsContent(imageThumb);
                    ContentValueTypePair assetDetails = parseAssetDetails(parser);
                    mArticle.addNewsContent(assetDetails);
                    getInnerXmlWithoutHtml(parser, "embeded_module");
                } else {

                   // Any other module type adds nothing here and is only stepped over.
                   getInnerXmlWithoutHtml(parser, "embeded_module");
                }
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Reads only the body element of the transcript; every other tt child is skipped.
     */
    private void parseTranscript(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "tt");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("body")) {
                parseHtmlBody(parser);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Each div child is parsed as an HTML section and replaces the previous result, so with two
     * divs only the second one's items become the transcripts. With no div at all, the video's
     * transcripts are left untouched.
     */
    private void parseHtmlBody(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "body");
        ArrayList<ContentValueTypePair> transcripts = null;
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("div")) {
                transcripts = parseHtmlSection(parser, "div");
            } else {
                skip(parser);
            }
        }

        if(transcripts != null){
            // The transcripts go onto the article's Video, the same object that the metadata
            // section fills with a URL and thumbnail.
            mArticle.getVideo().setTranscripts(transcripts);
        }
    }

    /**
     * Builds a standalone slideshow from its title and one Slide per slide_group, in document
     * order. Citations found here are written to the article rather than to the slideshow.
     */
    private SlideShow parseSlideShowContent(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        SlideShow slideShow = new SlideShow();
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "cons_slideshow");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("title")) {
                slideShow.setTitle(getInnerXmlWithoutHtml(parser, "title"));
            } else if (element.equals("slide_group")) {
                Slide slide = parseSlideGroup(parser);
                slideShow.addSlide(slide);
            } else if (element.equals("citations")) {
                // Replaces any citations set earlier by another section.
                mArticle.setCitations(parseHtmlSection(parser, "citations"));
            } else {
                skip(parser);
            }

        }

        return slideShow;
    }

    /**
     * Returns a Slide filled from its image block and caption elements; a missing element leaves
     * the matching field unset.
     */
    private Slide parseSlideGroup(XmlPullParser parser) throws IOException , XmlPullParserException{
        Slide slide = new Slide();
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "slide_group");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(element.equals("slide_img")){
                // The image path is taken from the slide_img start tag before parserSlide descends
                // into it and the attributes become unreadable.
                slide.setImageUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "path"));
                parserSlide(parser, slide);
            } else if(element.equals("slide_caption_title")){
                slide.setCaptionTitle(getInnerXmlWithoutHtml(parser, "slide_caption_title"));
            } else if(element.equals("slide_caption_text")){
                slide.setCaptionText(getInnerXmlWithoutHtml(parser, "slide_caption_text"));
            } else {
                skip(parser);
            }
        }

        return slide;
    }

    /**
     * Width, height and chronicle id are stored as raw text. Unlike VideoThumbnail dimensions,
     * they are not parsed as numbers.
     */
    private void  parserSlide(XmlPullParser parser, Slide slide) throws IOException , XmlPullParserException{
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "slide_img");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(element.equals("wbmd_c_width")) {
                slide.setSlideWidth(getInnerXmlWithoutHtml(parser, "wbmd_c_width"));
            } else if(element.equals("wbmd_c_ht")){
                slide.setSlideHeight(getInnerXmlWithoutHtml(parser, "wbmd_c_ht"));
            } else if(element.equals("i_chronicle_id")){
                slide.setChronicleId(getInnerXmlWithoutHtml(parser, "i_chronicle_id"));
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Reads only attributes and leaves the parser on the module start tag, so the caller must
     * still consume the module body.
     */
    private ContentValueTypePair parsePullQuote(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        PullQuote quote = new PullQuote();
        quote.setTitle(parser.getAttributeValue(DEFAULT_NAMESPACE, "module_title"));
        quote.setDescription(parser.getAttributeValue(DEFAULT_NAMESPACE, "module_description"));

        return new ContentValueTypePair<PullQuote>(quote, "pull_quote");
    }

    /**
     * Reuses the PullQuote model for an image's asset title and description. The two kinds are
     * told apart only by the "asset_details" type string.
     */
    private ContentValueTypePair parseAssetDetails(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        PullQuote quote = new PullQuote();
        quote.setTitle(parser.getAttributeValue(DEFAULT_NAMESPACE, "asset_title"));
        quote.setDescription(parser.getAttributeValue(DEFAULT_NAMESPACE, "asset_description"));

        return new ContentValueTypePair<PullQuote>(quote, "asset_details");
    }

    /**
     * Handles the news-like content types. The body comes from section_groups, while media_asset
     * and citations each set a single article field.
     */
    private void parseContentNews(XmlPullParser parser, String elementType) throws IOException , XmlPullParserException, IncompatibleArticleException{
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, elementType);
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("section_groups")) {
                parseSectionGroups(parser);
            } else if(element.equals("media_asset")){
               // Line breaks inside the path are removed, so a path split across lines becomes one
               // URL. An empty or missing path leaves any earlier media asset in place, and a
               // later media_asset overwrites it.
               String mediaSrc = parser.getAttributeValue(DEFAULT_NAMESPACE, "path");
                if(!StringExtensions.isNullOrEmpty(mediaSrc)){
                    mediaSrc = mediaSrc.replace("\n", "");
                    mediaSrc = mediaSrc.replace("\r", "");
                    mArticle.setMediaAsset(mediaSrc);
                }
                // The path was read from the start tag, so the element's own content is not needed
                // and is consumed whole.
                skip(parser);
            } else if(element.equals("citations")){
                mArticle.setCitations(parseHtmlSection(parser, "citations"));
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Passes each section_group to parseSectionGroup. Nothing is returned, because the groups
     * write to the article directly.
     */
    private void parseSectionGroups(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "section_groups");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("section_group")) {
               parseSectionGroup(parser);
            } else {
                skip(parser);
            }

        }
    }

    /**
     * A group's header and text items are appended to the article's news content in the order they
     * appear, so the content reads as a header followed by its paragraphs.
     */
    private void parseSectionGroup(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException{
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "section_group");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(element.equals("section_header")){
                String header = getInnerXmlWithoutHtml(parser, "section_header");
                // An empty header adds no entry, so the group's text follows the previous group's
                // items directly.
                if(!StringExtensions.isNullOrEmpty(header)){
                    ContentValueTypePair headerContent = new ContentValueTypePair(header, "header");
                    mArticle.addNewsContent(headerContent);
                }
            } else if(element.equals("section_text")){
                ArrayList<ContentValueTypePair> contentValueTypePairs = parseHtmlSection(parser, "section_text");
                mArticle.addNewsContent(contentValueTypePairs);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Returns the direct children of the given element as content pairs. Each pair is typed by its
     * tag name, or by a special type for embedded modules, lists and bylines. Nested sections and
     * embedded videos are the exception: they go straight into the article's news content and are
     * not in the returned list. A caller that stores the list elsewhere, such as a symptom-checker
     * topic, therefore does not hold them.
     */
    private ArrayList<ContentValueTypePair> parseHtmlSection(XmlPullParser parser, String elementType) throws IOException , XmlPullParserException, IncompatibleArticleException {

        ArrayList<ContentValueTypePair> contentValueTypePairs = new ArrayList<ContentValueTypePair>();
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, elementType);
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }else if(element.equals("embeded_module")){
                // Modules are handled as in parseContentSection, plus slideshow and video types.
                // Each branch leaves the parser past the module, and a missing type attribute
                // throws at equals().
                String embeddedElementType = parser.getAttributeValue(DEFAULT_NAMESPACE, "type");
                if(embeddedElementType.equals("pullquote")){
                    ContentValueTypePair pullQuote = parsePullQuote(parser);
                    contentValueTypePairs.add(pullQuote);
                    getInnerXmlWithoutHtml(parser, "embeded_module");
                } else if(embeddedElementType.equals("image")){
                    ContentValueTypePair imageThumb = new ContentValueTypePair(parser.getAttributeValue(DEFAULT_NAMESPACE, "thumbnail"), "image");
                    contentValueTypePairs.add(imageThumb);
                    ContentValueTypePair assetDetails = parseAssetDetails(parser);
                    contentValueTypePairs.add(assetDetails);
                    getInnerXmlWithoutHtml(parser, "embeded_module");
                } else if(embeddedElementType.equals("slideshow")){
                    // An embedded slideshow is only a reference: a chronic id and title from the
                    // attributes, marked as embedded, with no slides. Its body is skipped.
                    SlideShow slideShow = new SlideShow();
                    slideShow.setIsEmbedded(true);
                    slideShow.setChronId(parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id"));
                    slideShow.setTitle(parser.getAttributeValue(DEFAULT_NAMESPACE, "asset_title"));
                    ContentValueTypePair slideShowContent = new ContentValueTypePair(slideShow, "embedded_slideshow");
                    contentValueTypePairs.add(slideShowContent);
                    skip(parser);
                } else if(embeddedElementType.equals("video")){
                    // parseEmbeddedVideo adds the video to the article's news content, not to this
                    // method's list.
                    parseEmbeddedVideo(parser);
                } else {

                    getInnerXmlWithoutHtml(parser, "embeded_module");
                }
                // Bypasses the generic handling below, which would otherwise try to read the
                // already consumed module a second time.
                continue;

            } else if(element.equals("section")){
                // Nested section items are parsed recursively but appended to the article's news
                // content, not to this list.
                ArrayList<ContentValueTypePair> embededContentValueTypePairs = parseHtmlSection(parser, "section");
                mArticle.addNewsContent(embededContentValueTypePairs);
                continue;

            } else if(element.equals("ul") || element.equals("ol")){
               // Lists are handed, as inner markup together with their tag name, to
               // HtmlArticleParser, and its items are spliced into this list in place.
               String orderedList = getInnerXml(parser, element);
                HtmlArticleParser htmlParser = new HtmlArticleParser();
                ArrayList<ContentValueTypePair> list = htmlParser.parseHtmlList(orderedList, element);
                contentValueTypePairs.addAll(list);
                continue;
            }

            // Any other child, such as a paragraph or heading, becomes one pair that holds its
            // inner markup and is typed by its tag name.
            String html = getInnerXml(parser, element);
            // A child is typed "by" instead if its markup contains a CDATA section starting with
            // "By" or the other fixed marker text; for example, a p holding <![CDATA[By ...]]>
            // yields a "by" entry.
            if(html.contains("<![CDATA[By") || html.contains("HealthDay Reporter")){
                contentValueTypePairs.add(new ContentValueTypePair(html, "by"));
            }else {
                contentValueTypePairs.add(new ContentValueTypePair(html, element));
            }
        }


        return contentValueTypePairs;
    }

    /**
     * Builds a Video from the module's title and description attributes and its thumbnail and
     * location children, then appends it to the article's news content.
     */
    private void parseEmbeddedVideo(XmlPullParser parser) throws XmlPullParserException, IOException {
        Video video = new Video();
        // Attributes are read before the loop below moves the parser off the module's start tag.
        video.setTitle(parser.getAttributeValue(DEFAULT_NAMESPACE, "asset_title"));
        video.setDescription(parser.getAttributeValue(DEFAULT_NAMESPACE, "asset_description"));
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "embeded_module");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            // The thumbnail handler consumes the whole wbmd_c_lg_vid_thmbnl element and returns
            // its parsed dimensions, alt tag and path.
            if (element.equals("wbmd_c_lg_vid_thmbnl")) {
                VideoThumbnail videoThumbnail = parserVideoThumbnail(parser);
                video.setVideoThumbNail(videoThumbnail);
            } else if(element.equals("wbmd_c_loc_url")){
                String url = getInnerXmlWithoutHtml(parser, "wbmd_c_loc_url");
                video.setUrl(url);
            } else {
                skip(parser);
            }
        }

        // Make sure that the url is not null
        if(video.getUrl() == null) {
            video.setUrl("");
        }

        // Add the video to the article content
        ContentValueTypePair contentValueTypePair = new ContentValueTypePair(video, "embedded_video");
        mArticle.addNewsContent(contentValueTypePair);
    }

    /**
     * Fills the symptom-checker topics. Most topics arrive as a body element plus a matching _link
     * element, in either order. Whichever comes first creates the topic's Content, and the other
     * fills in the existing one. For example, prevention_link followed by prevention gives a
     * Content built from the link, whose pairs are then set from the body.
     */
    private void parseConsSymptomChecker(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "cons_symptom_checker");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("community_link")) {
                mArticle.setCommunityLink(parseContentSectionLink(parser));
            } else if(element.equals("prevention")){
                // A second prevention element replaces the earlier pairs rather than adding to
                // them; the same holds for every other topic body below.
                if(mArticle.getPrevention() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "prevention");
                    mArticle.getPrevention().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "prevention");
                    mArticle.setPrevention(new Content(valueTypePairList));
                }
            } else if(element.equals("prevention_link")){
                if(mArticle.getPrevention() != null) {
                    mArticle.getPrevention().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setPrevention(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("fact")){
                if(mArticle.getFacts() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "fact");
                    mArticle.getFacts().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "fact");
                    mArticle.setFacts(new Content(valueTypePairList));
                }
            } else if(element.equals("did_you_know")){
                if(mArticle.getDidYouKnow() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "did_you_know");
                    mArticle.getDidYouKnow().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "did_you_know");
                    mArticle.setDidYouKnow(new Content(valueTypePairList));
                }
            } else if(element.equals("did_you_know_link")){
                if(mArticle.getDidYouKnow() != null) {
                    mArticle.getDidYouKnow().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setDidYouKnow(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("also_known_as")){
                // Plain text, overwritten if the element repeats.
                mArticle.setAlsoKnownAs(getInnerXmlWithoutHtml(parser, "also_known_as"));
            }  else if(element.equals("symptoms")){
                if(mArticle.getSymptoms() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "symptoms");
                    mArticle.getSymptoms().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "symptoms");
                    mArticle.setSymptoms(new Content(valueTypePairList));
                }
            }  else if(element.equals("symptoms_link")){
                if(mArticle.getSymptoms() != null) {
                    mArticle.getSymptoms().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setSymptoms(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("how_common")){
                if(mArticle.getHowCommon() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "how_common");
                    mArticle.getHowCommon().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "how_common");
                    mArticle.setHowCommon(new Content(valueTypePairList));
                }
            }  else if(element.equals("condition_description")){
                // condition_description and health_center_article_link both feed the overview
                // Content.
                if(mArticle.getOverview() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "condition_description");
                    mArticle.getOverview().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "condition_description");
                    mArticle.setOverview(new Content(valueTypePairList));
                }
            }  else if(element.equals("health_center_article_link")){
                if(mArticle.getOverview() != null) {
                    mArticle.getOverview().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setOverview(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("risk_factors")){
                if(mArticle.getRiskFactors() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "risk_factors");
                    mArticle.getRiskFactors().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "risk_factors");
                    mArticle.setRiskFactors(new Content(valueTypePairList));
                }
            } else if(element.equals("risk_factors_link")){
                if(mArticle.getRiskFactors() != null) {
                    mArticle.getRiskFactors().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setRiskFactors(new Content(parseContentSectionLink(parser)));
                }
            }  else if(element.equals("how_its_diagnosed")){
                if(mArticle.getDiagnosedBy() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "how_its_diagnosed");
                    mArticle.getDiagnosedBy().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "how_its_diagnosed");
                    mArticle.setDiagnosedBy(new Content(valueTypePairList));
                }
            } else if(element.equals("how_its_diagnosed_link")){
                if(mArticle.getDiagnosedBy() != null) {
                    mArticle.getDiagnosedBy().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setDiagnosedBy(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("treatment")){
                if(mArticle.getTreatment() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "treatment");
                    mArticle.getTreatment().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "treatment");
                    mArticle.setTreatment(new Content(valueTypePairList));
                }
            } else if(element.equals("treatment_link")){
                if(mArticle.getTreatment() != null) {
                    mArticle.getTreatment().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setTreatment(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("self_care")){
                if(mArticle.getSelfCare() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "self_care");
                    mArticle.getSelfCare().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "self_care");
                    mArticle.setSelfCare(new Content(valueTypePairList));
                }
            } else if(element.equals("self_care_link")){
                if(mArticle.getSelfCare() != null) {
                    mArticle.getSelfCare().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setSelfCare(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("made_worse_by")){
                if(mArticle.getMadeWorseBy() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "made_worse_by");
                    mArticle.getMadeWorseBy().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "made_worse_by");
                    mArticle.setMadeWorseBy(new Content(valueTypePairList));
                }
            } else if(element.equals("made_worse_by_link")){
                if(mArticle.getMadeWorseBy() != null) {
                    mArticle.getMadeWorseBy().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setMadeWorseBy(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("when_to_see_a_doctor")){
                if(mArticle.getWhenToSeeDoctor() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "when_to_see_a_doctor");
                    mArticle.getWhenToSeeDoctor().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "when_to_see_a_doctor");
                    mArticle.setWhenToSeeDoctor(new Content(valueTypePairList));
                }
            } else if(element.equals("when_to_see_a_doctor_link")){
                if(mArticle.getWhenToSeeDoctor() != null) {
                    mArticle.getWhenToSeeDoctor().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setWhenToSeeDoctor(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("questions_to_ask_your_dr")){
                // The body and link tags for doctor questions are spelled differently,
                // questions_to_ask_your_dr and questions_to_ask_your_doctor_link, and both fill
                // the same Content.
                if(mArticle.getDoctorQuestions() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "questions_to_ask_your_dr");
                    mArticle.getDoctorQuestions().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "questions_to_ask_your_dr");
                    mArticle.setDoctorQuestions(new Content(valueTypePairList));
                }
            } else if(element.equals("questions_to_ask_your_doctor_link")){
                if(mArticle.getDoctorQuestions() != null) {
                    mArticle.getDoctorQuestions().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setDoctorQuestions(new Content(parseContentSectionLink(parser)));
                }
            } else if(element.equals("what_to_expect")){
                if(mArticle.getWhatToExpect() != null) {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "what_to_expect");
                    mArticle.getWhatToExpect().setValueTypePairs(valueTypePairList);
                } else {
                    ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "what_to_expect");
                    mArticle.setWhatToExpect(new Content(valueTypePairList));
                }
            } else if(element.equals("what_to_expect_link")){
                if(mArticle.getWhatToExpect() != null) {
                    mArticle.getWhatToExpect().setLink(parseContentSectionLink(parser));
                } else {
                    mArticle.setWhatToExpect(new Content(parseContentSectionLink(parser)));
                }
            }  else if(element.equals("emergency")){
                // Emergency and source have no link element. They are stored as plain lists and
                // replaced if repeated.
                ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "emergency");
                mArticle.setEmergency(valueTypePairList);
            }  else if(element.equals("source")){
                ArrayList<ContentValueTypePair> valueTypePairList = parseHtmlSection(parser, "source");
                mArticle.setSources(valueTypePairList);
            } else {
                skip(parser);
            }
        }
    }

    private void parseMetaDataSection(XmlPullParser parser) throws IOException , XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "metadata_section");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            // Either tag sets the article id; if both appear, the later one wins.
            if (element.equals("i_chronicle_id")) {
                mArticleMetaData.setArticleId(getInnerXmlWithoutHtml(parser, "i_chronicle_id"));
            } else if (element.equals("chronic_id")) {
                mArticleMetaData.setArticleId(getInnerXmlWithoutHtml(parser, "chronic_id"));
            } else if (element.equals("wbmd_keywords")){
                String keywords = getInnerXmlWithoutHtml(parser, "wbmd_keywords");
                if(!StringExtensions.isNullOrEmpty(keywords)){
                    // Keywords are comma separated and trimmed, so "a, b ,c" adds a, b and c. An
                    // empty piece between two commas adds an empty keyword.
                    String[] array_str = keywords.split(",");
                    for(int k = 0; k < array_str.length; k++){
                        mArticleMetaData.addKeyword(array_str[k].trim());
                    }
                }
            } else if(element.equals("wbmd_c_prim_top_id")){
                // The attributes are read, and sensitivity is computed from the stored primary id,
                // before skip() consumes the element.
                mArticleMetaData.setPrimaryId(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_storage_val"));
                mArticleMetaData.setPrimaryIdDispNm(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_disp_nm"));
                // isTopicSensitive keeps an existing true, so this call can set the flag but never
                // clear it.
                mArticleMetaData.setSensitive(isTopicSensitive(mArticleMetaData.getPrimaryId()));
                skip(parser);
            } else if(element.equals("wbmd_c_channel_id")){
                mArticleMetaData.setChannelDispNm(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_disp_nm"));
                mArticleMetaData.setChannelId(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_storage_val"));
                skip(parser);
            } else if(element.equals("wbmd_c_sec_top_id_group")){
                parseSectionTopIdGroup(parser);
            } else if(element.equals("wbmd_ext_id")){
               mArticleMetaData.setConditionId(getInnerXmlWithoutHtml(parser, "wbmd_ext_id"));
            } else if(element.equals("wbmd_desc_meta")){
                mArticleMetaData.setMetaDescription(getInnerXmlWithoutHtml(parser, "wbmd_desc_meta"));
            } else if(element.equals("wbmd_relv3_subj_cd_group")) {
                parserRelv3SubjCdGroup(parser);
            } else if (element.equals("title")) {
                mArticleMetaData.setTitle(getInnerXmlWithoutHtml(parser, "title"));
            } else if(element.equals("wbmd_cpyrt")) {
                parseCopyWriteSection(parser);
            } else if(element.equals("wbmd_copyrt")) {
                parseQuizCopyWriteSection(parser);
            } else if (element.equals("wbmd_prim_med_revr")) {
                parsePrimaryMedicalReviewerSection(parser);
            } else if(element.equals("wbmd_authr_prim_group")){
                parsePrimaryAuthorSection(parser);
            } else if(element.equals("wbmd_prog_disp")) {
                mArticleMetaData.setSponsoredProgram(getInnerXmlWithoutHtml(parser, "wbmd_prog_disp"));
            } else if(element.equals("wbmd_prog_col")) {
                mArticleMetaData.setPackageName(parser.getAttributeValue(DEFAULT_NAMESPACE, "title"));
                skip(parser);
            } else if(element.equals("wbmd_c_stg_of_cond")) {
                mArticleMetaData.setStateOfCondition(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_disp_nm"));
                skip(parser);
            } else if(element.equals("wbmd_c_loc_url")) {
                String vidUrl = getInnerXmlWithoutHtml(parser, "wbmd_c_loc_url");
                // Only a location containing ".mp4" becomes the article video's URL; any other
                // value is read and dropped.
                if(vidUrl.contains(".mp4")) {
                    mArticle.getVideo().setUrl(vidUrl);
                }
            } else if(element.equals("wbmd_c_lg_vid_thmbnl")) {
                mArticle.getVideo().setVideoThumbNail(parserVideoThumbnail(parser));
            } else if(element.equals("wbmd_prim_revw_dt")) {
                String dateStr = getInnerXmlWithoutHtml(parser, "wbmd_prim_revw_dt");
                // The review date must be month/day/year, a space, then a 24-hour time with
                // seconds. Text that does not parse is logged through Trace and leaves the review
                // date unset, without failing the parse.
                SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy' 'HH:mm:ss");
                try {
                    mArticle.setReviewedOnDate(dateFormat.parse(dateStr));
                } catch (ParseException e) {
                    Trace.e(TAG, e.getMessage());
                }
            } else if(element.equals("wbmd_c_vid_citations")) {
                // The whole citations markup becomes a single "p" pair, which replaces any
                // citations set before.
                ArrayList<ContentValueTypePair> citations = new ArrayList<ContentValueTypePair>();
                String citationStr = getInnerXml(parser, "wbmd_c_vid_citations");
                citations.add(new ContentValueTypePair(citationStr, "p"));
                mArticle.setCitations(citations);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Width and height are stored only when tryParseInt accepts the text, so a missing or rejected
     * value leaves the thumbnail's default. The alt tag and image path are stored as text.
     */
    private VideoThumbnail parserVideoThumbnail(XmlPullParser parser) throws IOException , XmlPullParserException {
        VideoThumbnail videoThumbnail = new VideoThumbnail();
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_c_lg_vid_thmbnl");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_c_width")) {
                String width = getInnerXmlWithoutHtml(parser, "wbmd_c_width");
                if(!StringExtensions.isNullOrEmpty(width)){
                    if(IntegerExtensions.tryParseInt(width)){
                        videoThumbnail.setWidth(Integer.parseInt(width));
                    }
                }
            } else if (element.equals("wbmd_c_ht")) {
                String height = getInnerXmlWithoutHtml(parser, "wbmd_c_ht");
                if(!StringExtensions.isNullOrEmpty(height)){
                    if(IntegerExtensions.tryParseInt(height)){
                        videoThumbnail.setHeight(Integer.parseInt(height));
                    }
                }
            } else if (element.equals("wbmd_c_alt_tag")) {
                videoThumbnail.setAltTag(getInnerXmlWithoutHtml(parser, "wbmd_c_alt_tag"));
            } else if (element.equals("image_path")) {
                videoThumbnail.setPath(getInnerXmlWithoutHtml(parser, "image_path"));
            } else {
                skip(parser);
            }
        }

        return videoThumbnail;
    }

    /**
     * The reviewer object is created when the first child element is seen, so an empty block
     * creates none. Name parts, bio link and object id fill it, and the suffix group and a nested
     * wbmd_person block write to the same reviewer.
     */
    private void parsePrimaryMedicalReviewerSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_prim_med_revr");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(mArticle.getMedicalReviewer() == null){
                mArticle.setMedicalReviewer(new MedicalReviewer());
            }

            if (element.equals("wbmd_first_nm")) {
                mArticle.getMedicalReviewer().setFirstName(getInnerXmlWithoutHtml(parser, "wbmd_first_nm"));
            } else if (element.equals("wbmd_lst_nm")) {
                mArticle.getMedicalReviewer().setLastName(getInnerXmlWithoutHtml(parser, "wbmd_lst_nm"));
            } else if(element.equals("wbmd_bio_obj_id")){
                // The bio path and chronic id come from attributes. The single next() steps onto
                // the end tag of an empty wbmd_bio_obj_id, so the loop continues with its sibling.
                mArticle.getMedicalReviewer().setBioUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "path"));
                mArticle.getMedicalReviewer().setChronicId(parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id"));
                parser.next();
            } else if(element.equals("wbmd_middle_name")){
                mArticle.getMedicalReviewer().setMiddleName(getInnerXmlWithoutHtml(parser, "wbmd_middle_name"));
            } else if(element.equals("r_object_id")){
                mArticle.getMedicalReviewer().setObjectId(getInnerXmlWithoutHtml(parser, "r_object_id"));
            } else if(element.equals("wbmd_person_suffix_group")){
                parsePrimaryMedicalReviewerSuffixSection(parser);
            } else if(element.equals("wbmd_person")){
                // A nested wbmd_person is handled by the quiz variant, which fills the same
                // reviewer, so both layouts end in one MedicalReviewer.
                parseQuizPrimaryMedicalReviewerSection(parser);
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Appends each wbmd_person_suffix display name to the reviewer's suffix list, which is created
     * on the first child. Both callers create the reviewer before dispatching here, so
     * getMedicalReviewer() is set when this runs.
     */
    private void parsePrimaryMedicalReviewerSuffixSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_person_suffix_group");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(mArticle.getMedicalReviewer().getSuffixes() == null){
                mArticle.getMedicalReviewer().setSuffixes(new ArrayList<String>());
            }

            if (element.equals("wbmd_person_suffix")) {
                ArrayList<String> suffixes = mArticle.getMedicalReviewer().getSuffixes();
                suffixes.add(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_disp_nm"));
                mArticle.getMedicalReviewer().setSuffixes(suffixes);
                // Steps onto the end tag of the empty suffix element, as with the bio element
                // above.
                parser.next();
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Only wbmd_authr_prim children are read. Each one that has a first name restarts the author
     * string, so with several primary authors the last one's name remains.
     */
    private void parsePrimaryAuthorSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_authr_prim_group");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_authr_prim")) {
                parsePrimaryAuthorSubSection(parser);
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Builds one display name in document order. The first name sets the author, then non-blank
     * middle and last names are appended after a single space. For example, first "Ann", an empty
     * middle and last "Lee" give "Ann Lee". A last name that came before the first name would be
     * overwritten by it.
     */
    private void parsePrimaryAuthorSubSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_authr_prim");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_first_nm")) {
                mArticle.setAuthor(getInnerXmlWithoutHtml(parser, "wbmd_first_nm"));
            } else if (element.equals("wbmd_middle_name")) {
                 String middleName =" " +getInnerXmlWithoutHtml(parser, "wbmd_middle_name");
                // The leading space is added before the blank check, so trim() is what rejects an
                // empty middle name; the last name below works the same way.
                if(!middleName.trim().isEmpty()) {
                    mArticle.setAuthor(mArticle.getAuthor() + middleName);
                }
            } else if (element.equals("wbmd_lst_nm")) {
                String lastName =" " +getInnerXmlWithoutHtml(parser, "wbmd_lst_nm");
                if(!lastName.trim().isEmpty()) {
                    mArticle.setAuthor(mArticle.getAuthor() + lastName);
                }
            } else {
                skip(parser);
            }

        }
    }

    private void parseCopyWriteSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_cpyrt");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_copyright")) {
                parseCopyWrite(parser);
            } else if(element.equals("wbmd_copyright_holder")){
                parserCopyrightHolder(parser);
            } else {
                skip(parser);
            }

        }
    }

    private void parseQuizCopyWriteSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_copyrt");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_copyright_statement")) {
                String copyRightStatement = getInnerXmlWithoutHtml(parser, "wbmd_copyright_statement");
                mArticle.setCopyWriteStatement(copyRightStatement);
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Stores the path attribute of the holder's logo. next() steps onto the end tag of an empty
     * logo element.
     */
    private void parserCopyrightHolder(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_copyright_holder");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_bus_logo")) {
                String icon = parser.getAttributeValue(DEFAULT_NAMESPACE, "path");
                mArticle.setCopyrightHolderLog(icon);
                parser.next();

            } else {
                skip(parser);
            }

        }
    }

    /**
     * Only the statement is read, and it overwrites any statement set earlier.
     */
    private void parseCopyWrite(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_copyright");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_copyright_statement")) {
                String copyRightStatement = getInnerXmlWithoutHtml(parser, "wbmd_copyright_statement");
                mArticle.setCopyWriteStatement(copyRightStatement);
            } else {
                skip(parser);
            }

        }
    }


    /**
     * Each subject code's text is appended to the metadata's exclusion categories list in document
     * order.
     */
    private void parserRelv3SubjCdGroup(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_relv3_subj_cd_group");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_relv3_subj_cd")) {
                mArticleMetaData.getExclusionCategories().add(getInnerXmlWithoutHtml(parser, "wbmd_relv3_subj_cd"));
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Every secondary topic id is kept, and each one can turn the sensitive flag on. Because the
     * flag never goes back to false, ids "7500" then "1200" still leave the article marked
     * sensitive.
     */
    private void parseSectionTopIdGroup(XmlPullParser parser) throws IOException , XmlPullParserException {

        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_c_sec_top_id_group");
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if (element.equals("wbmd_c_sec_top_id")) {
                String id = parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_storage_val");
                mArticleMetaData.getSecondaryIds().add(id);
                mArticleMetaData.setSensitive(isTopicSensitive(id));
                skip(parser);
            } else {
                skip(parser);
            }
        }
    }

    /**
     * Called while the parser is on a *_link start tag. Reads the link's first child, either an a
     * directly or an a wrapped in a p, and takes href, chronic_id and text from it. An empty link
     * element returns a Link with no fields set, and the parser rests on that element's own end
     * tag for the caller's loop.
     */
    private Link parseContentSectionLink(XmlPullParser parser) throws IOException , XmlPullParserException {
        Link link = new Link();
        if (parser.next() != XmlPullParser.END_TAG) {

            String element = parser.getName();
            // A null name means the first event was text, such as whitespace before the child, so
            // one more next() is taken to reach the child tag.
            if (element == null) {
                parser.next();
                element = parser.getName();
            }

            if (element.equals("a")) {
                link.setUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "href"));
                String chronicId = parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id");
                link.setChronicId(chronicId);
                link.setText(getInnerXmlWithoutHtml(parser, "a"));
                // This loop moves from the end of <a> onto the closing tag of the link element,
                // stepping over any text or other elements that follow </a>.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        skip(parser);
                    }
                }
            } else if(element.equals("p")){ // parse the link from within a p tag
                parser.require(XmlPullParser.START_TAG, null, "p");
                while (parser.next() != XmlPullParser.END_TAG) {
                    String _element = parser.getName();
                    if(_element == null){
                        continue;
                    }

                    // With several a tags inside the p, each one overwrites the link, so the last
                    // one wins.
                    if (_element.equals("a")) {
                        link.setUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "href"));
                        String chronicId = parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id");
                        link.setChronicId(chronicId);
                        link.setText(getInnerXmlWithoutHtml(parser, "a"));
                    } else {
                        skip(parser);
                    }
                }

                // After the loop the parser sits on </p>. This loop steps over any text or other
                // elements between </p> and the closing tag of the link element. It leaves
                // the parser on that closing tag, which the caller's loop then steps past.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        skip(parser);
                    }
                }

            } else {
                // Any other first child is stepped over and yields an empty Link.
                skip(parser);
            }
        }

        return link;
    }

    /**
     * True if the article is already marked sensitive; otherwise true when the id parses to a
     * value from 7000 up to but not including 8000. "7250" gives true, "6999" and "8000" give
     * false, and null or empty gives false. A non-numeric id throws NumberFormatException, which
     * parse() turns into IncompatibleArticleException.
     */
    private boolean isTopicSensitive(String topicId) {
        return mArticleMetaData.isSensitive() ? true : (!StringExtensions.isNullOrEmpty(topicId)) ? ((Integer.parseInt(topicId) >= 7000) && (Integer.parseInt(topicId) < 8000)) : false;
    }

    /**
     * Builds a Quiz from its title, text, score type, questions and results, and stores it on the
     * article only after the whole quiz element is read. Quiz citations go to the article and
     * replace any earlier ones.
     */
    private void parseContentQuiz(XmlPullParser xmlPullParser, String elementType) throws IOException, IncompatibleArticleException, XmlPullParserException {
        xmlPullParser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, elementType);
        Quiz quiz = new Quiz();

        while (xmlPullParser.next() != XmlPullParser.END_TAG) {
            String element = xmlPullParser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("quiztitle")) {
                quiz.setQuizTitle(getInnerXmlWithoutHtml(xmlPullParser, "quiztitle"));
            } else if (element.equals("quiztext")) {
                quiz.setQuizText(getInnerXmlWithoutHtml(xmlPullParser, "quiztext"));
            } else if (element.equals("scoretype")) {
                quiz.setQuizType(getInnerXmlWithoutHtml(xmlPullParser, "scoretype"));
            } else if (element.equals("questions")) {
                ArrayList<QuizQuestion> mQuizQuestions = parseQuizQuestions(xmlPullParser);
                quiz.setQuizQuestions(mQuizQuestions);
            } else if (element.equals("results")) {
                ArrayList<QuizResult> mQuizResults = parseQuizResults(xmlPullParser);
                quiz.setQuizResults(mQuizResults);
            } else if (element.equals("citations")) {
                ArrayList<ContentValueTypePair> citations = parseHtmlSection(xmlPullParser, "citations");
                mArticle.setCitations(citations);
            } else {
                skip(xmlPullParser);
            }
        }
        mArticle.setQuiz(quiz);
    }

    /**
     * Collects each question in document order and returns an empty list when there are none.
     */
    private ArrayList<QuizQuestion> parseQuizQuestions(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "questions");
        ArrayList<QuizQuestion> quizQuestions = new ArrayList<QuizQuestion>();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("question")) {
                quizQuestions.add(parseQuizQuestion(parser));
            } else {
                skip(parser);
            }
        }

        return quizQuestions;
    }

    /**
     * Collects each result in document order and returns an empty list when there are none.
     */
    private ArrayList<QuizResult> parseQuizResults(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "results");
        ArrayList<QuizResult> quizResults = new ArrayList<QuizResult>();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("result")) {
                quizResults.add(parseQuizResult(parser));
            } else {
                skip(parser);
            }
        }

        return quizResults;
    }

    /**
     * Collects each answer in document order and returns an empty list when there are none.
     */
    private ArrayList<QuizAnswer> parseQuizAnswers(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "answers");
        ArrayList<QuizAnswer> quizAnswers = new ArrayList<QuizAnswer>();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("answer")) {
                quizAnswers.add(parseQuizAnswer(parser));
            } else {
                skip(parser);
            }
        }

        return quizAnswers;
    }

    /**
     * Fills one question. A repeated child element overwrites the earlier value, and a missing
     * qmedia leaves the image URL unset.
     */
    private QuizQuestion parseQuizQuestion(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "question");
        QuizQuestion question = new QuizQuestion();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("qtext")) {
                question.setQuestionText(getInnerXmlWithoutHtml(parser, "qtext"));
            } else if (element.equals("qtype")) {
                question.setQuestionType(getInnerXmlWithoutHtml(parser, "qtype"));
            } else if (element.equals("qmedia")) {
                question.setQuestionImageURL(parseQuizQuestionMedia(parser));
            } else if (element.equals("defexp")) {
                question.setQuestionExplanation(getInnerXmlWithoutHtml(parser, "defexp"));
            } else if (element.equals("answers")) {
                question.setQuizAnswers(parseQuizAnswers(parser));
            } else {
                skip(parser);
            }
        }

        return question;
    }

    private QuizResult parseQuizResult(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "result");
        QuizResult result = new QuizResult();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("restext")) {
                result.setResultText(getInnerXmlWithoutHtml(parser, "restext"));
            } else if (element.equals("resseg")) {
                // A non-numeric segment becomes 0 instead of failing the quiz: "3" gives 3,
                // "three" gives 0. The element is already consumed before parseInt runs, so the
                // walk continues normally.
                try {
                    result.setResultSegment(Integer.parseInt(getInnerXmlWithoutHtml(parser, "resseg")));
                } catch (NumberFormatException e) {
                    result.setResultSegment(0);
                    e.printStackTrace();
                }
            } else {
                skip(parser);
            }
        }

        return result;
    }

    private QuizAnswer parseQuizAnswer(XmlPullParser parser) throws IOException, XmlPullParserException, IncompatibleArticleException {
        parser.require(XmlPullParser.START_TAG, null, "answer");
        QuizAnswer answer = new QuizAnswer();
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("atext")) {
                // Answer text has any remaining HTML tags removed after extraction, unlike
                // question and result text.
                answer.setAnswerText(StringExtensions.removeHTMLTags(getInnerXmlWithoutHtml(parser, "atext")));
            } else if (element.equals("aweight")) {
                try {
                    // A non-numeric weight becomes 0, the same as result segments.
                    answer.setAnswerWeight(Integer.parseInt(getInnerXmlWithoutHtml(parser, "aweight")));
                } catch (NumberFormatException e) {
                    answer.setAnswerWeight(0);
                    e.printStackTrace();
                }
            } else {
                skip(parser);
            }
        }

        return answer;
    }

    /**
     * Returns the text of the last loc child, or an empty string when there is none.
     */
    private String parseQuizQuestionMedia(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, null, "qmedia");
        String url = "";
        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if (element == null) {
                continue;
            }

            if (element.equals("loc")) {
                url = getInnerXmlWithoutHtml(parser, "loc");
            } else {
                skip(parser);
            }
        }

        return url;
    }

    /**
     * Same field mapping as parsePrimaryMedicalReviewerSection, minus the nested wbmd_person
     * branch. It also creates the reviewer on the first child, so the suffix handler finds one.
     */
    private void parseQuizPrimaryMedicalReviewerSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_person");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(mArticle.getMedicalReviewer() == null){
                mArticle.setMedicalReviewer(new MedicalReviewer());
            }

            if (element.equals("wbmd_first_nm")) {
                mArticle.getMedicalReviewer().setFirstName(getInnerXmlWithoutHtml(parser, "wbmd_first_nm"));
            } else if (element.equals("wbmd_lst_nm")) {
                mArticle.getMedicalReviewer().setLastName(getInnerXmlWithoutHtml(parser, "wbmd_lst_nm"));
            } else if(element.equals("wbmd_bio_obj_id")){
                mArticle.getMedicalReviewer().setBioUrl(parser.getAttributeValue(DEFAULT_NAMESPACE, "path"));
                mArticle.getMedicalReviewer().setChronicId(parser.getAttributeValue(DEFAULT_NAMESPACE, "chronic_id"));
                parser.next();
            } else if(element.equals("wbmd_middle_name")){
                mArticle.getMedicalReviewer().setMiddleName(getInnerXmlWithoutHtml(parser, "wbmd_middle_name"));
            } else if(element.equals("r_object_id")){
                mArticle.getMedicalReviewer().setObjectId(getInnerXmlWithoutHtml(parser, "r_object_id"));
            } else if(element.equals("wbmd_person_suffix_group")){
                parsePrimaryMedicalReviewerSuffixSection(parser);
            } else {
                skip(parser);
            }

        }
    }

    /**
     * Same walk as parsePrimaryMedicalReviewerSuffixSection: the list is created on the first
     * child, and each suffix display name is appended to the reviewer's list.
     */
    private void parseQuizPrimaryMedicalReviewerSuffixSection(XmlPullParser parser) throws IOException , XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "wbmd_person_suffix_group");

        while (parser.next() != XmlPullParser.END_TAG) {
            String element = parser.getName();
            if(element == null){
                continue;
            }

            if(mArticle.getMedicalReviewer().getSuffixes() == null){
                mArticle.getMedicalReviewer().setSuffixes(new ArrayList<String>());
            }

            if (element.equals("wbmd_person_suffix")) {
                ArrayList<String> suffixes = mArticle.getMedicalReviewer().getSuffixes();
                suffixes.add(parser.getAttributeValue(DEFAULT_NAMESPACE, "wbmd_disp_nm"));
                mArticle.getMedicalReviewer().setSuffixes(suffixes);
                parser.next();
            } else {
                skip(parser);
            }

        }
    }
}
