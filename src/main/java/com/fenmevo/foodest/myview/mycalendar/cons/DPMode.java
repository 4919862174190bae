package com.fenmevo.foodest.myview.mycalendar.cons;

/**
 * 日历选择模式：SINGLE 点击一天即回调，NONE 不响应点击。
 */
public enum DPMode {
    SINGLE, NONE
}
