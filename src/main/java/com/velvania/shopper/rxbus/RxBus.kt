/*
 * The app's event bus: anything published reaches every current listener of its class. Events are
 * not kept, so a listener sees only what is published after it subscribed. Publishing is safe from
 * any thread; listeners choose their own schedulers.
 */
package com.velvania.shopper.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {

    private val publisher = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
