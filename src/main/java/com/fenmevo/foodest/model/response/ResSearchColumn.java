package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResSearchColumnBase that declares no fields or methods itself.
 */
public class ResSearchColumn extends ResSearchColumnBase {
}
