/*
 * Production implementation: computation and I/O use RxJava's shared thread pools.
 */
package com.beltenex.wbmdallergytracker.testutl

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider: IRXSchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun ui(): Scheduler {
        // Work scheduled here runs on the Android main thread.
        return AndroidSchedulers.mainThread()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }
}
