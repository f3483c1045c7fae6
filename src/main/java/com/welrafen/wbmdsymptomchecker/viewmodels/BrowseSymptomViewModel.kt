/*
 * Loads the stored body list off the main thread and publishes it through browseSymptomList,
 * reordered for the browse screen. fetchSymptoms reads every row on the IO scheduler, receives the
 * result on the main thread and builds the order in onNext. The subscription handle is kept so
 * onCleared can dispose of it.
 */
package com.welrafen.wbmdsymptomchecker.viewmodels

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdsymptomchecker.models.BodyDataItem
import com.welrafen.wbmdsymptomchecker.models.ViewState
import com.welrafen.wbmdsymptomchecker.repository.local.BodyListDao
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class BrowseSymptomViewModel(application: Application, dao: BodyListDao) : AndroidViewModel(application) {

    val browseSymptomList = MutableLiveData<List<BodyDataItem>>()
    val viewState = MutableLiveData<ViewState>()
    /**
     * Set only in onSubscribe, so fetchSymptoms must run before onCleared reads it.
     */
    lateinit var disposable: Disposable
    private val bodyListDao: BodyListDao = dao

    init {
        //set default value for view state
        viewState.value = ViewState()
    }

    fun fetchSymptoms(addBodyPart: Boolean) {

        // fromCallable defers the query until subscription, so the Room read runs on an IO thread
        // rather than on the caller's thread.
        val call = Observable.fromCallable { bodyListDao.getBodyList() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        call.subscribe(object : Observer<List<BodyDataItem>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

                disposable = d
            }

            // Orders the list: general symptoms, skin symptoms, optional body list entry, then the rest
            override fun onNext(t: List<BodyDataItem>) {

                val browseSymptomList = mutableListOf<BodyDataItem>()

                for (bodyItem in t) {

                    // Only the first row named everywhere, in any case, is renamed and placed
                    // first; the break stops the search there.
                    if (bodyItem.name.equals("everywhere", true)) {
                        bodyItem.name = "General Symptoms"
                        bodyItem.descName = "General Symptoms"
                        bodyItem.displayName = "General Symptoms"
                        bodyItem.displayOrder = 0
                        browseSymptomList.add(bodyItem)
                        break
                    }
                }

                for (bodyItem in t) {

                    if (bodyItem.name.equals("skin", true)) {
                        bodyItem.name = "Skin Symptoms"
                        bodyItem.descName = "Skin Symptoms"
                        bodyItem.displayName = "Skin Symptoms"
                        bodyItem.displayOrder = 0
                        browseSymptomList.add(bodyItem)
                        break
                    }
                }

                // This entry is built here rather than read from the table, and carries viewType
                // 1.
                if(addBodyPart) {
                    val bodyPartSym: BodyDataItem = BodyDataItem()
                    bodyPartSym.name = "Body List"
                    bodyPartSym.descName = "Body List"
                    bodyPartSym.displayName = "Body List"
                    bodyPartSym.displayOrder = 0
                    bodyPartSym.viewType = 1
                    browseSymptomList.add(bodyPartSym)
                }

                // The earlier loops renamed the chosen items in place, so this check skips them
                // and they are not listed twice. For example, rows Head, Skin, Everywhere with
                // addBodyPart true give General Symptoms, Skin Symptoms, Body List, Head.
                for (bodyItem in t) {

                    if (!bodyItem.name.equals("General Symptoms", true)
                            && !bodyItem.name.equals("Skin Symptoms", true)) {
                        browseSymptomList.add(bodyItem)
                    }
                }

                // The qualifier reaches the LiveData field, because the local list shadows its
                // name.
                this@BrowseSymptomViewModel.browseSymptomList.value = browseSymptomList
            }

            // Errors are only logged, and browseSymptomList keeps its earlier value.
            override fun onError(e: Throwable) {
                Trace.e("TEST", Log.getStackTraceString(e))
            }
        })
    }

    private fun setLoading(isLoading: Boolean) {
        viewState.value = currentViewState().copy(isLoading = isLoading)
    }

    private fun currentViewState(): ViewState {
        return viewState.value!!
    }

    override fun onCleared() {

        // Disposing stops a pending query result from being delivered to this cleared ViewModel.
        if (!disposable.isDisposed) {
            disposable.dispose()
        }

        super.onCleared()
    }
}
