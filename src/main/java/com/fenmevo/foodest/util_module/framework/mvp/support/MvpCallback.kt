/*
 * Contract a hosting screen implements so that a proxy can read, build and store its presenter and
 * view. The getters may return null until the matching setter runs, and the create methods build
 * new instances.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support

import com.fenmevo.foodest.util_module.framework.mvp.base.MvpView
import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter

/**
 * activity和fragment都要实现这个类的方法：
 * 1.创建presenter
 * 2.创建view
 */
interface MvpCallback<V : MvpView, P : MvpBasePresenter<*>> {

    fun getPresenter(): P?

    fun setPresenter(presenter: P)

    fun getMvpView(): V?

    fun setMvpView(view: V)

    fun createPresenter(): P

    fun createView(): V
}
