package com.fenmevo.foodest.model.response;

/**
 * 栏目最新
 */

public class ResSearchColumnFresh extends ResSearchColumnBase {
}
