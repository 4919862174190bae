/*
 * Declares no members; it reuses ResItemBase entirely under another type name.
 */
package com.fenmevo.foodest.model.response;

public class ResItemSearch extends ResItemBase {
}
