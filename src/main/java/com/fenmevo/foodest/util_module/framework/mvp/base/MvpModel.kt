/*
 * Empty marker interface that model classes implement to join this MVP layer.
 */
package com.fenmevo.foodest.util_module.framework.mvp.base

interface MvpModel {
}
