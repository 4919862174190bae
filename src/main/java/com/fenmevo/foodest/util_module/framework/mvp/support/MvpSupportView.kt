/*
 * View contract that receives data of type D from the presenter through bindData.
 */
package com.fenmevo.foodest.util_module.framework.mvp.support

import com.fenmevo.foodest.util_module.framework.mvp.base.MvpView

/**
 * 数据传递到view层
 */
interface MvpSupportView<in D> : MvpView {

    fun bindData(data: D)
}
