/*
 * Gives ResDanmuBase its own comment type without adding any members.
 */
package com.fenmevo.foodest.model.response;

public class ResDanmuComment extends ResDanmuBase {
}
