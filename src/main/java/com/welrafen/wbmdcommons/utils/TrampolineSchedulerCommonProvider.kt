/*
 * Maps computation, ui and io to the trampoline scheduler, so work runs on the calling thread,
 * queued behind the current task.
 */
package com.welrafen.wbmdcommons.utils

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
