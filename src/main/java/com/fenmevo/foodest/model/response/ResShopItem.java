/*
 * Adds nothing to ResItemBase; only the type name differs.
 */
package com.fenmevo.foodest.model.response;

public class ResShopItem extends ResItemBase {
}
