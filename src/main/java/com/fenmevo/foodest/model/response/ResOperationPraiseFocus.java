package com.fenmevo.foodest.model.response;

/**
 * Adds nothing, and its toString output still reads ResOperationBase.
 */
public class ResOperationPraiseFocus extends ResOperationBase {
}
