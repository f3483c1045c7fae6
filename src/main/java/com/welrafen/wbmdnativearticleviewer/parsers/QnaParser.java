/*
 * Reads a Q&A article XML document into one Qna object by walking an XmlPullParser level by level.
 * parse starts at the results element, and each level loops over child start tags, handing known
 * names to a dedicated method and the rest to skip, until its own closing tag. The sponsored flag
 * chosen at construction decides how the data element is read: the normal layout nests article
 * fields and sequences, while the sponsored layout takes text directly and maps elements onto
 * different Qna fields. All methods write into the shared mQna, which parse returns.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import android.util.Log;

import com.welrafen.wbmdcommons.extensions.IntegerExtensions;
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.model.Qna;
import com.welrafen.wbmdnativearticleviewer.model.QnaChannel;
import com.welrafen.wbmdnativearticleviewer.model.QnaSponsored;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QnaParser extends ParserBase {

    private static final String TAG = "DocumentumArticleParser";
    private static final String DEFAULT_NAMESPACE = null;

    /**
     * Raw XML kept until parse runs; the constructor does no parsing.
     */
    private String XML;
    /**
     * Single result object for this parser; every parse call writes into it, so a second call
     * appends to its nexts list again rather than starting fresh.
     */
    private Qna mQna;
    private boolean mIsSponsoredResponse = false;

    public QnaParser(String xml) {
        this(xml, false);
    }

    public QnaParser(String xml, Boolean isSponsoredResponse) {
        XML = xml;
        mIsSponsoredResponse = isSponsoredResponse;
        mQna = new Qna();
    }

    public Qna parse() throws IncompatibleArticleException, IOException {

        try {

            XmlPullParser parser = initializeXmlParser(XML);
            parseResults(parser);
        } catch (XmlPullParserException e) {
            // Malformed or unexpected XML, including a failed require, is logged and turned into
            // IncompatibleArticleException, so callers see one error type for bad content; the
            // original message survives only in the log, while I/O failures below are logged and
            // rethrown unchanged.
            Log.e(TAG, e.getMessage());
            throw new IncompatibleArticleException("Article Parser Failed");
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
            throw e;
        }

        return mQna;
    }

    private void parseResults(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Expects the parser, as left by initializeXmlParser, to sit on a results start tag;
        // anything else throws XmlPullParserException, which parse reports as incompatible.
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "results");
        // Loops until the first end tag at this level, which is results' own; this holds only
        // because every handler consumes its element through its closing tag, otherwise the loop
        // would stop early.
        while (parser.next() != XmlPullParser.END_TAG) {
            String name = parser.getName();
            // Text and whitespace events have no name and are passed over.
            if (name != null) {
                if (name.equals("data")) {
                    // Same data element, two layouts: the flag alone picks the reader.
                    if (mIsSponsoredResponse) {
                        parseSponsoredData(parser);
                    } else {
                        parseData(parser);
                    }
                } else {
                    skip(parser);
                }
            }
        }
    }

    private void parseData(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "data");

        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("article")) {
                    parseArticle(parser);
                } else if (name.equals("parent")) {
                    mQna.setParent(parseQnaChannel(parser, "parent"));
                } else if (name.equals("sequences")) {
                    parseSequences(parser);
                } else if (name.equals("sponsored")) {
                    // The normal layout fills the sponsored block from a sponsored element; the
                    // sponsored layout fills the same field from a next element.
                    mQna.setSponsored(parseQnaSponsored(parser, "sponsored"));
                } else {
                    skip(parser);
                }
            }
        }
    }

    private void parseSponsoredData(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "data");
        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("article")) {
                    // Here the article element's trimmed text is the source itself, whereas the
                    // normal layout takes it from a nested wxml element.
                    mQna.setArticleSource(getInnerXmlWithoutHtml(parser, "article").trim());
                } else if (name.equals("parent")) {
                    mQna.setParent(parseQnaChannel(parser, "parent"));
                } else if (name.equals("previous")) {
                    mQna.setPrevious(parseQnaChannel(parser, "previous"));
                } else if (name.equals("next")) {
                    // In this layout next feeds setSponsored, and editorial entries are appended
                    // to nexts, the list the normal layout fills from sequences.
                    mQna.setSponsored(parseQnaSponsored(parser, "next"));
                } else if (name.equals("editorial")) {
                    mQna.getNexts().add(parseQnaChannel(parser, "editorial"));
                } else {
                    skip(parser);
                }
            }
        }
    }

    private void parseArticle(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "article");
        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("wxml")) {
                    // wxml alone goes through getInnerXml; every other field in this class uses
                    // getInnerXmlWithoutHtml.
                    mQna.setArticleSource(getInnerXml(parser, "wxml"));
                } else if (name.equals("primary_topic_id")) {
                    String value = getInnerXmlWithoutHtml(parser, "primary_topic_id");
                    // Integer.parseInt runs only after tryParseInt accepts the text, so a value
                    // such as "abc" leaves primaryTopicId untouched instead of throwing.
                    if (IntegerExtensions.tryParseInt(value)) {
                        mQna.setPrimaryTopicId(Integer.parseInt(value));
                    }
                } else if (name.equals("channel_id")) {
                    mQna.setChannelId(getInnerXmlWithoutHtml(parser, "channel_id"));
                } else if (name.equals("url")) {
                    mQna.setArticleUrl(getInnerXmlWithoutHtml(parser, "url"));
                }  else {
                    skip(parser);
                }
            }
        }
    }

    private void parseSponsoredArticle(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "article");
        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("article")) {
                    mQna.setArticleSource(getInnerXmlWithoutHtml(parser, "article"));
                } else {
                    skip(parser);
                }
            }
        }
    }

    private void parseSequences(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, "sequences");
        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("next")) {
                    // Each next element adds one channel, keeping document order, while a repeated
                    // previous overwrites the earlier one.
                    mQna.getNexts().add(parseQnaChannel(parser, "next"));
                } else if (name.equals("previous")) {
                    mQna.setPrevious(parseQnaChannel(parser, "previous"));
                } else {
                    skip(parser);
                }
            }
        }
    }

    /**
     * Reads one channel-like element whose tag the caller names, so parent, previous, next and
     * editorial entries share one reader; require fails if the current tag differs, and missing
     * children leave the new QnaChannel as constructed.
     */
    private QnaChannel parseQnaChannel(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {

        QnaChannel qnaChannel = new QnaChannel();

        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, tagName);
        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("id")) {
                    qnaChannel.setId(getInnerXmlWithoutHtml(parser, "id"));
                } else if (name.equals("title")) {
                    qnaChannel.setTitle(getInnerXmlWithoutHtml(parser, "title"));
                } else if (name.equals("url")) {
                    qnaChannel.setUrl(getInnerXmlWithoutHtml(parser, "url"));
                } else if (name.equals("primary_topic_id")) {
                    String value = getInnerXmlWithoutHtml(parser, "primary_topic_id");
                    if (IntegerExtensions.tryParseInt(value)) {
                        qnaChannel.setPrimaryTopicId(Integer.parseInt(value));
                    }
                } else if (name.equals("external_id")) {
                    qnaChannel.setExternalId(getInnerXmlWithoutHtml(parser, "external_id"));
                } else if (name.equals("seq")) {
                    // Text such as "2" sets sequence 2; text that tryParseInt rejects leaves the
                    // sequence unset.
                    String value = getInnerXmlWithoutHtml(parser, "seq");
                    if (IntegerExtensions.tryParseInt(value)) {
                        qnaChannel.setSequence(Integer.parseInt(value));
                    }
                } else if (name.equals("channel")) {
                    qnaChannel.setChannel(getInnerXmlWithoutHtml(parser, "channel"));
                }  else {
                    skip(parser);
                }
            }
        }

        return qnaChannel;
    }

    private QnaSponsored parseQnaSponsored(XmlPullParser parser, String tagName) throws IOException, XmlPullParserException {

        QnaSponsored qnaSponsored = new QnaSponsored();

        parser.require(XmlPullParser.START_TAG, DEFAULT_NAMESPACE, tagName);

        while (parser.next() != XmlPullParser.END_TAG) {

            String name = parser.getName();
            if (name != null) {
                if (name.equals("id")) {
                    qnaSponsored.setId(getInnerXmlWithoutHtml(parser, "id"));
                } else if (name.equals("title")) {
                    qnaSponsored.setTitle(getInnerXmlWithoutHtml(parser, "title"));
                } else if (name.equals("url")) {
                    qnaSponsored.setUrl(getInnerXmlWithoutHtml(parser, "url"));
                } else if (name.equals("copyright_s")) {
                    qnaSponsored.setCopyright(getInnerXmlWithoutHtml(parser, "copyright_s"));
                } else if (name.equals("channel")) {
                    qnaSponsored.setChannel(getInnerXmlWithoutHtml(parser, "channel"));
                } else {
                    skip(parser);
                }
            }
        }

        return qnaSponsored;
    }
}
