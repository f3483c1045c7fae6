package com.beltenex.android.activity.home.viewmodels

import com.welrafen.wbmdnativearticleviewer.model.NewsFeed
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.home.homedata.HomeItemType
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

import java.util.ArrayList

//This is a special case for the Coronavirus WebViewCard.
//This is a viewmodel to contain:
//1. The URL of the WebView
//2. The NewsFeedItem
//3. Omniture call
class HomeWebViewCardViewModel : BaseHomeViewModel(HomeItemType.WEB_VIEW) {

    //link for the coronavirus story
    val URL = "https://www.healthsite.example/lung/news/20200124/coronavirus-2020-outbreak-latest-updates"
    //document id for the coronavirus story
    val coronaVirusArticleId = "DCTM_091e9c5e81e1ec0b"


    //manually create the NewsFeed since we are keeping documentId the same.
    //title is passed in by the caller.
    fun getNewsResult(title : String): NewsFeed {
        // Builds a one-item feed locally; only the fixed id and the given title are set.
        val fetchedItems: MutableList<NewsFeedItem> = ArrayList()
        val wevViewItem = NewsFeedItem()
        wevViewItem.setId(coronaVirusArticleId)
        wevViewItem.setTitle(title)
        fetchedItems.add(wevViewItem)
        return NewsFeed().also { it.setFeedItems(fetchedItems) }
    }

    //send the deffered cal to omniture
    fun fireDeferredOmnitureCall(){
        // Only the module name is set; the other two fields are null.
        WBMDOmnitureManager.setDefferedModule(WBMDOmnitureModule(
                "coronavirus-driver-home", null, null ))
    }
}
