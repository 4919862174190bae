/*
 * Empty marker interface for views; it bounds the view types of presenters and callbacks.
 */
package com.fenmevo.foodest.util_module.framework.mvp.base

interface MvpView {
}
