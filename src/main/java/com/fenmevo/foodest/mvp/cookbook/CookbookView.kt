/*
 * Cookbook screen contract: whole-bean binding from MvpSupportView, plus single-row updates.
 */
package com.fenmevo.foodest.mvp.cookbook

import com.fenmevo.foodest.util_module.framework.mvp.support.MvpSupportView

interface CookbookView<D> : MvpSupportView<D> {
    fun updateItem(index:Int)
}
