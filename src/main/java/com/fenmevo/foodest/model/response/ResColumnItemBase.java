/*
 * Describes one content item as shown in a column, as a mutable bean: its identity and text,
 * author details, release time, engagement counts, topic period fields and several optional
 * extras. Each private field has a matching getter and setter that store values without checking,
 * so strings may be null and unset numbers or flags read as 0 or false. ResColumnRec extends it
 * without adding members. toString is the only method that reads more than one field.
 */
package com.fenmevo.foodest.model.response;

public class ResColumnItemBase {

    /**
     * The first five fields, together with unlimited, are declared ahead of the core content
     * fields but are printed last by toString.
     */
    private String tips;

    /**
     * giftImgUrl, videoCover and youzhanUrl are plain Strings; nothing here checks that they hold
     * a well-formed URL or image reference.
     */
    private String giftImgUrl;

    private String videoCover;

    private String youzhanUrl;

    /**
     * youzhanStatus is text rather than a flag, so this class does not limit its values.
     */
    private String youzhanStatus;

    /**
     * unlimited is an int, not a boolean, so any value can be stored and this class gives no
     * meaning to particular numbers.
     */
    private int unlimited;

    /**
     * contentId is a plain String with no format check; an item with a null id still stores and
     * prints normally.
     */
    private String contentId;

    private String title;

    private String coverImg;
    private String bgImg;
    private String authorId;
    private String authorName;
    private String authorCoverImg;
    /**
     * authorLeve is an int that defaults to 0 when never set; nothing here bounds its range.
     */
    private int authorLeve;
    private String authenticateName;
    /**
     * releaseDate is a bare long while topicStartDate and topicEndDate below are Strings, so the
     * two kinds of date are never compared or converted inside this class.
     */
    private long releaseDate;
    private String blockType;
    private String contentType;

    private String summary;
    private long collectionNum;
    /**
     * collected is a primitive boolean, so its getter follows the isCollected form and an unset
     * item reads as false rather than null.
     */
    private boolean collected;
    private String textType;
    /**
     * duration is kept as text, so nothing here parses it into a number or checks its format.
     */
    private String duration;

    /**
     * The three totals are long counts with no lower bound, stored exactly as set; none is derived
     * from another field.
     */
    private long commentTotal;
    private long likeTotal;
    private long readTotal;
    /**
     * userId and userCover are separate from authorId and authorCoverImg; setting one pair never
     * changes the other.
     */
    private String userId;
    private String userCover;

    /**
     * topicType and timeStatus are ints with no named constants here, so their values carry no
     * meaning inside this class and default to 0.
     */
    private int topicType;
    /**
     * topicStartDate and topicEndDate are independent Strings, so this class does not check that
     * the start comes before the end.
     */
    private String topicStartDate;
    private String topicEndDate;
    private int timeStatus;
    private String tcDescription;
    /**
     * tcSequence is a String, not a number, so String.compareTo on it orders "10" before "9".
     */
    private String tcSequence;

    /**
     * shopImg through reContent form a further group of optional strings that, like the rest, are
     * unchecked and default to null.
     */
    private String shopImg;
    /**
     * reLevel is a String, unlike the int authorLeve, so no numeric range applies to it here.
     */
    private String reLevel;
    private String special;
    private String label;
    private String reComment;
    private String reContent;

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public String getYouzhanUrl() {
        return youzhanUrl;
    }

    public void setYouzhanUrl(String youzhanUrl) {
        this.youzhanUrl = youzhanUrl;
    }

    public String getYouzhanStatus() {
        return youzhanStatus;
    }

    public void setYouzhanStatus(String youzhanStatus) {
        this.youzhanStatus = youzhanStatus;
    }

    public int getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(int unlimited) {
        this.unlimited = unlimited;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorCoverImg() {
        return authorCoverImg;
    }

    public void setAuthorCoverImg(String authorCoverImg) {
        this.authorCoverImg = authorCoverImg;
    }

    public int getAuthorLeve() {
        return authorLeve;
    }

    public void setAuthorLeve(int authorLeve) {
        this.authorLeve = authorLeve;
    }

    public String getAuthenticateName() {
        return authenticateName;
    }

    public void setAuthenticateName(String authenticateName) {
        this.authenticateName = authenticateName;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public long getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(long collectionNum) {
        this.collectionNum = collectionNum;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public long getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public long getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(long readTotal) {
        this.readTotal = readTotal;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCover() {
        return userCover;
    }

    public void setUserCover(String userCover) {
        this.userCover = userCover;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getTopicStartDate() {
        return topicStartDate;
    }

    public void setTopicStartDate(String topicStartDate) {
        this.topicStartDate = topicStartDate;
    }

    public String getTopicEndDate() {
        return topicEndDate;
    }

    public void setTopicEndDate(String topicEndDate) {
        this.topicEndDate = topicEndDate;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public String getTcDescription() {
        return tcDescription;
    }

    public void setTcDescription(String tcDescription) {
        this.tcDescription = tcDescription;
    }

    public String getTcSequence() {
        return tcSequence;
    }

    public void setTcSequence(String tcSequence) {
        this.tcSequence = tcSequence;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getReLevel() {
        return reLevel;
    }

    public void setReLevel(String reLevel) {
        this.reLevel = reLevel;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getReComment() {
        return reComment;
    }

    public void setReComment(String reComment) {
        this.reComment = reComment;
    }

    public String getReContent() {
        return reContent;
    }

    public void setReContent(String reContent) {
        this.reContent = reContent;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getGiftImgUrl() {
        return giftImgUrl;
    }

    public void setGiftImgUrl(String giftImgUrl) {
        this.giftImgUrl = giftImgUrl;
    }

    @Override
    public String toString() {
        // Lists fields in a hand-picked order rather than declaration order, starting with
        // contentId and ending with the fields declared first; a new field is printed only if it
        // is added here by hand. Strings are quoted, so a null shows as 'null'; numbers and the
        // boolean print bare.
        return "ResColumnItemBase{" +
                "contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorCoverImg='" + authorCoverImg + '\'' +
                ", authorLeve=" + authorLeve +
                ", authenticateName='" + authenticateName + '\'' +
                ", releaseDate=" + releaseDate +
                ", contentType='" + contentType + '\'' +
                ", summary='" + summary + '\'' +
                ", blockType='" + blockType + '\'' +
                ", collectionNum=" + collectionNum +
                ", collected=" + collected +
                ", textType='" + textType + '\'' +
                ", duration='" + duration + '\'' +
                ", commentTotal=" + commentTotal +
                ", likeTotal=" + likeTotal +
                ", readTotal=" + readTotal +
                ", userId='" + userId + '\'' +
                ", userCover='" + userCover + '\'' +
                ", topicType=" + topicType +
                ", topicStartDate='" + topicStartDate + '\'' +
                ", topicEndDate='" + topicEndDate + '\'' +
                ", timeStatus=" + timeStatus +
                ", tcDescription='" + tcDescription + '\'' +
                ", tcSequence='" + tcSequence + '\'' +
                ", shopImg='" + shopImg + '\'' +
                ", reLevel='" + reLevel + '\'' +
                ", special='" + special + '\'' +
                ", label='" + label + '\'' +
                ", reComment='" + reComment + '\'' +
                ", reContent='" + reContent + '\'' +
                ", tips='" + tips + '\'' +
                ", giftImgUrl='" + giftImgUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", youzhanUrl='" + youzhanUrl + '\'' +
                ", youzhanStatus='" + youzhanStatus + '\'' +
                ", unlimited=" + unlimited +
                '}';
    }
}
