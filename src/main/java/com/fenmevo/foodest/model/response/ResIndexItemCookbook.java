/*
 * Names ResItemIndexBase for cookbook index items without adding any members.
 */
package com.fenmevo.foodest.model.response;

public class ResIndexItemCookbook extends ResItemIndexBase {
}
