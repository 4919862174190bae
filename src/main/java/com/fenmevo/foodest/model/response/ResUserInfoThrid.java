/*
 * Adds no members to ResUserInfo; only the type name differs.
 */
package com.fenmevo.foodest.model.response;

public class ResUserInfoThrid extends ResUserInfo {
}
