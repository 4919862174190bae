package com.fenmevo.foodest.model.response;

/**
 * 搜索栏用户信息
 */

public class ResUserInfoSearch extends ResUserInfo {
}
