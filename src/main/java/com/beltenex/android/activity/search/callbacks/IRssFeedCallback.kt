/*
 * Callback that receives the NewsFeedItem that was selected.
 */
package com.beltenex.android.activity.search.callbacks

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem

interface IRssFeedCallback {

    fun onSelected(item: NewsFeedItem)

}
