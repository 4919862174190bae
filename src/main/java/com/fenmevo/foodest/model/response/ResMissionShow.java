package com.fenmevo.foodest.model.response;

/**
 * Empty subclass of ResMissionShowBase; every field and method is inherited.
 */
public class ResMissionShow extends ResMissionShowBase {
}
