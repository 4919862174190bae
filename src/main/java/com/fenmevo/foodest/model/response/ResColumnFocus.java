/*
 * Adds no members; all state and methods come from ResColumnFocusBase.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnFocus extends ResColumnFocusBase {
}
