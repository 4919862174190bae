/*
 * Plain data holder for an item in an index list. It has fourteen private fields, each read and
 * written through its own getter and setter, with no logic between them. It holds only summary
 * data: author name and picture, a cover, and four totals.
 */
package com.fenmevo.foodest.model.response;

/**
 * Shared shape of index items; the author avatar is authorImg here.
 */
public class ResItemIndexBase {
    private String contentId;
    /**
     * contentType and textType are strings; compare them with equals, not ==.
     */
    private String contentType;
    private String textType;
    private String title;
    private String coverImg;
    /**
     * videoCover is kept beside coverImg; nothing here chooses between them, so the caller decides
     * which to show.
     */
    private String videoCover;
    private String authorId;
    private String authorName;
    private String authorImg;
    /**
     * leve is an int, so an absent value reads 0 rather than null.
     */
    private int leve;
    /**
     * The four totals are longs, so large counts fit, and a missing total reads 0; a caller
     * formatting them must handle 0.
     */
    private long likeTotal;
    private long commentTotal;
    private long collectionTotal;
    private long readTotal;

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

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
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

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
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

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public int getLeve() {
        return leve;
    }

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public long getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(long likeTotal) {
        this.likeTotal = likeTotal;
    }

    public long getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(long commentTotal) {
        this.commentTotal = commentTotal;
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
}
