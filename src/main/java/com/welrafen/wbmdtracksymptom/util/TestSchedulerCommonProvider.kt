/*
 * Hands the one injected TestScheduler to computation, ui and io, so a test moves all three
 * forward together by advancing its virtual clock.
 */
package com.welrafen.wbmdtracksymptom.util

import io.reactivex.schedulers.TestScheduler

class TestSchedulerCommonProvider(private val scheduler: TestScheduler) :
    IRXCommonSchedulerProvider {
    override fun computation(): TestScheduler {
        return scheduler
    }

    override fun ui(): TestScheduler {
        return scheduler
    }

    override fun io(): TestScheduler {
        return scheduler
    }
}
