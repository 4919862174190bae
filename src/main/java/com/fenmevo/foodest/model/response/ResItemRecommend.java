/*
 * Empty subclass of ResItemBase; every field and method comes from the parent.
 */
package com.fenmevo.foodest.model.response;

public class ResItemRecommend extends ResItemBase {
}
