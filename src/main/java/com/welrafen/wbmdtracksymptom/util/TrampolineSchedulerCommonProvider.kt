/*
 * Returns the trampoline scheduler for computation, ui and io, so work runs on the calling thread,
 * queued after any task already running there.
 */
package com.welrafen.wbmdtracksymptom.util

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class TrampolineSchedulerCommonProvider : IRXCommonSchedulerProvider {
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
