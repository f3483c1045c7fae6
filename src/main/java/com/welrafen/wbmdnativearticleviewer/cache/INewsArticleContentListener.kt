/*
 * Reports a fetch's outcome: either the fetched Article or the Exception that ended it.
 */
package com.welrafen.wbmdnativearticleviewer.cache

import com.welrafen.wbmdnativearticleviewer.model.Article

interface INewsArticleContentListener {
    fun onArticleFetched(mArticle : Article)
    fun onArticleFetchFailed(exception: Exception)
}
