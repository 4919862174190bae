/*
 * Empty subclass of ResMissionCommentBase; every field and method is inherited.
 */
package com.fenmevo.foodest.model.response;

public class ResMissionComment extends ResMissionCommentBase {
}
