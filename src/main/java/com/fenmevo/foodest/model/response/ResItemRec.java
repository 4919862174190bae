/*
 * Subclass of ResItemBase declaring nothing new; all state is inherited unchanged.
 */
package com.fenmevo.foodest.model.response;

public class ResItemRec extends ResItemBase {
}
