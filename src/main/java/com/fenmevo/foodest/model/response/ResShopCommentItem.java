/*
 * Adds nothing to ResItemIndexBase; only the type name differs.
 */
package com.fenmevo.foodest.model.response;

public class ResShopCommentItem extends ResItemIndexBase {
}
