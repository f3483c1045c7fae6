/*
 * Fills a caller-supplied analytics map with "wapp." keys describing a question-and-answer
 * article. The keys cover the publication source, topic, asset, package type, sponsor parts and
 * channel. The same map is mutated and returned, so a null map stays null and every put is
 * skipped.
 */
package com.beltenex.android.viewmodel

import androidx.lifecycle.ViewModel

import com.welrafen.wbmdnativearticleviewer.model.Article

class NewsViewerViewModel : ViewModel() {
    fun getQnaDataMap(extras: HashMap<String, String>?, article: Article?, mIsSponsored: Boolean): HashMap<String, String>? {
        if (mIsSponsored) {
            extras?.put("wapp.pubsource", "questions & answers - sponsored")
        } else {
            extras?.put("wapp.pubsource", "questions & answers")
        }
        if (article != null) {
            article.getMetaData()?.let { articleMetaData ->
                extras?.put("wapp.topic", articleMetaData.getPrimaryId())
                extras?.put("wapp.busref", "medical reference - q&a")
                extras?.put("wapp.asset", articleMetaData.getArticleId())

                // The sponsored package type is chosen when either the caller flag is set or the
                // metadata has any sponsor program, even an empty one.
                if (mIsSponsored || articleMetaData.getSponsorProgram() != null) {
                    extras?.put("wapp.pkgtyp", "questions and answers - sp")
                } else {
                    extras?.put("wapp.pkgtyp", "questions and answers - nosp")
                }
                articleMetaData.getSponsorProgram()?.let { spProgram ->
                    if (spProgram.isNotEmpty()) {
                        // Example: "a_b_c" sets spclient a, spbrnd b and sppgrm c, while "a" sets
                        // only spclient; any segments after the third are ignored.
                        val separatedStr = spProgram.split("_").toTypedArray()
                        val spClient = separatedStr[0]
                        spClient?.let {
                            extras?.put("wapp.spclient", spClient)
                        }
                        if (separatedStr.size > 1) {
                            val spBrand = separatedStr[1]
                            spBrand?.let {
                                extras?.put("wapp.spbrnd", spBrand)
                            }
                        }

                        if (separatedStr.size > 2) {
                            val sPgrm = separatedStr[2]
                            sPgrm?.let {
                                extras?.put("wapp.sppgrm", sPgrm)
                            }
                        }
                    }
                }

                // These two keys are written for every article with metadata, whatever its
                // sponsorship.
                extras?.put("wapp.pkgnm", articleMetaData.getPackageName())
                extras?.put("wapp.subsection", articleMetaData.getChannelDispNm())
            }
        }
        return extras
    }
}
