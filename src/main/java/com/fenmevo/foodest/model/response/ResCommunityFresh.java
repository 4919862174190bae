/*
 * Adds no members; all state and methods come from ResCommunityBase.
 */
package com.fenmevo.foodest.model.response;

public class ResCommunityFresh extends ResCommunityBase {
}
