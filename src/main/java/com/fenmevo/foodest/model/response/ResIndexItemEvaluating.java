/*
 * Names ResItemIndexBase for evaluating index items without adding any members.
 */
package com.fenmevo.foodest.model.response;

public class ResIndexItemEvaluating extends ResItemIndexBase {
}
