package com.fenmevo.foodest.model.response;

/**
 * Empty ResOperationBase subclass; its only state is the inherited freshTotal.
 */
public class ResOperationPraiseComment extends ResOperationBase {
}
