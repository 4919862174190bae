/*
 * Adds nothing to ResMissionBase; it exists only as another type.
 */
package com.fenmevo.foodest.model.response;

public class ResMissionCollection2 extends ResMissionBase {
}
