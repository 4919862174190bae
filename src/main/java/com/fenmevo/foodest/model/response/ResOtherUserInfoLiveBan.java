package com.fenmevo.foodest.model.response;

/**
 * Declares no members; all profile fields come from ResOtherUserInfo.
 */
public class ResOtherUserInfoLiveBan extends ResOtherUserInfo {
}
