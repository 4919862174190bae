package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResOtherUserInfo; every field and accessor is inherited.
 */
public class ResOtherUserInfoAccount extends ResOtherUserInfo {
}
