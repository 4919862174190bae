/*
 * Carries one entry of a video list as a mutable bean. Each private field has a getter and setter
 * that store and return the value unchanged, with no validation and no link between fields, so
 * callers fill and read them one by one. toString prints every field in the order they are
 * declared.
 */
package com.fenmevo.foodest.model.response;

/**
 * @packageName: com.fenmevo.foodest.model.response
 * @Description: 推荐视频列表数据
 */
public class ResVideoItemContent {

    /**
     * String fields stay null until a setter runs; nothing here supplies defaults, so readers must
     * expect null for any of them.
     */
    private String contentId;
    private String title;
    private String coverImg;
    private String bgImg;
    private String videoDescription;
    private String videoUrl;
    private String blockId;
    private String authorId;
    private String authorName;
    /**
     * authorLeve is an int, so an entry whose value was never set reads as 0 rather than as
     * absent.
     */
    private int authorLeve;
    private String authenticateName;
    private String label;
    /**
     * contentType, textType, youzhanStatus and urlType are kept as Strings, while status and
     * topicType are ints; compare each one by its own type.
     */
    private String contentType;
    private int status;
    /**
     * releaseDate is stored as a raw long; no unit conversion or formatting happens in this class.
     */
    private long releaseDate;
    /**
     * The four totals are longs that default to 0 when never set, so a real zero and a missing
     * count look the same here.
     */
    private long commentTotal;
    private long likeTotal;
    private long collectionTotal;
    private long readTotal;
    private String summary;
    private String textType;
    private String authorCoverImg;
    private int topicType;
    private String newsContent;
    private String videoCover;
    private String youzhanUrl;
    private String youzhanStatus;
    private String urlType;
    /**
     * Defaults to false; its getter is named isRecommend, following the JavaBean pattern for
     * booleans, so the bean property is recommend.
     */
    private boolean recommend;


    public String getContentId() {
        return contentId;
    }

    /**
     * Setters overwrite the field directly, so passing null clears a String field and later setter
     * calls replace earlier ones.
     */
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

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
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

    public long getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(long collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    public long getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(long readTotal) {
        this.readTotal = readTotal;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getAuthorCoverImg() {
        return authorCoverImg;
    }

    public void setAuthorCoverImg(String authorCoverImg) {
        this.authorCoverImg = authorCoverImg;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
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

    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and the boolean are printed bare;
        // a null String prints as 'null' in quotes, which reads the same as the text null. A newly
        // added field must be added here by hand or it will be missing from this output.
        return "ResVideoItemContent{" +
                "contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", bgImg='" + bgImg + '\'' +
                ", videoDescription='" + videoDescription + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", blockId='" + blockId + '\'' +
                ", authorId='" + authorId + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorLeve=" + authorLeve +
                ", authenticateName='" + authenticateName + '\'' +
                ", label='" + label + '\'' +
                ", contentType='" + contentType + '\'' +
                ", status=" + status +
                ", releaseDate=" + releaseDate +
                ", commentTotal=" + commentTotal +
                ", likeTotal=" + likeTotal +
                ", collectionTotal=" + collectionTotal +
                ", readTotal=" + readTotal +
                ", summary='" + summary + '\'' +
                ", textType='" + textType + '\'' +
                ", authorCoverImg='" + authorCoverImg + '\'' +
                ", topicType=" + topicType +
                ", newsContent='" + newsContent + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", youzhanUrl='" + youzhanUrl + '\'' +
                ", youzhanStatus='" + youzhanStatus + '\'' +
                ", urlType='" + urlType + '\'' +
                ", recommend=" + recommend +
                '}';
    }
}
