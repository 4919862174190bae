package com.fenmevo.foodest.model.response;

/**
 * Adds nothing to ResMissionBase; it only names a separate type.
 */
public class ResMissionPraiseFocus2 extends ResMissionBase {
}
