/*
 * Empty subclass of ResItemContent; its behavior is exactly the parent's.
 */
package com.fenmevo.foodest.model.response;

public class ResItemShopBanner extends ResItemContent {
}
