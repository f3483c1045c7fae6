/*
 * Runs each scheduled task on the calling thread, queued in order, so Rx chains finish
 * synchronously in tests.
 */
package com.beltenex.wbmdallergytracker.testutl

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerProvider: IRXSchedulerProvider {
    override fun computation(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun ui(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun io(): Scheduler {
        return Schedulers.trampoline()
    }
}
