package com.fenmevo.foodest.model.response;

/**
 * 综合
 */

public class ResSearchColumnDefault extends ResSearchColumnBase {
}
