/*
 * Plain data holder for one message, with twelve private fields and a getter and setter for each.
 * The message text and the sender's name and picture sit beside contentId, contentType and
 * resourceBlock, and the notice fields classify the message.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of messages; noticeLevel 1 comment, 2 reply.
 */
public class ResMsg {
    private String id;
    private String title;
    private String content;
    private String coverImg;
    private String userName;
    private String userCover;
    /**
     * createTime is a long with no unit stated in this class; convert it only where its unit is
     * known.
     */
    private long createTime;
    /**
     * contentId and contentType are strings kept as sent; they may be null when a message has no
     * linked content.
     */
    private String contentId;
    private String contentType;
    /**
     * resourceBlock is a plain string with no checks here; compare it with equals.
     */
    private String resourceBlock;
    /**
     * An int, so a reply that omits it reads 0, which is neither 1 nor 2; a caller branching on it
     * needs a default case.
     */
    private int noticeLevel;
    /**
     * noticeType is a separate string from noticeLevel, and nothing here keeps the two consistent.
     */
    private String noticeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCover() {
        return userCover;
    }

    public void setUserCover(String userCover) {
        this.userCover = userCover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getResourceBlock() {
        return resourceBlock;
    }

    public void setResourceBlock(String resourceBlock) {
        this.resourceBlock = resourceBlock;
    }

    public int getNoticeLevel() {
        return noticeLevel;
    }

    public void setNoticeLevel(int noticeLevel) {
        this.noticeLevel = noticeLevel;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }
}
