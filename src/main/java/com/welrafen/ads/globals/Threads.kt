/*
 * Two dispatch helpers: one launches suspend work on a shared coroutine scope, and the other runs
 * code on the main thread.
 */
@file:JvmName("Threads")

package com.welrafen.ads.globals

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * SupervisorJob keeps one failed task from cancelling the scope and the other tasks still running
 * in it.
 */
private val backgroundScope = CoroutineScope(SupervisorJob())

/**
 * Runs work off the main thread: on the IO threads when it waits on the network or disk, else on
 * the computation threads.
 */
fun runInBackground(work: suspend () -> Unit, isIO: Boolean) {
    backgroundScope.launch(if (isIO) Dispatchers.IO else Dispatchers.Default) { work() }
}

/**
 * Runs work on the main thread: at once when already there, else posted to it.
 */
fun runInMain(work: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) work() else Handler(Looper.getMainLooper()).post(work)
}
