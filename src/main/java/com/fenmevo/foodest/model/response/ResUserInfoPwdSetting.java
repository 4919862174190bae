package com.fenmevo.foodest.model.response;

/**
 * 密码修改
 */

public class ResUserInfoPwdSetting extends ResUserInfo {
}
