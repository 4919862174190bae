/*
 * Holds the shared fields of a content list item: ordering keys, author details, counters, video
 * data, topic timing and shop review fields. All of them sit behind plain getters and setters with
 * no validation, so nulls, empty strings and negative numbers are stored as given. ResItemBrowse,
 * ResItemCollect and ResItemColumn extend it without adding members, so everything they carry
 * lives here. toString lists all forty-four instance fields, leaves out the static constants, and
 * always begins with the ResItemBase name, even for subclass instances.
 */
package com.fenmevo.foodest.model.response;

public class ResItemBase {
    /**
     * These compile-time constants are inlined into any class that reads them, so changing a value
     * means recompiling those classes too. The value of ARTICLE is INFORMATION, not ARTICLE, so a
     * string compared with ARTICLE must equal INFORMATION.
     */
    public static final String ARTICLE = "INFORMATION";
    /**
     * These are String constants, so compare them with equals rather than == against values read
     * from input.
     */
    public static final String VIDEO = "VIDEO";
    public static final String TOPIC = "TOPIC";

    private String actionSource;

    /**
     * key follows no format rule here, so any string, including an empty one or null, is stored as
     * given.
     */
    private String key;
    /**
     * orderValue is a primitive int and reads 0 when unset, which cannot be told apart from an
     * explicit 0.
     */
    private int orderValue;

    private String contentId;
    private String title;
    //资讯：资讯的封面，动态：动态的封面
    private String coverImg;
    //资讯视频：视频的封面，普通资讯：资讯的封面
    private String bgImg;
    private String authorId;
    private String authorName;
    private String authorCoverImg;
    /**
     * authorLeve is a primitive int, so an item that carries no author data reports level 0.
     */
    private int authorLeve;
    private String authenticateName;

    /**
     * releaseDate is a long that defaults to 0. Unlike topicStartDate and topicEndDate, which are
     * Strings, it can be compared without parsing.
     */
    private long releaseDate;
    private String contentType;

    //简介
    private String summary;
    private String blockType;
    /**
     * collectionNum holds a count and collected holds a flag, and setting one does not change the
     * other.
     */
    private long collectionNum;
    private boolean collected;

    //文本类型
    private String textType;
    //视频时长
    private String duration;
    private String videoUrl;
    /**
     * The three totals are longs that default to 0 and accept any value, negative ones included.
     */
    private long commentTotal;
    private long likeTotal;
    private long readTotal;

    /**
     * userId and userCover are separate from authorId and authorCoverImg, so an item can carry
     * both sets.
     */
    private String userId;
    private String userCover;

    //动态话题
    private int topicType;
    /**
     * Topic dates are kept as Strings, so ordering or range checks need parsing first. String
     * order matches date order only for fixed-width formats that put the most significant part
     * first.
     */
    private String topicStartDate;
    private String topicEndDate;
    private int timeStatus;
    private String tcDescription;
    /**
     * tcSequence is a String, so sorting by it compares text, for example "10" before "9".
     */
    private String tcSequence;

    private String shopImg;
    private String reLevel;
    private String special;
    private String label;
    private String reComment;
    private String reContent;
    private String tips;
    private String giftImgUrl;
    private String videoCover;

    /**
     * youzhanStatus is a String, so it is compared as text rather than as a number.
     */
    private String youzhanUrl;
    private String youzhanStatus;

    //是否是无穷
    private int unlimited;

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

    /**
     * The boolean getter uses the is prefix, which the java.beans rules read as the property
     * collected.
     */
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

    /**
     * duration is a String, so no numeric unit or format is enforced on the length it holds.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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

    /**
     * topicType and timeStatus are ints with no named values in this class, and an unset item
     * reports 0 for both.
     */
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

    /**
     * Stored as an int rather than a boolean, so callers decide which values count as true. Any
     * int is accepted, and an unset item reports 0.
     */
    public int getUnlimited() {
        return unlimited;
    }

    public void setUnlimited(int unlimited) {
        this.unlimited = unlimited;
    }

    public String getActionSource() {
        return actionSource;
    }

    public void setActionSource(String actionSource) {
        this.actionSource = actionSource;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(int orderValue) {
        this.orderValue = orderValue;
    }

    @Override
    public String toString() {
        // Every string field is quoted and every number or boolean printed bare, so a fresh object
        // prints key='null', orderValue=0, collected=false and so on. The ResItemBase prefix is
        // fixed, so subclasses print it too unless they override this method.
        return "ResItemBase{" +
                "actionSource='" + actionSource + '\'' +
                ", key='" + key + '\'' +
                ", orderValue=" + orderValue +
                ", contentId='" + contentId + '\'' +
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
                ", videoUrl='" + videoUrl + '\'' +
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
