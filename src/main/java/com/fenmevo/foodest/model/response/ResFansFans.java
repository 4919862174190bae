/*
 * Gives ResFansBase a distinct fans type without adding fields or methods.
 */
package com.fenmevo.foodest.model.response;

public class ResFansFans extends ResFansBase{
}
