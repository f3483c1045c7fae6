/*
 * Loads the user's screenings through a ScreeningsRepository that reports back to this object via
 * IResponseAllScreening, and turns each result into tagged rows posted on liveDataScreenings.
 * Active rows come first, then a placeholder row when completed items exist, then completed rows
 * only while isCompletedClicked is true. Marking a screening done fills in the item and sends it,
 * with isEditClicked, to the repository. The add and edit callbacks reload the list, and an add
 * also shows a confirmation dialog when a FragmentManager is set.
 */
package com.beltenex.android.activity.healthtools.screenings.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.DatePicker

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welrafen.wbmdcommons.utils.ConfirmDialogUtil
import com.welrafen.wbmdcommons.utils.SchedulerCommonProvider
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.R
import com.beltenex.android.activity.directory.LHDirectoryMainActivity
import com.beltenex.android.content.screening.listener.IResponseAllScreening
import com.beltenex.android.content.screening.model.response.ScreeningDataItem
import com.beltenex.android.content.screening.model.response.ScreeningDataResponse
import com.beltenex.android.content.screening.model.response.UpsertScreeningsDataResponse
import com.beltenex.android.content.screening.service.ScreeningsRepository

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

open class ScreeningsProceduresViewModel(
    private val context: Context,
    var fragmentManager: FragmentManager?
) : ViewModel(), IResponseAllScreening {
    private val TAG = ScreeningsProceduresViewModel::class.java.simpleName
    val liveDataScreenings = MutableLiveData<List<GenericContentViewModel<*>>>()
    var allScreeningsList = arrayListOf<GenericContentViewModel<*>>()
    var activeScreeningsList = arrayListOf<GenericContentViewModel<*>>()
    var completedScreeningsList = arrayListOf<GenericContentViewModel<*>>()
    /**
     * Read only when a load result arrives; changing it does not repost rows until the next load.
     */
    var isCompletedClicked = true
    var isEditClicked: Boolean = false

    /**
     * Sent as the last argument of every getAllScreenings call, after the fixed 1.
     */
    private val requestNumOfCompletedItems:Int = 20
    private val screeningsRepository: ScreeningsRepository

    init {
        // The repository gets this object as its listener, so every result and error comes back
        // through the overrides below; postValue lets those callbacks arrive off the main thread.
        screeningsRepository = ScreeningsRepository(
            EnvironmentManager.getInstance(context),
            SchedulerCommonProvider(),
            this
        )
    }

    fun getAllScreeningsData() {
        screeningsRepository.getAllScreenings(SavedDataHandler.getSavedUserGuid(context),1,requestNumOfCompletedItems)
    }

    override fun onSuccessGetScreenings(response: ScreeningDataResponse) {
        Log.e(TAG, "onSuccessGetScreenings: Active Size : ${response.screeningData.activeScreening.size} Completed size : ${response.screeningData.completedScreening.size}")

        // Example: 3 active and 2 completed with isCompletedClicked true gives allList 6 rows (3
        // active, placeholder, 2 completed) and activeScreeningsList 4 rows.
        val allList = arrayListOf<GenericContentViewModel<*>>()
        activeScreeningsList = arrayListOf()
        response.screeningData.activeScreening.forEach{
            allList.add(GenericContentViewModel(it,"active"))
            activeScreeningsList.add(GenericContentViewModel(it,"active"))
        }

        // Placeholder row that separates the active items from the completed ones
        if(!response.screeningData.completedScreening.isNullOrEmpty()){
            // The placeholder carries the active count, which is also its index in both lists, 3
            // in the example above.
            allList.add(GenericContentViewModel(response.screeningData.activeScreening.size,"completed_placeholder"))
            activeScreeningsList.add(GenericContentViewModel(response.screeningData.activeScreening.size,"completed_placeholder"))
        }

        // allScreeningsList shares the allList object, so the completed rows added below also
        // appear in it.
        allScreeningsList = allList
        completedScreeningsList = arrayListOf()
        response.screeningData.completedScreening.forEach{
            completedScreeningsList.add(GenericContentViewModel(it,"completed"))
        }

        if(isCompletedClicked){
            allList.addAll(completedScreeningsList)
        }

        liveDataScreenings.postValue(allList)
    }

    override fun onSuccessAddScreening(response: UpsertScreeningsDataResponse) {
        getAllScreeningsData()
        // The dialog is shown right away, not after the reload finishes.
        showConfirmationDialog()
    }

    override fun onSuccessEditScreening(response: UpsertScreeningsDataResponse) {
        getAllScreeningsData()
        // The flag is cleared once an edit finishes, whether it succeeds or fails.
        isEditClicked = false
    }

    override fun onError(throwable: Throwable) {
        Log.e(TAG, "onError: ${throwable.message}")
        isEditClicked = false
        // A first load that fails gets an empty list, so the spinner stops. Rows already shown stay
        // as the screen has them (the completed section may have been folded since they came).
        if (liveDataScreenings.value == null) liveDataScreenings.postValue(allScreeningsList)
    }

    fun simplifyDate(datePicker: DatePicker): String{
        // Formats in UTC, so the literal Z suffix matches the zone.
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")

        val calendar = Calendar.getInstance()
        // DatePicker and Calendar both count months from zero, so the values pass unchanged; only
        // the date fields are set, so the time of day stays the current one.
        calendar.set(datePicker.year, datePicker.month, datePicker.dayOfMonth)

        return sdf.format(calendar.time)
    }

    private fun showConfirmationDialog(){
        val confirmDialogUtil = ConfirmDialogUtil(
            context,
            context.getString(R.string.complete),
            context.getString(R.string.find_all_your_completed_items_below),
            ""
        )
        // Without a FragmentManager no dialog appears, and nothing signals that.
        fragmentManager?.let {
            confirmDialogUtil.show(
                it, "confirmDialogTag"
            )
        }
    }

    fun markScreeningAsDone(screeningDataItem: ScreeningDataItem, completionDate: String){
        Log.e(TAG, "markScreeningAsDone: make API call")
        // Overwrites the passed item in place, so the caller's object carries the user GUID and
        // new date afterwards.
        screeningDataItem.guid = SavedDataHandler.getSavedUserGuid(context)
        screeningDataItem.completionDate = completionDate
        // isEditClicked is sent as the caller set it at this moment; it is reset in
        // onSuccessEditScreening and onError but not after an add.
        screeningsRepository.addScreeningDataToPapix(screeningDataItem,isEditClicked)
    }

    fun openFindDoctors(activity:Activity){
        val intent = Intent(activity, LHDirectoryMainActivity::class.java)
        // Opens the directory screen with isFromProfile set to false.
        intent.putExtra("isFromProfile", false)
        activity.startActivity(intent)
    }
}
