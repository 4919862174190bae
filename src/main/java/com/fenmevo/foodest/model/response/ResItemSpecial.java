/*
 * Empty ResItemBase subclass; all data and behavior are inherited as is.
 */
package com.fenmevo.foodest.model.response;

public class ResItemSpecial extends ResItemBase {
}
