/*
 * Builds the ordered list of content items for one section of a drug monograph and hands it to the
 * inherited updateItems once, at construction. getItems reads the section at mPosition and uses
 * its id to choose which helper methods run and in what order. Each helper appends
 * GenericContentViewModel entries tagged with a type string. addSubsectionItem turns a monograph
 * section into an optional header plus one line item per paragraph, and every branch ends with a
 * legal-text item.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter

import android.content.Context

import com.welrafen.wbmdcommons.model.LineItem
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.DrugMonographSection
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.util.StringFormatUtil
import com.beltenex.wbmddrugviewer.util.StringUtil
import com.beltenex.wbmddrugviewer.util.formatDotOrBracketWithLetterString
import com.beltenex.wbmddrugviewer.util.formatWhiteSpacesInString
import com.beltenex.wbmddrugviewer.view.content.ContentSectionDataAdapter
import com.beltenex.wbmddrugviewer.view.drug.parser.separateSections

class DrugsSectionDataAdapter(
    var mContext: Context,
    var mDrugMonograph: DrugMonograph,
    var mPosition: Int
) : ContentSectionDataAdapter() {
    /**
     * Runs after the constructor properties are set, so getItems can read mDrugMonograph and
     * mPosition. mPosition must be a valid index into sections.
     */
    init {
        // items initialization
        updateItems(getItems())
    }


    fun getItems():  ArrayList<GenericContentViewModel<Any>> {
        val items = ArrayList<GenericContentViewModel<Any>>()
        var drugMonographSection = mDrugMonograph.sections[mPosition]
        val sectionId = drugMonographSection.id
        // Any id other than the four listed falls to the else branch, which shows only that
        // section's own subsection.
        when (sectionId) {
            "overview" -> {

                addImage(items)
                addDrugOverview(items)
                addDrugReviews(items)
                addDrugWarning(items)
            }
            "overdose" -> {
                addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["overdose"],items)
                addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["notes"],items)
                addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["missed_dose"],items)
                addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["storage"],items)
                }
            "uses" -> {
                // For a new drug the uses page holds only the uses subsection and the legal text.
                // Otherwise image, name, reviews and warning come first, and how_to_use follows
                // uses.
                if (!mDrugMonograph.isNewDrug) {
                    addImage(items)
                    addDrugName(items)
                    addDrugReviews(items)
                    addDrugWarning(items)
                }
                addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["uses"],items)
                if (!mDrugMonograph.isNewDrug) {
                    addSubsectionItem(mDrugMonograph.drugMonographSectionsMap["how_to_use"],items)
                    }
                }
            "reviews" -> {
                addDrugReviewsSection(items)
            }
            else -> {
                addSubsectionItem(drugMonographSection, items)
            }

        }
        // Added after every branch, so the legal text is always the final item.
        addLegalText(items)
        return items
    }


    /**
     * Only the first image is used, and the item holds its graphicUrl string rather than the
     * Slide.
     */
    private fun addImage(items: ArrayList<GenericContentViewModel<Any>>) {
        val imagesList = mDrugMonograph.images
        if (imagesList != null && imagesList.size > 0) {
            items.add(GenericContentViewModel<Any>(
                (imagesList[0] as Slide).graphicUrl, "drug_image"))
        }
    }

    private fun addDrugName(items: ArrayList<GenericContentViewModel<Any>>) {
        items.add(GenericContentViewModel<Any>(mDrugMonograph, "drug_name"))
    }

    private fun addDrugOverview(items: ArrayList<GenericContentViewModel<Any>>) {
        items.add(GenericContentViewModel<Any>(mDrugMonograph, "drug_overview"))
    }

    private fun addDrugReviews(items: ArrayList<GenericContentViewModel<Any>>) {
        items.add(GenericContentViewModel<Any>(mDrugMonograph, "drug_reviews"))
    }
    private fun addDrugReviewsSection(items: ArrayList<GenericContentViewModel<Any>>) {
        // With reviews data present and a nonzero totalReview, this adds a header and a see-all
        // item. It then adds a positive and/or a negative item from the first review summary, each
        // only when that text is non-empty. A zero count adds an add-review item instead, and the
        // trailing elvis also adds one when DrugReviews.get(), drugReviews or data is null.
        DrugReviews.get()?.drugReviews?.data?.let { data ->
            if (data.totalReview != 0) {
                items.add(GenericContentViewModel<Any>(
                    mDrugMonograph, "drug_review_section_header"))
                items.add(GenericContentViewModel<Any>(
                    mDrugMonograph, "drug_review_see_all"))
                data.drugReviewNimvs?.get(0)?.let {
                    if(!it.helpfulReviewUserexperience.isNullOrEmpty()) {
                        items.add(
                            GenericContentViewModel<Any>(
                                mDrugMonograph, "drug_review_positive"))
                    }
                    if(!it.harmfulReviewUserexperience.isNullOrEmpty()) {
                        items.add(
                            GenericContentViewModel<Any>(
                                mDrugMonograph, "drug_review_negative"))
                    }
                }
            } else {
                items.add(GenericContentViewModel<Any>(
                    mDrugMonograph, "drug_reviews_add"))
            }
        } ?: items.add(GenericContentViewModel<Any>(mDrugMonograph, "drug_reviews_add"))

    }

    private fun addDrugWarning(items: ArrayList<GenericContentViewModel<Any>>) {
        // The item wraps the warning section itself, not the monograph; with no warning entry, no
        // item is added.
        val drugWarning = mDrugMonograph.drugMonographSectionsMap?.get("warning")
        drugWarning?.let {
            items.add(GenericContentViewModel<Any>(it, "drug_warning"))
        }

    }

    private fun addLegalText(items: ArrayList<GenericContentViewModel<Any>>) {
        items.add(GenericContentViewModel<Any>(mDrugMonograph, "drug_legal_text"))
    }

    private fun addSubsectionItem(
        currentSection: DrugMonographSection?,
        items: ArrayList<GenericContentViewModel<Any>>
    ) {
        if (currentSection != null) {
            // Captured before any add, so the header and all its content lines share one index.
            // For example, with 3 items already present, the header lands at index 3 and every
            // content line also carries 3.
            val sectionIndex: Int = items.size
            // Overwrites the title on the monograph's own section object, so the title derived
            // from the id replaces whatever title it had before.
            if(currentSection.id!=null) {
                val titleFromId =
                    StringFormatUtil.getSectionTitle(mContext, currentSection.id)
                currentSection.title=titleFromId
            }
            // The header is skipped when the title is empty or equals one of the top-level titles
            // checked in isFirstTitle.
            if(StringUtil.isNotEmpty(currentSection.title) && !isFirstTitle(currentSection.title)) {
                items.add(
                    GenericContentViewModel<Any>(LineItem(null, currentSection.title, sectionIndex, true, false,false,false),
                        "header_type"
                    )
                )
            }
            if(StringUtil.isNotEmpty(currentSection.content)){
                var monographSections = separateSections(currentSection.content)
                // When separateSections returns no parts, the content goes through the two string
                // formatters and is split on newlines instead. The !! throws if the formatting
                // returns null.
                if(monographSections.isEmpty()){
                    monographSections =
                        currentSection.content.formatWhiteSpacesInString().formatDotOrBracketWithLetterString()?.split("\n")!!
                }
                for (section in monographSections) {
                    items.add(GenericContentViewModel<Any>(LineItem(null, section, sectionIndex, false,false,true,false),
                        "content_type"))
                }
            }
        }
    }

    /**
     * Compares exactly, case included, against six localized strings, which are read from
     * resources on each call.
     */
    private fun isFirstTitle(title: String?): Boolean {
        val overviewTitle: String = mContext.getString(R.string.overview)
        val usesTitle: String = mContext.getString(R.string.uses)
        val sideEffectTitle: String = mContext.getString(R.string.side_effects)
        val precautionsTitle: String = mContext.getString(R.string.precautions)
        val drugInteractionTitle: String = mContext.getString(R.string.drug_interaction)
        val overdoseTitle: String = mContext.getString(R.string.overdose)
        return (title == overviewTitle || title == usesTitle
                || title == sideEffectTitle || title == precautionsTitle
                || title == drugInteractionTitle || title==overdoseTitle)
    }


}
