/*
 * Turns an article's HTML content into an ordered list of ContentValueTypePair entries, each a
 * piece of text or an image path tagged with the element type it came from, and adds them to an
 * Article. parse first rewrites escaped closing tags and quotes, lets Jsoup build a document,
 * walks the body's top-level elements through traverseHtml, which hands lists to the recursive
 * traverseHtmlList, and finally appends the disclaimer string. parseHtmlList,
 * parseHtmlLinksFromParagraph and removeTrailingLineBreaks work only on their own arguments and
 * need none of the state the two-argument constructor sets.
 */
package com.welrafen.wbmdnativearticleviewer.parsers;

import android.content.Context;
import android.text.Spanned;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.interfaces.IArticleParser;
import com.welrafen.wbmdnativearticleviewer.model.Article;
import com.welrafen.wbmdnativearticleviewer.model.ArticleMetaData;
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse;
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair;
import com.welrafen.wbmdnativearticleviewer.model.Link;
import com.welrafen.wbmdnativearticleviewer.model.ListItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

public class HtmlArticleParser extends ParserBase implements IArticleParser {
    private String mHtml;
    private Article mArticle;
    private Context mContext;

    private ArticleMetaData mArticleMetaData;

    private static final String DEFAULT_NAMESPACE = null;
    private static final String TAG = HtmlArticleParser.class.getSimpleName();

    /*****************************************************************************
    ///*  Constructors ///
    ******************************************************************************/

    /**
     * Creates a new instance of the HtmlArticleParser class.
     */
    public HtmlArticleParser() {

    }

    /**
     * parse needs the content, Article and Context set here; with a null response all three stay
     * null.
     */
    public HtmlArticleParser(ArticleResponse articles, Context context) {
        if (articles != null) {
            mHtml = articles.getContent();
            mArticle = new Article(articles);
            mContext = context;
            mArticleMetaData = new ArticleMetaData();

        }
    }

    /*****************************************************************************
    ///*  Methods ///
    ******************************************************************************/

    @Override
    public Article parse() throws IncompatibleArticleException, IOException {
        ArrayList<ContentValueTypePair> contentValueTypePairs;

        try {
            // The escaped closing tags must be restored before Jsoup runs, since a literal <\/p>
            // would not close its element.
            mHtml = removeHTMLTagsBeforeParse(mHtml);
            Document document = Jsoup.parse(mHtml);
            contentValueTypePairs = traverseHtml(document.body().children(), new ArrayList<ContentValueTypePair>());

            // The disclaimer from the resources becomes the last pair, typed "disclaimer", after
            // all body content.
            String disclaimer = mContext.getResources().getString(R.string.blogs_disclaimer);

            contentValueTypePairs.add(new ContentValueTypePair(disclaimer,"disclaimer"));

            mArticle.addNewsContent(contentValueTypePairs);
        } catch (Exception ex) {
            throw ex;
        }
        return mArticle;
    }

    public ArrayList<ContentValueTypePair> parseHtmlList(String html, String tag) {
        Document document = Jsoup.parse(html);

        // Walks all child nodes of the body, text included, starting at level 1, whereas lists
        // found by traverseHtml start at level 0.
        return traverseHtmlList(1, 1, tag, document.body().childNodes(), new ArrayList<ContentValueTypePair>());
    }


    /**
     * Appends one ListItem per item, carrying the list tag, the nesting level and a number that
     * starts at listItem and rises by one per item emitted at this level. A node with at most one
     * child is emitted whole; a node with more children has its non-list children joined into one
     * item and each nested ul or ol recursed one level deeper with numbering restarted at 1.
     * Example: <li>A<ul><li>B</li><li>C</li></ul></li> at level 0 gives A (0,1), then B (1,1) and
     * C (1,2).
     */
    private ArrayList<ContentValueTypePair> traverseHtmlList(int level,int listItem, String tag, List<Node> items, ArrayList<ContentValueTypePair> elements) {

        int setListItem = listItem;


        for (Node eachNode : items) {
            // Whitespace text between tags is skipped so it neither becomes an item nor advances
            // the number.
            if (eachNode instanceof TextNode && ((TextNode) eachNode).isBlank()) {
                continue;
            }
            if (eachNode.childNodeSize() <= 1) {
                String outerHtml = eachNode.outerHtml();
                //To remove <li>
                outerHtml = outerHtml.replace("<li>", "");
                //To remove </li>
                outerHtml = outerHtml.replace("</li>", "");

                elements.add(new ContentValueTypePair(new ListItem(outerHtml, tag, level, setListItem), "li"));
                setListItem++;

            } else {
                Element ele = (Element)eachNode;

                if (ele.tag() != null) {
                    String htmlString = "";
                    List<Node> childItemList = new ArrayList<Node>();
                    for (Node children : eachNode.childNodes()) {
                        if (children.nodeName().equals("ul") || children.nodeName().equals("ol")) {
                            childItemList.add(children);
                        } else {
                            htmlString += children.toString();
                        }
                    }
                    if (!StringExtensions.isNullOrEmpty(htmlString)) {
                        //To remove <li>
                        htmlString = htmlString.replace("<li>", "");
                        //To remove </li>
                        htmlString = htmlString.replace("</li>", "");
                        elements.add(new ContentValueTypePair(new ListItem(htmlString, tag, level, setListItem), "li"));
                        setListItem = setListItem + 1;
                    }
                    // Nested lists are traversed one level deeper
                    for (Node childrenNode : childItemList) {
                        List<Node> children = childrenNode.childNodes();
                        traverseHtmlList(level + 1, 1, tag, children, elements);
                    }
                }
            }
        }
        return elements;
    }

    /**
     * Emits one pair per top-level element whose inner HTML is non-empty, so an element such as a
     * bare <br> produces nothing. The cleaned inner HTML is the value and the normalized tag name
     * is the type, except for images and lists.
     */
    private ArrayList<ContentValueTypePair> traverseHtml(Elements paragraphs, ArrayList<ContentValueTypePair> contentValueTypePairs) {
        for (Element element : paragraphs) {
            String tag;

            if (!StringExtensions.isNullOrEmpty(element.html())) {
                String text = element.html();
                text = removeHTMLTags(text);
                Trace.d("GKR:", text);

                tag = element.tag().toString();
                tag = normalizeTag(tag, text);

                if (tag.equalsIgnoreCase("image")) {
                    // The image value is the src of the first element, itself or a descendant,
                    // that has a src attribute, read through Jsoup's abs: prefix, with any
                    // remaining \/ turned into /.
                    String imgPath = element.select("[src]").first().attr("abs:src");
                    imgPath = imgPath.trim().replace("\\/", "/");

                    Trace.d("GKR:", imgPath);
                    contentValueTypePairs.add(new ContentValueTypePair(imgPath, "image"));
                }
                else if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
                    traverseHtmlList(0, 1, tag, element.childNodes(), contentValueTypePairs);

                }
                else {
                    contentValueTypePairs.add(new ContentValueTypePair(text, tag));
                }
            }
        }
        return contentValueTypePairs;
    }

    /**
     * Order matters: "&lt;\/div&gt;&quot;]" must be replaced before the final pass removes every
     * "&quot;", or it would never match.
     */
    private String removeHTMLTags(String text)
    {
        // Works on inner HTML that still holds JSON escapes: raw escaped closing tags and literal
        // \n are dropped, escaped-entity closing tags for p, div, em, strong, a and span become
        // real tags, and list closers and quotes are removed.
        text = text.replace("<\\/p>","");
        text = text.replace("<\\/a>","");
        text = text.replace("<\\/span>","");
        text = text.replace("\\n","");
        text = text.replace("[\"","");
        text = text.replace("\"]","");
        text = text.replace("&lt;\\/p&gt;","</p>");
        text = text.replace("&lt;\\/div&gt;&quot;]","</div>");
        text = text.replace("&lt;\\/em&gt;","</em>");
        text = text.replace("&lt;\\/strong&gt;","</strong>");
        text = text.replace("&lt;\\/a&gt;","</a>");
        text = text.replace("&lt;\\/span&gt;","</span>");
        text = text.replace("&lt;\\/li&gt;","");
        text = text.replace("&lt;\\/ul&gt;","");
        text = text.replace("&quot;","");
        return text;
    }

    private String removeHTMLTagsBeforeParse(String text)
    {
        // Specific closing tags are restored first and a final pass turns any other \/ into /, so
        // <a href=\"x\">y<\/a> becomes <a href="x">y</a>.
        text = text.replace("<\\/p>","</p>");
        text = text.replace("<\\/a>","</a>");
        text = text.replace("<\\/b>","</b>");
        text = text.replace("<\\/em>","</em>");
        text = text.replace("<\\/i>","</i>");
        text = text.replace("<\\/strong>","</strong>");
        text = text.replace("<\\/span>","</span>");
        text = text.replace("<\\/li>","</li>");
        text = text.replace("<\\/ul>","</ul>");
        text = text.replace("<\\/div>", "</div>");
        text = text.replace("<\\/blockquote>","</blockquote>");
        text = text.replace("\\\"","\"");
        text = text.replace("\\/","/");
        return text;
    }

    /**
     * A div is treated as a paragraph, and a center counts as an image only when its cleaned text
     * contains the literal "img src" with one space; every other tag passes through unchanged.
     */
    private String normalizeTag(String tag, String text) {
        if (tag.equals("div")) {
            tag = "p";
        }

        else if(tag.equals("center") && text.contains("img src")){
            tag = "image";
        }
        return tag;
    }

    /**
     * Returns one Link per <a> in document order, with href and chronic_id read as attributes;
     * Jsoup's attr gives an empty string for an attribute that is absent.
     */
    public List<Link> parseHtmlLinksFromParagraph(String paragraphText) {
        Document document = Jsoup.parse(paragraphText);
        Elements links = document.body().getElementsByTag("a");
        List<Link> parsedLinks = new ArrayList<>();

        for (Element link : links) {
            Link l = new Link();
            l.setUrl(link.attr("href"));
            l.setChronicId(link.attr("chronic_id"));
            parsedLinks.add(l);
        }

        return parsedLinks;
    }

    /**
     * Removes trailing newline characters from the text.
     * @param text to remove trailing newlines from.
     */
    public static Spanned removeTrailingLineBreaks(Spanned text) {
        try {
            if (text != null && text.length() > 0) {
                // Example: "Hi\n\n" loses one newline per pass and ends as "Hi". Text made only of
                // newlines shrinks to empty, then charAt(-1) throws; the exception is logged and
                // the empty text is returned.
                while (text.charAt(text.length()-1) == '\n') {
                    text = (Spanned) text.subSequence(0,
                            text.length()-1);
                }
            }
        } catch (Exception ex) {
            Trace.e(TAG, ex.getMessage());
        }

        return text;
    }
}
