/*
 * Gives ResContentBase its own evaluating type without adding any members.
 */
package com.fenmevo.foodest.model.response;

public class ResEvaluatingContent extends ResContentBase {
}
