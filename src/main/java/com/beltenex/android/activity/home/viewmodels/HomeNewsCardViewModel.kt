package com.beltenex.android.activity.home.viewmodels

import android.text.format.DateUtils

import com.welrafen.wbmdnativearticleviewer.model.NewsFeedImage
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.android.activity.home.homedata.HomeItemType

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Presentation layer for news card.
 *
 * @param news
 * @param relativePosition
 * @param inOutDateFormat A SimpleDateFormat that will help convert an input date [String] to an output [String] with a desired date format.
 */
class HomeNewsCardViewModel(var news: NewsFeedItem?,
                            val relativePosition: Int,
                            inOutDateFormat: Pair<SimpleDateFormat, SimpleDateFormat>
                            ) : BaseHomeViewModel(HomeItemType.NEWS)
{


    val inDateFormat: SimpleDateFormat = inOutDateFormat.first

    val outDateFormat: SimpleDateFormat = inOutDateFormat.second

    /**
     * Computed once from news at construction; call updateURI after replacing news.
     */
    var thumbnailURI: String? = provideThumbNailUri()


    /**
     * When the VM wants to change thumbnail links and update the UI.
     */
    fun updateURI() {

        thumbnailURI = provideThumbNailUri()
    }


    /**
     * Attempts to parse date string provided by [news]
     * Input and output are further formatted by [inDateFormat] and [outDateFormat], respectively.
     *
     * @return Either the normal output string
     * or "Today", "Yesterday"
     */

    fun convertArticleTime(): String? {

        val artDate: String? = news?.getDate()

        // Null or empty dates are returned unchanged rather than parsed.
        if (artDate.isNullOrEmpty()) {
            return artDate
        }

        try {
            val date: Date = inDateFormat.parse(artDate)

            if (DateUtils.isToday(date.getTime())) {
                return "Today"
            }

            // If the date plus one day falls on today, the date was yesterday. For example, 23:00
            // yesterday plus 24h is 23:00 today.
            if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
                return "Yesterday"
            }

            return outDateFormat.format(date)

        } catch (parEx: ParseException) {

            // An unparseable date gives an empty string, unlike the null passed through above.
            return ""
        }
    }

    private fun provideThumbNailUri(): String? {

        val imgArr: List<NewsFeedImage>? = news?.getImages()

        if (imgArr == null) return null

        var thumbPath: String? = null

        // Only the first thumbnail image is used; if there is none, the result is null.
        for (currImg: NewsFeedImage in imgArr) {
            if (currImg.isThumbnail) {
                thumbPath = currImg.path
                break
            }
        }

        if (thumbPath == null) return null

        // Paths starting with http are taken as full URLs and returned as they are.
        if (thumbPath.startsWith("http")) {
            //path must be the complete path
            return thumbPath
        }

        val urlBase: CharSequence = "https://img.healthsite.example/dtmcms/live"

        // Relative paths are appended directly to urlBase with no separator added.
        return String.format(urlBase.toString() + "%s", thumbPath)
    }

    /*
        Equal if both are news cards pointing to the same article id.
    */
    override fun equals(other: Any?): Boolean {

        // Requires an exact class match, so a subclass never equals this card.
        if(other?.javaClass != this::class.java){
            return false
        }

        if(other is HomeNewsCardViewModel){
            // Article ids are compared case-sensitively.
            return this.news?.getId().equals(other.news?.getId(),false)
        }

        return false

    }
}
