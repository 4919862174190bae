/*
 * A mutable request bean of eight string fields for a comment: who writes it, its text, the item
 * it belongs to, and for replies the thread root and the user being answered. ReqLikeItem extends
 * it unchanged, so any field added here also appears in like requests.
 */
package com.fenmevo.foodest.model.request;

/**
 * Request body of a comment or a reply (level "2" with the top-level mainCommentId).
 */
public class ReqCommentItem {
    private String authorId;
    private String commentText;
    private String contentId;
    /**
     * The level is a string, not an int, so it is sent and compared as text.
     */
    private String level;
    /**
     * Refers to a top-level comment; ResComment nests replies only in that comment's subComment
     * list.
     */
    private String mainCommentId;
    /**
     * A string with no set of values defined in this class.
     */
    private String moduleType;
    /**
     * repliedUserId and repliedUserName form a pair, mirroring the same pair in ResComment.
     */
    private String repliedUserId;
    private String repliedUserName;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getRepliedUserId() {
        return repliedUserId;
    }

    public void setRepliedUserId(String repliedUserId) {
        this.repliedUserId = repliedUserId;
    }

    public String getRepliedUserName() {
        return repliedUserName;
    }

    public void setRepliedUserName(String repliedUserName) {
        this.repliedUserName = repliedUserName;
    }
}
