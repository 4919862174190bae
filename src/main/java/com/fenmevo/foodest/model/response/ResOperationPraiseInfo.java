package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResOperationBase that declares no fields or methods itself.
 */
public class ResOperationPraiseInfo extends ResOperationBase {
}
