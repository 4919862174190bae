/*
 * Carries one index entry made of author, media, shop and review text fields, plus long counters
 * for comments, reads, likes and collections. Every accessor just reads or writes its field with
 * no checks, so nulls and negative counts pass straight through. toString lists all twenty-two
 * fields in declaration order, quoting the strings but not the numbers.
 */
package com.fenmevo.foodest.model.response;

/**
 * Stands alone rather than extending ResItemBase, although many field names match. A few differ,
 * such as authorImg against authorCoverImg, leve against authorLeve and collectionTotal against
 * collectionNum, so a copy that matches fields by name would skip those.
 */
public class ResIndexShopDis {
    private String summary;
    private String reComment;
    private String coverImg;
    /**
     * releaseDate is a long that defaults to 0 when never set, and this class fixes no unit or
     * epoch for it.
     */
    private long releaseDate;
    private String contentId;
    private String textType;
    /**
     * The four totals are primitive longs, so an entry that never had them set reports 0 rather
     * than null.
     */
    private long commentTotal;
    private long readTotal;
    private String authorImg;
    private String title;
    private String authorId;
    private long likeTotal;
    /**
     * reLevel is a String, so any text is accepted and comparisons are textual, for example "10"
     * sorts before "9".
     */
    private String reLevel;
    private String videoUrl;
    private String authorName;
    private String giftImgUrl;
    private String videoCover;
    /**
     * shopImg, giftImgUrl and videoCover are plain Strings, and no URL check is made when they are
     * set.
     */
    private String shopImg;
    private String reContent;
    /**
     * leve is an int kept apart from the String reLevel, and getLeve and setLeve expose it as a
     * bean property named leve.
     */
    private int leve;
    private String contentType;
    private long collectionTotal;

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReComment() {
        return reComment;
    }

    public void setReComment(String reComment) {
        this.reComment = reComment;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public long getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(long releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public long getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
    }

    public long getReadTotal() {
        return readTotal;
    }

    public void setReadTotal(long readTotal) {
        this.readTotal = readTotal;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public String getReLevel() {
        return reLevel;
    }

    public void setReLevel(String reLevel) {
        this.reLevel = reLevel;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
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

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getReContent() {
        return reContent;
    }

    public void setReContent(String reContent) {
        this.reContent = reContent;
    }

    public int getLeve() {
        return leve;
    }

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getCollectionTotal() {
        return collectionTotal;
    }

    public void setCollectionTotal(long collectionTotal) {
        this.collectionTotal = collectionTotal;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null one prints as title='null', while
        // numbers print bare, as in leve=0.
        return "ResIndexShopDis{" +
                "summary='" + summary + '\'' +
                ", reComment='" + reComment + '\'' +
                ", coverImg='" + coverImg + '\'' +
                ", releaseDate=" + releaseDate +
                ", contentId='" + contentId + '\'' +
                ", textType='" + textType + '\'' +
                ", commentTotal=" + commentTotal +
                ", readTotal=" + readTotal +
                ", authorImg='" + authorImg + '\'' +
                ", title='" + title + '\'' +
                ", authorId='" + authorId + '\'' +
                ", likeTotal=" + likeTotal +
                ", reLevel='" + reLevel + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", authorName='" + authorName + '\'' +
                ", giftImgUrl='" + giftImgUrl + '\'' +
                ", videoCover='" + videoCover + '\'' +
                ", shopImg='" + shopImg + '\'' +
                ", reContent='" + reContent + '\'' +
                ", leve=" + leve +
                ", contentType='" + contentType + '\'' +
                ", collectionTotal=" + collectionTotal +
                '}';
    }
}
