/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.fenmevo.foodest;

public class T {
}
