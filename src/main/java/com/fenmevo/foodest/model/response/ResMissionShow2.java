package com.fenmevo.foodest.model.response;

/**
 * Adds nothing to ResMissionShowBase; it exists only as a separate type.
 */
public class ResMissionShow2 extends ResMissionShowBase {
}
