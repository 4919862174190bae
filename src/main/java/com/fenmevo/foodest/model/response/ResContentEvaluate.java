/*
 * Carries one content item as a mutable bean: article text and media links, author details, review
 * status, counters, topic type and a recommendation flag. Values go in through the setters and
 * come out unchanged through the getters; nothing here validates, converts or derives one field
 * from another. It shares many property names with ResContentBase. It adds videoDescription,
 * blockId, status, newsContent, urlType and recommend, and it counts favourites as collectionTotal
 * rather than collectionNum. toString renders all 29 fields for logging.
 */
package com.fenmevo.foodest.model.response;

/**
 * With no constructor declared, instances come only from the compiler's public no-argument
 * constructor, and every field holds its default until set.
 */
public class ResContentEvaluate {

    /**
     * No equals or hashCode is defined, so instances sharing a contentId still compare unequal and
     * count separately in hash-based collections.
     */
    private String contentId;                //String *    文章ID
    private String title;        //String *    标题
    private String coverImg;            //String *    封面图
    private String bgImg;               //String *    背景图
    private String videoDescription;    //String *    视频说明
    private String videoUrl;            //String *    视频地址
    private String blockId;             //String *    任务类型(主题ID)
    private String authorId;            //String *    作者ID
    private String authorName;            //String *    作者昵称
    private int authorLeve;             //int *       作者等级
    private String authenticateName;    //String *    作者认证名
    private String label;               //String *    文章标签
    /**
     * contentType is a String while status is an int, so each check must use the matching type:
     * contentType is compared against text such as "1", status against the number 1.
     */
    private String contentType;         //String *    内容类型（0,普通文本，1.视频）
    /**
     * Only the int is stored; nothing here restricts it to the listed states, so any int set is
     * returned as given.
     */
    private int status;                 //int *       状态（0.审核中，1.审核成功，2.审核失败）
    /**
     * A primitive long, so an unset date reads as 0, not null.
     */
    private long releaseDate;           //long *      发布时间
    private long commentTotal;          //long *      内容评论总数
    private long likeTotal;             //long *      内容点赞总数
    /**
     * Named collectionTotal here but collectionNum in ResContentBase, so copying properties by
     * name between the two skips this count.
     */
    private long collectionTotal;       //long *      文章收藏总数
    private long readTotal;             //long *      阅读量
    private String summary;             //String *    简介
    private String textType;            //String *    类型
    private String authorCoverImg;      //String *    作者头像
    /**
     * The explicit 0 matches the int default; the value is never checked against the two listed
     * cases.
     */
    private int topicType=0;              //（0 普通话题， 1为可配文图例）图例标题
    private String newsContent;          //新闻资讯内容
    private String videoCover;  // 视频封面   视频图例中
    private String youzhanUrl;  //优站       视频图例中
    /**
     * As in ResContentBase, a String, so a comparison must use text such as "1".
     */
    private String youzhanStatus;   //youzhanStatus:优站 0 无作用  1有作用;       视频图例中
    /**
     * Primitive boolean read through isRecommend; an item never marked reads false.
     */
    private boolean recommend;     //首页推荐

    /**
     * These accessors sit above the urlType field they use; Java resolves fields regardless of
     * declaration order, so they behave like the others.
     */
    public String getUrlType() {
        return urlType;
    }

    public void setUrlType(String urlType) {
        this.urlType = urlType;
    }

    /**
     * Declared after the other fields and after its own accessors, yet toString still prints it,
     * just before recommend.
     */
    private String urlType;  //类型 url中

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

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * Prints the fields in declaration order except urlType, which comes second to last. Strings
     * are wrapped in single quotes, so an unset one shows as 'null', while ints, longs and the
     * boolean print bare.
     */
    @Override
    public String toString() {
        return "ResContentEvaluate{" +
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
