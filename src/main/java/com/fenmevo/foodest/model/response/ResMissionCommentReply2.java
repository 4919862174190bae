package com.fenmevo.foodest.model.response;

/**
 * Inherits all three fields from ResMissionCommentBase and adds none of its own.
 */
public class ResMissionCommentReply2 extends ResMissionCommentBase {
}
