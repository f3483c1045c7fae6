/*
 * Declares the Rx schedulers used for computation, main-thread and I/O work.
 */
package com.beltenex.wbmdallergytracker.testutl

import io.reactivex.Scheduler

interface IRXSchedulerProvider {
    fun computation(): Scheduler

    fun ui():Scheduler

    fun io():Scheduler
}
