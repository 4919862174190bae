/*
 * Adds nothing to ResItemBase; only its own type tells these items apart.
 */
package com.fenmevo.foodest.model.response;

public class ResItemCookBookHot extends ResItemBase {
}
