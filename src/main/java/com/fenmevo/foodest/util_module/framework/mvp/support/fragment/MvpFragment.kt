/*
 * Base fragment that acts as its own MvpCallback, storing the presenter and view that its delegate
 * sets. Each lifecycle callback first calls the superclass, then passes the call to a
 * FragmentMvpDelegateImpl that is created lazily. Subclasses read the presenter through the
 * presenter property.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support.fragment

import android.os.Bundle
import android.view.View

import com.fenmevo.foodest.util_module.framework.mvp.base.impl.MvpBasePresenter
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpCallback
import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView
import me.yokeyword.fragmentation.SupportFragment

abstract class MvpFragment<D, V : MvpSupportView<D>, P : MvpBasePresenter<V>> : SupportFragment()
    , MvpCallback<V, P> {

    private var mFragmentMvpDelegateImpl: FragmentMvpDelegateImpl<D, V, P>? = null

    private fun getMDelegate(): FragmentMvpDelegateImpl<D, V, P> {
        // Created on the first lifecycle call rather than at construction, with this fragment as
        // its callback; later calls reuse it.
        return mFragmentMvpDelegateImpl ?: FragmentMvpDelegateImpl<D, V, P>(this).also {
            mFragmentMvpDelegateImpl = it
        }
    }

    /**
     * Both stay null until the delegate calls the setters.
     */
    private var mPresenter: P? = null
    private var mView: V? = null

    /**
     * 子类用presenter访问，onCreate之前为null
     */
    val presenter: P?
        @JvmName("presenterOrNull") get() = mPresenter

    /**
     * The property's getter is renamed presenterOrNull on the JVM, because otherwise it would have
     * the same signature as this override.
     */
    override fun getPresenter(): P? {
        return mPresenter
    }

    override fun setPresenter(presenter: P) {
        mPresenter = presenter
    }

    override fun getMvpView(): V? {
        return mView
    }

    override fun setMvpView(view: V) {
        mView = view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // In every callback super runs first, so the delegate sees the fragment only after the
        // framework has handled the event, on destroy as well.
        super.onCreate(savedInstanceState)
        getMDelegate().onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getMDelegate().onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMDelegate().onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        getMDelegate().onStart()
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

    override fun onDestroyView() {
        super.onDestroyView()
        getMDelegate().onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        getMDelegate().onDestroy()
    }
}
