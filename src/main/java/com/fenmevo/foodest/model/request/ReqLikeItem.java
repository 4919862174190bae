package com.fenmevo.foodest.model.request;

/**
 * Request body of a like; same shape as ReqCommentItem, with empty commentText.
 */
public class ReqLikeItem extends ReqCommentItem {
}
