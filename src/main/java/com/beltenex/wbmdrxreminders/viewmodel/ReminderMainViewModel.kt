/*
 * Exposes the reminder bundle LiveData held by ReminderUpdater and refreshes it from
 * ReminderUpdater's current list on the main dispatcher.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import com.beltenex.wbmdrxreminders.util.ReminderUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class ReminderMainViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job: Job = Job()

    /**
     * Every instance returns the same shared LiveData, so a post from any source reaches all
     * observers.
     */
    val reminderListLiveData: MutableLiveData<List<ReminderBundle>>
        get() = ReminderUpdater.reminderBundleLiveData

    /**
     * postValue hands the list to the main thread later, so the Deferred can complete before
     * observers receive it.
     */
    fun refreshRemindersListAsync(): Deferred<Unit> = async(coroutineContext) {
        reminderListLiveData.postValue(ReminderUpdater.reminderList)
    }
}
