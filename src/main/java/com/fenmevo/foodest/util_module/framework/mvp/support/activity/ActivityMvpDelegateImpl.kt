/*
 * Passes activity lifecycle calls to an MvpCallbackProxy built from the given callback. Only
 * onCreate and onDestroy do any work; the other methods are empty hooks.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support.activity

import android.os.Bundle

import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallback
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallbackProxy
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView

/**
 * activity生命周期的代理：onCreate时创建presenter和view并绑定，onDestroy时解绑
 */
class ActivityMvpDelegateImpl<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>>
    (mvpCallback: MvpCallback<V, P>) {

    private val mMvpCallbackProxy = MvpCallbackProxy<V, P>(mvpCallback)

    fun onCreate(savedInstanceState: Bundle?) {
        mMvpCallbackProxy.createPresenter()
        mMvpCallbackProxy.createView()
        // The presenter and the view are both created before attaching, because attachView joins
        // the two.
        mMvpCallbackProxy.attachView()
    }

    fun onStart() {
    }

    fun onRestart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
        // Pairs with the attachView call made in onCreate.
        mMvpCallbackProxy.detachView()
    }
}
