/*
 * Keeps the symptom checker's selected symptoms and refinements in step with the shared
 * SymptomData singleton and reports user actions to analytics through WBMDOmnitureManager.
 * Refinement dialog lists are built from SymptomRefinementData for each unskipped symptom, and
 * each list ends in a "none of the above" entry with parent id -1. When the user picks
 * refinements, addRefineSymptom records them and puts them into the symptom list in place of their
 * parent symptom, carrying focus over. Removal clears matching refinements before it empties the
 * lists, and adds, skips and refinements each send a search action metric.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels

import androidx.lifecycle.ViewModel
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdsymptomchecker.models.Refinement
import com.welrafen.wbmdsymptomchecker.models.RefinementSymptom
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings
import com.welrafen.wbmdsymptomchecker.models.SymptomData
import com.welrafen.wbmdsymptomchecker.models.SymptomRefinementData
import com.welrafen.wbmdsymptomchecker.omniture.OmnitureMetricBuilder
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class SymptomCheckerViewModel : ViewModel() {
    /**
     * Both lists are taken from SymptomData when the view model is constructed, and later methods
     * mutate them alongside SymptomData's own lists.
     */
    private var mSelectedSymptoms: MutableList<SymptomCheckerTypeAheadResponse> = SymptomData.instance.getSymptoms()
    private var mSelectedRefinements: MutableList<Refinement> = SymptomData.instance.getRefinements()
    var refinementDialogTitle: String = ""
    /**
     * Set to true by handleSkippedSymptom once a matching symptom is marked skipped.
     */
    var isSkipOrNoneOfTheAbove: Boolean = false


    /**
     * Returns one refinement list per unskipped symptom that still has unused refinements. For
     * example, with symptoms A (skipped), B (two refinements) and C (none), the result is one list
     * holding B's two refinements plus the none-of-the-above entry, and the title becomes B's
     * name.
     */
    fun getRefinementListForDialogs(symptomTagList: List<SymptomCheckerTypeAheadResponse>,
                                    noneOfAbove: String): ArrayList<ArrayList<Refinement>> {
        // The copy is a new list, but its elements are the same objects SymptomData holds, so the
        // prefix stripping below also changes the shared symptoms' ids.
        val selectedSymptoms = ArrayList<SymptomCheckerTypeAheadResponse>(SymptomData.instance.getSymptoms())

        // Remove "dx_" prefix from ids so our comparisons are accurate.
        for (itemIndex in selectedSymptoms.indices) {
            selectedSymptoms[itemIndex].id = selectedSymptoms[itemIndex].id!!.replace("dx_", "")
        }

        // Remove the tagged symptoms whose parent id is -1.
        for (itemIndex in symptomTagList.indices.reversed()) {
            if (symptomTagList[itemIndex].parentId == -1) {
                // Removal relies on equals matching the tag object against the copied list;
                // entries with no match are left in place.
                selectedSymptoms.remove(symptomTagList[itemIndex])

            }
        }

        // Tracks whether the dialog title has been set, so only the first symptom with refinements
        // supplies it.
        var description = false

        val refinementIds = ArrayList<ArrayList<Refinement>>()

        for (symptomIndex in selectedSymptoms.indices) {
            if (selectedSymptoms[symptomIndex].isSkipped) {
                continue
            }

            val refinements = SymptomRefinementData.instance
                .getUnusedRefinementSymptoms(
                    selectedSymptoms[symptomIndex].id!!
                )

            if (refinements.isEmpty()) {
                continue
            }

            // Only grab the name of the first symptom that has refinements.
            if (!description) {
                // If no symptom has refinements, the title keeps whatever value it held before.
                this.refinementDialogTitle = selectedSymptoms[symptomIndex].name!!
                description = true
            }

            val quickRefinements: ArrayList<Refinement> = ArrayList<Refinement>()

            for (refinementIndex in refinements.indices) {
                val refinement = Refinement(refinements[refinementIndex])
                quickRefinements.add(refinement)
            }

            // Quick refinement lists will always have a "none of the above" section.
            val none = Refinement()
            none.name = noneOfAbove
            // The parent id -1 marks this entry as the none-of-the-above choice rather than a real
            // refinement.
            none.parentId = -1
            quickRefinements.add(none)

            refinementIds.add(quickRefinements)
        }

        return refinementIds
    }

    /**
     * Turns raw refinement symptoms into Refinement objects in their given order and appends the
     * none-of-the-above entry with parent id -1, as the dialog lists do.
     */
    fun refineSymptomsToRefinements(refinementSymptoms: List<RefinementSymptom>, noneOfAbove: String): ArrayList<Refinement> {
        val refinements = ArrayList<Refinement>()

        for (index in refinementSymptoms.indices) {
            val refinement = Refinement(refinementSymptoms[index])
            refinements.add(refinement)
        }

        val none = Refinement()
        none.name = noneOfAbove
        none.parentId = -1
        refinements.add(none)

        return refinements
    }




    /*
     * Loops through the added symptom cells and decides if one of them should be focused.
     * If a focused symptom isn't found, it makes the first symptom focused.
     */
    fun makeFirstSymptomAsFocusedSymptomIfNoneIsFocused() {
        val symptoms = SymptomData.instance.getSymptoms()
        val symptomCount = symptoms.size

        // With an empty list the loop never runs, so nothing is focused. With three unfocused
        // symptoms, the check at i == 2 focuses symptoms[0].
        for (i in 0 until symptomCount) {
            if (symptoms[i].isFocus) {
                // Focus exists. No need to move on.
                break
            }

            if (i == (symptomCount - 1)) {
                // Focus does not exist. Set it.
                if (symptomCount > 0) {
                    symptoms[0].setIsFocus(true)
                    SymptomData.instance.setFocusedSymptom(symptoms[0])
                }
            }
        }
    }



    /**
     * Every refinement in the list is taken to share the first one's parent id. With symptoms [A,
     * B, C], B as the parent, and refinements [r1, r2, r3], the list becomes [A, r1, r2, r3, C].
     */
    fun addRefineSymptom(refinementList: List<Refinement>) {
        if (refinementList.isEmpty()) {
            return
        }

        val symptomCount = SymptomData.instance.getSymptoms().size
        val parentSymptomId = refinementList[0].parentId
        var symptomIndex = 0

        // The refinements are recorded as selected before the symptom list is changed, and one
        // search action is sent for each.
        mSelectedRefinements.addAll(refinementList)

        // Send omniture messages for new refinements.
        for (refinementIndex in refinementList.indices) {
            sendOmnitureSearchAction(refinementList[refinementIndex].id.toString(),
                "search_type_refinement_symptom",
                false)
        }

        // Find index of selected symptom.
        val symptoms = SymptomData.instance.getSymptoms()

        for (symptomIter in 0 until symptomCount) {
            if (parentSymptomId == symptoms[symptomIter].id.toInt()) {
                // If no symptom id matches the parent id, symptomIndex stays 0 and the first
                // symptom is the one replaced.
                symptomIndex = symptomIter
                break
            }
        }

        // Store references to the old symptom.
        val oldSymptom = symptoms[symptomIndex]

        val newSymptom = SymptomCheckerTypeAheadResponse(refinementList[0])

        // Update symptom cell data source.
        if (oldSymptom.isFocus) {
            newSymptom.setIsFocus(true)
            SymptomData.instance.setFocusedSymptom(newSymptom)
        }

        symptoms[symptomIndex] = newSymptom

        // Insert rest of added refinements into symptom cell list data source.
        for (newSymptomIndex in 1 until refinementList.size) {
            val refinement = SymptomCheckerTypeAheadResponse(refinementList[newSymptomIndex])
            // The pre-increment places each further refinement right after the previous one,
            // keeping the refinements' order.
            symptoms.add(++symptomIndex, refinement)
        }
    }


    /**
     * Marks only the first symptom whose numeric id matches, so getRefinementListForDialogs later
     * skips it.
     */
    fun handleSkippedSymptom(symptomId: Int) {
        val symptomCount = SymptomData.instance.getSymptoms().size

        val symptoms = SymptomData.instance.getSymptoms()

        for (i in 0 until symptomCount) {
            if (symptomId == symptoms[i].id.toInt()) {
                symptoms[i].isSkipped = true

                // Tag the interaction with omniture.
                sendOmnitureSearchAction(
                    symptoms[i].id.toString(),
                    "search_type_symptoms",
                    false
                )

                this.isSkipOrNoneOfTheAbove = true

                break
            }
        }
    }

    fun removeAllSymptoms() {
        // Remove all the refinements associated with each symptom.
        for (symptom in mSelectedSymptoms) {
            removeAssociatedRefinement(symptom)
        }

        mSelectedSymptoms.clear()
        mSelectedRefinements.clear()

        SymptomData.instance.clearSymptoms()
        SymptomData.instance.getRefinements().clear()
    }

    /**
     * Finds the refinement whose id equals the symptom's id with the "dx_" prefix stripped; if
     * several match, the last one found is removed. A null symptom or empty id removes nothing.
     */
    fun removeAssociatedRefinement(symptom: SymptomCheckerTypeAheadResponse?) {
        var refinementToDelete: Refinement? = null
        val refinementIterator = SymptomData.instance.getRefinements().iterator()

        while (refinementIterator.hasNext()) {
            val refinement = refinementIterator.next()

            if (symptom != null && !StringExtensions.isNullOrEmpty(symptom.id)) {
                if (removeDrugIdPrefix(symptom.id!!) == refinement.id) {
                    refinementToDelete = refinement
                }
            }
        }

        if (refinementToDelete != null) {
            SymptomData.instance.getRefinements().remove(refinementToDelete)
            SymptomData.instance.getRefinements().remove(refinementToDelete)
        }
    }

    /**
     * For "dx_42" this returns 42; any id that is not numeric once the prefix is stripped throws
     * NumberFormatException from toInt.
     */
    private fun removeDrugIdPrefix(drugId: String): Int {
        //remove dx prefix
        return drugId.replace("dx_", "").toInt()
    }

    /**
     * Sends a search action for each selected symptom whose prefix-stripped id is not among the
     * ids of the given tags.
     */
    fun sendSymptomAddCall(symptomTagList: List<SymptomCheckerTypeAheadResponse>) {
        val selectedSymptomIds = symptomTagList.map { it.id }.toSet()
        val selectedSymptomCount = mSelectedSymptoms.size

        for (i in 0 until selectedSymptomCount) {
            // Only send the call if the symptom doesn't exist in the list.
            val symptomId = mSelectedSymptoms[i].id.toString().replace("dx_", "")

            if (!selectedSymptomIds.contains(symptomId)) {
                sendOmnitureSearchAction(symptomId, "search_type_symptoms", false)
            }
        }
    }

    /**
     * The metric is built against the last page sent, and its action name becomes the module name,
     * with its data attached as module properties.
     */
    fun sendOmnitureSearchAction(id: String, searchType: String, isDeleting: Boolean) {
        val metric = OmnitureMetricBuilder.buildSearchAction(WBMDOmnitureManager.shared.lastSentPage,
            searchType, id, isDeleting)

        val module = WBMDOmnitureModule(metric.actionName, null, WBMDOmnitureManager.shared.lastSentPage)
        module.setProperties(metric.data)
        WBMDOmnitureManager.sendModuleAction(module)
    }


    fun sendOmnitureViewByPage(page: Int, lastPage: Int?, isSkipping: Boolean, settings: SymptomCheckerUsersSettings) {
        // Get last page variable, send page view metric, and notify OmnitureManager of new page.
        val lastPageName = WBMDOmnitureManager.shared.lastSentPage
        val metric = OmnitureMetricBuilder.buildPageView(page, lastPage, isSkipping, settings)
        val module = WBMDOmnitureModule(metric.data["wapp.mmodule"] as String?, null,
                lastPageName)

        WBMDOmnitureManager.sendPageView(metric.pageName, metric.data, module)
    }

}
