/*
 * Keeps the attached view in a mutable field that attachView sets and detachView clears. The view
 * property reads that field, so presenter code must null-check it before attach and after detach.
 */
package com.fenmevo.foodest.util_module.framework.mvp.base.impl

import com.fenmevo.foodest.util_module.framework.mvp.base.MvpPresenter
import com.fenmevo.foodest.util_module.framework.mvp.base.MvpView

open class MvpBasePresenter<V : MvpView> : MvpPresenter<V> {

    /**
     * Public and mutable, so subclasses can also assign it directly, bypassing attachView.
     */
    var mView: V? = null

    val view: V? get() {
        return mView
    }

    override fun attachView(view: V) {
        mView = view
    }

    override fun detachView() {
        mView = null
    }


}
