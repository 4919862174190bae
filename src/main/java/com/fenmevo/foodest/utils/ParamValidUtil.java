/*
 * Validates phone numbers and passwords with regular expressions after rejecting null or empty
 * input.
 */
package com.fenmevo.foodest.utils;

import android.text.TextUtils;

/**
 * 输入参数校验
 */
public class ParamValidUtil {

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean isMobile(String phone) {
        // "10000000000" passes; numbers starting with another digit, or with only 10 digits, fail.
        return !TextUtils.isEmpty(phone) && phone.matches("^1\\d{10}$");
    }

    /**
     * 密码：6-16位，不含空白字符
     */
    public static boolean isValidPwd(String pwd) {
        // \S excludes spaces, tabs and newlines; "abc12" fails because it has only 5 characters.
        return !TextUtils.isEmpty(pwd) && pwd.matches("^\\S{6,16}$");
    }
}
