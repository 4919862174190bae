package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResUserInfo; all its fields and methods are inherited.
 */
public class ResRecommendUser extends ResUserInfo {
}
