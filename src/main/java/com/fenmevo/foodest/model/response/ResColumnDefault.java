/*
 * Adds no members; it is ResColumnFocusBase under its own type name.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnDefault extends ResColumnFocusBase {
}
