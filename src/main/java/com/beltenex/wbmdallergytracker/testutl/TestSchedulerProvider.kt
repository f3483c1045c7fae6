/*
 * Hands out one shared TestScheduler for every kind of work, so tests control virtual time.
 */
package com.beltenex.wbmdallergytracker.testutl

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider (private val scheduler: TestScheduler): IRXSchedulerProvider{
    /**
     * The narrowed return type lets tests advance time without a cast.
     */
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
