/*
 * Shows the user's selected symptoms as tags and a four-bar indicator of how strong the findings
 * are. The factory methods set the display flags before the view exists, and onCreateView then
 * inflates one of two layouts and caches its views in fields that every later call works through.
 * The host calls the public methods as symptoms change; they read the shared SymptomData.instance
 * for the accuracy level and the symptom list. Most view changes are posted to the view, so
 * callers off the UI thread can use them, and a view that was never bound turns those calls into
 * no-ops. Removals and clear-all go back to the host through ISymptomsListener.
 */
package com.welrafen.wbmdsymptomchecker.fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import com.google.android.flexbox.FlexboxLayout
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdsymptomchecker.R
import com.welrafen.wbmdsymptomchecker.customviews.RemovableTag
import com.welrafen.wbmdsymptomchecker.databinding.FragmentCurrentSymptomsBinding
import com.welrafen.wbmdsymptomchecker.databinding.FragmentCurrentSymptomsWithFlexBoxLayoutBinding
import com.welrafen.wbmdsymptomchecker.interfaces.ISymptomsListener
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerTypeAheadResponse
import com.welrafen.wbmdsymptomchecker.models.SymptomData


/**
 * Holds no symptom list of its own: removal and clear-all act on SymptomData.instance and on the
 * tags already added to the flex box.
 */
class CurrentSymptomsFragment: BaseFragment() {

    companion object {
        private val TAG = "CurrentSymptomsFragment"

        /**
         * These match the values of SymptomData.instance.getAccuracy(), and level n lights bars 0
         * to n, so FAIR (1) lights two of the four bars.
         */
        private const val ACCURACY_WEAK     = 0 // LOW
        private const val ACCURACY_FAIR     = 1 // FAIR
        private const val ACCURACY_MODERATE = 2 // MODERATE
        private const val ACCURACY_STRONG   = 3 // STRONG

        // Display text for each accuracy level
        private var STRENGTH_MAP: SparseArray<String>? = SparseArray()
        /**
         * Runs once when the companion is first used, so every instance shares one map; an
         * accuracy outside 0..3 gets null from SparseArray.get.
         */
        init {
            STRENGTH_MAP?.put(ACCURACY_WEAK,"LOW")
            STRENGTH_MAP?.put(ACCURACY_FAIR,"FAIR")
            STRENGTH_MAP?.put(ACCURACY_MODERATE,"MODERATE")
            STRENGTH_MAP?.put(ACCURACY_STRONG,"STRONG")
        }

        /**
         * mAllowRemoval keeps its default of true, so this instance uses the flex box layout with
         * removable tags and the clear-all button.
         */
        fun getInstance(symptomsListener: ISymptomsListener?): CurrentSymptomsFragment {
            val fragment = CurrentSymptomsFragment()
            fragment.mSymptomsListener = symptomsListener
            fragment.mShowImproveResultsText = true
            return fragment
        }

        /**
         * No listener is set, so removals and clear-all change SymptomData and the tags but notify
         * no host.
         */
        fun getInstance(showImproveResultsText: Boolean, allowRemoval: Boolean): CurrentSymptomsFragment {
            return getInstance(showImproveResultsText, allowRemoval, null)
        }

        /**
         * All three values must be set before onCreateView runs, because mAllowRemoval decides the
         * layout only when the view is inflated.
         */
        fun getInstance(showImproveResultsText: Boolean, allowRemoval: Boolean, symptomsListener: ISymptomsListener?): CurrentSymptomsFragment {
            val fragment = CurrentSymptomsFragment()
            fragment.mSymptomsListener = symptomsListener
            fragment.mShowImproveResultsText = showImproveResultsText
            fragment.mAllowRemoval = allowRemoval
            return fragment
        }
    }

      private var mShowImproveResultsText: Boolean = false
      private var mAllowRemoval: Boolean = true
      /**
       * Set in onCreate; the removable branch of addSymptomToView dereferences it with !!, so it
       * must not be called before onCreate.
       */
      private var mContext: Context? = null
      private var mSymptomsListener: ISymptomsListener? = null
      private var mRootView: View? = null
      /**
       * Only one of the two bindings is set, depending on which layout onCreateView inflated; the
       * other stays null.
       */
      private var binding: FragmentCurrentSymptomsBinding? = null
      private var bindingWithFlexBox: FragmentCurrentSymptomsWithFlexBoxLayoutBinding? = null
      private var mStrengthPreFixTextView: TextView? = null
      private var mStrengthValueTextView: TextView? = null
      private var mStrengthBarZero: View? = null
      private var mStrengthBarOne: View? = null
      private var mStrengthBarTwo: View? = null
      private var mStrengthBarThree: View? = null
      /**
       * Bound only in the layout without removal, so hideStrengthsLayout has no effect in the flex
       * box layout.
       */
      private var strengthsLL: LinearLayout? = null
      /**
       * These three views are bound only in the flex box branch and stay null in the other layout.
       */
      private var mClearAllTextView: TextView? = null
      private var mMySymptomsTextView: TextView? = null
      private var mSymptomsLinearLayout: FlexboxLayout? = null
      private var mSymptomsUpdateProgressBar: ProgressBar? = null

      override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          mContext = context
      }

      /**
       * Returns the inflated root after copying its views into the shared fields, so the later
       * methods work the same way whichever layout is shown.
       */
      override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          if (mAllowRemoval) {
              // Removable tags, their header and clear all are only in the flex box layout.
              mRootView = inflater.inflate(R.layout.fragment_current_symptoms_with_flex_box_layout, container, false)

              mRootView?.let {
                  bindingWithFlexBox = DataBindingUtil.bind(it)
              }
              mStrengthPreFixTextView = bindingWithFlexBox?.findingsStrengthPrefix
              mStrengthValueTextView = bindingWithFlexBox?.findingsStrengthValue
              mStrengthBarZero = bindingWithFlexBox?.stregnBar0
              mStrengthBarOne = bindingWithFlexBox?.stregnBar1
              mStrengthBarTwo = bindingWithFlexBox?.stregnBar2
              mStrengthBarThree = bindingWithFlexBox?.stregnBar3
              mSymptomsUpdateProgressBar = bindingWithFlexBox?.symptomsUpdateProgressBar
              mSymptomsLinearLayout = bindingWithFlexBox?.symptomsLl
              mMySymptomsTextView = bindingWithFlexBox?.textViewMySymptoms
              mClearAllTextView = bindingWithFlexBox?.clearAllButton
              // Clearing always goes through the confirmation dialog and never straight to
              // clearSymptoms.
              mClearAllTextView?.setOnClickListener { handleClearSymptoms() }

              return mRootView
          }
          mRootView = inflater.inflate(R.layout.fragment_current_symptoms, container, false)

          mRootView?.let {
              binding = DataBindingUtil.bind(it)
          }
          mStrengthPreFixTextView = binding?.findingsStrengthPrefix
          mStrengthValueTextView = binding?.findingsStrengthValue
          mStrengthBarZero = binding?.strengthBar0
          mStrengthBarOne = binding?.strengthBar1
          mStrengthBarTwo = binding?.strengthBar2
          mStrengthBarThree = binding?.strengthBar3
          mSymptomsUpdateProgressBar = binding?.symptomsUpdateProgressBar
          strengthsLL = binding?.strength


          return mRootView
      }

      /**
       * Builds and shows a confirmation dialog. OK removes the tag views, then passes
       * SymptomData's symptom list as it stands to the listener; this method does not change that
       * list itself. Both buttons pass their choice ("ok" or "cancel") to the clear-all action
       * sender.
       */
      private fun handleClearSymptoms() {
          val dialogBuilder = AlertDialog.Builder(context)
          dialogBuilder.setTitle(activity?.resources?.getString(R.string.dialog_clear_all_symptoms_title))
          dialogBuilder.setMessage(activity?.resources?.getString(R.string.dialog_clear_all_symptoms_message))
          dialogBuilder.setPositiveButton(activity?.resources?.getString(R.string.dialog_ok)) { _, _ ->
              clearSymptoms()

              val symptoms = SymptomData.instance.getSymptoms()

              if (mSymptomsListener != null) {
                  mSymptomsListener?.onSymptomsCleared(symptoms)
              }

              sendOmnitureClearAllAction("ok")
          }
          dialogBuilder.setNegativeButton(activity?.resources?.getString(R.string.dialog_cancel)) { dialog, _ ->
              dialog.dismiss()
              sendOmnitureClearAllAction("cancel")
          }
          // Back press and outside taps cannot close the dialog, so one of the two buttons always
          // runs and a choice is always reported.
          dialogBuilder.setCancelable(false)

          dialogBuilder.show()
      }

      /**
       * INVISIBLE keeps the tag area's space in the layout, while the clear-all button and header
       * are removed from it with GONE.
       */
      fun hideSymptoms() {
          mSymptomsLinearLayout?.visibility = View.INVISIBLE

          mClearAllTextView?.visibility = View.GONE

          mMySymptomsTextView?.visibility = View.GONE
      }

      fun clearSymptoms() {
          mSymptomsLinearLayout?.removeAllViews()
      }

      /**
       * Sends the change to the UI thread, so background callers can use it; if the fragment has
       * no activity, nothing happens.
       */
      fun handleProgressBar(visibility: Int) {
          activity?.runOnUiThread {
              mSymptomsUpdateProgressBar?.visibility = visibility
          }
      }

      /**
       * Shows the spinner and hides the strength value while an update runs; updateStrengthViews
       * and updateStrengthViewForBadRequest hide the spinner again.
       */
      fun showProgressBar() {
          if (mSymptomsUpdateProgressBar != null && (mSymptomsUpdateProgressBar == null || mSymptomsUpdateProgressBar?.visibility != View.VISIBLE)) {
              mSymptomsUpdateProgressBar?.visibility = View.VISIBLE
          }

          if (mStrengthValueTextView != null && (mStrengthValueTextView == null || mStrengthValueTextView?.visibility != View.GONE)) {
              mStrengthValueTextView?.visibility = View.GONE
          }
      }

      /**
       * Shows the same empty-state text as an empty symptom list and turns all four bars inactive,
       * whatever the stored accuracy is.
       */
      fun updateStrengthViewForBadRequest() {
          mStrengthPreFixTextView?.post {
              if (null != activity) {
                  val resources = activity?.resources
                  if (null != resources) {
                      mStrengthPreFixTextView?.setTextColor(resources.getColor(R.color.slightlyTransparentBlack))
                  }
              }
              mStrengthPreFixTextView?.text = activity?.resources?.getString(R.string.symptom_checker_findings_strength_empty)

              mSymptomsUpdateProgressBar?.visibility = View.GONE
              mStrengthValueTextView?.visibility = View.INVISIBLE
              mSymptomsUpdateProgressBar?.visibility = View.GONE
          }

          disableStrengthBar(mStrengthBarZero)
          disableStrengthBar(mStrengthBarOne)
          disableStrengthBar(mStrengthBarTwo)
          disableStrengthBar(mStrengthBarThree)
      }

      /**
       * The shadow exists only in the binding without removal; in the flex box layout the first
       * line does nothing and only the strength views are refreshed.
       */
      fun updateResultStrengthShadow(visibility: Int, mSelectedSymptoms:  MutableList<SymptomCheckerTypeAheadResponse>) {
          binding?.resultStrengthShadow?.visibility = visibility

          updateStrengthViews(mSelectedSymptoms)
      }



    /**
     * Only emptiness is read from the list; the level comes from SymptomData.instance. Example: a
     * non-empty list with accuracy 2 shows "MODERATE" and lights bars 0 to 2, leaving bar 3
     * inactive.
     */
    fun updateStrengthViews(selectedSymptoms: List<SymptomCheckerTypeAheadResponse>) {
        if (selectedSymptoms.isEmpty()) {
            mStrengthPreFixTextView?.post {

                if (null != activity) {
                    val resources = activity?.resources
                    if (null != resources) {
                        mStrengthPreFixTextView?.setTextColor(resources.getColor(R.color.slightlyTransparentBlack))
                    }
                }
                mStrengthPreFixTextView?.text = activity?.resources?.getString(R.string.symptom_checker_findings_strength_empty)

                mSymptomsUpdateProgressBar?.visibility = View.GONE
                mStrengthValueTextView?.visibility = View.INVISIBLE
            }
        } else {
            mStrengthPreFixTextView?.post {
                if (null != activity) {
                    val resources = activity?.resources
                    if (null != resources) {
                        mStrengthPreFixTextView?.setTextColor(resources.getColor(R.color.slightlyTransparentBlack))
                    }
                }
                mStrengthPreFixTextView?.text = activity?.resources?.getString(R.string.symptom_checker_findings_strength_prefix)
                // The accuracy is read when the posted block runs, not when the method is called.
                // A value with no entry in the map gives null text.
                mStrengthValueTextView?.text = STRENGTH_MAP!!.get(SymptomData.instance.getAccuracy())
                mSymptomsUpdateProgressBar?.visibility = View.GONE
                mStrengthValueTextView?.visibility = View.VISIBLE
            }
        }

        // An accuracy outside 0..3 matches no branch, so the bars keep whatever state they had
        // before.
        if (selectedSymptoms.isEmpty()) {
            disableStrengthBar(mStrengthBarZero)
            disableStrengthBar(mStrengthBarOne)
            disableStrengthBar(mStrengthBarTwo)
            disableStrengthBar(mStrengthBarThree)
        } else if(SymptomData.instance.getAccuracy() == ACCURACY_WEAK) {
            enableStrengthBar(mStrengthBarZero)
            disableStrengthBar(mStrengthBarOne)
            disableStrengthBar(mStrengthBarTwo)
            disableStrengthBar(mStrengthBarThree)
        } else  if(SymptomData.instance.getAccuracy() == ACCURACY_FAIR) {
            enableStrengthBar(mStrengthBarZero)
            enableStrengthBar(mStrengthBarOne)
            disableStrengthBar(mStrengthBarTwo)
            disableStrengthBar(mStrengthBarThree)
        } else if(SymptomData.instance.getAccuracy() == ACCURACY_MODERATE) {
            enableStrengthBar(mStrengthBarZero)
            enableStrengthBar(mStrengthBarOne)
            enableStrengthBar(mStrengthBarTwo)
            disableStrengthBar(mStrengthBarThree)
        } else  if(SymptomData.instance.getAccuracy() == ACCURACY_STRONG) {
            enableStrengthBar(mStrengthBarZero)
            enableStrengthBar(mStrengthBarOne)
            enableStrengthBar(mStrengthBarTwo)
            enableStrengthBar(mStrengthBarThree)
        }
    }

    /**
     * Posted so the background change runs on the view's UI thread; if the activity is gone, the
     * drawable is null and the background is cleared.
     */
    private fun enableStrengthBar(view: View?) {
          view?.post {
              ViewCompat.setBackground(view, activity?.resources?.getDrawable(R.drawable.enabled_strength))
          }
      }

      private fun disableStrengthBar(view: View?) {
          view?.post {
              ViewCompat.setBackground(view, activity?.resources?.getDrawable(R.drawable.inactive_strength))
          }
      }

      /**
       * With removal allowed, the tag is created at once, but its text, style and insertion are
       * posted to the flex box. Without removal, a plain TextView is built and added directly, so
       * that path must run on the UI thread.
       */
      fun addSymptomToView(symptomName: String?, selectedSymptoms: List<SymptomCheckerTypeAheadResponse>) {
            if (mAllowRemoval) {
                val removableTag = RemovableTag(mContext!!)
                mSymptomsLinearLayout?.post {
                    // Names are shown with each word capitalized, for example "back pain" as "Back
                    // Pain"; the case-insensitive match on close still finds the symptom.
                    removableTag.text = StringExtensions.capitalizeEachWord(symptomName)
                    if (null != activity) {
                        val resources = activity?.resources
                        if (null != resources) {
                            removableTag.setTextColor(resources.getColor(R.color.selectedSymptomsText))
                        }
                    }
                    removableTag.setBackgroundDrawable(activity?.resources?.getDrawable(R.drawable.symptoms_background))
                    mSymptomsLinearLayout?.addView(removableTag)

                    val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                    // Right and bottom margins in pixels keep space between tags as they wrap.
                    lp.setMargins(0, 0, 35, 30)
                    removableTag.layoutParams = lp
                }

                  // On close, the first symptom whose name equals the tag text, ignoring case, is
                  // reported, removed from SymptomData's list and passed to the listener. The tag
                  // view is removed even when nothing matched.
                  removableTag.addOnCloseEvent {
                    for (symptom in selectedSymptoms) {
                        if (symptom.name.equals(removableTag.text.toString(), true)) {
                            // Sends the symptom id with "search_type_symptoms" and true to the
                            // search action sender.
                            sendOmnitureSearchAction(symptom.id.toString(), "search_type_symptoms", true)
                            SymptomData.instance.getSymptoms().remove(symptom)

                            if (mSymptomsListener != null) {
                                mSymptomsListener?.onSymptomRemoved(symptom)
                            }

                            // Stops at the first match, so if two selected symptoms share a name,
                            // only one is removed for each tag closed.
                            break
                        }
                    }

                    // Posting the removal lets the close event finish before its own view leaves
                    // the layout.
                    mSymptomsLinearLayout?.post {
                        mSymptomsLinearLayout?.removeView(removableTag)
                    }

                }
            } else {
                val strSymptomName = StringExtensions.capitalizeEachWord(symptomName)
                val removableTag = TextView(mContext)
                removableTag.text = strSymptomName
                // Padding is in pixels and stands in for the padding a RemovableTag would have in
                // the other branch.
                removableTag.setPadding(35, 35, 35, 35)
                if (null != activity) {
                    val resources = activity?.resources
                    if (null != resources) {
                        removableTag.setTextColor(resources.getColor(R.color.selectedSymptomsText))
                    }
                }
                removableTag.setBackgroundDrawable(activity?.resources?.getDrawable(R.drawable.symptoms_background))
                mSymptomsLinearLayout?.addView(removableTag)

                val lp = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT)
                lp.setMargins(0, 0, 40, 40)
                removableTag.layoutParams = lp
            }
      }

      /**
       * Despite the parameter's name, true shows the strength row and false removes it from the
       * layout.
       */
      fun hideStrengthsLayout(visibility: Boolean) {
          strengthsLL?.visibility = if (visibility) View.VISIBLE else View.GONE
      }

  }
