/*
 * Runs an RxJava Observable's subscription work on the IO scheduler and delivers its results on
 * Android's main thread.
 */
package com.fenmevo.foodest.util_module.extension

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

fun <D> Observable<D>.threadSwitch(): Observable<D> =
    this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
