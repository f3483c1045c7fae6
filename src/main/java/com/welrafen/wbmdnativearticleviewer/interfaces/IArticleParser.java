/*
 * Contract for building an Article from some source. parse throws IncompatibleArticleException
 * when the content cannot be shown natively, and IOException when reading fails.
 */
package com.welrafen.wbmdnativearticleviewer.interfaces;

import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException;
import com.welrafen.wbmdnativearticleviewer.model.Article;

import java.io.IOException;

public interface IArticleParser {

    Article parse()throws IncompatibleArticleException, IOException;
}
