/*
 * Presenter contract: a view is attached and later detached, and the view type parameter is
 * accepted contravariantly.
 */
package com.fenmevo.foodest.util_module.framework.mvp.base

interface MvpPresenter<in V:MvpView> {

    fun attachView(view: V)
    fun detachView()
}
