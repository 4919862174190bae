/*
 * Declares an empty public class with no members.
 */
package com.fenmevo.foodest.myview;

public class ShopDisInnerAdaper {}
