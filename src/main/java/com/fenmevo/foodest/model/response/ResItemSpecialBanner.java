/*
 * Subclass of ResItemContent that declares nothing; it only names a type.
 */
package com.fenmevo.foodest.model.response;

public class ResItemSpecialBanner extends ResItemContent {
}
