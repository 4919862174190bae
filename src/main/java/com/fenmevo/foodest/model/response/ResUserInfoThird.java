package com.fenmevo.foodest.model.response;

/**
 * 第三方登陆
 */

public class ResUserInfoThird extends ResUserInfo {
}
