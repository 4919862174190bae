/*
 * Adds nothing to ResItemContent; only its own type tells these items apart.
 */
package com.fenmevo.foodest.model.response;

public class ResItemEvaluatingBanner extends ResItemContent {
}
