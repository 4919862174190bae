/*
 * Wraps an MvpCallback and turns its nullable presenter and view into required ones. The getters
 * throw NullPointerException when nothing is stored. createPresenter and createView reuse a stored
 * instance, or else build one through the wrapped callback, and then store the result back. Both
 * create methods must run before attachView, because attachView reads both values through the
 * throwing getters.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support

import com.fenmevo.foodest.util_module.framework.mvp.base.MvpView
import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter

class MvpCallbackProxy<V : MvpView, P : MvpBasePresenter<V>>(private val mMvpCallback: MvpCallback<V, P>) :
    MvpCallback<V, P> {

    override fun getPresenter(): P {
        return mMvpCallback.getPresenter() ?: throw NullPointerException("presenter为null")
    }

    override fun setPresenter(presenter: P) {
        return mMvpCallback.setPresenter(presenter)
    }

    override fun getMvpView(): V {
        return mMvpCallback.getMvpView() ?: throw NullPointerException("view为null")
    }

    override fun setMvpView(view: V) {
        return mMvpCallback.setMvpView(view)
    }

    /**
     * On the first call getPresenter is null, so the callback builds a presenter and setPresenter
     * stores it. A second call finds that same instance and stores it again rather than creating
     * another.
     */
    override fun createPresenter(): P {

        return (mMvpCallback.getPresenter() ?: mMvpCallback.createPresenter() ?: throw NullPointerException("presenter为null"))
                .also { mMvpCallback.setPresenter(it) }

    }

    override fun createView(): V {
        return (mMvpCallback.getMvpView() ?: mMvpCallback.createView() ?: throw NullPointerException("view为null"))
                .also { mMvpCallback.setMvpView(it) }
    }

    /**
     * Passes the stored view to the stored presenter, so the presenter's view property becomes
     * non-null.
     */
    fun attachView() {
        return getPresenter().attachView(getMvpView())
    }

    fun detachView() {
        return getPresenter().detachView()
    }
}
