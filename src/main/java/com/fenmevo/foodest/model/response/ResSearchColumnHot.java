package com.fenmevo.foodest.model.response;

/**
 * 栏目最热
 */

public class ResSearchColumnHot extends ResSearchColumnBase {
}
