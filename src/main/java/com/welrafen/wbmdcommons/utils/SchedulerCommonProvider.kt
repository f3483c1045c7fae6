/*
 * Supplies the real RxJava schedulers: the shared computation and io pools, and the Android main
 * thread for ui work.
 */
package com.welrafen.wbmdcommons.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerCommonProvider : IRXCommonSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.computation()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()
}
