/*
 * Shows the top-level list of symptom groups that BrowseSymptomViewModel loads, sorted by
 * displayOrder, with a progress bar that follows the view state. onCreateView inflates the binding
 * and then runs init, setObservers and setListeners in that order, because the last two use the
 * view model and adapter that init sets up. A row click opens SelectSymptomsActivity for General
 * or Skin Symptoms, ignores Body List, and opens BrowseSymptomSecondLevelActivity for any other
 * row, always waiting for a result. An OK result for that request finishes the host activity with
 * OK as well.
 */
package com.welrafen.wbmdsymptomchecker.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.activities.BrowseSymptomSecondLevelActivity
import com.welrafen.wbmdsymptomchecker.activities.SelectSymptomsActivity
import com.welrafen.wbmdsymptomchecker.adapters.BrowseSymptomAdapter
import com.welrafen.wbmdsymptomchecker.contsants.ActivityCodes
import com.welrafen.wbmdsymptomchecker.databinding.FragmentBrowseSymptomListBinding
import com.welrafen.wbmdsymptomchecker.models.ViewState
import com.welrafen.wbmdsymptomchecker.viewmodels.BrowseSymptomViewModel
import com.welrafen.wbmdsymptomchecker.viewmodels.ViewModelFactory
import io.reactivex.disposables.Disposable

class BrowseSymptomsFragment : BaseFragment() {
    var mRootView: View? = null
    private lateinit var viewModel: BrowseSymptomViewModel
    /**
     * Created once per fragment instance, so it outlives each view; each onCreateView attaches it
     * again and subscribes to it again.
     */
    val adapter = BrowseSymptomAdapter(mutableListOf())
    private var subscribe: Disposable? = null
    private var isFromBodyList: Boolean = false
    private lateinit var browseSymptomBinding: FragmentBrowseSymptomListBinding
    private var addBodyPart: Boolean = false

    companion object {
        /**
         * The flag is set on the new instance and later passed to fetchSymptoms in init.
         */
        fun getInstance(addBodyPart: Boolean): BrowseSymptomsFragment {
            return BrowseSymptomsFragment().apply {
                this.addBodyPart = addBodyPart
            }
        }
    }

    /**
     * Divides by the system display density and truncates the result, for example 100 becomes 50
     * at density 2.0; getPx multiplies, so 30 becomes 60.
     */
    fun getDp(dp: Int) = (dp / Resources.getSystem().displayMetrics.density).toInt()
    fun getPx(px: Int) = (px * Resources.getSystem().displayMetrics.density).toInt()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        browseSymptomBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_browse_symptom_list, container, false
        )

        mRootView = browseSymptomBinding.root
        init()
        setObservers()
        setListeners()
        return mRootView
    }

    private fun init() {
        browseSymptomBinding.progressBar.visibility = View.GONE
        // Missing extras default to false, and the value is forwarded unchanged to the
        // second-level screen.
        activity?.intent?.let { isFromBodyList = it.getBooleanExtra("IS_FROM_BODY_LIST", false) }
        // The cast requires the host to be an AppCompatActivity, and the view model is scoped to
        // this fragment.
        viewModel =
            ViewModelProviders.of(this, ViewModelFactory(activity as AppCompatActivity))
                .get(BrowseSymptomViewModel::class.java)

        browseSymptomBinding.browseList.layoutManager = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL,
            false
        )
        browseSymptomBinding.browseList.adapter = adapter
        // The fetch starts only after the adapter is attached, so the first result has a list to
        // fill.
        viewModel.fetchSymptoms(addBodyPart)
    }

    private fun setObservers() {
        // No observer is added when the LiveData is null, and `it!!` throws on a null emission;
        // sortedBy puts entries with a null displayOrder before all others.
        viewModel.browseSymptomList?.observe(viewLifecycleOwner, Observer {
            adapter.setSymptomList(it!!.sortedBy { it?.displayOrder })
        })

        // viewLifecycleOwner stops both observers when the view is destroyed, so a recreated view
        // does not receive duplicate callbacks.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            it?.let {
                render(it)

            }
        })
    }

    private fun setListeners() {
        subscribe = adapter.clickEvent.subscribe {
            when {
                // The names are compared ignoring case, and a null item or a null name compares
                // false here, so it falls through to the else branch.
                it?.name.equals(
                    "General Symptoms",
                    true
                ) || it?.name.equals("Skin Symptoms", true) -> {
                    val intent = Intent(
                        activity,
                        SelectSymptomsActivity::class.java
                    ).putExtra(
                        "selectedBodyPart",
                        it
                    ).putExtra("isGeneralOrSkin", true)
                    // Both launching branches use the same request code, so onActivityResult
                    // treats their results alike.
                    this.startActivityForResult(intent, ActivityCodes.SEARCH_BODY_PART_SYMPTOM)
                }
                it?.name.equals("Body List", true) -> {
                }
                else -> {
                    val intent = Intent(
                        activity,
                        BrowseSymptomSecondLevelActivity::class.java
                    ).putExtra(
                        "extra_browse_symptom_data",
                        it
                    ).putExtra("IS_FROM_BODY_LIST", isFromBodyList)
                    this.startActivityForResult(intent, ActivityCodes.SEARCH_BODY_PART_SYMPTOM)
                }
            }
        }
    }

    private fun render(viewState: ViewState) {
        when (viewState.isLoading) {
            true -> {
                browseSymptomBinding.progressBar.visibility = View.VISIBLE

            }
            false -> {
                browseSymptomBinding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        // Ends this view's click subscription, since the adapter survives and the next
        // onCreateView subscribes again.
        subscribe?.dispose()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or any other request code leaves this screen open.
        if (requestCode == ActivityCodes.SEARCH_BODY_PART_SYMPTOM && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}
