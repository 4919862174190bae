/*
 * A mutable bean for one comment. It holds the author's id, name and avatar, the text, the
 * creation time, the like count and a liked flag. The type is recursive: subComment holds further
 * ResComment objects, and replies carry repliedUserId and repliedUserName to name who they answer.
 * The type allows any depth of nesting, so any limit comes from whoever builds or reads the lists.
 */
package com.fenmevo.foodest.model.response;

import java.util.List;

/**
 * One comment with its replies in subComment; showAllComment is set on the client.
 */
public class ResComment {
    private String commentId;
    private String userId;
    private String userName;
    private String coverImg;
    private String comment;
    /**
     * A long, wide enough for a millisecond epoch value; 0 when missing.
     */
    private long createTime;
    /**
     * A long here, while ResCommunityBase keeps its counts as int.
     */
    private long likeTotal;
    /**
     * Separate from likeTotal, so flipping it does not change the count. Going from true with 5
     * likes to false needs likeTotal set to 4 as well.
     */
    private boolean liked;
    /**
     * repliedUserId and repliedUserName form a pair, matching the same pair in ReqCommentItem.
     */
    private String repliedUserId;
    private String repliedUserName;
    /**
     * Null until set, so a caller that iterates it should check for null first.
     */
    private List<ResComment> subComment;
    /**
     * A primitive boolean, so every freshly built instance starts with false.
     */
    private boolean showAllComment;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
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

    public List<ResComment> getSubComment() {
        return subComment;
    }

    public void setSubComment(List<ResComment> subComment) {
        this.subComment = subComment;
    }

    public boolean isShowAllComment() {
        return showAllComment;
    }

    public void setShowAllComment(boolean showAllComment) {
        this.showAllComment = showAllComment;
    }
}
