/*
 * Holds one content item's display data as a mutable bean: article fields, author details,
 * counters, topic timing, shop and recommendation strings, and video and gift links. Callers fill
 * it through the setters and read it back through the getters. No method checks, converts or
 * derives a value, so whatever a setter receives is what the matching getter returns. Unset String
 * fields stay null, numeric fields stay 0 and both flags stay false, with topicType starting at an
 * explicit 0. toString builds a one-line dump for logging.
 */
package com.fenmevo.foodest.model.response;

/**
 * No constructor is declared, so the compiler's public no-argument one creates each instance with
 * every String null, every number 0 and both flags false; values arrive only through the setters.
 */
public class ResContentBase {

    /**
     * No equals or hashCode is defined, so two instances with the same contentId are still
     * distinct in a HashSet or as HashMap keys; identity is by reference.
     */
    private String contentId;//：文章id
    private String title;//：文章标题
    private String coverImg;//：文章封面图
    private String bgImg;//：置顶背景图
    private String authorId;//：作者id
    private String authorName;//：作者名称
    private String authorCoverImg;//：作者头像
    /**
     * The spelling authorLeve is shared by the field, getter and setter, so the bean property is
     * authorLeve; renaming only one of the three splits the property.
     */
    private int authorLeve;//：作者等级
    private String authenticateName;//：作者职位信息
    /**
     * A primitive long, so an item never given a date reads as 0 rather than null; this class
     * attaches no unit to it.
     */
    private long releaseDate;//：文章时间
    private String contentType;//：内容类型
    private String summary;//：内容简介
    private String blockType;//：文章块类型
    /**
     * This class names it collectionNum, while ResContentEvaluate and ResCookDetailBase use
     * collectionTotal, so copying properties by matching names leaves this field unset.
     */
    private long collectionNum;//：文章收藏数
    /**
     * A primitive boolean, so an item never marked reads false rather than unknown.
     */
    private boolean collected;//：是否收藏
    private String textType;//：类型
    /**
     * Held as text, not a number, so it is never converted or added up here.
     */
    private String duration;//：时间
    /**
     * Counters are primitive longs: they can't be null, they start at 0, and the setters check
     * nothing, so they accept any value, negative included.
     */
    private long commentTotal;//：评论总数
    private long likeTotal;//：点赞总数
    private long readTotal;//：阅读总数
    private String userId;//：用户id
    private String userCover;//：用户封面
    /**
     * The explicit 0 equals the int default, so an unset item reports 0. No setter or getter
     * limits it to the two listed cases.
     */
    private int topicType = 0;//：（0 普通话题， 1为可配文图例）图例标题
    /**
     * Start and end dates are plain Strings that are never parsed here, unlike releaseDate, which
     * is a long.
     */
    private String topicStartDate;//：开始时间
    private String topicEndDate;//：结束时间
    /**
     * Stored on its own: nothing here derives it from topicStartDate and topicEndDate or updates
     * it when they change.
     */
    private int timeStatus;//：状态(0为未开始，1为进行中，2为过期)
    private String tcDescription;//：介绍
    /**
     * A String, so ordering by it without parsing compares text: "10" sorts before "9" because '1'
     * precedes '9'.
     */
    private String tcSequence;//：排序
    private String shopImg;//:商店标志位
    private String reLevel;//:推荐级别
    private String special;//:特别说明
    private String label;//:标签
    private String reComment;//：内容中的参数
    private String reContent;//：内容中的参数
    private String tips;//：独食tips

    /**
     * Link fields such as this one are plain Strings; no URL format is checked on set or get.
     */
    private String giftImgUrl;  //礼物图片链接
    private String videoCover;  // 视频封面
    private String youzhanUrl;  //优站
    /**
     * A String, so a check with equals must match the exact text, such as "1"; an int 1 or a
     * padded " 1" won't match.
     */
    private String youzhanStatus;   //youzhanStatus:优站 0 无作用  1有作用
    private String videoUrl;    //视频链接
    /**
     * Set separately from likeTotal: changing this flag leaves the counter as it was, and changing
     * the counter leaves the flag as it was.
     */
    private boolean praised;    //点赞
    /**
     * The one field that toString leaves out, so two items that differ only in position log
     * identically.
     */
    private int position;   //位置
    public int getPosition() {
        return position;
    }

    /**
     * Like every setter here, it assigns the argument without validation, so any int, negative
     * included, is kept.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Boolean getters use the is prefix, so bean readers see the properties praised and collected
     * through isPraised and isCollected.
     */
    public boolean isPraised() {
        return praised;
    }

    public void setPraised(boolean praised) {
        this.praised = praised;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
     * Joins the fields in declaration order into one line, wrapping each String in single quotes
     * and leaving numbers and booleans bare. An unset String prints as 'null', so title='null' can
     * mean either no title or the literal text null.
     */
    @Override
    public String toString() {
        return "ResContentBase{" +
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
                ", videoUrl='" + videoUrl + '\'' +
                ", praised=" + praised +
                '}';
    }
}
