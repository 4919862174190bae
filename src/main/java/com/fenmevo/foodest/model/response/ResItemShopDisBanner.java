/*
 * Adds no fields or methods beyond those ResItemContent already provides.
 */
package com.fenmevo.foodest.model.response;

public class ResItemShopDisBanner extends ResItemContent {
}
