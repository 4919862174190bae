package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResOtherUserInfo with no fields or methods of its own.
 */
public class ResOtherUserInfoCommunityVideo extends ResOtherUserInfo {
}
