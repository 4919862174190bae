package com.fenmevo.foodest.model.response;

/**
 * Subclass of ResMissionCommentBase that declares no fields or methods itself.
 */
public class ResMissionCommentReply extends ResMissionCommentBase {
}
