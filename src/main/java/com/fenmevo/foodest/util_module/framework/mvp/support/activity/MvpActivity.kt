/*
 * Base Activity that keeps its presenter and view in two public fields, exposed through the
 * MvpCallback getters and setters. It hands the seven lifecycle callbacks it overrides to an
 * ActivityMvpDelegateImpl built with this activity as its callback. Each override calls the
 * platform super method first, then the delegate method of the same name.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support.activity

import android.app.Activity
import android.os.Bundle

import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallback
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView

open abstract class MvpActivity<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>> : Activity()
    , MvpCallback<V, P> {

    private var mActivityMvpDelegateImpl: ActivityMvpDelegateImpl<D, V, P>? = null

    /**
     * Builds the delegate on first use and caches it in the field, so every lifecycle call reaches
     * the same delegate instance.
     */
    private fun getMDelegate(): ActivityMvpDelegateImpl<D, V, P> {
        return mActivityMvpDelegateImpl ?: ActivityMvpDelegateImpl<D, V, P>(this).also {
            mActivityMvpDelegateImpl = it
        } ?: throw NullPointerException()
    }

    /**
     * Both fields are public vars that start as null, so subclasses can read or replace them
     * directly as well as through the setters.
     */
    var mPresenter: P? = null
    var mView: V? = null

    /**
     * Null until setPresenter has run, so the proxy's createPresenter can tell that none is set.
     */
    override fun getPresenter(): P? {
        return mPresenter
    }

    override fun setPresenter(presenter: P) {
        mPresenter = presenter
    }

    /**
     * Null until setMvpView has stored a view, mirroring getPresenter.
     */
    override fun getMvpView(): V? {
        return mView
    }

    override fun setMvpView(view: V) {
        mView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // a fresh launch has no saved state
        getMDelegate().onCreate(savedInstanceState ?: Bundle())
    }

    override fun onStart() {
        super.onStart()
        getMDelegate().onStart()
    }

    override fun onRestart() {
        super.onRestart()
        getMDelegate().onRestart()
    }

    override fun onResume() {
        super.onResume()
        getMDelegate().onResume()
    }

    override fun onPause() {
        super.onPause()
        getMDelegate().onPause()
    }

    override fun onStop() {
        super.onStop()
        getMDelegate().onStop()

    }

    override fun onDestroy() {
        super.onDestroy()
        getMDelegate().onDestroy()

    }

}
