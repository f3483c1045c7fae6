/*
 * Supplies RxJava schedulers for UI, computation and I/O work.
 */
package com.welrafen.wbmdcommons.utils

import io.reactivex.Scheduler

/**
 * Allows injecting different schedulers.
 */
interface IRXCommonSchedulerProvider {
    fun ui(): Scheduler
    fun computation(): Scheduler
    fun io(): Scheduler
}
