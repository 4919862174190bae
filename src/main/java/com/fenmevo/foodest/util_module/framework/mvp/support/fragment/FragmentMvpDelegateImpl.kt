/*
 * Lifecycle delegate for fragments that wraps the given MvpCallback in an MvpCallbackProxy. Only
 * onCreate and onDestroy do any work: the first builds and attaches, and the second detaches.
 * Every other hook has an empty body.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support.fragment

import android.os.Bundle
import android.view.View

import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallback
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallbackProxy
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView

class FragmentMvpDelegateImpl<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>>
    (mvpCallback: MvpCallback<V, P>) : FragmentMvpDelegata<D, V, P> {

    private val mMvpCallbackProxy = MvpCallbackProxy<V, P>(mvpCallback)

    override fun onActivityCreated(savedInstanceState: Bundle?) {

    }

    /**
     * Order matters here, because attachView reads the presenter and view through getters that
     * throw NullPointerException when they are unset, so both create calls must run first. If
     * onCreate runs again, the create calls reuse the stored instances instead of building new
     * ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mMvpCallbackProxy.createPresenter()
        mMvpCallbackProxy.createView()
        mMvpCallbackProxy.attachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onStart() {
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun onStop() {
    }

    override fun onDestroyView() {
    }

    override fun onDestroy() {
        // Clears only the presenter's view reference; the presenter and view stay stored in the
        // callback, so a later onCreate would reuse and reattach them.
        mMvpCallbackProxy.detachView()
    }
}
