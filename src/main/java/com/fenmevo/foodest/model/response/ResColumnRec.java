/*
 * Adds no members; it is ResColumnItemBase under its own type name.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnRec extends ResColumnItemBase {
}
