/*
 * Shows one LocalLevel in a dialog: its title, level, number and description, plus a circular
 * progress bar that animates up to a value scaled from the level. newInstance stores the level in
 * the arguments, and onCreate reads it back. onCreateView inflates the layout and binds the views.
 * onViewCreated then fills them and starts the animation, so the bindings must exist before setUI
 * runs. Tapping the root view dismisses the dialog.
 */
package com.beltenex.wbmdallergytracker.fragment

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.beltenex.wbmdallergytracker.R
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.util.Constants
import com.beltenex.wbmdallergytracker.util.LevelHelper

class LocalDetailsDialog : DialogFragment(), View.OnClickListener {
    lateinit var mTitleText: TextView
    lateinit var mLevelText: TextView
    lateinit var mLevelNumberText: TextView
    lateinit var mDescriptionText: TextView
    lateinit var mCircleProgress: ProgressBar
    lateinit var mLevelHelper: LevelHelper
    lateinit var mLocalLevel: LocalLevel


    /**
     * Puts the level in the arguments Bundle, which onCreate reads into mLocalLevel, so a dialog
     * recreated by the system shows the same level.
     */
    fun newInstance(localLevel: LocalLevel): LocalDetailsDialog {
        val f = LocalDetailsDialog()
        f.arguments = bundleOf("local_level" to localLevel)
        return f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the dialog has no arguments; a missing or non-LocalLevel entry fails the
        // non-null cast.
        mLocalLevel = requireArguments().getSerializable("local_level") as LocalLevel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View =
            inflater.inflate(R.layout.dialog_local_details, container, false)
        // Any tap on the dialog's root view reaches onClick below.
        rootView.setOnClickListener(this)

        // Created here, before onViewCreated, because setUI needs it for the drawable and the
        // description.
        mLevelHelper = LevelHelper.create()
        mTitleText = rootView.findViewById(R.id.title_text)
        mLevelText = rootView.findViewById(R.id.level_text)
        mLevelNumberText = rootView.findViewById(R.id.level_number_text)
        mDescriptionText = rootView.findViewById(R.id.description_text)
        mCircleProgress = rootView.findViewById(R.id.circular_progress_bar)

        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        animateProgressCircle()
    }

    private fun setUI() {
        mTitleText.text = mLocalLevel.title + " - "
        mLevelText.text = mLocalLevel?.level
        mLevelNumberText.text = mLocalLevel.displayValue.toString()

        // The ring's drawable and the description text both come from the helper, based on this
        // level.
        mCircleProgress.progressDrawable =
            mLevelHelper.getLevelColorCircle(activity, mLocalLevel)
        mDescriptionText.text =
            mLevelHelper.getDescription(activity, mLocalLevel)
    }

    private fun animateProgressCircle() {
        // Dust values use a different scale on the progress circle
        val base = if (mLocalLevel.title == Constants.instance.DUST_TITLE) 10 else 20
        val animation = ObjectAnimator.ofInt(
            mCircleProgress,
            "progress",
            0,
            mLocalLevel.displayValue * base
        )
        // Starts from 0 after a 500 ms delay, runs for 1500 ms and slows toward the target.
        animation?.duration = 1500
        animation?.startDelay = 500
        animation?.interpolator = DecelerateInterpolator()
        animation?.start()
    }

    override fun onClick(view: View?) {
        // Dismisses only while the dialog is showing, so a tap at any other time does nothing.
        if (isVisible) {
            dismiss()
        }
    }
}
