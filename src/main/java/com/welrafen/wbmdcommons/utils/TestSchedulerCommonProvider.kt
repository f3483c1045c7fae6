/*
 * Returns the single injected TestScheduler for all three kinds, so a test must advance that
 * scheduler's time to run queued work.
 */
package com.welrafen.wbmdcommons.utils

import io.reactivex.schedulers.TestScheduler

class TestSchedulerCommonProvider(private val scheduler: TestScheduler) : IRXCommonSchedulerProvider {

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
