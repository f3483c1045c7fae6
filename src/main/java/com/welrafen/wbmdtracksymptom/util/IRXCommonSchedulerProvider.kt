/*
 * Abstracts RxJava scheduler lookup behind computation, UI and I/O methods.
 */
package com.welrafen.wbmdtracksymptom.util

import io.reactivex.Scheduler

interface IRXCommonSchedulerProvider {

    fun computation() : Scheduler

    fun ui(): Scheduler

    fun io(): Scheduler
}
