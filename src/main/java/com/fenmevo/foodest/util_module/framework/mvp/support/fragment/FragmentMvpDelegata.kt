/*
 * Contract for an object that receives a fragment's lifecycle calls, one method per callback. It
 * serves fragments whose view type shows data of type D and whose presenter is bound to that view.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support.fragment

import android.os.Bundle
import android.view.View

import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView

/**
 * fragment生命周期的代理
 */
interface FragmentMvpDelegata<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>> {

    fun onCreate(savedInstanceState: Bundle?)

    fun onActivityCreated(savedInstanceState: Bundle?)

    fun onViewCreated(view: View, savedInstanceState: Bundle?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroyView()

    fun onDestroy()
}
