/*
 * Builds the second-level browse list for one body part, which it reads from the host activity's
 * intent. The list holds a made-up "All … Symptoms" row, then a "Body List" row, then the part's
 * children in display order. onCreateView runs init, reorder and setListeners in that order,
 * because each step needs what the one before it set up. Tapping a row opens
 * SelectSymptomsActivity for a result, and an OK result finishes the host activity with OK. The
 * click subscription lives until onDestroyView disposes it.
 */
package com.welrafen.wbmdsymptomchecker.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.activities.SelectSymptomsActivity
import com.welrafen.wbmdsymptomchecker.adapters.BrowseSymptomSecondLevelAdapter
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes
import com.welrafen.wbmdsymptomchecker.databinding.FragmentBrowseSymptomListBinding
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import io.reactivex.disposables.Disposable

class BrowseSymptomsSecondLevelFragment : BaseFragment() {

    lateinit var mParentBodyPart: String
    private lateinit var browseSymptomBinding: FragmentBrowseSymptomListBinding
    private var mRootView: View? = null
    private var isFromBodyList: Boolean = false
    /**
     * This empty adapter is only a placeholder, and reorder replaces it. setListeners subscribes
     * to whichever adapter is current, so it must run after reorder.
     */
    var adapter = BrowseSymptomSecondLevelAdapter(arrayListOf<BodyDataItem>())
    private var subscribe: Disposable? = null
    private var browseSymptomDataItem: BodyDataItem? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        browseSymptomBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_browse_symptom_list,
            container,
            false
        )
        mRootView = browseSymptomBinding.root
        init()
        // reorder needs browseSymptomDataItem from init, and setListeners needs the adapter that
        // reorder builds.
        reorder();
        setListeners()
        return mRootView
    }

    private fun init() {
        activity?.also {
            it.intent?.also {
                isFromBodyList = it.getBooleanExtra("IS_FROM_BODY_LIST", false)
            }
        }
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        browseSymptomBinding.browseList.layoutManager = layoutManager

        // The intent must carry this extra. Without it, reorder's `!!` on the parent's name
        // throws.
        browseSymptomDataItem =
            activity?.intent?.getParcelableExtra<BodyDataItem>("extra_browse_symptom_data")
    }

    private fun reorder() {
        val browseBodyParts: ArrayList<BodyDataItem?> = ArrayList()
        val level1Title = BodyDataItem()
        val parent = browseSymptomDataItem
        var allTitle = ""
        // The header title comes from descName first, then displayName, then name, taking the
        // first one that is not empty. For example, descName "head" gives "All Head Symptoms".
        when {
            !parent?.descName.isNullOrEmpty() -> {
                allTitle = parent?.descName?.capitalize()!!
            }
            !parent?.displayName.isNullOrEmpty() -> {
                allTitle = parent?.displayName?.capitalize()!!
            }
            else -> {
                allTitle = parent?.name?.capitalize()!!
            }
        }
        level1Title.name = "All $allTitle"
        level1Title.name = level1Title.name + " Symptoms"
        // The header row takes the parent's id, so tapping it sends the whole body part to
        // SelectSymptomsActivity.
        level1Title.id = parent?.id
        level1Title.displayName = level1Title.name
        level1Title.descName = level1Title.name
        browseBodyParts.add(level1Title)

        // This parent name goes with every click as "extra_selected_body_part_parent_name".
        mParentBodyPart = parent?.let { it.name }!!

        // Adding Body List
        val l2BodyList = BodyDataItem()
        l2BodyList.name = "Body List"
        // viewType 1 marks this row for the adapter. setListeners ignores clicks on it by matching
        // the name "Body List".
        l2BodyList.viewType = 1
        browseBodyParts.add(l2BodyList)

        // sort the children by display order
        val sortedList = parent?.children?.sortedBy { it?.displayOrder }

        val children = parent?.children
        //Adding the sorted children of the selected body part
        if (children != null && sortedList != null) {
            browseBodyParts.addAll(sortedList)
        }
        adapter = BrowseSymptomSecondLevelAdapter(browseBodyParts)
        browseSymptomBinding.browseList.adapter = adapter
        adapter.removeChildIfSameAsParent()
    }

    @SuppressLint("CheckResult")
    private fun setListeners() {
        subscribe = adapter.clickEvent.subscribe {
            // The check ignores case, so any item whose name is "body list" in any case does
            // nothing when tapped.
            if (!it?.name.equals("Body List", ignoreCase = true)) {
                startActivityForResult(
                    Intent(activity, SelectSymptomsActivity::class.java)
                        .putExtra("selectedBodyPart", it)
                        .putExtra("isGeneralOrSkin", false)
                        .putExtra("extra_selected_body_part_parent_name", mParentBodyPart),
                    ActivityCodes.SEARCH_BODY_PART_SYMPTOM
                )
            }
        }
    }

    override fun onDestroyView() {
        subscribe?.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result from symptom selection closes this browse screen too, so the caller also
        // gets OK.
        if (requestCode == ActivityCodes.SEARCH_BODY_PART_SYMPTOM && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
