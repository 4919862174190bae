/*
 * Process-wide event bus: post pushes any object into one shared subject, and toObserverable
 * returns a stream of the posted events of one type.
 */
package com.fenmevo.foodest.rxandroid.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 发布事件，toObserverable 按类型订阅
 */
public class RxBus {

    private static volatile RxBus instance;
    /**
     * Serializing keeps onNext calls from several threads from overlapping. A PublishSubject only
     * passes on events posted after a subscriber joins.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        // ofType drops events not assignable to eventType and casts the rest. Buffering holds
        // events for subscribers that request more slowly than posts arrive.
        return bus.ofType(eventType).onBackpressureBuffer();
    }
}
