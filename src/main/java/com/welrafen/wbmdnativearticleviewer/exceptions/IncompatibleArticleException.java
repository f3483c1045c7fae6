/*
 * Signals that an article could not be turned into the native form. It can carry web URLs, a title
 * and an id so a caller can still show or identify the article. These three fields start null and
 * are filled only through the setters after construction.
 */
package com.welrafen.wbmdnativearticleviewer.exceptions;

import com.welrafen.wbmdnativearticleviewer.model.ArticleUrl;

import java.util.ArrayList;
import java.util.List;

public class IncompatibleArticleException extends Exception {

    //region Constants
    public static final String ARTICLE_PARSING_ERROR_MSG = "Article Parser Failed";
    //endregion

    //region Variables
    private List<ArticleUrl> mWebUrl;
    /**
     * Like mWebUrl, this stays null until its setter is called, because neither constructor sets
     * it.
     */
    private String mArticleTitle;
    private String mArticleId;
    //endregion

    //region Constructors
    public IncompatibleArticleException (String message)
    {
        super(message);
    }

    /**
     * Keeps the underlying cause, for example a parser error, so it stays reachable through
     * getCause.
     */
    public IncompatibleArticleException (String message, Throwable cause)
    {
        super(message, cause);
    }
    //endregion

    //region Accessors
    public List<ArticleUrl> getWebUrls() { return mWebUrl;}

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setWebUrls(List<ArticleUrl> url) { this.mWebUrl = url; }

    public String getTitle() { return mArticleTitle; }

    public void setTitle(String title) { this.mArticleTitle = title; }

    public String getArticleId() {return mArticleId; }

    public void setArticleId(String articleId) {this.mArticleId = articleId; }
    //endregion
}
