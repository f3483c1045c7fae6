/*
 * Maps each scheduler request to RxJava's shared computation or I/O pool, or to the Android main
 * thread for ui().
 */
package com.welrafen.wbmdtracksymptom.util

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerCommonProvider : IRXCommonSchedulerProvider{
     override fun computation(): Scheduler = Schedulers.computation()

     override fun ui(): Scheduler = AndroidSchedulers.mainThread()

     override fun io(): Scheduler = Schedulers.io()

}
