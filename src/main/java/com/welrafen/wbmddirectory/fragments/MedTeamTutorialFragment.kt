/*
 * Shows the tutorial carousel as a dialog, with a horizontal, paged RecyclerView and three
 * progress dots. A snap-position listener drives all page-change effects: it records the current
 * card, switches the dismiss label on the last page, sends a one-time swipe analytics event and
 * highlights the matching dot. Tapping the dismiss text sends a close event tagged with the card
 * last reported by that listener, then dismisses. Views are looked up in onCreateView, so the
 * lateinit fields must be set before onViewCreated wires them.
 */
package com.welrafen.wbmddirectory.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddirectory.R
import com.welrafen.wbmddirectory.adapter.MedTeamTutorialAdapter
import com.welrafen.wbmddirectory.extensions.OnSnapPositionChangeListener
import com.welrafen.wbmddirectory.extensions.SnapOnScrollListener
import com.welrafen.wbmddirectory.omniture.OmnitureSender
import java.util.HashMap
import java.util.HashSet

class MedTeamTutorialFragment : DialogFragment(), DialogInterface.OnCancelListener {
    companion object {
        const val DISMISS_DEFAULT_TEXT = "SKIP"
        const val DISMISS_LAST_ITEM_TEXT = "GET STARTED"
    }

    /**
     * Holds the positions already reported as swipe events, so each page is sent at most once per
     * fragment instance, even when the user swipes back and forth.
     */
    private val omniturePagesView = HashSet<Int>()

    private lateinit var dialog: AlertDialog
    private lateinit var textViewDismiss: TextView
    private lateinit var recyclerView: RecyclerView

    private lateinit var progressCircleOne: View
    private lateinit var progressCircleTwo: View
    private lateinit var progressCircleThree: View

    /**
     * Starts at 0, so closing before any snap is reported tags the close as card 1.
     */
    private var cardPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(
            R.layout.fragment_med_team_tutorial, container, false
        )
        textViewDismiss = rootView.findViewById(R.id.text_view_dismiss)
        recyclerView = rootView.findViewById(R.id.tutorial_recycler_view)
        progressCircleOne = rootView.findViewById(R.id.progress_circle_one)
        progressCircleTwo = rootView.findViewById(R.id.progress_circle_two)
        progressCircleThree = rootView.findViewById(R.id.progress_circle_three)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close event is sent before dismiss() so it still carries the position current at the
        // moment of the tap.
        textViewDismiss.setOnClickListener {
            sendOmnitureCloseAction(cardPosition)
            dismiss()
        }

        recyclerView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = MedTeamTutorialAdapter()

        // PagerSnapHelper makes each fling settle on exactly one page, which gives the listener a
        // single snapped position to report.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        // The listener gets the snap helper so it can find the snapped page. Every page-dependent
        // UI update and analytics call runs from this one callback.
        val scrollListener = SnapOnScrollListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, object: OnSnapPositionChangeListener {
            override fun onSnapPositionChange(position: Int) {
                cardPosition = position
                // With three pages, only position 2 shows "GET STARTED"; every other position goes
                // back to "SKIP", so swiping back off the last page restores the label.
                if(position == MedTeamTutorialAdapter.NUMBER_OF_PAGES - 1) {
                    changeDialogButtonNegativeText(DISMISS_LAST_ITEM_TEXT)
                } else {
                    changeDialogButtonNegativeText(DISMISS_DEFAULT_TEXT)
                }
                sendOmniturePageSwipeAction(position)

                setActiveProgressCicle(position)
            }

        })

        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = AlertDialog.Builder(requireContext()).create()
        dialog.show()
        return dialog
    }

    private fun changeDialogButtonNegativeText(text: String) {
        textViewDismiss.text = text
    }

    /**
     * Exactly one dot gets the enabled drawable for positions 0–2. Any other position leaves all
     * three dots unchanged.
     */
    private fun setActiveProgressCicle(position: Int) {
        when (position) {
            0 -> {
                progressCircleOne.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_enabled))
                progressCircleTwo.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
                progressCircleThree.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
            }

            1 -> {
                progressCircleOne.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
                progressCircleTwo.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_enabled))
                progressCircleThree.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
            }

            2 -> {
                progressCircleOne.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
                progressCircleTwo.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_disabled))
                progressCircleThree.setBackgroundDrawable(requireContext().getDrawable(R.drawable.med_tutorial_circle_enabled))
            }
        }
    }

    /**
     * The action name is one-based. Position 0 is sent as "crd-1", and a later snap back to 0
     * sends nothing because 0 is already in the set.
     */
    private fun sendOmniturePageSwipeAction(position: Int) {
        if(!omniturePagesView.contains(position)) {
            omniturePagesView.add(position)
            OmnitureSender.sendAction("medteam-tutorial", "crd-${position + 1}", HashMap<String, String>().apply {
                put("wapp.section", "directory")
            })
        }
    }

    /**
     * Positions 0 and 1 become "crd-1" and "crd-2", and position 2 becomes "crd-start". Any other
     * position sends no close event.
     */
    private fun sendOmnitureCloseAction(position: Int) {
        val contextData = HashMap<String, String>().apply {
            put("wapp.section", "directory")
        }
        when(position + 1) {
            MedTeamTutorialAdapter.VIEW_TYPE_PAGE_ONE + 1, MedTeamTutorialAdapter.VIEW_TYPE_PAGE_TWO + 1 -> {
                OmnitureSender.sendAction("medteam-tutorial-close", "crd-${position + 1}", contextData)
            }

            MedTeamTutorialAdapter.VIEW_TYPE_PAGE_THREE + 1 -> {
                OmnitureSender.sendAction("medteam-tutorial-close", "crd-start", contextData)
            }
        }
    }
}
