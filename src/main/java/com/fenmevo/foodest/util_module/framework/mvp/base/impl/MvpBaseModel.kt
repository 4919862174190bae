/*
 * Abstract base for models; it adds no members to MvpModel.
 */
package com.fenmevo.foodest.util_module.framework.mvp.base.impl

import com.fenmevo.foodest.util_module.framework.mvp.base.MvpModel

abstract class MvpBaseModel : MvpModel {
}
