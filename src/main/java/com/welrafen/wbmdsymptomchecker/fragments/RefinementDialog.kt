/*
 * Shows a list of refinement items that the user can confirm or skip, sized to 90% of the screen
 * width and 70% of its height. newInstance puts the list and a title into the arguments.
 * onCreateView reads the list back, and onActivityCreated wires the adapter and both buttons. Each
 * button calls handleDialog, which reports to the host SymptomCheckerActivity and emits on
 * selectedRefinements, and then dismisses the dialog. The host must be a SymptomCheckerActivity,
 * because handleDialog casts to it.
 */
package com.welrafen.wbmdsymptomchecker.fragments

import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.activities.SymptomCheckerActivity
import com.welrafen.wbmdsymptomchecker.adapters.RefinementAdapter
import com.welrafen.wbmdsymptomchecker.databinding.DialogRefinementBinding
import com.welrafen.wbmdsymptomchecker.models.Refinement
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class RefinementDialog : DialogFragment() {

    companion object {
        /**
         * This is the expected way to build the dialog, since onCreateView reads the "refinement"
         * argument with `!!`.
         */
        fun newInstance(
            refinementList: ArrayList<Refinement>,
            title: String
        ): RefinementDialog {
            val refinementDialog = RefinementDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("refinement", refinementList)
            bundle.putString("title", title)
            refinementDialog.arguments = bundle
            refinementDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.RefineDialog)
            refinementDialog.isCancelable = true
            return refinementDialog
        }
    }

    lateinit var binding: DialogRefinementBinding
    var refineList: List<Refinement> = ArrayList()
    /**
     * Each button sets this before calling handleDialog, which reads it to choose the skip branch.
     */
    var isSkip: Boolean = false
    /**
     * A PublishSubject has no replay, so only observers already subscribed to selectedRefinements
     * get the result.
     */
    private val clickSubject: PublishSubject<ArrayList<Refinement>> = PublishSubject.create()
    val selectedRefinements: Observable<ArrayList<Refinement>> = clickSubject

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_refinement, container, false)
        binding = DataBindingUtil.bind(view)!!
        refineList = arguments?.getParcelableArrayList<Refinement>("refinement")!!
        return view
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080×1920 screen gives a 972×1344 window.
        dialog!!.window?.setLayout(
            (getWidthOfScreen() * 0.9f).toInt(),
            (getHeightOfScreen() * 0.7f).toInt()
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title argument fills the placeholder in the dialog_title_refine_symptom format
        // string.
        binding.tvSubTitle.text = String.format(
            resources.getString(R.string.dialog_title_refine_symptom),
            arguments?.getString("title")
        )
        binding.btnOk.setOnClickListener {
            isSkip = false

            //Add all selected item First
            handleDialog()

            // Dismiss Dialog
            dismiss()
        }

        binding.btnSkip.setOnClickListener {
            isSkip = true
            handleDialog()
            dismiss()
        }

        binding.rvRefinement.layoutManager = LinearLayoutManager(context)
        refinementAdapter = RefinementAdapter(refineList as ArrayList<Refinement>)
        binding.rvRefinement.adapter = refinementAdapter

        // The OK button's enabled state and color follow each boolean the adapter emits: blue when
        // true, dark gray when false.
        disposable = refinementAdapter.clickEvent.subscribe {
            binding.btnOk.isEnabled = it

            binding.btnOk.setTextColor(
                if (!it) {
                    ContextCompat.getColor(context!!, android.R.color.darker_gray)
                } else {
                    ContextCompat.getColor(
                        context!!,
                        R.color.webmdblue
                    )
                }
            )
        }
    }

    lateinit var disposable: Disposable
    lateinit var refinementAdapter: RefinementAdapter

    private fun handleDialog() {
        var activity = activity as SymptomCheckerActivity
        // Skipping and "none of the above" are handled the same way. Both pass the first item's
        // parentId, so the list must not be empty, and both emit an empty list.
        if (isSkip || (refinementAdapter?.isNoneOfTheAbove() == true)) {
            activity.handleSkippedSymptom(refineList[0].parentId)
            clickSubject.onNext(ArrayList())
        } else {
            // The host activity and the subject both receive the checked items.
            activity.addRefineSymptom(refinementAdapter.getCheckedList())
            clickSubject.onNext(refinementAdapter.getCheckedList())
        }
        // This runs after either branch, so the host always hears that the dialog was handled
        // before dismiss.
        activity.handleRefinementDialog()
    }

    /**
     * The height comes from Display.getSize in pixels. If there is no activity, the Point stays at
     * 0.
     */
    private fun getHeightOfScreen(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        var size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size);
        return size.y
    }

    /**
     * This mirrors getHeightOfScreen but returns the x size.
     */
    private fun getWidthOfScreen(): Int {
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        var size = Point()
        activity?.windowManager?.defaultDisplay?.getSize(size);
        return size.x
    }
}
