package com.welrafen.wbmdcommons.callbacks

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    /**
     * PublishSubject keeps no history: subscribers receive only events published after they
     * subscribe.
     */
    private val publisher = PublishSubject.create<Any>()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    // Listen should return an Observable and not the publisher
    // Using ofType we filter only events that match eventType passed
    // as argument provided in the method
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)

}
