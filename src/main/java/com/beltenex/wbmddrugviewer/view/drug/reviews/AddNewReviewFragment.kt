/*
 * Collects a drug review from the user and submits it through the view model shared with the host
 * activity. onViewCreated asks that view model to fetch the review options for the drug passed in
 * the arguments. The Compose screen then collects newReviewUiState and, by its value, shows
 * progress, shows an error, closes the page or shows a success dialog. Each input writes straight
 * into the one saveReviewRating request as the user changes it, and the drop-downs open
 * ReviewOptionsBottomSheet through loadBottomSheet. The submit button fills the remaining fields
 * from the monograph and the two text states, then hands the request to saveDrugRating.
 */
package com.beltenex.wbmddrugviewer.view.drug.reviews

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewOptionData
import com.welrafen.wbmddrugscommons.model.drugreviews.SaveRatingRequest
import com.beltenex.wbmddrugviewer.Constants
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.AnnotatedClickableText
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.BlueButton
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.CommentSection
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.DisplayNameSection
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.DropDownSection
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.ErrorText
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.OnRadioButtonChangeListener
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.RadioButtonSection
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.RatingStarSection
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.SimpleProgress
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.SubHeading1
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.SuccessAlertDialog
import com.beltenex.wbmddrugviewer.view.drug.reviews.compose.TopHeaderSection
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.ErrorState
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.NewReviewPageAction
import java.util.ArrayList

/**
 * Fragment whose whole UI is a ComposeView; it holds the request being built and the drug it is
 * built for.
 */
class AddNewReviewFragment : Fragment() {

    /**
     * Scoped to the activity, so this fragment shares the view model, and its review UI state,
     * with the host and any sibling fragments.
     */
    private val viewModel: DrugViewerViewModel by activityViewModels()

    /**
     * Assigned during composition of UserDetailSection and read by the submit button, so it must
     * not be read before that section has composed once.
     */
    private lateinit var displayNameState: MutableState<TextFieldValue>

    /**
     * Assigned during composition of ReviewSection, which composes before the submit button can be
     * clicked.
     */
    private lateinit var userExperienceState: MutableState<TextFieldValue>

    /**
     * Single mutable request for the fragment's lifetime; every input listener mutates its review
     * object in place, so choices persist across recompositions without extra state.
     */
    internal val saveReviewRating: SaveRatingRequest = SaveRatingRequest("drug")

    /**
     * Null when the fragment was created without a monograph; every use falls back (empty name,
     * empty id, null id for the fetch).
     */
    private var mDrugMonograph: DrugMonograph? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Read from the arguments, so a fragment the system recreates keeps its drug too.
        mDrugMonograph = arguments?.getSerializable(Constants.BUNDLE_KEY_DRUG_MONOGRAPH) as DrugMonograph?

    }



    /**
     * Hides the items with ids menu_item_save and menu_item_share while this page is shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val shareMenuItem = menu.findItem(R.id.menu_item_save)
        val bookMarkMenuItem = menu.findItem(R.id.menu_item_share)

        // Both are hidden only when both items exist in the menu; if either is missing, neither is
        // touched.
        if (shareMenuItem != null && bookMarkMenuItem != null) {
            shareMenuItem.setVisible(false)
            bookMarkMenuItem.setVisible(false)
        }
        super.onPrepareOptionsMenu(menu)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composables are members of the fragment, so they can reach the view model, the
        // request and the fragment manager directly.
        return ComposeView(requireContext()).apply {
            setContent {
                ShareYourReviewScreen()
            }
        }
    }

    @Composable
    fun ShareYourReviewScreen() {

        Column(modifier = Modifier
            .focusable()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.background_grey)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Recomposes this column whenever the view model emits a new page action.
            val uiState = viewModel.newReviewUiState.collectAsState()
            val errorState = mutableStateOf(ErrorState.NO_ERROR)
            val showProgress = mutableStateOf(true)

            // Loading keeps the progress dialog up; every other action hides it and then may set
            // the error, close the page or show the success dialog.
            when (uiState.value) {
                NewReviewPageAction.Loading -> {
                    showProgress.value = true
                }
                is NewReviewPageAction.InitIalDataFetch -> {
                    showProgress.value = false
                    // A failed initial fetch shows a toast and pops this fragment, since the form
                    // cannot be filled without its options.
                    if (!(uiState.value as NewReviewPageAction.InitIalDataFetch).isSuccess) {
                        Toast.makeText(requireContext(), getString(R.string.error_service_unavailable), Toast.LENGTH_SHORT).show()
                        parentFragmentManager.popBackStack()
                    }
                }
                is NewReviewPageAction.HandleError -> {
                    showProgress.value = false
                    errorState.value =
                        (uiState.value as NewReviewPageAction.HandleError).errorState
                }
                NewReviewPageAction.SubmitReviewComplete -> {
                    showProgress.value = false

                    // Dismissing the success dialog pops this fragment off the back stack.
                    SuccessAlertDialog(openDialog = mutableStateOf(true),
                        onDismiss = {
                            parentFragmentManager.popBackStack()
                        })
                }
                NewReviewPageAction.NoState -> {
                    showProgress.value = false
                }
            }



            // Order matters: both sections must compose before the button, because they initialise
            // the lateinit text states that the button's click reads.
            ReviewSection()
            UserDetailSection()
            // The lambda receives a link string, which is opened in whatever activity handles
            // ACTION_VIEW for it.
            AnnotatedClickableText {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                startActivity(intent)
            }

            ErrorText(errorUiState = errorState)

            BlueButton {

                val request = saveReviewRating.review
                // Trimmed FDB_id of the drug, or an empty string when there is no monograph or no
                // id.
                request.primaryId = mDrugMonograph?.FDB_id?.trim() ?: ""
                request.userExperience = userExperienceState.value.text
                request.displayName = displayNameState.value.text
                // An empty display name marks the review as anonymous; for example, "" gives
                // isAnonymous = true and "Sam" gives false.
                request.isAnonymous = request.displayName.isEmpty()
                viewModel.saveDrugRating(requireContext(), saveReviewRating)
            }



            SimpleProgress(isShowDialog = showProgress)
        }
    }

    /**
     * Starts the options fetch after the view exists; the result arrives through newReviewUiState,
     * which the screen is already collecting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetNewReviewOptions(requireContext(), mDrugMonograph?.FDB_id)
    }

    @Composable
    private fun ReviewSection() {
        val shape = RoundedCornerShape(5.dp)

        Card(
            modifier = Modifier.padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
            shape = shape,
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val padding = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp)

                TopHeaderSection(
                    value = stringResource(
                        R.string.review_drug_name,
                        mDrugMonograph?.tDrugName ?: ""
                    ), modifier = padding
                )
                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                val resetLabel = getString(R.string.select_condition)
                // Starts with the "select condition" label as a placeholder option; remember keeps
                // the user's pick across recompositions.
                val conditionState = remember { mutableStateOf(ReviewOptionData(resetLabel)) }
                DropDownSection(
                    false,
                    stringResource(id = R.string.condition_title),
                    conditionState, padding
                ) {
                    // The sheet gets the current choice and the condition list from the view
                    // model; on selection both the visible state and conditionId are updated.
                    loadBottomSheet(object : OnReviewOptionSelectedListener {
                        override fun onItemSelected(option: ReviewOptionData) {
                            conditionState.value = option
                            saveReviewRating.review
                                .conditionId = option.value.toString()
                        }
                    }, conditionState.value, viewModel.getConditionsForDrug())
                }

                // The section id matches the companion constants; for example, section 2 with rate
                // 4 sets easeOfUse to 4, and ids other than 1 to 3 are ignored.
                RatingStarSection() { section, rate ->
                    when (section) {
                        EFFECTIVENESS -> {
                            saveReviewRating.review.effectiveness = rate
                        }
                        EASE_OF_USE -> {
                            saveReviewRating.review.easeOfUse = rate
                        }
                        SATISFACTION -> {
                            saveReviewRating.review.satisfaction = rate
                        }
                        else -> {

                        }

                    }

                }
                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                // remember keeps the same state object across recompositions, so reassigning the
                // field here still points at the text the user typed.
                userExperienceState = remember { mutableStateOf(TextFieldValue()) }
                CommentSection(stringResource(id = R.string.comment_title), padding, userExperienceState)
            }
        }

    }

    /**
     * Shows the option picker through the activity's fragment manager; when the fragment has no
     * activity, nothing is shown.
     */
    internal fun loadBottomSheet(
        listener: OnReviewOptionSelectedListener,
        option: ReviewOptionData,
        list: ArrayList<ReviewOptionData>
    ) {
        activity?.supportFragmentManager?.run {
            ReviewOptionsBottomSheet(listener, option, list).show(
                this,
                ReviewOptionsBottomSheet.TAG
            )
        }
    }


    @Composable
    private fun UserDetailSection() {
        val shape = RoundedCornerShape(5.dp)

        Card(
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 12.dp),
            shape = shape,
            backgroundColor = Color.White
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val padding = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp)

                SubHeading1(
                    header = stringResource(id = R.string.review_user_section_header),
                    false, modifier = padding
                )

                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                // The request stores the option position plus one: "patient" (index 0) becomes
                // userType 1 and "caregiver" (index 1) becomes 2.
                RadioButtonSection(
                    radioOptions = listOf(
                        stringResource(id = R.string.patient),
                        stringResource(id = R.string.caregiver)
                    ),
                    listener = object : OnRadioButtonChangeListener {
                        override fun onChange(index: Int) {
                            saveReviewRating.review.userType = index + 1
                        }
                    }, padding
                )

                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)



                // The placeholder option reuses the field's title text until the user picks a
                // value.
                val gender = remember {
                    mutableStateOf(
                        ReviewOptionData(
                            getString(
                                R.string.gender_of_patient
                            )
                        )
                    )
                }
                DropDownSection(
                    false,
                    stringResource(id = R.string.gender_of_patient),
                    gender, padding
                ) {
                    loadBottomSheet(object : OnReviewOptionSelectedListener {
                        override fun onItemSelected(option: ReviewOptionData) {
                            gender.value = option
                            // Gender is stored as the option value itself, while condition, age
                            // and time on medication are stored as strings.
                            saveReviewRating.review.gender = option.value
                        }
                    }, gender.value, viewModel.getGender())
                }

                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                val ageOfPatient =
                    remember { mutableStateOf(ReviewOptionData(getString(R.string.age_of_patient))) }
                DropDownSection(
                    false,
                    stringResource(id = R.string.age_of_patient),
                    ageOfPatient, padding
                ) {
                    loadBottomSheet(object : OnReviewOptionSelectedListener {
                        override fun onItemSelected(option: ReviewOptionData) {
                            ageOfPatient.value = option
                            saveReviewRating.review.age = option.value.toString()
                        }
                    }, ageOfPatient.value, viewModel.getAgeOfPatient())
                }

                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                val durationOnMedication =
                    remember { mutableStateOf(ReviewOptionData(getString(R.string.time_on_medication))) }
                DropDownSection(
                    false,
                    stringResource(id = R.string.time_on_medication),
                    durationOnMedication, padding
                ) {
                    loadBottomSheet(object : OnReviewOptionSelectedListener {
                        override fun onItemSelected(option: ReviewOptionData) {
                            durationOnMedication.value = option
                            saveReviewRating.review
                                .timeOnMedication = option.value.toString()
                        }
                    }, durationOnMedication.value, viewModel.getTimeOnMedicationList())
                }
                TabRowDefaults.Divider(thickness = 0.5.dp, color = Color.Gray)

                // Same pattern as userExperienceState: remember keeps the typed name, and the
                // field lets the submit button read it.
                displayNameState = remember { mutableStateOf(TextFieldValue()) }
                DisplayNameSection(padding, displayNameState)
            }
        }
    }

    /**
     * Hides the soft keyboard when the page pauses, so it does not stay open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(requireActivity())
    }

    /**
     * The activity-scoped view model outlives this fragment, so its review UI state is reset here
     * before the fragment is destroyed.
     */
    override fun onDestroy() {
        viewModel.resetUIState()
        super.onDestroy()
    }

    companion object {
        val TAG = AddNewReviewFragment::class.simpleName

        /**
         * Section ids that RatingStarSection passes to the rating callback in ReviewSection.
         */
        const val EFFECTIVENESS = 1
        const val EASE_OF_USE = 2
        const val SATISFACTION = 3


        /**
         * Puts the monograph into the arguments bundle, where onCreate reads it back under the
         * same key.
         */
        fun newInstance(drugMonograph: DrugMonograph?): AddNewReviewFragment{
          return  AddNewReviewFragment().apply {
                arguments = Bundle().apply { putSerializable(Constants.BUNDLE_KEY_DRUG_MONOGRAPH, drugMonograph) }
            }
        }
    }


}
