package com.fenmevo.foodest.model.response;

/**
 * Empty ResOtherUserInfo subclass; its behavior is exactly the parent's.
 */
public class ResOtherUserInfoLiveCertification extends ResOtherUserInfo {
}
