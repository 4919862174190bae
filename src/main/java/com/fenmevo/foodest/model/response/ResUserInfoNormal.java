package com.fenmevo.foodest.model.response;

/**
 * 普通登陆
 */

public class ResUserInfoNormal extends ResUserInfo {
}
